/*
 * Sends POST requests (method code 1 passed to the request builder) to the commerce host, building
 * each URL from the host, the fixed function name and one of four decoded paths. Two calls send no
 * body, one sends a flat object with four fields, and one turns a string map into a JSON array.
 * Results come back only through the Volley success and error listeners the caller supplies.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {
    private static final String submitPath = StringDecoder.decode("");
    private static final String requestPath = StringDecoder.decode("");
    private static final String fetchPath = StringDecoder.decode("");
    private static final String batchPath = StringDecoder.decode("");

    public CommerceNetController(Context context) {
        super(context);
    }

    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * Joins the commerce host, getFunName() and the given path through NetSeverUtils.getUrl.
     */
    public String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), this.getFunName(), path);
    }

    /**
     * Each map entry becomes its own object holding the key and the value under two decoded names,
     * so an empty map sends an empty array.
     */
    public void postMapArray(Map<String, String> data, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONArray jsonArray = new JSONArray();

        for(Iterator iterator = data.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String, String> entry = (Map.Entry)iterator.next();
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put(StringDecoder.decode(""), entry.getKey());
                jsonObject.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArray.put(jsonObject);
        }

        requestBuilder().Url(this.getNewUrl(batchPath)).JsonArray(jsonArray).Success(success).Fail(fail).Method(1).build().request();
    }

    public void requestInfo(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        // Json(null) posts with no body, and the response arrives on the given listeners.
        requestBuilder().Url(this.getNewUrl(requestPath)).Json(null).Success(success).Fail(fail).Method(1).build().request();
    }

    public void requestConfig(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        requestBuilder().Url(this.getNewUrl(fetchPath)).Json(null).Success(success).Fail(fail).Method(1).build().request();
    }

    public void postFourFields(String field1, String field2, String field3, String field4, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();

        try {
            json.put(StringDecoder.decode(""), field1);
            json.put(StringDecoder.decode(""), field2);
            json.put(StringDecoder.decode(""), field3);
            json.put(StringDecoder.decode(""), field4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBuilder().Url(this.getNewUrl(submitPath)).Json(json).Success(success).Fail(fail).Method(1).build().request();
    }
}
