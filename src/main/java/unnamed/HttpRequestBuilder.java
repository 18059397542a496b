package unnamed;

import android.app.Application;

/**
 * The other entry to HttpClient's requests: request/get/create(url) give the same builder.
 */
public class HttpRequestBuilder {

    public static void init(Application app) {
        HttpClient.getRequestQueue();
    }

    public static HttpClient.Builder request(String url) {
        return HttpClient.newRequest(url);
    }

    public static HttpClient.Builder get(String url) {
        return HttpClient.newRequest(url);
    }

    public static HttpClient.Builder create(String url) {
        return HttpClient.newRequest(url);
    }
}
