/*
 * Groups integer code constants and key strings for analytics, and sends events through three
 * static methods. Each method builds a JSONObject of integer properties under decoded keys. It
 * then passes that object to the AnalyticsTracker2 singleton under a decoded event name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计模块
 */
public class EventReporter2 {

    public interface EventKeys {
        /**
         * These key strings are produced by EncodedStrings.decode when the interface is
         * initialized, not written as literals.
         */
        String keyFirst = EncodedStrings.decode("");
        String keySecond = EncodedStrings.decode("");
        String keyThird = EncodedStrings.decode("");
        String keyFourth = EncodedStrings.decode("");

    }

    public interface LevelCodes {
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
        int LEVEL_FOUR = 4;
        int LEVEL_FIVE = 5;
        int LEVEL_SIX = 6;
    }


    public interface ModeCodes {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
    }

    public interface StatusCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
    }

    public static void reportSingleValue(int three) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed, so the event is still tracked with whatever
        // properties were added before the failure.
        try {
            jsonObject.put(EncodedStrings.decode(""), three);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker2.getInstance().trackWithProperties(EncodedStrings.decode(""), jsonObject);
    }

    public static void reportPairOne(int first, int second) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The second argument is put before the first, and reportPairTwo repeats this exact
            // body.
            jsonObject.put(EncodedStrings.decode(""), second);
            jsonObject.put(EncodedStrings.decode(""), first);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker2.getInstance().trackWithProperties(EncodedStrings.decode(""), jsonObject);
    }

    public static void reportPairTwo(int first, int second) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(EncodedStrings.decode(""), second);
            jsonObject.put(EncodedStrings.decode(""), first);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker2.getInstance().trackWithProperties(EncodedStrings.decode(""), jsonObject);
    }


    public interface SessionKeys {
        String keyFirst = EncodedStrings.decode("");
        String keySecond = EncodedStrings.decode("");

    }

}
