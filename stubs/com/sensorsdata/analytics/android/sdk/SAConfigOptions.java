// Stand-in for the Sensors Analytics SDK (not served by Maven Central): holds the options; nothing is sent.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {

    String serverUrl;
    boolean heatMapEnabled;
    boolean logEnabled;
    boolean dataCollectDisabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        this.heatMapEnabled = enable;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public SAConfigOptions disableDataCollect() {
        this.dataCollectDisabled = true;
        return this;
    }
}
