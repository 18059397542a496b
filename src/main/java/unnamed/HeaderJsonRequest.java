package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * A Volley JSON request (e.g. a POST with a JSON body) that also sends the given headers.
 */
public class HeaderJsonRequest extends JsonObjectRequest {

    private final Map<String, String> headers;

    public HeaderJsonRequest(int method, String url, JSONObject jsonRequest, Map<String, String> headers,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (headers != null) {
            return headers;
        }
        return super.getHeaders();
    }
}
