/*
 * Lazily created singleton that sends two requests through HttpClient, to URLs built by UrlConfig
 * with decoded paths and parameter names.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;

/**
 * 推送服务端接口：按渠道 id 查询推送开关，上报各厂商推送的注册 id
 */
public class RemoteConfigClient {

    private static RemoteConfigClient instance;

    /**
     * The context is not used. release clears the instance, so the next call creates a new one.
     */
    public static synchronized RemoteConfigClient getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigClient();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void requestById(int id, IResponse<String> callback) {
        // Sends the id as the only parameter; the callback gets the body as a String.
        HttpClient.<String>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), id)
                .execute(callback);
    }

    /**
     * Sends reqId and value together, and types the result as Object.
     */
    public void requestWithKey(int reqId, String value, IResponse<Object> callback) {
        HttpClient.<Object>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), reqId)
                .addParam(StringDecoder.decode(""), value)
                .execute(callback);
    }
}
