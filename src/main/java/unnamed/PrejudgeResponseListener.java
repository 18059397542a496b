/*
 * Handles a successful prejudge response from requestPrejudgeData. It parses the JSON into a
 * PrejudgeNatureBean, stamps it code 200 and logs an activation stat for it. It then either asks
 * the app's custom attribution controller for a nature verdict, which returns through
 * PrejudgeNatureCallback, or passes the bean to the manager at once with no override.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

import org.json.JSONObject;

public class PrejudgeResponseListener implements Response.Listener<JSONObject> {


    public final AttributionManager manager;
    public PrejudgeResponseListener(AttributionManager manager) {
        this.manager = manager;
    }
    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
        PrejudgeNatureBean prejudgeNatureBean = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
        // The code is set by the client; dispatchPrejudge turns ads off in default privacy mode
        // only for code 200 results.
        prejudgeNatureBean.code = 200;


        String newActivityChannel = prejudgeNatureBean.activityChannel;
        boolean isNatureChannel = prejudgeNatureBean.isNatureChannel;
        AttributionManager.logActivateStatFor(manager, StringDecoder.decode(""), newActivityChannel, isNatureChannel, prejudgeNatureBean.attributionType, prejudgeNatureBean.isAttributionSuccess);

        if (SceneAdSdk.getSceneAdParams().getCustomAttributionController() != null) {
            SceneAdSdk.getSceneAdParams().getCustomAttributionController().requestAttribution(prejudgeNatureBean, new PrejudgeNatureCallback(PrejudgeResponseListener.this, prejudgeNatureBean));
        } else {
            // A null override clears forceNature in memory, so isNatureChannelNow uses the
            // server's isNatureChannel.
            AttributionManager.handlePrejudgeFor(manager, prejudgeNatureBean, null);
        }

    }
}
