/*
 * Maps a Volley error to a (code, message) pair: the HTTP status and body when a response exists,
 * otherwise "-1" with the cause's class and message; a null error gives "-1" and "unknown error".
 */
package unnamed;

import android.util.Pair;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * Turns a Volley error into the (code, message) pair the callbacks get.
 */
public class NetErrorParser {

    public static Pair<String, String> parse(VolleyError error) {
        if (error == null) {
            return new Pair<>("-1", "unknown error");
        }
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            String body = networkResponse.data != null ? new String(networkResponse.data, StandardCharsets.UTF_8) : "";
            // An empty body falls back to the error's message, which String.valueOf turns into
            // "null" when it is absent.
            return new Pair<>(String.valueOf(networkResponse.statusCode), body.isEmpty() ? String.valueOf(error.getMessage()) : body);
        }
        // With no response, the wrapped cause is named, or the error itself when it has no cause.
        Throwable cause = error.getCause() != null ? error.getCause() : error;
        return new Pair<>("-1", cause.getClass().getSimpleName() + ": " + cause.getMessage());
    }
}
