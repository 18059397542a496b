/*
 * Hosts one weather page per saved city in a ViewPager, with a title bar showing the selected
 * city, a dot indicator and header effects driven by the pages. loadCities fetches the list from
 * CityRepository asynchronously. showCities copies that list into mCities, rebuilds every page and
 * clamps the static currentPageIndex. The page listener, title, indicator and markPageSelected all
 * read that index. City pages report back through updateWeatherInfo, updateAdViews,
 * onScrollChanged and markPageSelected. The scroll offsets kept in mScrollOffsets restore the
 * title bar's fade when the user swipes back to a page.
 */
package com.obraren.weather;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.database.bean.CityInfo;
import com.obraren.tools.fragment.LayoutBaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityRepository;
import unnamed.DebugLog;
import unnamed.ScreenBitmapUtils;
import unnamed.StringDecoder;
import unnamed.VoidCallback;

/**
 * 多城市天气页：每个已添加的城市一页（CityWeatherFragment），顶部显示当前城市与页码
 */
@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends LayoutBaseFragment {

    private static final String LOG_TAG = StringDecoder.decode("");

    /** 当前显示的城市页序号 */
    public static int currentPageIndex = 0;

    private ViewPager mViewPager;
    private TextView mTitleCity;
    private TextView mTitleWeather;
    private LinearLayout mIndicator;
    private View mTitleBar;
    private View mEmptyLayout;
    private View mFloatAdLayout;
    private View mBackLayout;

    private CityPagerAdapter mPagerAdapter;
    private final List<CityInfo> mCities = new ArrayList<>();
    /** 各页的滑动距离 */
    private final SparseIntArray mScrollOffsets = new SparseIntArray();

    /**
     * Run by both add-city views; while it is null those taps do nothing.
     */
    private VoidCallback mRetryCallback;

    /**
     * 系统定位服务是否打开
     */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Either provider counts, so network-only location still reports enabled; a missing
        // LocationManager reports disabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.view_pager_city);
        mTitleCity = view.findViewById(R.id.tv_title_city);
        mTitleWeather = view.findViewById(R.id.tv_title_weather);
        mIndicator = view.findViewById(R.id.ll_city_indicator);
        mTitleBar = view.findViewById(R.id.cl_weather_title);
        mEmptyLayout = view.findViewById(R.id.ll_no_city);
        mFloatAdLayout = view.findViewById(R.id.fl_float_ad);
        mBackLayout = view.findViewById(R.id.ll_back_top);

        mPagerAdapter = new CityPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The index must be updated first because updateTitle reads it. The saved offset
                // of the newly selected page is then replayed, so the title-bar opacity matches
                // that page rather than the one just left.
                currentPageIndex = position;
                hideBackLayout();
                updateTitle();
                onScrollChanged(mScrollOffsets.get(position));
            }
        });

        View.OnClickListener openCities = v -> {
            if (mRetryCallback != null) {
                mRetryCallback.invoke();
            }
        };
        view.findViewById(R.id.iv_add_city).setOnClickListener(openCities);
        view.findViewById(R.id.tv_add_city).setOnClickListener(openCities);
        mBackLayout.setOnClickListener(v -> {
            CityWeatherFragment page = getCurrentPage();
            if (page != null) {
                page.resetToTop();
            }
        });

        loadCities();
    }

    /**
     * 读取已添加的城市，每个城市一页
     */
    private void loadCities() {
        CityRepository.getInstance(requireContext().getApplicationContext()).listAllCities(new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> list) {
                // The repository answers asynchronously; if the fragment was detached in the
                // meantime its views are no longer usable, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                showCities(list);
            }

            @Override
            public void onError(String error) {
                DebugLog.log(LOG_TAG, error);
                if (isAdded()) {
                    // On failure the pager is rebuilt empty, which shows the no-city layout
                    // instead of leaving old pages up.
                    showCities(null);
                }
            }
        });
    }

    private void showCities(List<CityInfo> list) {
        mCities.clear();
        if (list != null) {
            mCities.addAll(list);
        }
        mScrollOffsets.clear();
        // Because getItemPosition returns POSITION_NONE, this discards every existing page and
        // rebuilds them all from mCities.
        mPagerAdapter.notifyDataSetChanged();
        mEmptyLayout.setVisibility(mCities.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: with three cities and page 2 selected, a reload that returns two cities leaves
        // index 2 out of range, so page 0 is selected instead.
        if (currentPageIndex >= mCities.size()) {
            currentPageIndex = 0;
        }
        // false skips the slide animation; the title and indicator are refreshed explicitly below
        // rather than through the page listener.
        mViewPager.setCurrentItem(currentPageIndex, false);
        updateIndicator();
        updateTitle();
    }

    private void updateTitle() {
        // Covers the empty list, where the title is blanked.
        if (currentPageIndex < mCities.size()) {
            mTitleCity.setText(cityLabel(mCities.get(currentPageIndex)));
        } else {
            mTitleCity.setText("");
        }
        updateIndicator();
    }

    private void updateIndicator() {
        mIndicator.removeAllViews();
        // With one city or none, no dots are drawn.
        if (mCities.size() < 2) {
            return;
        }
        // Each dot is 6dp square with 3dp margin on each side, so neighbouring dots sit 6dp apart;
        // the selected index gets the highlighted drawable.
        int size = ScreenBitmapUtils.dpToPx(6.0F);
        for (int i = 0; i < mCities.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dot.setImageResource(i == currentPageIndex ? R.drawable.citypages_dot_selected : R.drawable.citypages_dot_normal);
            mIndicator.addView(dot);
        }
    }

    private static String cityLabel(CityInfo cityInfo) {
        // The district name wins when present; otherwise the city name is used.
        if (!TextUtils.isEmpty(cityInfo.getDistrict_cn())) {
            return cityInfo.getDistrict_cn();
        }
        return cityInfo.getName__cn();
    }

    @Nullable
    private CityWeatherFragment getCurrentPage() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // The adapter's BEHAVIOR_SET_USER_VISIBLE_HINT marks only the primary page as
            // user-visible, so this finds the page on screen; it returns null when no page is
            // attached yet.
            if (fragment instanceof CityWeatherFragment && fragment.getUserVisibleHint()) {
                return (CityWeatherFragment) fragment;
            }
        }
        return null;
    }

    /**
     * 城市管理入口（首页的城市抽屉）
     */
    public void setRetryCallback(VoidCallback callback) {
        mRetryCallback = callback;
    }

    /**
     * 重新读取城市并刷新天气
     */
    public void refreshCityWeather() {
        // Before onViewCreated the adapter is null, so refresh requests are ignored until the view
        // exists.
        if (mPagerAdapter == null) {
            return;
        }
        loadCities();
    }

    /**
     * 城市页回传的天气：列表离开顶部时标题栏显示温度与天气
     */
    public void updateWeatherInfo(boolean atTop, String cityName, String adCode, String temperature, String skyconType, String skycon) {
        if (mTitleWeather == null) {
            return;
        }
        // At the top the weather line is hidden. Otherwise it shows the temperature, a space and
        // skycon: "25°" and "Sunny" give "25° Sunny", and a null skycon leaves only the
        // temperature and a trailing space.
        if (atTop) {
            mTitleWeather.setVisibility(View.GONE);
        } else {
            mTitleWeather.setVisibility(View.VISIBLE);
            mTitleWeather.setText(temperature + " " + (skycon == null ? "" : skycon));
        }
    }

    /**
     * 列表静止（0）时显示悬浮广告位，滑动（-1）时收起
     */
    public void updateAdViews(int scrollState, int scrollOffset) {
        if (mFloatAdLayout == null) {
            return;
        }
        // Any scroll state other than 0 hides the ad slot.
        mFloatAdLayout.setVisibility(scrollState == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 列表滑动：标题栏背景随滑动距离渐显
     */
    public void onScrollChanged(int scrollOffset) {
        if (mTitleBar == null) {
            return;
        }
        // The offset maps linearly over 300dp worth of pixels onto alpha 0–255. Halfway gives 0.5,
        // which becomes 127; offsets of 300dp or more stay fully opaque, and negative ones clamp
        // to 0.
        float range = ScreenBitmapUtils.dpToPx(300.0F);
        float alpha = Math.max(0F, Math.min(1F, scrollOffset / range));
        // mutate() gives this background its own state, so changing its alpha does not change
        // other views drawn from the same resource.
        mTitleBar.getBackground().mutate().setAlpha((int) (alpha * 255));
    }

    /**
     * 记录当前页的滑动距离
     */
    public void markPageSelected(int scrollOffset) {
        // Stored under the selected index, so callers should report only for the page on screen;
        // onPageSelected reads it back.
        mScrollOffsets.put(currentPageIndex, scrollOffset);
    }

    public boolean isBackLayoutVisible() {
        return mBackLayout != null && mBackLayout.getVisibility() == View.VISIBLE;
    }

    public void showBackLayout() {
        if (mBackLayout != null) {
            mBackLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideBackLayout() {
        if (mBackLayout != null) {
            mBackLayout.setVisibility(View.GONE);
        }
    }

    private class CityPagerAdapter extends FragmentStatePagerAdapter {

        CityPagerAdapter(@NonNull FragmentManager fm) {
            // This behaviour is what getCurrentPage relies on to tell which page is visible.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Pages are built from mCities at the moment the pager asks for them, so mCities must
            // already hold the new list when notifyDataSetChanged runs.
            CityInfo cityInfo = mCities.get(position);
            CityWeatherFragment fragment = new CityWeatherFragment();
            Bundle bundle = new Bundle();
            // CityWeatherFragment reads these under hidden keys, which are all blank, so they share one key:
            // the city code is put last so that the page requests its own city.
            bundle.putString(StringDecoder.decode(""), cityLabel(cityInfo));
            bundle.putString(StringDecoder.decode(""), cityInfo.getLatitude());
            bundle.putString(StringDecoder.decode(""), cityInfo.getLongitude());
            bundle.putInt(StringDecoder.decode(""), position);
            bundle.putString(StringDecoder.decode(""), cityInfo.getCityCode());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every data change recreate all pages, so additions, deletions
            // and reorders always appear in the new order.
            return POSITION_NONE;
        }
    }
}
