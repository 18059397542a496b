/*
 * Runs the launch screen: it sets up a full-screen window, injects fromPage and pushExt from the
 * intent, installs the StartupView finish callback and counts the launch. onStartupReady then
 * starts two flows side by side. One is a permission step that ends either in the startup ad or
 * directly in goToMain. The other is a config fetch that turns a place name into a stored current
 * city. goToMain starts MainActivity with both injected values and finishes this activity. The
 * city callbacks call goToMain only when mainPending is set.
 */
package com.quavafen.template.module.launch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RomUtils;
import com.quavafen.template.R;
import com.quavafen.template.module.launch.widgets.StartupView;
import com.quavafen.template.module.main.MainActivity;
import com.obraren.database.bean.CityInfo;
import com.obraren.tool.launch.BaseLaunchActivity;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder2;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.CityRepository;
import unnamed.CitySelection;
import unnamed.DebugLog;
import unnamed.DebugLog3;
import unnamed.EventTracker;
import unnamed.FinishCallback;
import unnamed.FullScreenHelper;
import unnamed.GlobalFlags;
import unnamed.PermissionRecord;
import unnamed.PrefKeys;
import unnamed.Router;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;
import unnamed.WeatherRepository;
import unnamed.AdHelper;
import unnamed.AdSwitch;

@Route(path = "/main/LaunchActivity")
public class LaunchActivity extends BaseLaunchActivity {


    private StartupView startupView;
    private static final int REQUEST_CODE_OTHER = 1100;
    /**
     * Request code handed to AdHelper.initAdSdk; onActivityResult reacts only to this code.
     */
    public static final int REQUEST_CODE_LOCATION = 1001;

    /**
     * Set once the city has been written and saved to prefs in onCityLoaded.
     */
    private boolean cityResolved = false;
    /**
     * When true, the city lookup callbacks call goToMain themselves, after a successful save or
     * after a failed lookup.
     */
    private boolean mainPending = false;

    /**
     * LaunchActivity$$ARouter$$Autowired copies this from the intent extras during the inject call
     * in onCreate, keeping the empty default when the extra is absent.
     */
    @Autowired(name = "fromPage")
    public String fromPage = "";

    @Autowired(name = "pushExt")
    public String pushExt = "";

