/*
 * Runs a city list screen where saved cities are shown with their weather, reordered by drag, and
 * removed or given a reminder flag in edit mode. Cities come from the view model: each city list
 * it emits goes to the adapter and starts a weather load for those city codes, and the weather
 * result replaces the adapter data again. Drags only reorder the adapter's list in memory and set
 * orderChanged; tapping finish writes reminder states and 1-based positions back through the view
 * model. Views must exist before the drag helper and throttled clicks are attached, which fixes
 * the call order in onCreate.
 */
package com.obraren.weather.citymanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.database.bean.CityInfo;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;
import com.obraren.weather.citymanager.view.ClassifyItemDecoration;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.CityDeleteEvent;
import unnamed.RxClicks;
import unnamed.Router;
import unnamed.StickyLiveDataBus;
import unnamed.StringDecoder;
import unnamed.DebugLog;
import unnamed.WeatherPrefs;
import unnamed.LiveBus;

/**
 * 城市管理：拖动排序、布局数据绑定及数据刷新
 */
@Route(path = "/weather/CityManagerActivity2")
public class CityManagerActivity extends BaseLoadingActivity implements View.OnClickListener {

    private Group editGroup;

    private LinearLayout searchLayout;

    private TextView editText, addCityText, finishText;

    private RecyclerView recyclerView;

    private CityManagerAdapter adapter;

    /**
     * Set by any accepted drag and cleared once the new order has been saved on finish, so
     * positions are only rewritten after a real move.
     */
    private boolean orderChanged = false;

    private ItemTouchHelper itemTouchHelper;

    private CommonActionBar actionBar;

    /**
     * 拖拽排序
     */
    private void initItemTouchHelper() {

        // The callback edits the adapter's own list, so the order seen later in the finish handler
        // is the dragged order.
        DefaultItemTouchHelperCallback callback = new DefaultItemTouchHelperCallback(new DefaultItemTouchHelperCallback.DragCallbackListener() {
            @Override
            public boolean onMove(int sourcePosition, int targetPosition) {
                // Row 0 stays pinned: it cannot be dragged, and nothing can be dropped onto it.
                if (sourcePosition == 0 || targetPosition == 0) {
                    return false;
                }

                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + sourcePosition + StringDecoder.decode("") + targetPosition);

                orderChanged = true;
                // Swapping the backing list before notifyItemMoved keeps the data and the
                // displayed rows in the same order.
                Collections.swap(adapter.getData(), sourcePosition, targetPosition);
                adapter.notifyItemMoved(sourcePosition, targetPosition);
                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Clears the highlight that onSelectedChanged sets when the drag or swipe ends.
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.shadowcolor_ffe6e6e6_solid_ffffffff);
                }
            }

