/*
 * Declares three methods marked @JavascriptInterface, each taking JSON parameters and a
 * JsCallback. @Keep stops code shrinking from removing or renaming the class, and the
 * JavaScript-facing names depend on that.
 */
package com.obraren.tools.web.handle;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.JsCallback;

@Keep
public class CustomWebInterface {
    private static final String TAG = StringDecoder.decode("");

    @JavascriptInterface
    public void getWechatMsg(JSONObject params, JsCallback jsCallback) throws JSONException {
    }


    @JavascriptInterface
    public void launchCustomWebPage(JSONObject params, JsCallback jsCallback) throws JSONException {
    }

    @JavascriptInterface
    public void jumpLogin(JSONObject params, JsCallback jsCallback) throws JSONException {
    }
}
