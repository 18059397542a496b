/*
 * Singleton that talks to product-info endpoints. requestProductInfo sends a GET and hands the
 * response to the caller, while reportPrdId builds a signed URL carrying the product id, sends it,
 * and only logs the outcome.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;

public class PrdInfoReporter {

    private Context appContext;

    private PrdInfoReporter(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static PrdInfoReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (PrdInfoReporter.class) {
                if (instance == null) {
                    instance = new PrdInfoReporter(context);
                }
            }
        }
        return instance;
    }

    public void requestProductInfo(IResponse callback){
        // The result goes straight to the caller's callback, with no handling here.
        String url = UrlConfig.getUrl(u1402.ᗴ(""));
        HttpRequestBuilder
                .get(url)
                .enqueue(callback);
    }

    public void reportPrdId() {
        try{

            String originUrl = UrlConfig.getUrl(u1402.ᗴ(""));
            String uid = AppInfo.getAppId(appContext);
            // The signature covers the app id and uses the key and secret taken from the ECPM
            // service.
            String signed = RequestSigner.getInstance().sign(uid, u1402.ᗴ(""),
                    ToolServiceHub.getInstance().getEcpmService().getSignKey(), ToolServiceHub.getInstance().getEcpmService().getSignSecret());
            // Appends the signature and then the product id, each after a fixed piece of text.
            originUrl += u1402.ᗴ("") + signed + u1402.ᗴ("") + ToolServiceHub.getInstance().getToolConfigService().getPrdId();

            HttpRequestBuilder
                    .create(originUrl)
                    .enqueue(new IResponse<Object>() {
                        @Override
                        public void onFailure(String code, String msg) {
                            DebugLog.log(u1402.ᗴ("") + code + u1402.ᗴ("") + msg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            DebugLog.log(u1402.ᗴ(""));
                        }
                    });
        }catch (Exception e){
            // Any exception while building or sending the request is printed and swallowed, so no
            // report goes out.
            e.printStackTrace();
        }
    }

    /**
     * Holds the single instance created by getInstance.
     */
    private static PrdInfoReporter instance;
}
