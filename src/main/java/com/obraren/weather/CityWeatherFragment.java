/*
 * Shows one city's weather as a pull-to-refresh list inside a WeatherFragment parent, and keeps
 * that parent told about scroll position, visibility and current conditions. lazyFetchData builds
 * the views, listeners and bus observers, then loadWeatherData fills the adapter either from a
 * five-minute in-memory cache or from WeatherRepository. Scroll callbacks add up a pixel offset
 * that several notify methods pass to the parent. A touch interceptor locks pull-to-refresh and
 * shows the parent's back layout while the last news item is fully on screen. A broadcast receiver
 * and bus events can scroll the list back up or start a reload, and visibility hints switch the
 * adapter between visible and invisible states.
 */
package com.obraren.weather;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.CityWeatherAdapter;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.Placeholder;
import unnamed.ScrollEvent;
import unnamed.StringDecoder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.WeatherRepository;
import unnamed.StickyLiveDataBus;
import unnamed.Router;
import unnamed.AnalyticsTracker;
import unnamed.DebugLog;
import unnamed.AppContextHolder2;
import unnamed.WeatherPrefs;
import unnamed.ScreenBitmapUtils;
import unnamed.WeatherResourceMapper;
import unnamed.ThreadUtils2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.LiveBus;
import unnamed.AppStateUtils;