    /**
     * Goes straight to goToMain when AppPreferences.isFlagI() is true or the device fails the
     * RomUtils check. Otherwise it logs an event and starts the ad SDK setup, whose outcome
     * arrives in onActivityResult.
     */
    private void checkLocationPermission() {
        if (!AppPreferences.isFlagI()) {
            // 华为、vivo、小米设备，以及 Android 10 及以上的 OPPO 设备走此分支
            if (RomUtils.isHuawei() || RomUtils.isVivo() || RomUtils.isXiaomi() || (RomUtils.isOppo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                EventTracker.trackPairs(StringDecoder.decode(""));
                AdHelper.initAdSdk(this, REQUEST_CODE_LOCATION);
            } else {
               goToMain();
            }
        } else {
            goToMain();
        }
    }

    private void locateCity(String cityName) {
        // The query is the city name with a fixed suffix appended, and only the first match in the
        // result list is used.
        CityRepository.getInstance(AppContextHolder2.getInstance().getContext()).listCitiesByArgs(new String[]{cityName + StringDecoder.decode("")}, new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cityInfoList) {
                // A null or empty list ends the flow here: no city is stored, cityResolved stays
                // false and goToMain is not called.
                if (cityInfoList != null && !cityInfoList.isEmpty()) {
                    String cityCode = cityInfoList.get(0).getCityCode();
                    String province = cityInfoList.get(0).getProvince();
                    String districtCn = cityInfoList.get(0).getDistrict_cn();
                    String name__cn = cityInfoList.get(0).getName__cn();

                    Boolean isCurCity = false;
                    final Boolean locationPermissionEnabled = WeatherPrefs.isDisplayMode(LaunchActivity.this);
                    // A missing LAST_AD_TIME reads as 0, so the 24-hour test passes on a first run
                    // because the difference is the whole current epoch time.
                    long lastTime = GlobalFlags.getLong(PrefKeys.LAST_AD_TIME, 0L);
                    //距上次是否已满24小时
                    Boolean above24Hours = (System.currentTimeMillis() - lastTime >= 24 * 60 * 60 * 1000);
                    // Example: with isDisplayMode false and LAST_AD_TIME 25 hours ago, the
                    // difference is 90,000,000 ms, above 86,400,000, so the city is saved as
                    // current. At 23 hours, 82,800,000 ms, it is saved as not current.
                    if (!locationPermissionEnabled && above24Hours) {
                        isCurCity = true;
                    }

                    // The city goes through the repository first; prefs and CitySelection are
                    // updated only in the success callback.
                    CityRepository.getInstance(LaunchActivity.this).addOrUpdateCity(cityCode, province, districtCn, name__cn, isCurCity, new CityRepository.CityCallback() {
                        @Override
                        public void onCityLoaded(CityInfo e) {

                            //存储城市信息
                            WeatherPrefs.saveAccountToken(LaunchActivity.this, cityCode);
                            WeatherPrefs.saveAccountNameValue(LaunchActivity.this, name__cn);
                            // These static fields keep the chosen city in memory for the rest of
                            // the process.
                            CitySelection.cityName = name__cn;
                            CitySelection.cityCode = cityCode;

                            // The name is looked up again in WeatherPrefs, and the log entry for
                            // name__cn is replaced with the value found.
                            String cityName = WeatherPrefs.getStringByName(AppContextHolder2.getInstance().getContext(), name__cn);
                            WeatherPrefs.replaceLogEntry(LaunchActivity.this, name__cn, cityName);
                            AnalyticsTracker.track(StringDecoder.decode(""));

                            // cityResolved is set whether or not navigation follows; goToMain runs
                            // here only if mainPending is already true.
                            cityResolved = true;
                            if (mainPending)
                                goToMain();

                        }

                        @Override
                        public void onError(String errorMsg) {

                            // A failed write leaves prefs, CitySelection and cityResolved
                            // unchanged and does not navigate.
                            AnalyticsTracker.track(StringDecoder.decode(""));
                            AnalyticsTracker.track(StringDecoder.decode(""));
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {

                // Even a failed lookup navigates when mainPending is set, so the launch screen is
                // not left waiting on the city.
                if (mainPending)
                    goToMain();
                AnalyticsTracker.track(StringDecoder.decode(""));
            }
        });
    }

    private void startStartupAnimation() {
        startupView.showIfLoaded();
    }

    private void requestPermissions() {

        //如果权限未授权，显示 app 需要的权限弹窗
        if (PermissionRecord.shouldShowRationale(StringDecoder.decode(""))) {
            DebugLog3.put(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLog3.putFlag(StringDecoder.decode(""), false);
            // The guide reports back through the lambda to onPermissionResult. Both branches
            // therefore end in proceed, and launch continues whether or not the guide was shown.
            PermissionGuideActivity.start(this, getResources().getString(R.string.location_permission_tips), (allGranted, grantedList, deniedList) -> {
                onPermissionResult(allGranted, grantedList, deniedList);
            }, StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            DebugLog3.put(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLog3.putFlag(StringDecoder.decode(""), false);
            proceed();
        }
    }

    private void checkAndProceed() {
        //开启广告页
        if (AdSwitch.isAdDisabled() || AdSwitch.isAdRestricted())
            goToMain();
        else {
            // Reached only when neither ad switch blocks ads; the startup view's finish callback
            // later calls goToMain.
            startStartupAnimation();
        }
    }

    /**
     * The granted and denied lists are not read; only complete goes into the event and the debug
     * entry. The rationale is marked as shown before the flow moves on.
     */
    private void onPermissionResult(boolean complete, List<String> granted, List<String> deny) {
        //记录权限申请结果
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), complete ? StringDecoder.decode("") : StringDecoder.decode(""));
        DebugLog3.put(StringDecoder.decode(""), StringDecoder.decode("") + complete);
        PermissionRecord.markShown(StringDecoder.decode(""));
        proceed();
    }

    /**
     * Each outcome ends in startCityLookup: a failure, a null body, an empty place or a real
     * place. Only the name passed differs.
     */
    private void fetchLaunchConfig() {
        WeatherRepository.getInstance().getJsonData(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String msg) {
                AnalyticsTracker.track(StringDecoder.decode(""));
                String defaultPlace = StringDecoder.decode("");
                startCityLookup(LaunchActivity.this, defaultPlace);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    String place = jsonObject.getString(StringDecoder.decode(""));
                    jsonObject.getString(StringDecoder.decode(""));
                    // 有地点时按该地点查询城市，否则使用默认地点
                    if (place != null && !TextUtils.isEmpty(place)) {
                        AnalyticsTracker.track(StringDecoder.decode(""));
                        startCityLookup(LaunchActivity.this, place);
                        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + place);
                    } else {
                        AnalyticsTracker.track(StringDecoder.decode(""));
                        String defaultPlace = StringDecoder.decode("");
                        startCityLookup(LaunchActivity.this, defaultPlace);
                    }
                } else {
                    String defaultPlace = StringDecoder.decode("");
                    startCityLookup(LaunchActivity.this, defaultPlace);
                }
            }
        });
    }

    /**
     * The startup animation runs only when ads are neither disabled nor restricted; every other
     * case opens the main screen at once.
     */
    private void proceed() {
        if (AdSwitch.isAdDisabled())
            goToMain();
        else {
            checkAndProceed();
        }
    }

    public static void startCityLookup(LaunchActivity activity, String cityName) {
        activity.locateCity(cityName);
    }

    private void reportPushExt() {

            // A null or empty pushExt sends no event, since TextUtils.isEmpty treats both as
            // empty.
            if (!TextUtils.isEmpty(pushExt)) {
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), pushExt);
            }
        }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition, so the launch screen closes
        // without animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (AdHelper.isAdEnabled(this)) {
                AppPreferences.setFlagI(true);
                EventTracker.trackPairs(StringDecoder.decode(""));
            } else {
                EventTracker.trackPairs(StringDecoder.decode(""));
            }
            goToMain();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        FullScreenHelper.apply(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        //跳转页面，不设置动画
        overridePendingTransition(-1, -1);

        // The intent flags are read early because they decide below whether this launch is
        // dropped.
        int pdFlag = getIntent().getFlags();
        // From Lollipop on, the app draws the status bar itself in a fully transparent colour
        // (alpha 0) over a translucent navigation bar. Older versions fall back to a translucent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(0x00000000);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        BarUtils.setNavBarVisibility(this, false);
        setContentView(R.layout.activity_launch);
        // Injection must come before reportPushExt and any goToMain call, since both read fromPage
        // and pushExt.
        Router.getInstance().inject(this);
        // When the intent only brought an existing task to the front, the activity finishes at
        // once and none of the setup below runs.
        if ((pdFlag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        AppPreferences.refreshSession();
        EventTracker.trackPairs(StringDecoder.decode(""));
        EventTracker.trackWithPairs(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""));
        startupView = (StartupView) findViewById(R.id.startupview);

        // The callback is set before onStartupReady can load or show the ad, so the end of the
        // startup view always leads to goToMain.
        startupView.setFinishCallback(new FinishCallback() {
            @Override
            public void onFinish() {
                //进入app
                goToMain();
            }
        });
        // Counts launches: the stored int F goes up by one on each creation that passes the
        // brought-to-front check.
        AppPreferences.setIntF(AppPreferences.getIntF()+1);
        initViews();
        reportPushExt();

    }


    @Override
    public void onStartupReady(boolean isLoadError) {

        // AppInitializer runs only when ads are not restricted; the ad also needs the startup step
        // to have no load error.
        if (!AdSwitch.isAdRestricted()){
            AppInitializer.init(this.getApplication());
        }
        if (!isLoadError && !AdSwitch.isAdRestricted()) {
            startupView.loadAd();
        }
        // Both steps start one after the other without waiting, and they finish independently.
        requestPermissions();
        fetchLaunchConfig();
    }



    @Override
    public void onRetry() {
        // A retry repeats only the config fetch and city lookup, not the permission step or the ad
        // load.
        fetchLaunchConfig();

    }

    public void goToMain() {
        // Both extras are passed on unchanged, so MainActivity sees the fromPage and pushExt this
        // activity received; finish then removes the launch screen.
        EventTracker.trackPairs(StringDecoder.decode(""));
        Intent intent;
            intent = new Intent(this, MainActivity.class);
            intent.putExtra(StringDecoder.decode(""), fromPage);
            intent.putExtra(StringDecoder.decode(""), pushExt);
            startActivity(intent);
            finish();
    }
}
