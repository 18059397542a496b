/*
 * Wraps a scene web fragment as a child that is created at most once and placed in
 * fuli_fr_container, with its URL taken from this fragment's arguments at creation time. Back
 * presses and visibility hints go to the child once it exists. A visibility change tries the load
 * again while loadPending is set.
 */
package com.quavafen.template.module.fuli;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quavafen.template.R;
import com.quavafen.template.databinding.FragmentFuliWrapperBinding;
import com.obraren.sceneadsdk.adcore.web.SceneWebFragment;
import com.obraren.tool.base.fragment.AbstractFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;

public class FuLiFragment extends AbstractFragment<FragmentFuliWrapperBinding> {
    private View rootView;
    private SceneWebFragment webFragment;
    private boolean paused = false;
    private boolean loadPending = false;
    private boolean userVisible;
    private String title;
    private String url;

    private void readArguments() {
        if (getArguments() != null){
            // A missing key gives an empty title but a null url, because only the title read
            // supplies a default.
            title = getArguments().getString(StringDecoder.decode(""), "");
            url = getArguments().getString(StringDecoder.decode(""));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        loadWebFragment();
    }

    @Override
    public boolean onBackPressed() {
        // Until the child exists this returns false and leaves back handling to the host; after
        // that the child decides.
        return webFragment != null && webFragment.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The load is retried only when the fragment becomes visible with a load pending; repeat
        // calls do nothing once the child exists.
        if (userVisible&& loadPending){
            loadWebFragment();
        }

        if (webFragment != null) {
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
    }


    public void loadWebFragment(){
        // The null check makes loading idempotent: the child is created, given the URL and added
        // only on the first call.
        if (webFragment == null){
            webFragment = SceneWebFragment.newInstance();
            readArguments();
            webFragment.setUrl(url);
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of the add being lost if that state is restored.
            getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, webFragment, StringDecoder.decode("")).commitAllowingStateLoss();
        }
    }

    @Override
    public FragmentFuliWrapperBinding createBinding(@NonNull @NotNull LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
