package com.quavafen.template.application;

import android.app.Activity;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.fanjun.keeplive.activity.OnePixelActivity;

import unnamed.ActivityFilter;
import unnamed.ActivityMonitor;
import unnamed.DebugLog;
import unnamed.LoginState;
import unnamed.ProcessUtils;
import unnamed.Router;
import unnamed.StringDecoder;

public class BaseApplication extends MultiDexApplication {

    private static final String TAG = StringDecoder.decode("");
    
    public String processName = "";

    // 应用生命周期跟踪
    private int startedActivityCount = 0;
    private long lastStartTime = System.currentTimeMillis(); // 初始化为应用启动时间
    private long lastStopTime = -1;
    private long backgroundTimeout = 60 * 1000L; // 1分钟

    @Override
    public void onCreate() {
        super.onCreate();

        processName = ProcessUtils.getCurrentProcessName();

        // 禁用日志输出
        DebugLog.setEnabled(false);

        if (getPackageName().equals(processName)) {
            // 主进程
            registerActivityCallbacks();
        }

    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityMonitor.getInstance().onCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                DebugLog.log(TAG, StringDecoder.decode("") + activity.getLocalClassName());
                if (startedActivityCount == 1) {
                    ActivityMonitor.getInstance().setForeground(true);
                    lastStartTime = System.currentTimeMillis();

                    if (!activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !activity.getLocalClassName().contains(StringDecoder.decode("")) &&
                            !(activity instanceof OnePixelActivity) && !ActivityFilter.isExcluded(activity)) {

                        if (lastStopTime != -1) {
                            long backgroundStayMs = lastStartTime - lastStopTime;
                            long backgroundStaySec = backgroundStayMs / 1000;
                            long backgroundTimeoutSec = backgroundTimeout / 1000;

                            DebugLog.log(TAG, StringDecoder.decode("") + backgroundStaySec + StringDecoder.decode("") + backgroundTimeoutSec);

                            if (backgroundStayMs > backgroundTimeout) {
                                boolean isLogin = LoginState.isLoggedIn();
                                if (!isLogin) {
                                    Router.getInstance().build(StringDecoder.decode(""))
                                            .withTransition(0, 0)
                                            .navigation(activity);
                                }
                                DebugLog.log(TAG, StringDecoder.decode("") + !isLogin + StringDecoder.decode("") + isLogin);
                            }
                        }
                    } else {
                        DebugLog.log(TAG, StringDecoder.decode("") + activity.getClass().getCanonicalName());
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityMonitor.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // 不需要处理
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    lastStopTime = System.currentTimeMillis();
                    ActivityMonitor.getInstance().setForeground(false);
                    DebugLog.log(TAG, StringDecoder.decode(""));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityMonitor.getInstance().onDestroyed(activity);
            }
        });
    }
}
