/*
 * Parses param as JSON and checks its action field against one decoded value. On a match, it reads
 * a path and two ids from a nested object and, if the path is non-empty, opens it through
 * AdLauncher with a SceneAdPath built from the ids. It returns true whenever the action matched,
 * and false on a mismatch or any parse error.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class AdPathActionHandler extends AbstractJumpHandler {

    @Override
    public boolean handleAdAction(Context context, String param) {
        try {
            JSONObject contentInfo = new JSONObject(param);
            String action = contentInfo.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                JSONObject params = contentInfo.optJSONObject(StringDecoder.decode(""));
                if (params != null) {
                    String path = params.optString(StringDecoder.decode(""));
                    String ad_id = params.optString(StringDecoder.decode(""));
                    String request_id = params.optString(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(path)) {
                        AdLauncher.launch(context, path, 0, new SceneAdPath(ad_id, request_id));
                    }
                }
                // True means the action was recognised, even when the nested object was missing or
                // the path was empty and nothing launched.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
