/*
 * Builds GET requests from a base URL and ordered query parameters, sends them on one shared
 * Volley queue, and turns each answer into a callback result. execute wraps the full URL in a
 * StringRequest. Success bodies go to deliver, which checks the envelope's code and converts its
 * data to the type ResponseTypeUtil reports for the callback. Network errors are turned into a
 * code and message by NetErrorParser.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the weather server: newRequest(url).addParam(name, value)...execute(callback).
 * The parameters go in the query string in the order they were added; the answer is a ResponseBean
 * (code 0 = success) whose data is parsed into the type the callback was declared with.
 */
public class HttpClient {

    private static RequestQueue requestQueue;

    /**
     * Synchronized so that concurrent first calls create and start exactly one queue. NoCache
     * means no response is ever answered from a cache.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public static Builder newRequest(String url) {
        return new Builder(url);
    }

    public static class Builder {

        private final String url;

        private final List<Pair<String, String>> params = new ArrayList<>();

        Builder(String url) {
            this.url = url;
        }

        public Builder addParam(String name, Object value) {
            // A null value is sent as an empty parameter, "name=", instead of the text "null".
            params.add(new Pair<>(name, value == null ? "" : String.valueOf(value)));
            return this;
        }

        public String getFullUrl() {
            if (params.isEmpty()) {
                return url;
            }
            StringBuilder query = new StringBuilder();
            for (Pair<String, String> param : params) {
                query.append(query.length() == 0 ? "" : "&")
                        .append(Uri.encode(param.first)).append('=').append(Uri.encode(param.second));
            }
            // Appends to any query string already in the URL: "/weather?city=1" with lat=30 and
            // lon "a b" becomes "/weather?city=1&lat=30&lon=a%20b".
            return url + (url.contains("?") ? "&" : "?") + query;
        }

        public <T> void execute(final IResponse<T> response) {
            StringRequest request = new StringRequest(getFullUrl(),
                    body -> deliver(body, response),
                    error -> {
                        Pair<String, String> errorMsg = NetErrorParser.parse(error);
                        if (response != null) {
                            response.onFailure(errorMsg.first, errorMsg.second);
                        }
                    });
            // The timeout is 15 seconds, with zero retries, so a timeout or network failure
            // reaches the error listener after one attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1));
            getRequestQueue().add(request);
        }

        public <T> void enqueue(IResponse<T> response) {
            execute(response);
        }
    }

    // Parses the envelope and hands its data, as the callback's type, to the callback
    @SuppressWarnings("unchecked")
    static <T> void deliver(String body, IResponse<T> response) {
        if (response == null) {
            return;
        }
        T data;
        try {
            JSONObject root = JSON.parseObject(body);
            // fastjson's getIntValue reads a missing code as 0, so an envelope without a code
            // counts as success.
            int code = root.getIntValue("code");
            if (code != 0) {
                response.onFailure(String.valueOf(code), root.getString("msg"));
                return;
            }
            Type dataType = ResponseTypeUtil.getDataType(response);
            Object raw = root.get("data");
            // A missing or null data field gives onSuccess(null), whatever type the callback
            // expects.
            if (raw == null) {
                data = null;
            } else if (dataType == org.json.JSONObject.class) {
                data = (T) new org.json.JSONObject(JSON.toJSONString(raw));
            } else if (dataType == org.json.JSONArray.class) {
                data = (T) new org.json.JSONArray(JSON.toJSONString(raw));
            } else if (dataType == String.class) {
                // A JSON string in data is passed on as it is; any other value is re-serialized to
                // JSON text.
                data = (T) (raw instanceof String ? raw : JSON.toJSONString(raw));
            } else {
                // Every other type re-parses the whole body as a ResponseBean with the callback's
                // full generic type, so fastjson builds the typed data object.
                ResponseBean<T> bean = JSON.parseObject(body, (ParameterizedType) ResponseTypeUtil.getType(response));
                data = bean.data;
            }
        } catch (Exception e) {
            // Any failure while parsing or converting, such as a body that is not a JSON object,
            // reports code "-2".
            response.onFailure("-2", "parse error: " + e.getMessage());
            return;
        }
        // Called outside the try, so an exception thrown by the callback's onSuccess is not caught
        // here and is not turned into a second onFailure call.
        response.onSuccess(data);
    }

    // A GET whose answer is the body's text
    static class StringRequest extends Request<String> {

        private final Response.Listener<String> listener;

        StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, errorListener);
            this.listener = listener;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // The body is always decoded as UTF-8, whatever charset the response headers name.
            return Response.success(new String(response.data, StandardCharsets.UTF_8),
                    HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(String response) {
            listener.onResponse(response);
        }
    }
}
