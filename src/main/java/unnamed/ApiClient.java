/*
 * Sends the app server's start-up requests and hands each reply to an IResponse callback once it
 * arrives. Every method turns a path into a full address with UrlConfig.buildUrl and then enqueues
 * it with HttpRequestBuilder. Callers share the one instance from getInstance.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.launch.bean.GroupInfoBean;
import com.obraren.tool.network.response.IResponse;

import java.util.List;

/**
 * The app server's start-up requests (config, privacy status, activation record, user groups).
 */
public class ApiClient {

    /**
     * Created when the class loads, so getInstance never returns null and every caller gets this
     * same object.
     */
    private static final ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Uses the path exactly as the caller passes it, while the other methods build theirs with
     * StringDecoder.
     */
    public void request(String path, IResponse<JSONObject> callback) {
        HttpRequestBuilder.request(UrlConfig.buildUrl(path)).enqueue(callback);
    }

    public void fetchPrivacy(IResponse<Boolean> callback) {
        HttpRequestBuilder.request(UrlConfig.buildUrl(StringDecoder.decode(""))).enqueue(callback);
    }

    /**
     * Unlike the other requests, this one is built with HttpRequestBuilder.create and carries
     * three named parameters, added in the same order as the method's arguments.
     */
    public void submit(boolean bundlePinned, String inputBody, boolean extraFlag, IResponse callback) {
        HttpRequestBuilder.create(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), bundlePinned)
                .addParam(StringDecoder.decode(""), inputBody)
                .addParam(StringDecoder.decode(""), extraFlag)
                .enqueue(callback);
    }

    public void fetchGroups(IResponse<List<GroupInfoBean>> callback) {
        HttpRequestBuilder.request(UrlConfig.buildUrl(StringDecoder.decode(""))).enqueue(callback);
    }

    public void fetchConfig(IResponse<JSONObject> callback) {
        HttpRequestBuilder.request(UrlConfig.buildUrl(StringDecoder.decode(""))).enqueue(callback);
    }

    public void checkStatus(IResponse<Boolean> callback) {
        HttpRequestBuilder.request(UrlConfig.buildUrl(StringDecoder.decode(""))).enqueue(callback);
    }
}
