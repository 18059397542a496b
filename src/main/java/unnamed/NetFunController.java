/*
 * Base for network-backed JSON functions. A call arrives through dispatch and flush, which pass
 * straight to a FunDispatcher owned by this instance. onResult posts a JSON body to the subclass's
 * getRequestUrl, and every request built with newRequestBuilder sends its parsed response back to
 * the same dispatcher. Subclasses supply only the URL; the function name is fixed and final.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public abstract class NetFunController extends BaseNetController implements JsonCallback, JsonFunction {

    /**
     * Created with this controller, one per instance, and shared by dispatch, flush and every
     * response built through newRequestBuilder.
     */
    private final FunDispatcher dispatcher = new FunDispatcher(this);

    public NetFunController(Context context) {
        super(context);
    }

    public static FunDispatcher getDispatcher(NetFunController controller) {
        return controller.dispatcher;
    }

    @Override
    public void flush() {
        dispatcher.flush();
    }

    @Override
    public final String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public final void dispatch(String funName, JSONObject arg) {
        dispatcher.dispatch(funName, arg);
    }

    @Override
    public void onResult(JSONObject jsonArg) {

        // This is a POST of the given JSON. The raw listener and the fail listener only log, and
        // the parsed response still reaches the dispatcher through the listener preset in
        // newRequestBuilder.
        newRequestBuilder()
                .setUrl(getRequestUrl())
                .setJson(jsonArg)
                .setMethod(Request.Method.POST)
                .setRawListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                })
                .setFailListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logd(StringDecoder.decode(""),
                                StringDecoder.decode("") + error.getMessage());
                    }
                }).build().request();
    }

    public abstract String getRequestUrl();

    /**
     * The builder comes with its parsed listener already set to forward responses to the
     * dispatcher through the static accessor, so callers only add URL, body, method and their own
     * listeners.
     */
    public final JsonNetRequest.RequestBuilder2 newRequestBuilder() {

        return new JsonNetRequest.RequestBuilder2(mContext)
                .setParsedListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        NetFunController.getDispatcher(NetFunController.this).handleResponse(response);
                    }
                });
    }

}
