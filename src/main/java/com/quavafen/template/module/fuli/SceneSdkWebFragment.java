/*
 * Hosts a ChildSceneWebFragment in fuli_fr_container and forwards back presses and visibility
 * hints to it. initView must run before initData: initView creates the child and registers a
 * lifecycle observer on it, then initData reads the arguments, passes the URL on and adds the
 * child. The child's web view is captured on the child's first resume, and this fragment's first
 * resume can post an int event for one scene type.
 */
package com.quavafen.template.module.fuli;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quavafen.template.R;
import com.quavafen.template.databinding.FragmentFuliWrapperBinding;
import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.obraren.sceneadsdk.adcore.web.SceneWebFragment;
import com.obraren.sceneadsdk.utils.StatusBarUtil;
import com.obraren.tool.base.fragment.AbstractFragment;

import unnamed.LiveBus;
import unnamed.StringDecoder;

public class SceneSdkWebFragment extends AbstractFragment<FragmentFuliWrapperBinding> {

    private View rootView;
    private String sourcePage;
    private String url;
    private int sceneType;


    private boolean paused = false;
    private boolean viewCreated = false;
    private boolean firstResume = true;
    private boolean userVisible;

    private SceneSdkWebView webView;
    private ChildSceneWebFragment childFragment;



    /**
     * The observer fires on every resume of the given fragment but looks up the web view only
     * while the cached reference is null, so the lookup succeeds once. It reads from
     * childFragment, which is the same object when called from initView.
     */
    private void attachWebViewObserver(SceneWebFragment fragment) {
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                if (webView == null) {
                    webView = (SceneSdkWebView) childFragment.findViewById(R.id.sign_fuli_webview);
                }
            }
        });
    }


    private void readArguments() {
        // Arguments must be present before initData runs. Missing keys give an empty sourcePage, a
        // null url and a sceneType of 0.
        sourcePage = getArguments().getString(StringDecoder.decode(""), "");
        url = getArguments().getString(StringDecoder.decode(""));
        sceneType = getArguments().getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void initData() {
        readArguments();
        childFragment.setUrl(url);
        getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, childFragment).commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        viewCreated = true;
        StatusBarUtil.enableLightStatusBar(getActivity());
        childFragment = new ChildSceneWebFragment();
        attachWebViewObserver(childFragment);
    }



    @Override
    public boolean onBackPressed() {
        return childFragment != null && childFragment.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the type test, so a first resume with any other scene type
        // also uses up the single chance to post.
        if (firstResume) {
            firstResume = false;
            // Only on the first resume, and only for scene type 31.
            if (sceneType == 31) {
                LiveBus.postInt(StringDecoder.decode(""), 1);
            }
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Before initView has created the child, the hint is only stored in userVisible.
        if (childFragment != null) {
            childFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public FragmentFuliWrapperBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout without a parent view, so the container argument is not used.
        return FragmentFuliWrapperBinding.inflate(inflater);
    }

}
