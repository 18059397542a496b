/*
 * Parses the ad URL as JSON. When the URL's action field equals one fixed value, it starts a fixed
 * in-app activity in a new task and returns true; in every other case it returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import org.json.JSONObject;

public class ActivityJumpHandler extends AbstractJumpHandler {
    @Override
    public boolean launchIfMatched(Context context, String adUrl) {
        try {
            JSONObject contentObject = new JSONObject(adUrl);
            String jumpAction = contentObject.optString(StringDecoder.decode(""));

            // optString gives an empty string for a missing key, and that is rejected before the
            // equality check.
            if (!TextUtils.isEmpty(jumpAction) && jumpAction.equals(StringDecoder.decode(""))) {
                Intent intent = new Intent();
                intent.setClassName(context, StringDecoder.decode(""));
                // NEW_TASK lets the start succeed from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(context, intent);
                return true;
            }
        } catch (Exception e) {
            // A non-JSON URL throws from the JSONObject constructor, and it lands here, so the
            // method falls through to false.
            e.printStackTrace();
        }
        return false;
    }
}
