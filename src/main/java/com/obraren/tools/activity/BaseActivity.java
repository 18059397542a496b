/*
 * Serves as a base activity that passes every Resources lookup through screen adaptation, runs
 * routing injection on creation and on each new intent, and sets the status bar unless a subclass
 * opts out. onCreate first clears the requested orientation of translucent or floating activities,
 * on API 26 only. It then calls super, injection, the initViews hook and the status bar step, in
 * that order. Subclasses override getPageName to turn on page tracking.
 */
package com.obraren.tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.DeviceIdHelper;
import unnamed.StringDecoder;
import unnamed.Router;
import unnamed.SizeFormatter;
import unnamed.StatusBarHelper;
import unnamed.ScreenAdapter;

public class BaseActivity extends AppCompatActivity {

    private long startTime;
    private long durationMs;
    private String pageFrom;

    public boolean destroyed;

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Any failure in this reflective chain, such as a missing class, field or method, is
            // caught and leaves the result false, so the orientation is then left untouched.
            int[] styleableRes = (int[]) Class.forName(StringDecoder.decode("")).getField(StringDecoder.decode("")).get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(""), TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private boolean resetScreenOrientation() {
        boolean reset = false;
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which drops any fixed orientation
            // from the activity's info.
            activityInfo.screenOrientation = -1;
            field.setAccessible(false);
            reset = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reset;
    }

    @Override
    public Resources getResources() {
        // Both branches pass the base Resources through the adapter, so turning
        // shouldAdaptResources off actively cancels adaptation rather than skipping it.
        if (shouldAdaptResources()) {
            return ScreenAdapter.getInstance().adapt(super.getResources());
        }
        return ScreenAdapter.getInstance().cancelAdapt(super.getResources());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 8.0
        // Translucent or floating activities get their requested orientation cleared
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                resetScreenOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        initViews();
        if (isStatusBarEnabled()){
            StatusBarHelper.setStatusBar(this, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        DeviceIdHelper.release(this);
    }

    public void initViews() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the new intent when injection runs
        // again.
        setIntent(intent);

        Router.getInstance().inject(this);
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 是否适配屏幕
     */
    public boolean shouldAdaptResources() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public BaseActivity setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;

        return this;
    }

    public String getPageName() {
        return null;
    }

    public void trackPageShow() {
        // getPageName returns null here, so nothing is recorded unless a subclass names its page.
        // The source page is recorded only when setPageFrom gave a non-empty value.
        if (!TextUtils.isEmpty(getPageName())) {
            if (!TextUtils.isEmpty(pageFrom)) {
                StatisticsManager.recordPageEnterFrom(pageFrom);
            }

            StatisticsManager.getIns(this).doPageShowStatistics(getPageName());
        }
    }

    public double getDurationSeconds() {
        // Float division keeps the fraction before rounding: 1500 ms gives 1.5 here, while
        // getDurationSecondsInt truncates it to 1.
        return SizeFormatter.round(durationMs * 1.0f / 1000);
    }

    public int getDurationSecondsInt() {
        return (int) (durationMs / 1000);
    }

}
