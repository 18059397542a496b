/*
 * Builds Volley requests whose JSON body is AES-encrypted by EncodeUtils and whose response body
 * is decrypted before use. Builder.build fills in an empty params object and requires a url, then
 * buildRequest wraps the request in EncryptedJsonRequest. The tag becomes the request's header
 * token, and the default retry policy applies when none is set. A decrypted reply is read as JSON,
 * and its code field is compared with successCode. On a match, the data field goes to
 * deliverSuccess; otherwise a QuavafenServerError or ParseError goes to logError. Both of those
 * log the request when logging is on and then call the listeners held by BaseRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequest2 extends BaseRequest<HttpRequest2, JSONObject> {
    public HttpRequest2(BaseRequest.Builder<HttpRequest2, JSONObject> builder) {
        super(builder);
        // This runs after super(builder), so the success code for this request is always
        // DEFAULT_CODE (0), whatever the builder held.
        this.successCode = EncryptedJsonRequest.DEFAULT_CODE;
    }

    /**
     * Every builder made here shares the queue returned by RequestQueueProvider.getQueue for this
     * context.
     */
    public static BaseRequest.Builder<HttpRequest2, JSONObject> newBuilder(Context context) {
        return new Builder(context, RequestQueueProvider.getQueue(context));
    }

    /**
     * This is the error sink for the request. It logs the method, url, params, tag and error
     * message, printing an empty string for a null error or null params, then passes the error to
     * errorListener if one is set.
     */
    private void logError(String tag, VolleyError error) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + method);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + url);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);

            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
    }

    /**
     * This is the success sink, called with the JSON object parsed from the reply's data field. It
     * logs the request and result, then hands the result to listener if one is set.
     */
    private void deliverSuccess(String tag, JSONObject result) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + method);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + url);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);

            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (result != null ? result.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (this.listener != null) {
            this.listener.onResponse(result);
        }
    }

    /**
     * The params argument becomes the encrypted body. The log below prints the rawBody or
     * this.params field instead, so it can differ from what is sent.
     */
    @Override
    public Request<?> buildRequest(final String tag, JSONObject params) {
        // 网络请求成功之后回调onResponse，因此直接监听。
        Response.Listener<JSONObject> l = result -> deliverSuccess(tag, result);
        Response.ErrorListener el = error -> logError(tag, error);

        // The tag is passed as the token, which getHeaders sends as the only header.
        final EncryptedJsonRequest request = new EncryptedJsonRequest(method, url, params, tag, l, el, successCode);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // DefaultRetryPolicy(initial timeout ms, max retries, backoff multiplier): the first
            // attempt waits 30000 ms, and the one retry waits 30000 + 30000 * 1 = 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1));
        }

        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + method);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + url);
            if (rawBody != null) {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + rawBody.toString());
            } else {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            }
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return request;
    }

    /**
     * This is a JsonRequest of String type, because the wire body is an encrypted string both
     * ways. JSON is parsed only after decryption in deliverResponse and again in the listener
     * lambda.
     */
    public static class EncryptedJsonRequest extends JsonRequest<String> {

        public static final int DEFAULT_CODE = 0;
        private int successCode = DEFAULT_CODE;
        private String token;

        public EncryptedJsonRequest(int method, String url, JSONObject jsonRequest, String token,
                                    final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, int successCode) {
            // jsonRequest must be non-null. The lambda turns the unwrapped data string into a
            // JSONObject. If listener is null, a successful reply is dropped without any call.
            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()), response -> {
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        // No null check is made here, so a JSON parse failure needs a non-null
                        // errorListener.
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }, errorListener);

            if (LogUtils.isLogEnable()) {
                // The body is encrypted a second time here only for the log line.
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + EncodeUtils.encryptAesBody(jsonRequest.toString()));
            }

            this.successCode = successCode;
            this.token = token;

            // If the token parses as a JSON object holding the decoded key, that key is removed
            // and the re-serialized object is sent instead. A JSONException leaves the token
            // unchanged.
            try {
                JSONObject jsonObject = new JSONObject(token);
                if (jsonObject.has(StringDecoder.decode(""))) {
                    jsonObject.remove(StringDecoder.decode(""));
                    this.token = jsonObject.toString();
                }
            }catch (JSONException e){
                // not JSON: the token is used as it is
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            // With a non-empty token the map holds only that one header, replacing rather than
            // merging super.getHeaders().
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), token);
                return headers;
            }

            return super.getHeaders();
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // The bytes are decoded with the platform default charset before decryption. Any
                // exception, including a decryption failure, becomes a ParseError.
                String jsonString = new String(response.data);

                return Response.success(EncodeUtils.decryptAesBody(jsonString),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public void deliverResponse(String response) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + response);

            // optInt returns 0 for a missing code field, so a reply without one matches
            // DEFAULT_CODE 0 and counts as success. optString then returns "" for a missing data
            // field, which the constructor's lambda fails to parse and reports through
            // errorListener.
            try {
                JSONObject jsonObject = new JSONObject(response);
                final int errorCode = jsonObject.optInt(StringDecoder.decode(""));

                if (errorCode == successCode) {
                    super.deliverResponse(jsonObject.optString(StringDecoder.decode("")));
                } else {
                    String message = jsonObject.optString(StringDecoder.decode(""));

                    // The server's code and message are carried to the error listener inside this
                    // error object.
                    QuavafenServerError ex = new QuavafenServerError();
                    ex.setErrorCode(errorCode);
                    ex.setMessage(message);

                    deliverError(ex);
                }
            }
            catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }

                // The original stack trace is copied so the ParseError points at the failing parse
                // rather than at this line.
                final ParseError ex = new ParseError(e);
                ex.setStackTrace(e.getStackTrace());
                deliverError(ex);
            }
        }
    }

    public static class Builder extends BaseRequest.Builder<HttpRequest2, JSONObject> {
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public HttpRequest2 build() {
            // An absent params value becomes an empty JSONObject, because the request constructor
            // calls toString on it.
            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new HttpRequest2(this);
        }
    }
}
