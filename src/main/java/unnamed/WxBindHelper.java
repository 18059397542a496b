/*
 * Sends a Wx user's details to the server through WxApiClient.bindUser and reports the outcome to
 * a Volley listener as a WxBindResult. bindWeChat answers at once with code -1 when the user is
 * null or a bind has already succeeded. Otherwise onBindResponse parses the server reply and sets
 * the bound flag on code 0, while network errors become a failed result. The shared instance keeps
 * that flag for its lifetime, so later binds through it are refused.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.wx.WxBindResult;
import com.obraren.sceneadsdk.base.wx.WxUserInfo;

import org.json.JSONObject;

public class WxBindHelper {

    /**
     * Created on the first getInstance call, using the context from BaseApplicationProxy.
     */
    private static WxBindHelper instance;

    private final WxApiClient api;

    /**
     * Set true only in onBindResponse on code 0 and never reset, so after one success bindWeChat
     * refuses further binds on this instance.
     */
    private boolean bound;

    public WxBindHelper(Context context) {
        api = new WxApiClient(context);
        bound = false;
    }

    public static WxBindHelper getInstance() {
        if (instance == null) {
            instance = new WxBindHelper(BaseApplicationProxy.getContext());
        }
        return instance;
    }

    /**
     * Handles the bind response (success / failure).
     */
    private void onBindResponse(Response.Listener listener, JSONObject response) {
        // Parses the raw reply into a WxBindResult with fastjson; success is set here when code is
        // 0.
        LogUtils.logi(null, StringDecoder.decode("") + response);
        WxBindResult bindingResult = JSON.parseObject(response.toString(), WxBindResult.class);
        if (bindingResult != null && bindingResult.getCode() == 0) {
            bindingResult.setSuccess(true);
            bound = true;
        }
        // If parsing yields null, the listener receives null.
        if (listener != null) {
            listener.onResponse(bindingResult);
        }
    }

    /**
     * Call server api to bind wechat
     *
     * @param user   the user bind with
     * @param listener listener to receive bind info
     */
    public void bindWeChat(WxUserInfo user, Response.Listener<WxBindResult> listener) {
        // For a null user, the listener, if one is given, gets a failure with code -1, and no
        // request is made.
        if (user == null) {
            if (listener != null) {
                WxBindResult result = new WxBindResult();
                result.setCode(-1);
                result.setMsg(StringDecoder.decode(""));
                result.setSuccess(false);
                listener.onResponse(result);
            }
            return;
        }
        // Once bound, the same -1 failure is returned and no second bind request is sent.
        if (bound) {
            if (listener != null) {
                WxBindResult result = new WxBindResult();
                result.setCode(-1);
                result.setMsg(StringDecoder.decode(""));
                result.setSuccess(false);
                listener.onResponse(result);
            }
            return;
        }
        api.bindUser(
                user.getIconUrl(),
                user.getNickName(),
                user.getOpenId(),
                user.getUnionId(),
                response -> onBindResponse(listener, response),
                error -> {
                    // The HTTP status becomes the code when a response exists; a code left at 0 is
                    // replaced by -1, so a failure never carries code 0, and e.g. status 500 gives
                    // code 500.
                    if (listener != null) {
                        // 回调异常数据
                        WxBindResult bindingResult = new WxBindResult();
                        bindingResult.setSuccess(false);
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            bindingResult.setCode(networkResponse.statusCode);
                        }
                        if (bindingResult.getCode() == 0){
                            bindingResult.setCode(-1);
                        }
                        bindingResult.setMsg(error.getMessage());
                        listener.onResponse(bindingResult);
                    }
                    // The error is logged whether or not a listener was given.
                    LogUtils.loge(null, StringDecoder.decode("") + error.getMessage());
                }
        );
    }

    /**
     * Tells whether a bind has succeeded on this instance.
     */
    public boolean isBound() {
        return bound;
    }
}
