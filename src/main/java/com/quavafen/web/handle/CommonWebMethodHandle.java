/*
 * Handles a web protocol call whose JSON carries a method name and a data object. For one
 * recognised method, it moves to the UI thread and uses the shared FloatTipWindow instance to
 * either show a floating tip with a link and picture or dismiss it.
 */
package com.quavafen.web.handle;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.web.BaseModuleProtocolHandle;

import org.json.JSONObject;

import unnamed.FloatTipWindow;
import unnamed.StringDecoder;

public class CommonWebMethodHandle extends BaseModuleProtocolHandle {

    @Override
    public boolean doLaunchSelf(Context context, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String method = jsonObject.optString(StringDecoder.decode(""));
            JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(""));
            // A missing or empty method ends the call here; malformed params JSON instead throws
            // and lands in the catch below.
            if (TextUtils.isEmpty(method)) {
                return false;
            }
            // 这里处理不同的调用方法
            if (method.equals(StringDecoder.decode(""))) {
                if (data != null) {
                    // The window is only touched on the UI thread, so the work is posted there;
                    // without a data object nothing is posted.
                    ThreadUtils.runInUIThread(() -> handleOptionsAsync(data));
                }
            }
            // Every path returns false, including the one that posts work.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void handleOptionsAsync(JSONObject data) {
        handleOptions(data);
    }

    private void handleOptions(JSONObject data) {
        // The flag defaults to false, so data that lacks it dismisses the tip rather than showing
        // one.
        if(data.optBoolean(StringDecoder.decode(""), false)){
            String url = data.optString(StringDecoder.decode(""));
            String picUrl = data.optString(StringDecoder.decode(""));
            FloatTipWindow.getInstance().showTipWithImage(url, picUrl);
        } else {
            FloatTipWindow.getInstance().dismiss();
        }
    }
}
