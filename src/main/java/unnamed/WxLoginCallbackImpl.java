/*
 * Turns login outcomes into JSON results for a listener. Received user info goes to the bind
 * helper, whose result is serialized and forwarded. An error becomes a failed result with code -1
 * and the error text. With a null listener, no result is delivered on either path.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.wx.WxBindResult;
import com.obraren.sceneadsdk.base.wx.WxUserInfo;

public class WxLoginCallbackImpl implements WxLoginCallback {
    private final WxLoginListener callback;

    public WxLoginCallbackImpl(WxLoginListener wxLoginListener) {
        super();
        callback = wxLoginListener;
    }

    private void notifyResult(WxBindResult result) {
        if (callback != null) {
            callback.onResult(JSON.toJSONString(result));
        }
    }

    @Override
    public void onUserInfo(WxUserInfo userInfo) {
        // User info is bound only when the ad service has a login callback registered and the info
        // is non-null; otherwise it is ignored and no result is sent.
        if (ModuleService.getService(IModuleSceneAdService.class).getWxLoginCallback() != null) {
            if (userInfo != null) {
                WxBindHelper.getInstance().bindWeChat(userInfo,
                        this::notifyResult);
            }
        }
    }

    @Override
    public void onError(String err) {
        LogUtils.loge(null, StringDecoder.decode("") + err);
        if (callback != null) {
            WxBindResult result = new WxBindResult();
            result.setSuccess(false);
            result.setCode(-1);
            result.setMsg(err);
            result.setData(null);
            callback.onResult(JSON.toJSONString(result));
        }
    }
}
