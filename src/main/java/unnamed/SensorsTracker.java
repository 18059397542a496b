/*
 * Sends one Sensors Analytics event with a trigger cooldown, a request id and a flag as
 * properties, but only when enabled; any JSON or tracking exception is printed and swallowed.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsTracker {

    public static void trackEvent(
            boolean enabled,
            int triggerCd,
            String requestId,
            boolean hasTriggerCd
    ){
        // A disabled caller returns before any JSON is built.
        if (!enabled){
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), triggerCd);
            jsonObject.put(StringDecoder.decode(""), requestId);
            jsonObject.put(StringDecoder.decode(""), hasTriggerCd);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
