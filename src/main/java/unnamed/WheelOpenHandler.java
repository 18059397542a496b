/*
 * Treats the incoming string as JSON and, when its type field equals one expected value, opens the
 * wheel screen through the support service with an Intent built from a nested config object. It
 * returns true only after that call, and false for any other type or any exception, including
 * input that is not JSON.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.base.beans.wheel.WheelConfigBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import org.json.JSONObject;

public class WheelOpenHandler extends AbstractJumpHandler {

    @Override
    public boolean handle(Context context, String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            String type = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {
                JSONObject wheelConfig = jsonObject.optJSONObject(StringDecoder.decode(""));
                Intent intent = new Intent();
                SceneAdPath wheelAdPath = new SceneAdPath();
                // Without a config object the wheel still opens, carrying an empty SceneAdPath and
                // no config bean.
                if (wheelConfig != null) {
                    WheelConfigBean wheelConfigBean = JSON.parseObject(wheelConfig.toString(),
                            WheelConfigBean.class);
                    intent.putExtra(StringDecoder.decode(""), wheelConfigBean);
                    // optString yields an empty string, not null, when the key is absent, so the
                    // path fields are never null here.
                    String entrance = wheelConfig.optString(StringDecoder.decode(""));
                    String origin = wheelConfig.optString(StringDecoder.decode(""));
                    wheelAdPath.setActivityEntrance(entrance);
                    wheelAdPath.setActivitySource(origin);
                    IntentHelper.putExtrasFromJson(intent, wheelConfig);
                }
                intent.putExtra(StringDecoder.decode(""), wheelAdPath);
                IntentHelper.putExtra(intent, StringDecoder.decode(""), null);
                ModuleService.getService(ISupportService.class).openWheel(context, intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
