/*
 * Network controller built on BaseNetController that picks a service by net mode and sends POST
 * requests. getUrl(pathKey, version) reads the net mode from IModuleSceneAdService and passes the
 * chosen service name to NetSeverUtils. postJsonArray sends a list of ReportItem as a JSON array,
 * and postEmptyJson sends an empty object. Both post methods take their URL from the one-argument
 * getUrl and share one pattern. On success they forward the response to an optional listener and
 * log it; on failure they only log the error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 联网请求的管理类
 */
public final class SceneAdNetController extends BaseNetController {
    public SceneAdNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 获取接口地址，按网络模式选择服务
     *
     * @param pathKey 路径key
     * @param version 版本
     * @return 接口地址
     */
    @Override
    public String getUrl(String pathKey, String version) {
        // The service is looked up on each call. Mode 0 and mode 2 each select their own service
        // name, and any other mode selects the third.
        final IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        return NetSeverUtils.getUrl(
                service.getNetMode() == 0? StringDecoder.decode("") :
                        service.getNetMode() == 2? StringDecoder.decode("") : StringDecoder.decode(""),
                pathKey, version);
    }

    /**
     * 上传数组类型的json数据
     * @param list 需要上传的数据
     * @param responseListener 响应监听，不需要可传null
     */
    public void postJsonArray(List<ReportItem> list, Response.Listener<JSONObject> responseListener) {
        JSONArray jsonArray = new JSONArray();
        // Items keep list order and are serialized with toJson; an empty list posts an empty
        // array.
        for (ReportItem reportItem : list) {
            jsonArray.put(reportItem.toJson());
        }
        String url = getUrl(StringDecoder.decode(""));
        requestBuilder().Method(Request.Method.POST).JsonArray(jsonArray).Url(url).Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null listener is allowed; the response is then only logged.
                if (responseListener != null) {
                    responseListener.onResponse(response);
                }
                LogUtils.logd(LogTag.TAG, response == null ? StringDecoder.decode("") : response.toString());
            }
        }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures go only to the log and are not passed to responseListener, so callers
                // cannot tell a failed request from a pending one.
                LogUtils.loge(LogTag.TAG, error == null ? StringDecoder.decode("") : error.getMessage());
            }
        }).build().request();
    }

    /**
     * 发送一个空的json
     * @param responseListener 响应监听，不需要可传null
     */
    public void postEmptyJson(Response.Listener<JSONObject> responseListener) {
        String url = getUrl(StringDecoder.decode(""));
        // The body is always an empty JSON object.
        requestBuilder().Method(Request.Method.POST).Json(new JSONObject()).Url(url).Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (responseListener != null) {
                    responseListener.onResponse(response);
                }
                LogUtils.logd(LogTag.TAG, response == null ? StringDecoder.decode("") : response.toString());
            }
        }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(LogTag.TAG, error == null ? StringDecoder.decode("") : error.getMessage());
            }
        }).build().request();
    }
}
