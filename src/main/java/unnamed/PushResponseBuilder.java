package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PushResponseBuilder {

    /**
     * Create a push response result with the flag set to false
     */
    public static String createDisabledResponse(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
