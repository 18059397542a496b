/*
 * Starts the app's analytics, push, crash and ad SDKs through an AppInitHooks handle, depending on
 * the stored channel and activation state. init keeps the Application and handle, then runs
 * initForProcess. In the main process, initForProcess sets up sensors and Umeng and may call
 * activate; other processes only start push when already activated. activate either starts the
 * SDKs for a stored activated channel or asks AdSdkCore for activation. A successful non-nature
 * result stores the channel and starts everything; otherwise fetchServerConfig makes a request
 * whose channel goes to activateWithChannel. Once startSdk sets the static started flag, activate
 * and activateWithChannel return early.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;
import com.obraren.tool.network.response.IResponse;

public class SdkBootstrap {

    /**
     * Set only by init and read by every other method, so init must run first; startSdk and
     * activateWithChannel check it for null, while refreshSession and activate use it directly.
     */
    private static Application application;

    private static AppInitHooks sdk;

    /**
     * Set true only by startSdk, and reset to false by initForProcess in the main process.
     */
    private static boolean started = false;

    public static void init(Application app, AppInitHooks handle) {

        application = app;
        sdk = handle;

        // DebugLog is initialized once per process, using the network-type check result.
        if (!DebugLog.isInitialized()) {
            DebugLog.initialize(NetworkTypeChecker.isEnabled());
        }

        StartupLog.start();

        NetworkTypeChecker.isEnabled();

        initForProcess();
        // Ten seconds after init, ActivationState is marked started and refreshed on a background
        // thread.
        ThreadUtils2.postBackgroundDelayed(() -> {
            ActivationState.setStarted(true);
            ActivationState.refresh();
        }, 10 * 1000);

        ThreadUtils2.executeOnPool(() -> ToolServiceHub.getInstance().getIOSFunctionService().registerCallbacks(application));
    }

    /**
     * Runs only for a channel that is not a nature channel: it re-runs analytics init and loads
     * group info.
     */
    public static void refreshSession() {
        if(!ChannelStore.isNatureChannel()){
            sdk.initAnalytics(application);
            sdk.loadGroupInfo(application);
        }
    }

    public static AppInitHooks getSdk(){
        return sdk;
    }

    /**
     * Runs only once, after init. started is set last, so an exception in an earlier call leaves
     * it false.
     */
    public static void startSdk() {
        if (sdk != null && application != null && !started) {
            sdk.initUmeng(application, false);
            StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            SensorsHelper.identifyAndEnable(application);
            sdk.initBugly(application);
            sdk.initSceneAd(application, false);
            sdk.initJPush(application);
            started = true;
        }
    }

    /**
     * After five seconds, and only if ActivationState is active, AdSdkCore is configured and a
     * request is sent. A non-empty channel in the reply goes to activateWithChannel; parse errors
     * are printed and ignored, and failures are only logged.
     */
    private static void fetchServerConfig() {
        ThreadUtils2.postBackgroundDelayed(() -> {
            boolean activated = ActivationState.isActive();
            StartupLog.log(StringDecoder.decode("") + activated, StringDecoder.decode(activated ? "" : ""));
            if(activated){
                AdSdkCore.configure(application,false,false);
                ApiClient.getInstance().request(StringDecoder.decode(""), new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            String channel = jsonObject.getString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(channel)) {
                                activateWithChannel(channel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });
            }
        }, 5 * 1000);
    }


    public static Application getApplication() {
        return application;
    }

    private static void initForProcess() {
        // Any process with a stored non-nature channel runs ExtraInitializer.
        if (!TextUtils.isEmpty(ChannelStore.getChannel()) && !ChannelStore.isNatureChannel()) {
            ExtraInitializer.init(application);
        }

        if (AppUtils.getCurProcessName(application).equals(application.getPackageName())) {

            if (TextUtils.isEmpty(ChannelStore.getChannel())) {
                // With no stored channel yet, AdSdkCore is told to wait for activation.
                AdSdkCore.setWaitingActivation(application, true);
            }

            AsyncBoolHelper.query(isAppOpenFinished -> {
                // && binds tighter than ||. For example, an activated nature channel with the app
                // open finished disables sensors, an activated non-nature channel enables them,
                // and a non-activated state always disables them.
                boolean sensorsDisabled = ChannelStore.isNatureChannel() && isAppOpenFinished || !ChannelStore.isActivated();
                boolean sensorsEnabled = !sensorsDisabled;
                SensorsHelper.initSensors(application, sensorsEnabled, NetworkTypeChecker.isEnabled());
                StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                StartupLog.log(StringDecoder.decode(""), StringDecoder.decode("") + sensorsEnabled);
            });

            // Umeng is pre-initialized here with true; startSdk and activateWithChannel later pass
            // false.
            sdk.initUmeng(application, true);

            // After 13 seconds, if the device is still not active and not skipped, the startup log
            // is flushed when DeviceState says to report.
            ThreadUtils2.postBackgroundDelayed(() -> {
                if (ActivationState.isActive()) {
                    return;
                }

                if (DeviceState.shouldSkip()) {
                    return;
                }

                if (DeviceState.shouldReport()) {
                    StartupLog.flush();
                    DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }, 13 * 1000);
            // Clears started so that activate below can run in this process.
            started = false;

            if(ChannelStore.shouldActivate()){
                activate();
            }

        } else if (!TextUtils.isEmpty(ChannelStore.getChannel()) && ChannelStore.isActivated()) {
            AsyncBoolHelper.query(isAppOpenFinished -> {
                if (isAppOpenFinished && ChannelStore.isNatureChannel()) {
                    return;
                }
                sdk.initJPush(application);
            });
        }
    }


    public static AppInitHooks getSdkRef() {
        return sdk;
    }

    /**
     * With a stored activated channel, the SDKs start only if the app open has not finished; a
     * non-nature channel also starts the outer SDK off the main thread. Otherwise, ad info is
     * applied, SceneAd is pre-initialized, and activation is requested.
     */
    public static void activate() {
        if(started){
            return;
        }
        
        if (!TextUtils.isEmpty(ChannelStore.getChannel()) && ChannelStore.isActivated()) {
            StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AsyncBoolHelper.query(new AsyncBoolHelper.Callback() {
                @Override
                public void call(boolean isAppOpenFinished) {
                    if (isAppOpenFinished) {
                        StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        startSdk();
                        refreshSession();
                        if (!ChannelStore.isNatureChannel()) {
                            ThreadUtils2.runOffMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                    getSdk().startSdk(getApplication());
                                }
                            });
                        }
                    }
                }
            });
        } else {
            StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            if (NetworkTypeChecker.isEnabled()) {
                AdSdkCore.applyAppInfo(AppInfo.get(application));
            }
            sdk.initSceneAd(application, true);
            StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            StartupLog.mark(StringDecoder.decode(""));
            AdSdkCore.requestActivation(new ActivateHandler.ActivateListener() {
                @Override
                public void onAction(PrejudgeNatureBean bean) {

                    StartupLog.mark(StringDecoder.decode(""));

                    // A result without a channel is treated as a nature channel and falls back to
                    // fetchServerConfig. A result with a channel does nothing more unless an app
                    // config exists and its net mode is not custom.
                    if (bean != null && !TextUtils.isEmpty(bean.activityChannel)) {
                        StartupLog.log(StringDecoder.decode(""), StringDecoder.decode("") + bean.activityChannel + StringDecoder.decode("") + bean.isNatureChannel);
                        ChannelStore.setNatureChannel(bean.isNatureChannel);

                        if (AppHolder.getAppConfig() != null && !AppHolder.getAppConfig().isNetModeCustom()) {
                            // Code 200 with a non-nature channel stores the channel, marks it
                            // activated and starts the SDKs. Code 200 with a nature channel only
                            // logs. Any other code falls back to fetchServerConfig.
                            if(bean.code == 200){
                                if (!ChannelStore.isNatureChannel() ) {
                                    AdSdkCore.setWaitingActivation(application,false);
                                    StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                    ChannelStore.setChannel(bean.activityChannel);
                                    SensorsHelper.registerStringProperty(bean.activityChannel);
                                    ChannelStore.setActivated(true);
                                    startSdk();
                                    // The session is refreshed only after the record is submitted
                                    // successfully; a failure is ignored.
                                    sdk.submitRecord(application, true, bean.activityChannel, bean.isNatureChannel, new IResponse<Object>() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            refreshSession();
                                        }

                                        @Override
                                        public void onFailure(String s, String s1) {

                                        }
                                    });
                                    if(!ChannelStore.isNatureChannel()){
                                        StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                        sdk.startSdk(application);
                                    }
                                } else {
                                    StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                }
                            }  else {
                                StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                fetchServerConfig();
                            }
                        }

                    } else {
                        ChannelStore.setNatureChannel(true);
                        StartupLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        fetchServerConfig();
                    }
                }
            });
        }
    }

    /**
     * Starts the full SDK set for a channel received from the server, using the tool config
     * service's config. Unlike startSdk, it leaves started unchanged.
     */
    public static void activateWithChannel(String channel) {
        if (sdk == null || application == null) {
            return;
        }

        if(started){
            return;
        }

        StartupLog.log(StringDecoder.decode("") + StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode("") + channel);
        sdk.initUmeng(application, false);
        AdSdkCore.applyConfig(application, ToolServiceHub.getInstance().getToolConfigService().getConfig());
        AdSdkCore.start();
        SensorsHelper.identifyAndEnable(application);
        sdk.initBugly(application);
        sdk.initSceneAd(application, false);
        sdk.initJPush(application);
        sdk.forceInitOutsideSdk(application, channel);
        sdk.loadGroupInfo(application);
        StartupLog.logState(ActivationState.getState(), StringDecoder.decode(""));
        StartupLog.logState(ActivationState.getState(), StringDecoder.decode(""));
    }
}
