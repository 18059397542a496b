/*
 * Base fragment that builds its root view from a ViewBinding and, once that view exists, runs
 * initView and then initData. It also gives a default back-press answer and a ViewModel lookup.
 */
package com.obraren.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/**
 * 以 ViewBinding 为根视图的 Fragment 基类：创建绑定，视图创建后依次调用 initView、initData
 */
public abstract class AbstractFragment<T extends ViewBinding> extends Fragment {

    public T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view creation makes a new binding and replaces the old one, so after a return from
        // the back stack, binding refers to the new views.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, not once per fragment, so initView and initData repeat
        // whenever the view is rebuilt.
        initView();
        initData();
    }

    public abstract T createBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    /**
     * 返回键是否已被页面处理
     */
    public boolean onBackPressed() {
        return false;
    }

    public <VM extends ViewModel> VM getViewModel(@NonNull ViewModelStoreOwner owner, @NonNull Class<VM> modelClass) {
        // The ViewModel lives as long as owner. Passing the activity shares one instance among its
        // fragments, passing this fragment keeps it private, and the same owner and class always
        // return the same instance.
        return new ViewModelProvider(owner).get(modelClass);
    }
}
