/*
 * Tracks readiness, visibility and first load for a fragment, and decides when its lazy-load hooks
 * fire. The owner reports onActivityCreated once set up, calls setUserVisibleHint after each hint
 * change, and calls onResume to replay a true hint.
 */
package com.obraren.content.fragment;

import androidx.fragment.app.Fragment;

/**
 * 懒加载Fragment的代理逻辑
 *
 */
public abstract class LazyLoadProxyFragment {

    private Fragment fragment;

    public LazyLoadProxyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void lazyFetchData();

    public abstract void onVisible();

    public abstract void onInvisible();

    public Boolean isPrepared = false; //判断onActivityCreated是否执行完了
    private Boolean isVisibleToUser = false; //外界试图给予展示的提示
    public Boolean isFirst = true; //是否是第一次加载数据

    private void fetchDataIfReady() {
        // Data loads only when the page is prepared, visible and not yet loaded; after the first
        // load, isFirst stays false, so later true hints only call onVisible.
        if (isPrepared && isVisibleToUser && isFirst) {
            lazyFetchData();
            isFirst = false;
        }
    }

    public void onActivityCreated() {
        // Only marks readiness: if the page was already visible, nothing loads until the next true
        // hint, such as the one onResume replays.
        isPrepared = true;
    }

    public void onResume() {
        //可见时重新触发可见性回调
        if (fragment.getUserVisibleHint()) {
            // Goes through the fragment so that its setUserVisibleHint override runs again, and
            // with it this proxy and the tracking call.
            fragment.setUserVisibleHint(true);
        }
    }


    public void setUserVisibleHint() {
        if (fragment.getUserVisibleHint()) {
            isVisibleToUser = true;

            if (isPrepared) {
                onVisible();
            }

            fetchDataIfReady();
        } else {
            isVisibleToUser = false;
            onInvisible();
        }
    }
}
