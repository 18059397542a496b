/*
 * Fragment base that inflates the layout given by getLayoutId into rootView and forwards lazy-load
 * lifecycle signals to a LazyLoadHelper subclass. setUserVisibleHint, onActivityCreated and
 * onResume each pass through to the helper after their superclass call. LazyDelegate maps the
 * helper's onVisibleToUser, onInvisibleToUser and onLazyLoad to onVisible, onInvisible and
 * lazyFetchData. The title comes from the arguments bundle and is cached once it is non-empty.
 * Subclasses implement getLayoutId and override lazyFetchData and the visibility hooks; lazyLoad
 * and onBackPressed already have defaults here.
 */
package com.obraren.tools.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.DebugLog;
import unnamed.LazyLoadHelper;
import unnamed.StringDecoder;

/**
 * 提供懒加载功能
 */
public abstract class LayoutBaseFragment extends BaseLoadingFragment {

    /**
     * fragment启动参数键
     */
    public static final String ARGUMENT_KEY = StringDecoder.decode("");

    /**
     * 标题
     */
    private String title;

    /**
     * 是否可见
     */
    private boolean visible;


    /**
     * Created during field initialisation with this fragment, so it exists before any lifecycle
     * callback reaches it.
     */
    private LazyDelegate lazyHelper = new LazyDelegate(this);

    /**
     * 根视图
     */
    public View rootView;

    /**
     * 获取布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 获取标题
     *
     * @return
     */
    public String getTitle() {
        // A cached non-empty title wins; otherwise the arguments are re-read on every call until a
        // non-empty title is found, and null is returned if there is none.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        Bundle arguments = getArguments();
        String newTitle = null;
        if (arguments != null) {
            newTitle = arguments.getString(ARGUMENT_KEY);
        }
        if (!TextUtils.isEmpty(newTitle)) {
            this.title = newTitle;
        }
        return title;
    }

    /**
     * 数据是否已经加载
     *
     * @return
     */
    public boolean isDataLoaded() {
        return lazyHelper.dataLoaded;
    }

    /**
     * 是否可见
     *
     * @return
     */
    public boolean isVisibleToUser() {
        return visible;
    }

    /**
     * 变为可见状态
     */
    public void onVisible() {
        visible = true;
    }

    /**
     * 变为不可见状态
     */
    public void onInvisible() {
        visible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called after super, so the hint that Fragment stores is already updated when the helper
        // reacts.
        lazyHelper.onUserVisibleHintChanged();
    }

    ///***********************************子类生命周期调用点 begin***********************************************/

    /**
     * 准备加载数据
     */
    public void onPrepare() {

    }

    /**
     * 懒加载触发的点
     */
    public void lazyFetchData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyHelper.onActivityCreated();
    }

    /**
     * 显示状态发生了变化
     *
     * @param isVisible true表示可见，false表示不可见
     */
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // super runs first, so BaseFragment reports the analytics page start before the helper is
        // told.
        dispatchResume();
    }

    /**
     * 通知懒加载辅助类页面已恢复
     */
    public void dispatchResume() {
        lazyHelper.onResume();
    }


    ///***********************************子类生命周期调用点 end***********************************************/

    public int getPosition() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, so -1 only means there are no
            // arguments at all.
            return getArguments().getInt(positionKey);
        }
        return -1;
    }

    private final String positionKey = StringDecoder.decode("");

    /**
     * 是否准备
     *
     * @return
     */
    public boolean isPrepared() {
        return lazyHelper.prepared;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void lazyLoad() {

    }


    /**
     * An inner class, so its callbacks reach the enclosing fragment through
     * LayoutBaseFragment.this.
     */
    public class LazyDelegate extends LazyLoadHelper {

        public LazyDelegate(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void onVisibleToUser() {
            // Logs this fragment's getPosition value before marking it visible.
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + LayoutBaseFragment.this.getPosition());
            LayoutBaseFragment.this.onVisible();
        }


        @Override
        public void onInvisibleToUser() {
            LayoutBaseFragment.this.onInvisible();
        }

        @Override
        public void onLazyLoad() {
            LayoutBaseFragment.this.lazyFetchData();
        }
    }
}
