/*
 * Lazily creates one shared fetcher whose request URL is built once from the base host, then sends
 * a GET for the preload configuration and parses the JSON reply into a PreloadConfig. The parsed
 * config, or the Volley error message, goes to the caller's listener through RequestCallbacks.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.predownload.PreloadConfig;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class PreloadConfigFetcher {
    /**
     * Volatile lets the double-checked lock in getInstance avoid publishing a partly built
     * instance to other threads.
     */
    private volatile static PreloadConfigFetcher instance;
    private static final String tag = StringDecoder.ᗴ("");
    private String configUrl;

    private PreloadConfigFetcher() {
        String httpHost = NetSeverUtils.getBaseHost();
        configUrl = httpHost + StringDecoder.ᗴ("") + StringDecoder.ᗴ("");
    }

    public static PreloadConfigFetcher getInstance() {
        if (instance == null) {
            synchronized (PreloadConfigFetcher.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new PreloadConfigFetcher();
                }
            }
        }
        return instance;
    }

    private static String getLabel() {
        return StringDecoder.ᗴ("");
    }

    /**
     * 请求预加载配置
     */
    public void requestPreloadConfig(Context context, final ICommonRequestListener<PreloadConfig> listener){

        // Failure forwards only error.getMessage(), which may be null.
        NetRequest.requestBuilder(context).Url(configUrl)
                .Method(Request.Method.GET)
                .Success((JSONObject response) -> {
                    LogUtils.logi(null, StringDecoder.ᗴ("") + response.toString());
                    PreloadConfig config = PreloadConfig.parseJson(response);
                    LogUtils.logi(null, StringDecoder.ᗴ("") + config);
                    RequestCallbacks.notifySuccess(listener, config);
                })
                .Fail((VolleyError error) -> RequestCallbacks.notifyFailure(listener, error.getMessage()))
                .build().request();
    }
}
