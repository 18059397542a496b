/*
 * A Volley JSON request that sends one custom header built from a JSON string, gunzips response
 * bodies and unwraps a status-code envelope. The constructor removes one key from the header JSON.
 * parseNetworkResponse decompresses and parses the body. deliverResponse then gives the listener
 * the nested result object when the envelope code equals the expected success code, and otherwise
 * delivers a server error carrying that code and message.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonObjectRequest extends JsonObjectRequest {

    /**
     * Only SUCCESS_CODE is used in this class, as the default expected code.
     */
    public static final int SUCCESS_CODE = 0;

    public static final int ERROR_CODE_NEG1 = -1;

    public static final int ERROR_CODE_NEG2 = -2;

    public static final int ERROR_CODE_NEG3 = -3;

    public static final int ERROR_CODE_NEG4 = -4;

    private String authHeader;

    /**
     * The envelope code treated as success; the seven-argument constructor can replace the default
     * of 0.
     */
    private int successCode = SUCCESS_CODE;

    public ApiJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                String authHeader, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, authHeader, listener, errorListener, SUCCESS_CODE);
    }

    public ApiJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                String authHeader, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.authHeader = authHeader;
        // If the header text is JSON containing the key, that key is removed and the header is
        // re-serialized. Non-JSON text throws JSONException, which is printed, and the header is
        // kept as given.
        try {
            JSONObject jsonObject = new JSONObject(authHeader);
            if (jsonObject.has(StringDecoder.decode(""))) {
                jsonObject.remove(StringDecoder.decode(""));
                this.authHeader = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.successCode = successCode;
    }

    @Override
    public String getBodyContentType() {
        return StringDecoder.decode("");
    }

    @Override
    public byte[] getBody() {
        byte[] bytes = super.getBody();
        return bytes;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty header replaces Volley's default headers with a single entry instead of
        // adding to them.
        if(!TextUtils.isEmpty(authHeader)) {
            Map<String,String> params = new HashMap<>();
            params.put(StringDecoder.decode(""),authHeader);
            return params;
        } else {
            return super.getHeaders();
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String unzippedText = FileUtils.gunzipToString(response.data);

            return Response.success(new JSONObject(unzippedText), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * 主要用来解析
     *
     * @param response 接口获取到的数据
     */
    @Override
    public void deliverResponse(JSONObject response) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + response);
        try {
            // 获取状态码
            isValidResponse:
            {
                // optInt returns 0 when the code is missing, so with the default success code an
                // envelope without a code is treated as success.
                int code = response.optInt(StringDecoder.decode(""));
                if (code == successCode) {
                    JSONObject resultJson = response.optJSONObject(StringDecoder.decode(""));
                    // optJSONObject returns null when the result is missing or not an object, and
                    // that null is passed on to the listener.
                    super.deliverResponse(resultJson);
                    // Leaving the labeled block here skips the error path below.
                    break isValidResponse;
                }
                String errMsg = response.optString(StringDecoder.decode(""));
                QuavafenServerError error = new QuavafenServerError();
                error.setErrorCode(code);
                error.setMessage(errMsg);
                deliverError(error);
            }
        } catch (Exception e) {
            if(LogUtils.isLogEnable()) {
                e.printStackTrace();
            }
            // Any runtime failure while unwrapping becomes a ParseError that keeps the original
            // stack trace; the trace is printed only when logging is enabled.
            ParseError vError = new ParseError(e);
            vError.setStackTrace(e.getStackTrace());
            deliverError(vError);
        }
    }
}
