/*
 * Handles a successful activation upload started by requestActivate. It parses the JSON into a
 * DeviceActivateBean, stamps it code 200 and logs an activation stat. It then either asks the
 * app's custom attribution controller for a nature verdict, which arrives later through
 * ActivateNatureCallback, or finishes activation at once with no override.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;

import org.json.JSONObject;

/**
 * 激活结果监听器
 */
public class ActivateResponseListener implements Response.Listener<JSONObject> {


    public final AttributionManager manager;
    public ActivateResponseListener(AttributionManager manager) {
        this.manager = manager;
    }
    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
        // The JSONObject is turned back into a string so fastjson can bind it; code 200 is set by
        // the client and is not read from the response.
        DeviceActivateBean activateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
        activateBean.code = 200;
        String newActivityChannel = activateBean.activityChannel;
        boolean isNatureChannal = activateBean.isNatureChannel;
        AttributionManager.logActivateStatFor(manager, StringDecoder.decode(""), newActivityChannel, isNatureChannal, activateBean.attributionType, activateBean.isAttributionSuccess);

        if (SceneAdSdk.getSceneAdParams().getCustomAttributionController() != null) {
            SceneAdSdk.getSceneAdParams().getCustomAttributionController().requestAttribution(activateBean, new ActivateNatureCallback(ActivateResponseListener.this, activateBean));
        } else {
            // A null override makes saveAttribution clear forceNature in memory, so
            // isNatureChannelNow falls back to the server's isNatureChannel.
            AttributionManager.handleActivateFromInner(manager, activateBean, null);
        }

    }
}
