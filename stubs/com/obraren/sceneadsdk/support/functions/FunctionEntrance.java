// Stand-in for the ad SDK's entrances to its own pages (feedback, privacy policy, user agreement).
// Those pages are part of the SDK, which is not rebuilt: each entrance only tells the user so.
package com.obraren.sceneadsdk.support.functions;

import android.content.Context;
import android.widget.Toast;

public class FunctionEntrance {

    public static void launchUserFeedBackActivity(Context context) {
        unavailable(context);
    }

    public static void launchPolicyPage(Context context) {
        unavailable(context);
    }

    public static void launchAgreementPage(Context context) {
        unavailable(context);
    }

    private static void unavailable(Context context) {
        if (context != null) {
            Toast.makeText(context, "Not available in this build", Toast.LENGTH_SHORT).show();
        }
    }
}
