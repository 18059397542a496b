/*
 * Sends a POST describing the device install to a server endpoint and remembers the install time
 * it last reported in shared preferences. uploadDeviceInfo builds the body from device queries and
 * sends it with the caller's listeners. It then hands the install time to saveInstallTime, which
 * stores it and tracks an analytics event only when it differs from the stored value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安装信息控制器
 */
public class InstallInfoController extends BaseNetController {

    private SharePrefenceUtils prefs = new SharePrefenceUtils(SceneAdSdk.getApplicationContext(), StringDecoder.decode(
            ""));

    /**
     * Read once when the object is created; saveInstallTime compares against and updates this
     * cached copy instead of rereading preferences.
     */
    private long savedInstallTime = prefs.getLong(StringDecoder.decode(
            ""));

    public InstallInfoController(Context context) {
        super(context);
    }

    private void saveInstallTime(long installTime) {
        // Skipping an unchanged time means the analytics event is tracked once per distinct
        // install time, not on every upload.
        if (installTime != savedInstallTime) {
            savedInstallTime = installTime;
            prefs.putLong(StringDecoder.decode(
                    ""), installTime);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), SceneAdSdk.getPrdid());
                // The formatted date uses the newly saved field, which at this point equals
                // installTime.
                jsonObject.put(StringDecoder.decode(""), DateUtils2.formatMillis(savedInstallTime, null));
                AnalyticsTracker2.getInstance().trackWithProperties(StringDecoder.decode(
                        ""), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(
                "");
    }

    @Override
    public String getUrl(String requestBizUrl) {
        // The URL combines a host, this controller's function name and the per-request path.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), requestBizUrl);
    }

    /**
     * 安装信息上报
     */
    public void uploadDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(
                ""));
        try {
            JSONObject body = new JSONObject();
            long installTime = Machine.getInstallTime(mContext);
            body.put(StringDecoder.decode(
                    ""), installTime);
            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();
            // User-agent fields are left out when empty and URL-encoded otherwise.
            if (!TextUtils.isEmpty(userAgentWeb)) {
                body.put(StringDecoder.decode(
                        ""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                body.put(StringDecoder.decode(
                        ""), URLEncoder.encode(userAgentHttp));
            }
            // Location is sent only when the SDK config enables location attribution and a
            // location array comes back; its first and second entries go into separate fields.
            if (SceneAdSdk.getConfig().isEnableLocationAttribution()) {
                double[] location = Machine.getLocation(mContext);
                if (location != null) {
                    body.put(StringDecoder.decode(
                            ""), location[0]);
                    body.put(StringDecoder.decode(
                            ""), location[1]);
                }
            }
            body.put(StringDecoder.decode(
                    ""), Machine.isOpenDevelopmentSettings(mContext));
            body.put(StringDecoder.decode(
                    ""), Machine.isOpenUsbDebug(mContext));
            body.put(StringDecoder.decode(
                    ""), DeviceInfo3.getInfo());
            HttpRequest2.newRequest(mContext)
                    .setUrl(url)
                    .setBody(body)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .send();
            // Called right after send rather than from the response listener, so the time is
            // recorded whatever the server later answers.
            saveInstallTime(installTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
