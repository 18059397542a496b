/*
 * Adds a SceneAdPath's activity entrance and activity source to request data. It can add them as
 * two URL query parameters or as two fields of a nested JSON object.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPathParamUtils {


    public static String addAdPathToUrl(String url, SceneAdPath adPath){
        // A null or empty URL comes back as given, with nothing appended.
        if(TextUtils.isEmpty(url)) return url;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(""), adPath.getActivityEntrance());
        builder.appendQueryParameter(StringDecoder.decode(""), adPath.getActivitySource());
        return builder.toString();
    }

    public static String addAdPathToJson(String params, SceneAdPath adPath){
        try {
            String key = StringDecoder.decode("");
            JSONObject paramsNewJsonObject = new JSONObject(params);
            // optJSONObject gives null when the key is absent or holds a non-object, so a new
            // object is used then; fields of an existing object are kept.
            JSONObject extraObject = paramsNewJsonObject.optJSONObject(key);
            if(extraObject == null){
                extraObject = new JSONObject();
            }
            extraObject.put(StringDecoder.decode(""), adPath.getActivityEntrance());
            extraObject.put(StringDecoder.decode(""), adPath.getActivitySource());
            paramsNewJsonObject.put(key, extraObject);
            return paramsNewJsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unparseable JSON ends up here and is returned unchanged.
        return params;
    }
}
