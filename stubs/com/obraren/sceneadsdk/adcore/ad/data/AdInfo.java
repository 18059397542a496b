// Stand-in for the ad SDK's description of a filled ad (price and source); the SDK is not rebuilt.
package com.obraren.sceneadsdk.adcore.ad.data;

public class AdInfo {
    private double ecpm;
    private String sourceId;

    public double getEcpm() {
        return ecpm;
    }

    public String getSourceId() {
        return sourceId;
    }
}
