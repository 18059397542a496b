/*
 * Routes a web protocol call to JumpLauncher: the params JSON must carry a non-empty method name,
 * and for the one recognised method its data object is passed on with the caller's context.
 */
package com.quavafen.web.handle;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.tool.web.BaseModuleProtocolHandle;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JumpLauncher;
import unnamed.StringDecoder;

/**
 * web跳转处理类
 */
public class LaunchOwnerJumpProtocolHandle extends BaseModuleProtocolHandle {


    @Override
    public boolean doLaunchSelf(Context context, String params) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unparseable params leave jsonObj null, so they are rejected here instead of throwing.
        if (jsonObj == null) {
            return false;
        }
        String method = jsonObj.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(method)) {
            return false;
        }

        if (method.equals(StringDecoder.decode(""))) {
            JSONObject data = jsonObj.optJSONObject(StringDecoder.decode(""));
            if (data != null) {
                JumpLauncher.launch(context, data);
            }

            // Returns true for the recognised method even when data is absent and nothing is
            // launched.
            return true;
        }
        
        return false;
    }
}
