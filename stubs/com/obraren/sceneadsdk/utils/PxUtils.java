// Stand-in for the ad SDK's older dp-to-pixel helper.
package com.obraren.sceneadsdk.utils;

import android.content.res.Resources;

public class PxUtils {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
