/*
 * Network controller for event reports. reportEventAsync hands an action id and JSON payload to
 * AsyncRunner, whose task calls dispatchEvent and then reportEvent, which delegates to
 * EventReporter using the controller's context. fetchData sends a request to a given URL through
 * the base class request builder and only logs on success.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 事件上报相关的网络请求
 */

public class FunNetController extends BaseNetController {

    public FunNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * The arguments are final so the anonymous Runnable can capture them. The report itself
     * happens when AsyncRunner runs the task.
     */
    public void reportEventAsync(final String actionId, final JSONObject jsonObject) {
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                dispatchEvent(actionId,jsonObject);
            }
        });
    }
    private void dispatchEvent(String actionId, JSONObject jsonObject){

        reportEvent(actionId, jsonObject);
    }

    public void reportEvent(String actionId, JSONObject jsonObject) {
        EventReporter.getInstance(mContext).report(actionId, jsonObject);
    }

    public void fetchData(String url) {

        // Only a success handler is attached, and the response body is ignored apart from one log
        // line.
        requestBuilder().Url(url)
                .Method(0)
                .Json(null)
                .Success(jsonObject -> {
                    // 成功时只打印日志
                    LogUtils.logi(null, StringDecoder.decode(""));
                })
                .build()
                .request();

    }

}
