// Stand-in for the ad SDK's ad request (ad position id + placement path); the SDK is not rebuilt.
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;
    private final SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath != null ? adPath : new SceneAdPath();
    }

    public void setActivityEntrance(String activityEntrance) {
        adPath.activityEntrance = activityEntrance;
    }

    public void setActivitySource(String activitySource) {
        adPath.activitySource = activitySource;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }
}
