/*
 * Base activity that inflates a ViewBinding in onCreate and makes its root the content view. It
 * then calls initView before initData, so both find every bound view already attached.
 */
package com.obraren.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * 以 ViewBinding 为内容视图的 Activity 基类：创建绑定，设为内容视图，再依次调用 initView、initData
 */
public abstract class AbstractActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Null until onCreate runs. createViewBinding must not return null, or the getRoot call fails.
     */
    public T binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    public abstract T createViewBinding(@NonNull LayoutInflater layoutInflater);

    public abstract void initView();

    public abstract void initData();
}