            @Override
            public boolean isDropAllowed(int targetPosition) {
                // A target equal to the list size lies one past the last city, for example index 3
                // when three cities are listed, so that drop is rejected.
                if (targetPosition == adapter.getData().size()) {
                    return false;
                }
                return true;
            }
        });

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Holds the last non-null list from getAllCities; the city click handler only checks it for
     * being empty.
     */
    private List<CityInfo> cityList;

    private CityManagerViewModel viewModel;

    /**
     * 监听城市管理器数据变化
     */
    private void observeViewModel() {

        // 监听城市列表变化，直接显示
        viewModel.getAllCities().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                if (cityInfos != null) {
                    // The list is stored before the weather load so that the click guard sees it.
                    cityList = cityInfos;
                    adapter.setData(cityList);

                    // 取cityCode集合，加载对应城市的天气数据
                    List<String> cityCodes = new ArrayList<>();
                    for (int i = 0; i < cityList.size(); i++) {
                        cityCodes.add(cityList.get(i).getCityCode());
                    }
                    // The weather result arrives through getWeatherCityList below, which replaces
                    // this plain city list in the adapter.
                    viewModel.loadWeatherByCities(cityCodes);
                }
            }
        });
        // Starts the first load; its result reaches the getAllCities observer above.
        viewModel.loadAllCities();

        viewModel.getCityUpdateResult().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                // Any change to a city's data reloads the whole list, which in turn reloads its
                // weather.
                viewModel.loadAllCities();
            }
        });

        // 监听天气数据刷新并显示
        viewModel.getWeatherCityList().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                // Clearing the flag here stops the icon spin: the next animateRefreshIcon pass
                // only cancels.
                isRefreshing = false;
                adapter.setData(cityInfos);
            }
        });
    }

    /**
     * True from a tap on the refresh button until weather data arrives; read by animateRefreshIcon
     * to decide whether to spin again.
     */
    private boolean isRefreshing = false;

    /**
     * 执行刷新动画，刷新中时循环旋转
     *
     * @param view
     */
    private void animateRefreshIcon(View view) {
        // A new animator is made on each pass, turning the view from 0 to 360 degrees.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0, 360);
        if (isRefreshing) {
            animator.setDuration(1500);
            animator.start();
        } else {
            // This animator was never started, so cancelling it ends the loop and no end callback
            // follows.
            animator.cancel();
        }

        // After each 1500 ms turn the method calls itself, so the icon keeps spinning until
        // isRefreshing turns false.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateRefreshIcon(view);
            }
        });
    }

    /**
     * 限流
     */
    private void setupThrottledClicks() {
        // 1. 对于搜索等可能频繁点击的事件
        RxClicks.clicks(searchLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Router.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        AnalyticsTracker.track(StringDecoder.decode(""));
                    }
                });

        // 2. 对于添加城市等按钮
        RxClicks.clicks(addCityText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Router.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        AnalyticsTracker.track(StringDecoder.decode(""));
                    }
                });
    }

    /**
     * Finds and sets up every view that initItemTouchHelper and setupThrottledClicks use, so it
     * has to run before both.
     */
    private void initViews7() {
        actionBar =findViewById(R.id.actionbar);
        actionBar.applyDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(this::onBackClick);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_citymanager_update);
        actionBar.setRightImageButton(drawable, new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The flag is set before the animation starts so the first pass runs instead of
                // cancelling.
                isRefreshing = true;
                animateRefreshIcon(view);
                // Reloading the cities also reloads their weather, and that weather result clears
                // isRefreshing.
                viewModel.loadAllCities();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        searchLayout = findViewById(R.id.bg_ic_search);
        searchLayout.setOnClickListener(this);

        recyclerView = findViewById(R.id.rv_city);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CityManagerAdapter();
        recyclerView.addItemDecoration(new ClassifyItemDecoration());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setAdapter(adapter);


        editText = findViewById(R.id.tv_edit_city);
        addCityText = findViewById(R.id.tv_add_city);
        editText.setOnClickListener(this);
        addCityText.setOnClickListener(this);

        editGroup = findViewById(R.id.group_edit);
        finishText = findViewById(R.id.tv_finish);
        finishText.setOnClickListener(this);

        // 内容项点击
        adapter.setOnCityClickListener(new CityManagerAdapter.OnCityClickListener() {
            @Override
            public void onClick(int position) {
                // Guards on cityList, but the row itself is read from the adapter's data, which
                // holds the latest list set on it.
                if (cityList == null || cityList.size() <= 0) {
                    return;
                }

                // 关闭城市管理页面
                String cityCode = adapter.getData().get(position).getCityCode();
                adapter.getData().get(position).getLatitude(); // 纬度
                adapter.getData().get(position).getLongitude(); // 经度

                // The code is posted to the bus and the page closes only when the row has a
                // non-empty city code.
                if (!TextUtils.isEmpty(cityCode)) {
                    // 返回上一页
                    LiveBus.post(StringDecoder.decode(""), cityCode);
                    finish();
                }
            }
        });

        // 删除项点击
        adapter.setOnCityRemoveListener(new CityManagerAdapter.OnCityRemoveListener() {
            @Override
            public void onClick(int position) {
                // Only asks the view model to remove the city; the list on screen changes when the
                // view model emits again.
                String cityCode = adapter.getData().get(position).getCityCode();
                viewModel.removeCity(cityCode);
            }
        });
    }

    /**
     * 返回按钮监听
     * @param view
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // 返回上一页
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    public static CityManagerViewModel obtainViewModel(FragmentActivity activity) {
        // Uses the app-wide factory, and the view model is scoped to the activity, so repeat calls
        // return the same instance.
        return ViewModelProviders.of(
                activity, ViewModelFactory.getInstance(activity.getApplication())).get(CityManagerViewModel.class);
    }

    /**
     * Delivered on the main thread while the activity is registered between onCreate and
     * onDestroy; each delete event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeleteEvent cityDeleteEvent) {
        viewModel.loadAllCities();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_edit_city) {
            // 编辑、完成

            adapter.setNormalMode(false);
            editGroup.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            finishText.setVisibility(View.VISIBLE);
            AnalyticsTracker.track(StringDecoder.decode(""));

        } else if (view.getId() == R.id.tv_finish) {
            finishText.setVisibility(View.GONE);
            editGroup.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            adapter.setNormalMode(true);

            // 获取排序集合
            List<CityInfo> sortedCities = adapter.getData();

            // 完成选中城市数据状态修改
            boolean cityCheckStateChanged = adapter.isRemindChanged();
            // Reminder states are written only when the adapter reports a change to them.
            if (cityCheckStateChanged) {
                // 先置标记，首个城市开启提醒时再清除
                WeatherPrefs.saveLoggedInFlag(this, true);

                if (sortedCities != null && sortedCities.size() > 0) {
                    for (int i = 0; i < sortedCities.size(); i++) {
                        String cityCode = sortedCities.get(i).getCityCode();
                        Boolean isRemind = sortedCities.get(i).isRemind();

                        if (i == 0 && isRemind) {
                            WeatherPrefs.saveLoggedInFlag(this, false);
                        }
                        // Every city's reminder state is sent, changed or not, in the current list
                        // order.
                        viewModel.selectCity(cityCode, isRemind);
                    }
                }
            }

            // 保存城市排序新值
            if (orderChanged) {
                if (sortedCities != null && sortedCities.size() > 0) {
                    // 重新排序并保存
                    for (int i = 0; i < sortedCities.size(); i++) {
                        String cityCode = sortedCities.get(i).getCityCode();
                        // Positions are 1-based: the city at index 0 is saved as position 1, index
                        // 1 as 2, and so on.
                        viewModel.updateCityPosition(i + 1, cityCode);
                    }
                    adapter.notifyDataSetChanged();

                    // 发送排序变更通知
                    StickyLiveDataBus.getInstance().with(StringDecoder.decode("")).postValue(null);

                    // Reset only inside the non-empty branch, so with an empty list the flag stays
                    // set.
                    orderChanged = false;
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_citysmanager);

        // 设置数据管理器：提供数据加载、数据显示
        viewModel = obtainViewModel(this);

        // Registration here pairs with unregister in onDestroy so deleteCityData events stop once
        // the activity is gone.
        EventBus.getDefault().register(this);
        initViews7();
        // Needs recyclerView from initViews7 before it can attach the drag helper.
        initItemTouchHelper();

        // 添加事件限流
        setupThrottledClicks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Page页返回后监听数据变化
     */
    @Override
    public void onResume() {
        super.onResume();
        // Observing starts here instead of in onCreate, so the list and weather reload whenever
        // another page returns here.
        observeViewModel();
    }
}
