/*
 * Three overloads that each reduce their properties to a JSONObject or null and pass the event to
 * EventTracker.track.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends analytics events through EventTracker.
 */
public class AnalyticsTracker {

    public static void track(String event) {
        EventTracker.track(event, null);
    }

    public static void track(String event, Map<String, Object> properties) {
        // A null map sends the event without properties.
        EventTracker.track(event, properties == null ? null : new JSONObject(properties));
    }

    public static void track(String event, String propertiesJson) {
        JSONObject properties;
        try {
            // Malformed JSON is dropped and the event is still sent without properties, for
            // example "{bad" gives null.
            properties = propertiesJson == null ? null : new JSONObject(propertiesJson);
        } catch (JSONException e) {
            properties = null;
        }
        EventTracker.track(event, properties);
    }
}
