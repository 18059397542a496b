/*
 * Hosts the app's main tabbed screen. A startup view covers the screen while the presenter loads
 * tabs, location, permissions, ads and weather, and the presenter reports back through the
 * MainView callbacks, which build the pager, hide the startup view and toggle the cover. Pop-up
 * dialogs are ordered through sticky PriorityEvent subscribers that each act only when the event's
 * value is above their own subscription priority, so a value of 100 clears every threshold from 90
 * down to 10. The exiting flag makes late asynchronous callbacks return without touching the UI,
 * and leaving the app takes two finish calls within two seconds.
 */
package com.quavafen.weather.module.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.utils.StatusBarUtils;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.app.helper.AdCacheCleaner;
import com.quavafen.stepaward.business.app.helper.AdCacheHelper;
import com.quavafen.stepaward.business.app.helper.AppLifecycleHelper;
import com.quavafen.stepaward.business.event.PriorityEvent;
import com.quavafen.stepaward.business.event.AppStateEvent;
import com.quavafen.stepaward.business.event.StepDialogEvent;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.location.LocateFailedEvent;
import com.quavafen.stepaward.business.location.LocationHelper;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.permission.PermissionStatHelper;
import com.quavafen.stepaward.business.statistics.StatisticsHelper;
import com.quavafen.stepaward.business.user.UserHelper;
import com.quavafen.stepaward.business.utils.PreferenceHelper;
import com.quavafen.wallpaper.service.PermissionDownloadService;
import com.quavafen.weather.R;
import com.quavafen.weather.module.dialog.sign.SignManager;
import com.quavafen.weather.module.dialog.trial.TrialHelper;
import com.quavafen.weather.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.weather.module.main.bean.MainPageOtherDialogDismissEvent;
import com.quavafen.weather.module.main.bean.MainTabBean;
import com.quavafen.weather.module.main.bean.UpgradeApp;
import com.quavafen.weather.module.main.presenter.MainPresenter;
import com.quavafen.weather.module.main.view.MainTabView;
import com.quavafen.weather.module.main.view.StartupView;
import com.quavafen.weather.module.main.view.MainView;
import com.quavafen.weather.module.main.view.StartupListener;
import com.quavafen.weather.module.permission.PermissionHelper;
import com.quavafen.weather.module.weather.dialog.WarnDialog;
import com.umeng.socialize.UMShareAPI;
import com.obraren.sceneadsdk.ad.manager.AdManager;
import com.obraren.sceneadsdk.guideAdInstalledAppReward.GuideRewardManager;
import com.obraren.sceneadsdk.widget.WidgetGuideDialog;
import com.obraren.sceneadsdk.widget.WidgetGuideHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity implements MainView, StartupListener {

    /**
     * Public so that callers can build intents that pick a tab by id; onNewIntent reads it back
     * under this key.
     */
    public static final String TAB_ID_KEY = "tabId";
    private static final String SUB_TAB_ID_KEY = "subTabId";
    private static final String WARN_LEVEL_KEY = "warnLevel";
    private static final String FROM_FLOAT_WINDOW_KEY = "isFromFloatWindow";

    private int accentColor = Color.parseColor("#3A9BF6");

    /**
     * presenter相关
     */
    private MainPresenter mainPresenter;

    /**
     * These fields are bound to the route extras named by the key constants. onNewIntent can
     * overwrite tabId, and fromFloatWindow is cleared once its statistics event has been sent.
     */
    @Autowired(name = TAB_ID_KEY)
    protected int tabId;
    @Autowired(name = SUB_TAB_ID_KEY)
    protected int subTabId;
    @Autowired(name = WARN_LEVEL_KEY)
    protected int warnLevel;
    @Autowired(name = FROM_FLOAT_WINDOW_KEY)
    protected boolean fromFloatWindow;

    @BindView(R.id.main_tablayout)
    MainTabView mTabView;
    @BindView(R.id.main_fragment_container)
    ViewPager mViewPager;
    @BindView(R.id.container_main)
    ConstraintLayout mRlContainerMain;
    @BindView(R.id.layout_loading)
    FrameLayout mLoadingLayout;
    @BindView(R.id.layout_no_network)
    FrameLayout mErrorLayout;
    @BindView(R.id.cover_layout)
    LinearLayout mCoverLayout;
    @BindView(R.id.activity_main_startupview)
    StartupView mStartupView;

    private boolean loadFailed = false;
    /**
     * Index of the last tab the user was allowed to reach. onPageSelected returns to it when the
     * presenter blocks a tab, and getCurrentFragment resolves through it.
     */
    private int currentTabIndex = 0;

    /**
     *  主tab页面fragment
     */
    private ArrayList<BaseFragment> fragments;
    private MainSectionsPagerAdapter sectionsPagerAdapter;

    /**
     * Becomes true on the first onPageShown. Until then onBackPressed does nothing and onResume
     * keeps the guide-reward manager stopped.
     */
    private boolean pageViewReported;
    /**
     * Epoch milliseconds of the last exit toast. It starts at 0, so the first finish() call always
     * shows the toast instead of finishing.
     */
    private long lastExitPromptTime;
    /**
     * Set by onGuideRewardLoaded; handleNewUserGuide shows nothing while it is still null.
     */
    private GuideRewardInfo guideRewardInfo;

    boolean isFirstShow = true;
    private boolean exiting = false;
    private boolean hasShownDialog = false;
    private boolean resumed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTextDark(this,false);
        // Results of this request arrive in onRequestPermissionsResult, which passes each
        // permission to onPermissionResult.
        PermissionHelper.requestPermissions(this);
        // Registered as a lifecycle observer so the startup view receives this activity's
        // lifecycle changes.
        getLifecycle().addObserver(mStartupView);
        // Location starts here only if both coarse and fine location are already granted.
        // Otherwise onPermissionResult starts it when either one is granted later.
        if (!PermissionHelper.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                && !PermissionHelper.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationHelper.getInstance(getApplicationContext()).startLocation();
        }
        PermissionDownloadService.start(this.getApplicationContext(), null, null);
    }

    /**
     * Asks the ad manager to preload two fixed placements for the given activity.
     */
    private void preloadAds(Activity mActivity) {
        AdManager.getInstance().preload(mActivity, "652");
        AdManager.getInstance().preload(mActivity, "271");
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // The guide-reward manager runs only after the main page has been shown once; before that
        // it is kept stopped on every resume.
        if (pageViewReported) {
            GuideRewardManager.getInstance(this).start();
            GuideRewardManager.getInstance(this).checkReward();
        } else {
            GuideRewardManager.getInstance(this).stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void setupViews() {
        // Starts in the loading state, with the error and cover layouts hidden. onTabsLoaded
        // replaces this once tabs arrive.
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mCoverLayout.setVisibility(View.GONE);
        // An empty list makes getFragmentAt return null until the tabs load.
        fragments = new ArrayList<>();

        if (mViewPager != null) {
            mTabView.setupWithViewPager(mViewPager);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    if (mTabView == null) {
                        return;
                    }
                    MainTabBean tabBean = mTabView.getTabBean(i);
                    // -1 stands in for the id when the tab view has no bean at this position.
                    int tabId = tabBean!=null?tabBean.getId():-1;
                    if (mainPresenter != null && tabBean != null) {
                        mainPresenter.onPageChanged(i);
                        if (!mainPresenter.shouldBlockTab(tabBean, MainActivity.this) && !mainPresenter.shouldBlockTabId(MainActivity.this,tabId)) {
                            currentTabIndex = i;
                        } else {
                            mainPresenter.onPageChanged(currentTabIndex);
                            mViewPager.setCurrentItem(currentTabIndex);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

        }
        // The page listener above is registered before the presenter exists, which is why it
        // checks mainPresenter for null. Phone-state access starts as not granted and is switched
        // on in onPermissionResult.
        mainPresenter = new MainPresenter(this, this);
        mainPresenter.setPhoneStateGranted(false);
        mainPresenter.loadTabs();
        mainPresenter.initLocation();
        mainPresenter.initPermissions();
        mainPresenter.initAds();
        // The startup view reports splash and launch progress to this activity through
        // StartupListener.
        mStartupView.setOnFinishLaunchCallback(this);
        mainPresenter.fetchWeather(getApplicationContext());
        // Kept stopped here; onPageShown starts it on the first show.
        GuideRewardManager.getInstance(this).stop();
        //签到
        SignManager.getInstance(getApplicationContext());
    }

    /**
     * Reads a URL from getIntent() under a fixed extra key. It returns true only when the URL is
     * non-empty and contains "warnLevel", and in that case it has already shown the warning
     * dialog.
     */
    private boolean handleWarnIntent(){
        Intent intent = getIntent();
        String warnUrl = intent.getStringExtra("NTeRQWvye18AkPd6G");
        if (TextUtils.isEmpty(warnUrl)){
            return false;
        }

        if (warnUrl.contains(WARN_LEVEL_KEY)){
            showWarnDialog(warnUrl);
            return true;
        }

        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (handleWarnIntent()){
            return;
        }

        if (intent != null && intent.hasExtra(TAB_ID_KEY)) {
            tabId = intent.getIntExtra(TAB_ID_KEY, 0);
        }
        selectInitialTab();
        if (fromFloatWindow){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("float_state", "天气浮窗进入应用");
                StatisticsHelper.track("weather_float",jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Cleared so that the float-window entry is tracked only once for each time the flag
            // is set.
            fromFloatWindow=false;
        }
    }

    private void showWarnDialog(String warnUrl){

        // The query is the text after the first "?". With no "?", indexOf gives -1, so the whole
        // URL is used.
        String param = warnUrl.substring(warnUrl.indexOf("?") + 1);

        if (TextUtils.isEmpty(param)){
            return;
        }

        // Expects at least three "&"-separated pairs in the order level, title, content, and takes
        // the text after "=" in each. For example "...?warnLevel=2&t=Rain&c=Heavy" gives level 2,
        // title "Rain" and content "Heavy".
        String[] params = param.split("&");
        if (params.length < 3){
            return;
        }

        String warnLevelString = params[0].split("=")[1];
        String warnTitle = params[1].split("=")[1];
        String warnContent = params[2].split("=")[1];

        WarnDialog warnDialog = new WarnDialog(this);
        warnDialog.setWarnInfo(Integer.valueOf(warnLevelString),warnTitle, warnContent);
        // On dismiss, passes PriorityEvent(10) to the bus's d method. A value of 10 is not above
        // handleWarn's threshold of 10, so handleWarn does not act on it.
        warnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                EventBus.getDefault().d(new PriorityEvent(10));
            }
        });
        warnDialog.show();
    }

    @Override
    public void onTabsLoaded(List<MainTabBean> tabs, boolean fromCache) {
        if (mViewPager == null) {
            return;
        }

        if (tabs != null) {
            mTabView.preloadTabIcons(tabs);
            mErrorLayout.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.GONE);
            fragments = mainPresenter.createFragments(tabs);
            sectionsPagerAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
            sectionsPagerAdapter.setFragments(fragments);
            mTabView.setFragmentAdapter(sectionsPagerAdapter);
            mViewPager.setAdapter(sectionsPagerAdapter);
            // Setting the offscreen limit to the fragment count keeps every tab's page retained by
            // the ViewPager.
            mViewPager.setOffscreenPageLimit(fragments.size());
            sectionsPagerAdapter.notifyDataSetChanged();
            mTabView.setTabs(tabs);
            if (mainPresenter != null) {
                // The presenter is told about page 0 first, since the new adapter starts there.
                mainPresenter.onPageChanged(0);
            }
            // Advances currentTabIndex past the leading tabs the presenter reports as ready and
            // stops at the first tab that is not. With readiness true, false, true the index
            // becomes 1 and the pager moves to tab 1. If all three are ready the index reaches 3
            // and is reset to 0.
            for (MainTabBean mainTabBean : tabs) {
                if (mainPresenter == null || !mainPresenter.isTabReady(mainTabBean.getId())) {
                    break;
                }
                currentTabIndex++;
            }
            if (currentTabIndex >= tabs.size()) {
                currentTabIndex = 0;
            }
            if (mainPresenter != null) {
                // Index 0 needs no move, because onPageChanged(0) was already sent and the pager
                // is already on page 0.
                if (currentTabIndex != 0) {
                    mainPresenter.onPageChanged(currentTabIndex);
                    mViewPager.setCurrentItem(currentTabIndex);
                }
            } else {
                mViewPager.setCurrentItem(currentTabIndex);
            }
        } else {
            loadFailed = true;
            if (!fromCache) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mLoadingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void selectInitialTab() {
        selectTabById(tabId);
    }

    /**
     * Finds the first adapter page whose fragment arguments carry "key_tab_id" equal to id and
     * scrolls to it smoothly. Before onTabsLoaded, or when nothing matches, the current page stays
     * as it is.
     */
    private void selectTabById(int id) {
        if (mViewPager == null || sectionsPagerAdapter == null) {
            return;
        }
        for (int i = 0; i < sectionsPagerAdapter.getCount(); i++) {
            Fragment fragment = sectionsPagerAdapter.getItem(i);
            if (fragment != null && fragment.getArguments() != null
                    && fragment.getArguments().getInt("key_tab_id") == id) {
                mViewPager.setCurrentItem(i, true);
                break;
            }
        }
    }

    @Subscribe(priority = 75, sticky = true)
    public void handleTrialDialog(PriorityEvent priorityEvent) {
        if (priorityEvent.priority > 75) {
            EventBus.getDefault().e(priorityEvent);
            TrialHelper.show(MainActivity.this);
        }
    }

    @Subscribe(priority = 70, sticky = true)
    public void handleWidgetGuide(PriorityEvent priorityEvent) {
        // Confirm and dismiss both send PriorityEvent(70). Of the thresholds here (90, 80, 79, 75,
        // 70, 10), 70 is above only handleWarn's 10, so only that handler acts on it.
        if (priorityEvent.priority > 70) {
            EventBus.getDefault().e(priorityEvent);

            WidgetGuideDialog.Builder builder = new WidgetGuideDialog.Builder();
            builder.setConfirmText("马上开启").setCancelText("以后不再提醒").setTitle("温馨提示")
                    .setContent("建议您打开桌面挂件\n随时可查看天气变化").setImage(R.drawable.icon_app_widget_guide_dialog);

            WidgetGuideHelper.show(this, getSupportFragmentManager(), new WidgetGuideHelper.Listener() {
                @Override
                public void onConfirm() {
                    EventBus.getDefault().f(new PriorityEvent(70));
                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                    EventBus.getDefault().f(new PriorityEvent(70));
                }
            }, builder);
        }
    }

    @Subscribe(priority = 10, sticky = true)
    public void handleWarn(PriorityEvent priorityEvent) {
        if (priorityEvent.priority > 10) {
            boolean showDialog =   handleWarnIntent();
            if (showDialog){

                EventBus.getDefault().e(priorityEvent);
            }
        }
    }

    @Subscribe(priority = 90, sticky = true)
    public void handleUpdateApp(PriorityEvent priorityEvent) {
        if (priorityEvent.priority > 90) {
            Log.e("tag handleUpdateApp", "currentPriority=" + priorityEvent.priority);
        }
    }

    @Subscribe(priority = 80, sticky = true)
    public void handleProtocol(PriorityEvent priorityEvent) {
        if (priorityEvent.priority > 80) {
            Log.e("tag handleProtocol", "currentPriority=" + priorityEvent.priority);
            if (mainPresenter != null && !PreferenceHelper.getInstance(MainActivity.this).getBoolean("protocolDialogAgreeKey", false)) {
                EventBus.getDefault().e(priorityEvent);
                mainPresenter.checkProtocol(this);
            }
        }
    }

    /**
     * 升级结果回调
     *
     * @param upgradeApp app升级信息
     */
    @Override
    public void onUpgradeResult(final UpgradeApp upgradeApp) {
        if (exiting) {
            return;
        }
        if (upgradeApp != null && upgradeApp.getFlag()) {
            runOnUiThread(() -> showUpgradeDialog(upgradeApp));
        } else {
            onSplashFinished();
        }
    }

    /**
     * 显示app更新对话框
     */
    private void showUpgradeDialog(final UpgradeApp bean) {
        mainPresenter.showUpgrade(bean, getSupportFragmentManager());
    }

    /**
     * 开屏完成回调
     */
    @Override
    public void onSplashFinished() {
        if (mStartupView == null) {
            return;
        }
        runOnUiThread(() -> {
            mStartupView.hide();
            SignManager.getInstance(getApplicationContext()).setCanShow(true);
            EventBus.getDefault().f(new MainPageOtherDialogDismissEvent(true));
        });
    }

    @Override
    public void onTabReady(boolean isWeatherTab, String id) {
        if (isWeatherTab && !exiting) {
            runOnUiThread(() -> {
                if (mainPresenter != null) {
                    mainPresenter.trackTab(MainActivity.this, id, true);
                }
                trackTabSelected(id);
            });
        } else if (!exiting) {
            runOnUiThread(() -> onLaunchComplete());
        }
    }

    private void trackTabSelected(final String id) {
        SensorsDataAutoTrackHelper.trackTabHost(id);
    }

    /**
     * Static, so it touches no instance state. It sends AppStateEvent(1) through d and
     * PriorityEvent(80) through f. The value 80 is above the thresholds 79, 75, 70 and 10 but not
     * above 80 or 90, so the protocol and update handlers do not act on it.
     */
    private static void onLaunchComplete() {
        //通知app状态变更
        AppLifecycleHelper.setMainPageShown(true);
        EventBus.getDefault().d(new AppStateEvent(1));
        EventBus.getDefault().f(new PriorityEvent(80));
    }

    @Override
    public void onCoverToggle(final boolean isAdLoadConditionSatisfied) {
        if (exiting) {
            return;
        }
        runOnUiThread(() -> setCoverVisible(isAdLoadConditionSatisfied));
    }

    /**
     * true hides the cover and sends PriorityEvent(80), and false shows the cover. While it is
     * visible, clicks on it go to the presenter's onCoverClick.
     */
    private void setCoverVisible(boolean show) {

        if (mCoverLayout != null) {
            mCoverLayout.setVisibility(show ? View.GONE : View.VISIBLE);
            if (show) {
                EventBus.getDefault().f(new PriorityEvent(80));
            }
        }
    }

    /**
     * 首页引导奖励配置信息回调
     *
     * @param info 首页引导奖励配置信息
     */
    @Override
    public void onGuideRewardLoaded(GuideRewardInfo info) {
        guideRewardInfo = info;
    }

    /**
     * 新用户引导
     */
    @Subscribe(priority = 79, sticky = true)
    public void handleNewUserGuide(PriorityEvent priorityEvent) {
        if (priorityEvent.priority > 79) {
            if (UserHelper.isOldUser()) {
                return;
            }

            if (guideRewardInfo != null && !guideRewardInfo.isCheckWatchAd()) {
                //展示
                EventBus.getDefault().e(priorityEvent);
                ARouter.getInstance().build("/main/Dialog/GuideRewardStartDialog")
                        .withString("reward", guideRewardInfo.getNewUserReward())
                        .navigation();
                EventBus.getDefault().e(priorityEvent);
            }
        }
    }



    @Override
    public void onPageShown() {
        EventBus.getDefault().f(new PriorityEvent(100));
        if (pageViewReported) {
            return;
        }

        pageViewReported = true;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ck_name", "主页面");
            StatisticsHelper.track("page_view", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GuideRewardManager.getInstance(this).start();
        GuideRewardManager.getInstance(this).checkReward();

        AppLifecycleHelper.setMainPageShown(true);
    }



    public BaseFragment getCurrentFragment() {
        return getFragmentAt(currentTabIndex);
    }

    /**
     * Returns null when the list is empty or the index is outside 0 to size-1, so callers must
     * null-check the result.
     */
    private BaseFragment getFragmentAt(int index) {
        if (fragments == null || fragments.size() <= 0) {
            return null;
        }
        if (index >= 0 && index <= fragments.size() - 1) {
            return fragments.get(index);
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleRequestResult(this, requestCode, permissions, grantResults, (permission, granted) -> {
            onPermissionResult(permission, granted);
        });
    }


    /**
     * Each handled permission records stats and tracks its grant state under its own key. A
     * granted location permission starts locating, and a denied one sends LocateFailedEvent(0)
     * through the bus's f method.
     */
    private void onPermissionResult(String permission, boolean granted) {
        PermissionStatHelper.record();
        if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            trackUserPermission("is_storage_permission", granted);
            PermissionHelper.showResultTip(MainActivity.this, "读写权限", "获取成功");
        } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
            if (mainPresenter != null) {
                // Switches on the presenter's phone-state flag, which setupViews set to false.
                mainPresenter.setPhoneStateGranted(true);
            }
            trackUserPermission("is_user_permission", granted);
            PermissionHelper.showResultTip(MainActivity.this, "电话信息", "获取成功");
        } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            trackUserPermission("is_location_permission", granted);
            if (granted) {
                LocationHelper.getInstance(getApplicationContext()).startLocation();
            }else {
                EventBus.getDefault().f(new LocateFailedEvent(0));
            }
            PermissionHelper.showResultTip(MainActivity.this, "定位权限", granted ? "获取成功" : "获取失败");
        }
    }

    /**
     * Sends a user_permission event with one boolean property named by the key; a JSON failure
     * only prints its stack trace.
     */
    private void trackUserPermission(String permission, boolean value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(permission, value);
            StatisticsHelper.track("user_permission", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将结果转交给友盟分享
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        传回的intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share API so that share flows started from this screen
        // receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        if (!pageViewReported) {
            return;
        }

        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment.handleBackPressed()) {
            return;
        }

        if (!isBackHandled()) {
            exiting = true;
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null && !currentFragment.canFinish()) {
            return;
        }
        if (System.currentTimeMillis() - lastExitPromptTime > 2000) {
            Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            lastExitPromptTime = System.currentTimeMillis();
        } else {
            super.finish();
            exiting = true;
            AppLifecycleHelper.onExit();
        }
    }

    private boolean isBackHandled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting exiting here makes the presenter callbacks that check it return without acting
        // after destroy; then the presenter is released and the ad caches are cleared.
        exiting = true;
        if (mainPresenter != null) {
            mainPresenter.release();
        }
        AdCacheHelper.clear();
        AdCacheCleaner.clean();
    }

    @OnClick({R.id.cover_layout, R.id.no_network_retry_view})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Retry marks the presenter as retrying and reruns the protocol check, and a cover click
        // goes to the presenter. Every click is then reported to the auto-track helper.
        switch (v.getId()) {
            case R.id.no_network_retry_view:
                if (mainPresenter != null) {
                    mainPresenter.setNetworkRetrying(true);
                    mainPresenter.checkProtocol(this);
                }
                break;
            case R.id.cover_layout:
                if (mainPresenter != null) {
                    mainPresenter.onCoverClick(this);
                }
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepDialogEvent(StepDialogEvent stepDialogEvent) {
        // Delivered on the main thread and passes the dialog type and payload to the presenter.
        if (mainPresenter != null && stepDialogEvent != null) {
            mainPresenter.handleStepDialog(this, stepDialogEvent.getType(), stepDialogEvent.getPayload());
        }


    }


}
