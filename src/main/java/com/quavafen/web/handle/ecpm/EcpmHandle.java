/*
 * Handles a web protocol request given as a JSON string: it parses the request, reads an action,
 * checks through ToolServiceHub that the eCPM service is enabled, and for the one matching action
 * opens an ad screen. A nested params object chooses which screen. When its boolean flag is set,
 * the tips value picks EcpmSplashAdActivity or EcpmAdActivity; when the flag is not set,
 * EcpmAdActivity is opened.
 */
package com.quavafen.web.handle.ecpm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.tool.web.BaseModuleProtocolHandle;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.ToolServiceHub;

public class EcpmHandle extends BaseModuleProtocolHandle {
    private static final String ACTION_KEY = StringDecoder.decode("");
    @Override
    public boolean doLaunchSelf(Context context, String requestJSon) {
        // A malformed request only prints the stack trace, so jsonObject stays null and the method
        // returns false below.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(requestJSon);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject == null) {
            return false;
        }

        String action = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(action)) {
            return false;
        }

        // Checked after the action is read, so even a valid action is refused while the eCPM
        // service is disabled.
        if (!ToolServiceHub.getInstance().getEcpmService().isEcpmEnabled()) {
            return false;
        }

        if (action.equals(StringDecoder.decode(""))) {
            JSONObject params = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (params != null && params.has(StringDecoder.decode(""))) {
                // Ads are only started from an Activity context; for any other context nothing is
                // opened, yet the method still returns true.
                if (context instanceof Activity) {
                    String adId = params.optString(StringDecoder.decode(""));
                    String tips = params.optString(StringDecoder.decode(""));
                    boolean showAd = params.optBoolean(StringDecoder.decode(""));
                    if (showAd) {
                        // When the flag is set and tips matches none of the three compared values,
                        // no screen is opened.
                        if (tips.equalsIgnoreCase(StringDecoder.decode(""))) {
                            EcpmSplashAdActivity.startActivity(context, params.optString(StringDecoder
                                    .decode(""
                                    )), adId);
                        }else if (tips.equalsIgnoreCase(StringDecoder.decode(""))
                                || tips.equalsIgnoreCase(StringDecoder.decode(""))) {
                            EcpmAdActivity.startActivity(context, adId);
                        }
                    } else {
                        EcpmAdActivity.startActivity(context, adId);
                    }
                }
            }
            // True means the action was recognized, not that an ad screen was launched.
            return true;
        }
        return false;
    }
}
