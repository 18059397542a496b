/*
 * Posts statistics to a remote SDK host. Each report method builds a JSON body, resolves its
 * endpoint through getUrl and sends a POST. getUrl joins the host, this controller's function name
 * and an API path. Event and error reports only log the outcome, while the user-agent report
 * passes results to listeners supplied by the caller. Exceptions thrown while building a request
 * are printed and swallowed, so callers do not get them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class StatsController extends BaseNetController {

    public StatsController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() { return StringDecoder.decode(""); }

    @Override
    public String getUrl(String api) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), api);
    }

    public void reportEvent(int eventName) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject paramsJson = new JSONObject();
            // The event code is stored in the body as a number, not a string.
            paramsJson.put(StringDecoder.decode(""), eventName);

            requestBuilder().Url(url).Json(paramsJson).Success(
                    response -> {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
            ).Fail(
                    error -> {
                        // A failure only logs the error message; nothing is retried or reported
                        // back to the caller.
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    }
            ).Method(Request.Method.POST).build().request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as reportEvent, with the message added to the body; the success log
     * echoes both the event code and the message.
     */
    public void reportError(int eventName, String msg) {

        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put(StringDecoder.decode(""), eventName);
            paramsJson.put(StringDecoder.decode(""), msg);

            requestBuilder().Url(url).Json(paramsJson).Success(
                    response -> {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + msg + StringDecoder.decode(""));
                    }
            ).Fail(
                    error -> {
                        // As in reportEvent, a failed request is only logged.
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    }
            ).Method(Request.Method.POST).build().request();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /****
     * 上报useragent
     */
    public void reportUserAgent(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();
            // Each user agent is added only when it is non-empty, and it is URL-encoded before
            // being put in the JSON, so a missing value just leaves its key out.
            if (!TextUtils.isEmpty(userAgentWeb)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentHttp));
            }
            ((HttpRequest2) HttpRequest2.newBuilder(mContext).url(url).json(jsonObject).success(successListener).fail(errorListener).method(Request.Method.POST).build()).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
