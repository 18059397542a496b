// Stand-in for the ad SDK's statistics uploader: with no SDK server, events are written to the log only.
package com.obraren.sceneadsdk.statistics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class StatisticsManager {
    private static final String TAG = "SceneStatistics";
    private static volatile StatisticsManager instance;
    private static String pageEnterFrom;

    private StatisticsManager() {
    }

    public static StatisticsManager getIns(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    public static void recordPageEnterFrom(String from) {
        pageEnterFrom = from;
    }

    public void doPageShowStatistics(String pageName) {
        Log.d(TAG, "page show " + pageName + " from " + pageEnterFrom);
    }

    public void uploadActivityShow(String activityEntrance, String activitySource) {
        Log.d(TAG, "activity show " + activityEntrance + " / " + activitySource);
    }

    public void doStatistics(String eventName, Map<String, Object> params) {
        Log.d(TAG, "event " + eventName + " " + params);
    }
}
