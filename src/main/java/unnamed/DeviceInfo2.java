/*
 * Forwards server-address questions to UrlConfig and the test-environment question to
 * NetworkTypeChecker. getDeviceJson builds a fastjson object with four keys: deviceId, model, an
 * integer sdk level, and channel.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * Server address and the device description sent with start-up requests.
 */
public class DeviceInfo2 {

    public static String buildUrl(String path) {
        return UrlConfig.buildUrl(path);
    }

    public static String getUrl() {
        return UrlConfig.getBaseUrl();
    }

    public static boolean isTestEnv() {
        return NetworkTypeChecker.isEnabled();
    }

    public static JSONObject getDeviceJson(Context context) {
        JSONObject json = new JSONObject();
        json.put("deviceId", AppInfo.getDeviceId(context));
        json.put("model", android.os.Build.MODEL);
        json.put("sdk", android.os.Build.VERSION.SDK_INT);
        json.put("channel", AppHolder.getChannel());
        return json;
    }
}
