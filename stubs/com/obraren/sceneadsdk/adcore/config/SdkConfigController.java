// Stand-in for the ad SDK's remote configuration; with no SDK server there is no configured city.
package com.obraren.sceneadsdk.adcore.config;

import android.content.Context;

public class SdkConfigController {
    private static volatile SdkConfigController instance;
    private String city;

    private SdkConfigController() {
    }

    public static SdkConfigController getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkConfigController.class) {
                if (instance == null) {
                    instance = new SdkConfigController();
                }
            }
        }
        return instance;
    }

    public String getCity() {
        return city;
    }
}
