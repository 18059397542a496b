// Stand-in for the ad SDK's ad-placement path (entrance + source of an ad request); the SDK is not rebuilt.
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdPath {
    String activityEntrance;
    String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
