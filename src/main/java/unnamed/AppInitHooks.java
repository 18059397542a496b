/*
 * Declares the start-up steps the app supplies: SDK initialisation with the Application, and
 * server queries that report back through IResponse callbacks. SdkBootstrap decides when each step
 * runs. The implementer only carries out the step it is given.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.tool.network.response.IResponse;

/**
 * The start-up steps that SdkBootstrap runs, in the order of the activation flow.
 */
public interface AppInitHooks {

    void initUmeng(Application application, boolean justPreInit);

    void initBugly(Application application);

    void initSceneAd(Application application, boolean lite);

    void initJPush(Application application);

    void initAnalytics(Application application);

    void loadGroupInfo(Application application);

    void startSdk(Application application);

    void forceInitOutsideSdk(Application application, String channel);

    /**
     * Takes the same three values as ApiClient.submit, in the same order, plus a Context.
     */
    void submitRecord(Context context, boolean bundlePinned, String inputBody, boolean extraFlag, IResponse callback);

    void queryPrivacyStatus(IResponse<Boolean> callback);

    void queryConfig(IResponse<JSONObject> callback);

    /**
     * Unlike queryPrivacyStatus, this one also takes a Context, and it reports a Boolean through
     * the callback.
     */
    void checkStatus(Context context, IResponse<Boolean> callback);

    SceneAdParams buildSceneAdParams(Application application);

    void onPostInit(Application application);
}