/**
 * Registered under a router path so it can be created through the router; its arguments are read
 * in onCreate, and its views exist only after lazyFetchData has run.
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    private static final String LOG_TAG = StringDecoder.decode("");

    /**
     * Vertical scroll distance in pixels, summed from onScrolled deltas and reset to 0 whenever
     * the list cannot scroll further up; it is sent to the parent and compared with 300dp in
     * updateParentWeather.
     */
    private int mScrollOffset;

    private RecyclerView mRecyclerView;

    private TextView mCityNameView;

    private String mCityName = "";

    private String mAdCode = "";

    private String mLatitude = "";

    private String mLongitude = "";

    private CityWeatherAdapter mAdapter;

    private WeatherPageDataBean mWeatherData;

    /**
     * Read from the arguments and used in two ways: it is the adapter's type, and it is compared
     * with WeatherFragment.currentPageIndex to decide visibility and reloads; 0 also makes
     * loadWeatherData take its location from saved preferences.
     */
    private int mWeatherType = 0;

    private NewsLinearLayoutManager mLayoutManager;

    private RefreshReceiver mReceiver;

    private SmartRefreshLayout mRefreshLayout;

    /**
     * Set true whenever a scroll settles to idle and never cleared in this class, so the last-item
     * lock in the touch interceptor does nothing until the first idle state.
     */
    private boolean mScrollAtTop = false;
    /** 天气数据缓存有效期（毫秒） */
    private static final int CACHE_EXPIRE_MS = 5 * 60 * 1000;

    /**
     * Time of the last successful fetch; it starts at 0, so the first load falls outside the cache
     * window, and a failed request leaves it unchanged, so the next attempt goes to the network
     * again.
     */
    private long mLastFetchTime;
    /** 滑动期间禁用下拉刷新 */
    private boolean mRefreshDisabled = false;

    /**
     * Stays null until a fetch succeeds, which keeps updateParentWeather from sending conditions
     * to the parent before any data exists.
     */
    private String mSkyconType;

    private String mTemperature = "";

    private String mSkycon;

    /**
     * Becomes true only after lazyFetchData has built the views, so onVisible does not talk to the
     * parent before the list and adapter exist.
     */
    private boolean mDataLoaded = false;

    /**
     * True only when the visibility hint is set and this page is the parent's current page;
     * onPause clears it.
     */
    private boolean mVisibleToUser = false;

    private int mPageIndex = -1;

    /**
     * Non-static so it can reach this fragment's list; initView registers it on the host activity
     * and onDestroy unregisters it.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The tracking hook runs before the handler, so every broadcast is recorded even
            // though the only action is to scroll up.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            scrollToTopAndRefresh();
        }
    }

    /**
     * Each observer is bound to this fragment's lifecycle, so callbacks stop when the fragment is
     * destroyed; it must run after initView because the first observer reads mAdapter.
     */
    private void setupObservers() {
        LiveBus.observeString(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                if (mAdapter == null) {
                    return;
                }
                // Any message other than the matching one, or a match while the page is hidden,
                // puts the adapter into its invisible state.
                if (StringDecoder.decode("").equals(msg) && mVisibleToUser) {
                    mAdapter.onPageVisible();
                } else {
                    mAdapter.onPageInvisible();
                }
            }
        });

        StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                // Only the page the parent currently shows reloads, so the other city pages held
                // by the parent do not all fetch on the same sticky event.
                if (mWeatherType == WeatherFragment.currentPageIndex) {
                    loadWeatherData();
                }
            }
        });

        StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                // Hides the parent's back layout only when it is showing; nothing happens when the
                // parent is not a WeatherFragment.
                Fragment parent = getParentFragment();
                if (parent != null && parent instanceof WeatherFragment) {
                    WeatherFragment weatherFragment = (WeatherFragment) parent;
                    if (weatherFragment.isBackLayoutVisible()) {
                        weatherFragment.hideBackLayout();
                    }
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // A refresh inside the five-minute cache window re-feeds the cached data and only ends the
        // refresh animation, without a network call.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadWeatherData();

                EventBus.getDefault().post(new Placeholder());
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Once the list has left the top, each move posts a scroll event and
                        // reports state -1 to the parent's ad views.
                        if (mScrollOffset > 0 || mRecyclerView.canScrollVertically(-1)) {
                            EventBus.getDefault().post(new ScrollEvent());
                            notifyParentScrollState(-1);
                        }
                        break;
                }

                // Returning false leaves the event to the RecyclerView, so normal scrolling keeps
                // working.
                return false;
            }

        });

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Runs before any child gets the touch; it only acts when the last adapter item is
                // attached and is a MurphyNewsHolder.
                int itemCount = mRecyclerView.getLayoutManager().getItemCount();
                //获取最后一个ViewHolder
                View lastChildAt = mRecyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
                if (lastChildAt != null) {
                    RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(lastChildAt);
                    if (childViewHolder instanceof MurphyNewsHolder) {
                        MurphyNewsHolder newsHolder = (MurphyNewsHolder) childViewHolder;
                        if (mScrollAtTop) {
                            // Counts as at the bottom only when the last item is completely
                            // visible, not just partly.
                            boolean isLastBottom = (mLayoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1);
                            if (isLastBottom) {
                                // Stops parents from intercepting only while the touch lands
                                // inside the news holder, so the news item can take the gesture
                                // there.
                                rv.requestDisallowInterceptTouchEvent(newsHolder.isPointInside(e.getRawX(), e.getRawY()));
                            }
                            // Locking follows the bottom state on each intercepted touch: fully
                            // visible last item locks, anything else unlocks.
                            setScrollLocked(isLastBottom);
                        }
                    }
                }
                // The interceptor only adjusts state and never consumes the touch, so onTouchEvent
                // below is never called for it.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At the very top the offset is forced to 0 before the parent is told, which
                // removes drift left by summed deltas.
                if (!mRecyclerView.canScrollVertically(-1)) {
                    // 高度上滑动上不去，说明滑到顶了
                    mScrollOffset = 0;
                    notifyParentStateChanged();
                    reportParentScrollOffset();
                }

                // Idle maps to state 0 and any dragging or settling to -1 when reported to the
                // parent's ad views.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mScrollAtTop = true;
                    notifyParentScrollState(0);
                } else {
                    notifyParentScrollState(-1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: at the top the offset is reset to 0; scrolling down by 40 and then 25
                // pixels gives 65, and scrolling back up by 65 returns it to 0.
                if (!mRecyclerView.canScrollVertically(-1)) {
                    // 高度上滑动上不去，说明滑到顶了
                    mScrollOffset = 0;
                    notifyParentScrollState(0);
                }
                mScrollOffset = mScrollOffset + dy;
                notifyParentStateChanged();
                reportParentScrollOffset();

                // Jzvd.CURRENT_JZVD is the player that is active now; when its list position
                // scrolls fully off screen, every video is released.
                if (Jzvd.CURRENT_JZVD == null) {
                    return;
                }
                int playPosition = Jzvd.CURRENT_JZVD.positionInList;
                if (playPosition > -1) {
                    if (!isItemVisible(playPosition)) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    /**
     * Skips the update until a fetch has given a sky type and while the page is not visible to the
     * user.
     */
    private void updateParentWeather() {
        if (TextUtils.isEmpty(mSkyconType)) {
            return;
        }

        if (!isVisibleToUser()) {
            return;
        }

        Fragment parent = getParentFragment();
        // The first flag is true while the offset is under 300dp; at a density of 3 that is 900
        // pixels, so an offset of 650 sends true and 1000 sends false.
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).updateWeatherInfo(mScrollOffset < ScreenBitmapUtils.dpToPx(300.0F), mCityName, mAdCode, mTemperature, mSkyconType, mSkycon);
        }
    }

    private void notifyParentScrollState(int scrollState) {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).updateAdViews(scrollState, mScrollOffset);
        }
    }

    /**
     * Uses the first and last visible positions, so a partly visible item still counts as visible.
     */
    private boolean isItemVisible(int position) {
        int firstPos = mLayoutManager.findFirstVisibleItemPosition(), lastPos = mLayoutManager.findLastVisibleItemPosition();
        return position >= firstPos && position <= lastPos;
    }

    private void notifyParentStateChanged() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).onScrollChanged(mScrollOffset);
        }
    }

    private void reportParentScrollOffset() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).markPageSelected(mScrollOffset);
        }
    }

    /**
     * Only the first warning's code is handed to WeatherResourceMapper; an empty or null list
     * changes nothing.
     */
    private void showEarlyWarning(WeatherPageDataBean weatherPageDataBean) {
        if (weatherPageDataBean == null) {
            return;
        }
        List<EarlyWarningBean> earlyWarningWeathers = weatherPageDataBean.earlyWarningWeathers;
        if (earlyWarningWeathers != null && earlyWarningWeathers.size() != 0) {
            boolean inWeatherFragment = getParentFragment() instanceof WeatherFragment;
            WeatherResourceMapper.setEarlyWarningCode(earlyWarningWeathers.get(0).code);
        }
    }

    /**
     * Must run before setupListeners and loadWeatherData, which use the refresh layout, list and
     * adapter created here.
     */
    public void initView() {
        mCityNameView = rootView.findViewById(R.id.tv_city_name);
        mCityNameView.setText(mCityName);

        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is used; loading more at the bottom is turned off.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView = rootView.findViewById(R.id.content_recycler_view);
        mLayoutManager = new NewsLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(this.mLayoutManager);
        // 初始化适配器
        mAdapter = new CityWeatherAdapter(StringDecoder.decode(""), getContext(), mWeatherType);

        mRecyclerView.setAdapter(mAdapter);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        mReceiver = new RefreshReceiver();
        // The receiver is registered on the activity, not the fragment, which is why onDestroy
        // unregisters it through getActivity.
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    public void lazyFetchData() {

        // Order matters: views first, then listeners and observers that use them, then the first
        // data load.
        initView();
        setupListeners();
        setupObservers();
        initData();

        mDataLoaded = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument is copied into its field; a missing key gives null for strings and 0 for
        // the type.
        if (getArguments() != null) {
            mCityName = getArguments().getString(StringDecoder.decode(""));
            mAdCode = getArguments().getString(StringDecoder.decode(""));
            mLatitude = getArguments().getString(StringDecoder.decode(""));
            mLongitude = getArguments().getString(StringDecoder.decode(""));
            mWeatherType = getArguments().getInt(StringDecoder.decode(""));
        }
        // An empty or null ad code falls back to a default before any request is made.
        if (TextUtils.isEmpty(mAdCode)) {
            mAdCode = StringDecoder.decode("");
        }
    }

    /**
     * For page type 0 it first refreshes the coordinates, ad code and city name from the saved
     * location, then either serves cached data or requests page 1 for mAdCode.
     */
    public void loadWeatherData() {
        if (mWeatherType == 0) {
            LocationModel location = WeatherPrefs.getLocation(requireContext());
            DebugLog.log(LOG_TAG, StringDecoder.decode("") + JSON.toJSONString(location));
            if (location != null) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                mAdCode = location.getAdCode();
                // The city name prefers the POI name, then the street, then the district, for
                // example an empty POI name with a street set uses the street.
                if (!TextUtils.isEmpty(location.getPoiName())) {
                    mCityName = location.getPoiName();
                } else if (!TextUtils.isEmpty(location.getStreet())) {
                    mCityName = location.getStreet();
                } else {
                    mCityName = location.getDistrict();
                }
                DebugLog.log(LOG_TAG, StringDecoder.decode("") + location.getProvince() + StringDecoder.decode("") + location.getCity() + StringDecoder.decode("") + location.getDistrict() + StringDecoder.decode("") + location.getStreet() + StringDecoder.decode("") + location.getPoiName());

            } else {
                DebugLog.log(LOG_TAG, StringDecoder.decode(""));
            }
        }

        // Example: a fetch succeeded at time T; a call at T plus 4 minutes gives 240000 ms, under
        // 300000, so cached data is reused, while at T plus 6 minutes a new request is made.
        if ((System.currentTimeMillis() - mLastFetchTime) < CACHE_EXPIRE_MS) {
            // 未到缓存过期时间
            DebugLog.log(LOG_TAG, StringDecoder.decode(""));
            mRefreshLayout.finishRefresh();
            mAdapter.setData(getChildFragmentManager(), mWeatherData, mCityName, mAdCode);
            return;
        }

        DebugLog.log(LOG_TAG, StringDecoder.decode("") + mAdCode + StringDecoder.decode("") + "1");
        WeatherRepository.getInstance().getWeatherPage(mAdCode, 1, new IResponse<WeatherPageDataBean>() {
            @Override
            public void onFailure(String code, String message) {
                mRefreshLayout.finishRefresh();
                ToastUtils.showSingleToast(AppContextHolder2.getInstance().getContext(), StringDecoder.decode(""));
            }

            @Override
            public void onSuccess(WeatherPageDataBean responseData) {
                // The callback can arrive after the fragment is detached; returning here keeps it
                // from touching views or the child fragment manager.
                if (!isAdded()) {
                    return;
                }

                mRefreshLayout.finishRefresh();
                // The cache timestamp is set only on success.
                mLastFetchTime = System.currentTimeMillis();
                mWeatherData = responseData;
                mAdapter.setData(getChildFragmentManager(), responseData, mCityName, mAdCode);

                boolean skipScroll = AppStateUtils.isBackground() || AppStateUtils.isForeground();
                // When the adapter holds item type 6, the list jumps to its last item and returns
                // to the top 200 ms later, so that last item is laid out once.
                if (mAdapter.getItemTypes().contains(6) && !skipScroll) {
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

                    ThreadUtils2.postMainDelayed(() -> scrollToTopSafely(), 200L);
                }

                // Stores temperature and sky values for the parent, then sends them and handles
                // any early warnings.
                if (responseData != null) {
                    mTemperature = responseData.realTimeWeather.temperature + StringDecoder.decode("");
                    mSkyconType = responseData.realTimeWeather.skyconType;
                    mSkycon = responseData.realTimeWeather.skycon;
                    updateParentWeather();
                    showEarlyWarning(responseData);
                }
            }

            private void scrollToTopSafely() {
                Activity activity = getActivity();
                // The delayed scroll is dropped if the activity is gone or closing by the time it
                // runs.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    private void initData() {
        loadWeatherData();
    }

    /**
     * 滚动到某一条item
     */
    public void scrollToItem(int position) {
        // Works out the attached range from the first and last child views of the list.
        int firstPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        //在布局中
        if (position >= firstPosition && position <= lastPosition) {
            // Example: first attached position 3 and target 5 gives child index 2; scrolling by
            // its top brings item 5 to the top of the list, while an item outside the range uses
            // smoothScrollToPosition instead.
            int top = mRecyclerView.getChildAt(position - firstPosition).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_city_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null check and reset keep the receiver from being unregistered twice.
        if (mReceiver != null) {
            //取消广播
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 页面失去焦点
     */
    @Override
    public void onPause() {
        super.onPause();

        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + mCityName);
        // The adapter can still be null if lazyFetchData never ran, so the page is marked
        // invisible only when it exists.
        if (mAdapter != null) {
            mAdapter.onPageInvisible();
        }
        mVisibleToUser = false;
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Re-sends scroll offset, weather and idle scroll state so the parent matches this page
        // when it becomes visible again.
        if (mDataLoaded) {
            notifyParentStateChanged();
            updateParentWeather();
            notifyParentScrollState(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mAdapter != null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + mCityName + StringDecoder.decode("") + isVisibleToUser);
            // The hint alone is not enough; the page must also be the parent's current page to
            // count as visible.
            mVisibleToUser = isVisibleToUser && WeatherFragment.currentPageIndex == mWeatherType;
            if (mVisibleToUser) {
                mAdapter.onPageVisible();
            } else {
                mAdapter.onPageInvisible();
            }
        }
    }

    public void scrollToTopAndRefresh() {
        // Scrolls to the top and re-enables pull-to-refresh, undoing a lock from setScrollLocked.
        mRecyclerView.smoothScrollToPosition(0);
        mRefreshLayout.setEnableRefresh(true);
    }

    public void showEarlyWarningDialog() {
        // Does nothing until weather data has been loaded at least once.
        if (getChildFragmentManager() == null) {
            return;
        }
        if (mWeatherData == null) {
            return;
        }

        if (CollectionUtils.isNotEmpty(mWeatherData.earlyWarningWeathers)) {
            // The list is copied into an ArrayList because Bundle.putParcelableArrayList needs
            // that type.
            ArrayList<EarlyWarningBean> param = new ArrayList<>();
            param.addAll(mWeatherData.earlyWarningWeathers);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(StringDecoder.decode(""), param);
            // The router builds the dialog from its path with the warnings bundle and an int
            // argument of 0; the result is cast to DialogFragment and shown on the child fragment
            // manager.
            DialogFragment earlyWaringDialog = (DialogFragment) Router.getInstance().build(StringDecoder.decode("")).withBundle(StringDecoder.decode(""), bundle).withInt(StringDecoder.decode(""), 0).navigation();
            earlyWaringDialog.show(getChildFragmentManager(), "");
            AnalyticsTracker.track(StringDecoder.decode(""));
        }
    }

    /**
     * Locking shows the parent's back layout and disables pull-to-refresh; unlocking reverses
     * both; nothing changes when the parent is not a WeatherFragment.
     */
    private void setScrollLocked(boolean locked) {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            if (locked) {
                ((WeatherFragment) parent).showBackLayout();
                mRefreshLayout.setEnableRefresh(false);
                mRefreshDisabled = true;
            } else {
                ((WeatherFragment) parent).hideBackLayout();
                mRefreshLayout.setEnableRefresh(true);
                mRefreshDisabled = false;
            }
        }
    }

    /**
     * 重置当前城市页面到顶部并恢复状态
     */
    public void resetToTop() {
        // 滚动到顶部
        mRecyclerView.smoothScrollToPosition(0);
        // Clears the lock flag so isRefreshDisabled reports false again.
        mRefreshDisabled = false;
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            if (((WeatherFragment) parent).isBackLayoutVisible()) {
                ((WeatherFragment) parent).hideBackLayout();
            }
        }
    }

    /**
     * 查询下来滑动是否被禁用
     */
    public boolean isRefreshDisabled() {
        // Reflects the last setScrollLocked or resetToTop call; it starts false.
        return mRefreshDisabled;
    }
}
