// Stand-in for the Sensors Analytics SDK (not served by Maven Central): auto-track hooks record nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
    }

    public static void trackMenuItem(MenuItem menuItem) {
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
    }

    public static void trackTabHost(String tabName) {
    }

    /** Called after the caller's own WebView.loadUrl: nothing to add. */
    public static void loadUrl2(View webView, String url) {
    }

    /** Called after the caller's own WebView.postUrl: nothing to add. */
    public static void postUrl2(View webView, String url, byte[] postData) {
    }
}
