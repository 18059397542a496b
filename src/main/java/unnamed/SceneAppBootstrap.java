/*
 * Implements AppInitHooks by starting third-party components (the ad SDK, Umeng analytics and
 * sharing, Bugly, JPush and PullbackManager), mostly on background threads after fixed delays of 3
 * to 7 seconds. It also forwards network queries to ApiClient. initSdkOnce fetches a parameter
 * name from the server and, only on success, initialises two ToolServiceHub function services. Two
 * inner wrappers decorate ad SDK callbacks: one counts completions, the other clears stored
 * privacy state when the policy is rejected.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.mints.flowbox.utils.keepalive.IntentUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.launch.bean.GroupInfoBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.service.IToolHiService;

import java.util.List;

public abstract class SceneAppBootstrap implements AppInitHooks {
    private boolean initDone;

    /**
     * Runs 4 s after initSdkFull. It swaps the request handler on the same params object already
     * given to the SDK for a DelayedReadyCallback that wraps the old handler.
     */
    private void wrapXmossHandler(SceneAdParams params) {
        SceneAdSdk.ActionCallback requestXmossHandler = params.getRequestXmossHandler();
        DelayedReadyCallback delayedReadyCallback = new DelayedReadyCallback(requestXmossHandler);
        params.setRequestXmossHandler(delayedReadyCallback);
    }

    private void initSdkOnce(final Application application, final String channel) {
        // The flag is set before the request is sent and is never reset here. A failed fetch is
        // therefore not retried by later startSdk or forceInitOutsideSdk calls.
        if (!initDone) {
            initDone = true;
            DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode("") + PrivacyStore.isOptedOut());
            SceneAdSdk.getLockScreenService().setEnable(true);
            DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode("") + PrivacyStore.isOptedOut());

            String url = DeviceInfo2.buildUrl(StringDecoder.decode(""));
            // The request runs asynchronously. Each outcome logs the current opt-out state, and
            // only a non-null success body leads to SDK initialisation.
            HttpRequestBuilder.request(url).enqueue(new IResponse<JSONObject>() {
                @Override
                public void onFailure(String code, String msg) {
                    DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode("") + PrivacyStore.isOptedOut());
                }

                @Override
                public void onSuccess(JSONObject object) {
                    if (object != null) {
                        String paramsName = object.getString(StringDecoder.decode(""));
                        DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode("") + paramsName);

                        String prdId = ToolServiceHub.getInstance().getToolConfigService().getPrdId();
                        ToolServiceHub.getInstance().getIOSFunctionService()
                                .initSdk(application, channel, prdId, null, NetworkTypeChecker.isEnabled(), DeviceInfo2.isTestEnv() ? 0 : 1, paramsName);

                        DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode("") + paramsName);

                        ToolServiceHub.getInstance().getLAFunctionService()
                                .init(application, paramsName, prdId, ToolServiceHub.getInstance().getToolConfigService().getChannelId(), NetworkTypeChecker.isEnabled(), DeviceInfo2.isTestEnv() ? 0 : 1);

                        // Every intent given to this callback is passed to
                        // IntentUtils.startActivityNew. The lambda returns null.
                        ToolServiceHub.getInstance().getLAFunctionService().setIntentCallback((context1, intent, launchType) -> {
                            IntentUtils.startActivityNew(intent);
                            return null;
                        });
                    } else {
                        DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode("") + PrivacyStore.isOptedOut());
                    }
                }
            });
        }
    }

    private void initSdkDelayed(final Application application, final String channel) {
        // The init is deferred by 5000 ms on a background thread, with application and channel
        // captured by the lambda.
        ThreadUtils2.postBackgroundDelayed(() -> initSdkOnce(application, channel), 5000L);
    }

    @Override
    public void initAnalytics(final Application application) {
        // PullbackManager is initialised 6 s after this call, off the calling thread.
        ThreadUtils2.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                PullbackManager.INSTANCE.init(application);
            }
        }, 6000L);
    }

    @Override
    public void initUmeng(final Application application, boolean justPreInit) {
        // Runs after 3 s. The preInit path only registers the app key and channel, enabling logs
        // afterwards. The full path enables logs first, then inits with device type 1 and the
        // message secret.
        ThreadUtils2.postBackgroundDelayed(() -> {
            DebugLog3.log(justPreInit ? StringDecoder.decode("") : StringDecoder.decode(""), StringDecoder.decode(""));
            if (justPreInit) {
                UMConfigure.preInit(application,
                        ToolServiceHub.getInstance().getStatisticsService().getUmengAppKey(),
                        DeviceInfo4.getChannel(application));
                UMConfigure.setLogEnabled(NetworkTypeChecker.isEnabled());
            } else {
                UMConfigure.setLogEnabled(NetworkTypeChecker.isEnabled());
                UMConfigure.init(application,
                        ToolServiceHub.getInstance().getStatisticsService().getUmengAppKey(),
                        DeviceInfo4.getChannel(application),
                        1,
                        ToolServiceHub.getInstance().getStatisticsService().getMessageSecret());

                // Share setup: user-info fetches require authorisation, the WeChat id and secret
                // come from the tool config, and the file provider authority is the package name
                // plus a decoded suffix.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(application).setShareConfig(config);

                PlatformConfig.setWeixin(ToolServiceHub.getInstance().getToolConfigService().getWxAppId(), ToolServiceHub.getInstance().getToolConfigService().getWxAppSecret());
                PlatformConfig.setWXFileProvider(application.getPackageName() + StringDecoder.decode(""));
            }
        }, 3000L);
    }

    @Override
    public void initBugly(final Application application) {
        // Unlike the other hooks, Bugly starts at once on a pool thread. Its debug flag follows
        // NetworkTypeChecker.isEnabled.
        ThreadUtils2.executeOnPool(() -> {
            DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode(""));
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            strategy.setAppChannel(DeviceInfo4.getChannel(application));
            CrashReport.initCrashReport(application, ToolServiceHub.getInstance().getStatisticsService().getBuglyAppId(), NetworkTypeChecker.isEnabled(), strategy);
        });
    }

    @Override
    public void initSceneAd(Application application, boolean lite) {
        DebugLog3.log(lite ? StringDecoder.decode("") : StringDecoder.decode(""), StringDecoder.decode(""));

        // The device id is pushed to the SDK only when NetworkTypeChecker.isEnabled is true, and
        // before the params are built.
        if (NetworkTypeChecker.isEnabled()) {
            SceneAdSdk.setDeviceid(AppInfo.getDeviceId(application));
        }

        SceneAdParams params = buildSceneAdParams(application);
        // Keep-alive is requested only when a channel is stored and the user has not opted out.
        // For example, an empty channel gives false whatever the opt-out state.
        params.setNeedKeeplive(!TextUtils.isEmpty(PrivacyStore.getChannel()) && !PrivacyStore.isOptedOut());
        // The existing privacy listener is wrapped, so a rejection clears the stored privacy state
        // before the original listener runs.
        PrivacyCallback wrapper = new PrivacyRevokeCallback(params.getPrivacyPolicyListener());
        params.setPrivacyPolicyListener(wrapper);

        // Lite mode uses initSdk and never wraps the request handler. Full mode uses initSdkFull
        // and schedules the wrap 4 s later.
        if (lite) {
            SceneAdSdk.initSdk(application, params);
        } else {
            SceneAdSdk.initSdkFull(application, params);
            ThreadUtils2.postBackgroundDelayed(() -> wrapXmossHandler(params), 4000L);
        }
        // SDK logging follows DebugLog.isDebugEnabled rather than NetworkTypeChecker.
        LogUtils.setDebug(DebugLog.isDebugEnabled());
    }

    @Override
    public void initJPush(final Application application) {
        // After 7 s this disables location, sets debug mode and inits JPush. It then logs the
        // activation state and id another 5 s later on the SDK global work thread.
        ThreadUtils2.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                JPushInterface.setLbsEnable(application, false);
                JPushInterface.setDebugMode(NetworkTypeChecker.isEnabled());
                JPushInterface.init(application);
                ThreadUtils.runInGlobalWorkThreadDelay(() -> {
                    boolean active = ActivationState.isActivated();
                    DebugLog3.event(StringDecoder.decode(""), active ? StringDecoder.decode("") : StringDecoder.decode(""), ActivationState.getActivationId());
                }, 5000);
                DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }, 7000);
    }

    @Override
    public void startSdk(Application application) {
        // The channel is read from PrivacyStore at call time. Both entry points share the initDone
        // guard, so only the first call has any effect.
        initSdkDelayed(application, PrivacyStore.getChannel());
    }

    @Override
    public void queryPrivacyStatus(IResponse<Boolean> callback) {
        ApiClient.getInstance().fetchPrivacy(callback);
    }

    @Override
    public void submitRecord(Context context, boolean bundlePinned, String inputBody, boolean extraFlag, IResponse callback) {
        DebugLog3.log(bundlePinned ? StringDecoder.decode("") : StringDecoder.decode(""), StringDecoder.decode(""));
        // A null callback is replaced with a no-op, so ApiClient always receives one.
        ApiClient.getInstance().submit(bundlePinned, inputBody, extraFlag, callback != null ? callback : new IResponse<Object>() {
            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public void onSuccess(Object response) {
            }
        });
    }

    @Override
    public void loadGroupInfo(Application application) {
        // onPostInit runs on both failure and success. On success, each group whose description
        // matches the decoded value (ignoring case) is passed to GroupInfoStore.save in list order
        // first.
        ApiClient.getInstance().fetchGroups(new IResponse<List<GroupInfoBean>>() {
            @Override
            public void onFailure(String code, String msg) {
                onPostInit(application);
            }

            @Override
            public void onSuccess(List<GroupInfoBean> groups) {
                for (GroupInfoBean group : groups) {
                    if (group.getDesc().equalsIgnoreCase(StringDecoder.decode(""))) {
                        GroupInfoStore.save(group.toJSONString());
                    }
                }
                onPostInit(application);
            }
        });
    }

    @Override
    public void queryConfig(IResponse<JSONObject> callback) {
        ApiClient.getInstance().fetchConfig(callback);
    }

    @Override
    public void checkStatus(Context context, IResponse<Boolean> callback) {
        DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // The default callback stores the returned status. A caller-supplied callback replaces it,
        // and then nothing is saved here.
        ApiClient.getInstance().checkStatus(callback != null ? callback : new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean pinned) {
                PrivacyStore.saveStatus(pinned);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    @Override
    public void forceInitOutsideSdk(Application application, String channel) {
        initSdkDelayed(application, channel);
    }

    /**
     * Counts completions per wrapper instance. Each call forwards to the wrapped callback if there
     * is one. Then, while a channel is stored, it sends the running count to
     * ToolHiService.setLevel, so the third completion sets level 3.
     */
    public class DelayedReadyCallback implements SceneAdSdk.ActionCallback {
        private int callCount;
        private SceneAdSdk.ActionCallback delegate;

        public DelayedReadyCallback(SceneAdSdk.ActionCallback callback) {
            delegate = callback;
            callCount = 0;
        }

        @Override
        public void onComplete() {
            callCount++;
            DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode("") + callCount + StringDecoder.decode("") + !TextUtils.isEmpty(PrivacyStore.getChannel()));

            if (delegate != null) {
                delegate.onComplete();
            }

            if (!TextUtils.isEmpty(PrivacyStore.getChannel())) {
                IToolHiService iToolHiService = ToolServiceHub.getInstance().getToolHiService();
                if (null != iToolHiService) {
                    iToolHiService.setLevel(callCount);
                }
            }
        }
    }

    /**
     * On rejection it clears the agreement flag, empties the channel and disables ads before
     * forwarding. With the channel empty, later initSceneAd calls request no keep-alive and
     * DelayedReadyCallback stops setting the level.
     */
    public class PrivacyRevokeCallback implements PrivacyCallback {
        private PrivacyCallback delegate;

        public PrivacyRevokeCallback(PrivacyCallback callback) {
            delegate = callback;
        }

        @Override
        public void onPrivacyRejected() {
            DebugLog3.log(StringDecoder.decode(""), StringDecoder.decode(""));
            PrivacyStore.setPrivacyAgreed(false);
            PrivacyStore.setChannel("");
            PrivacyStore.setAdEnabled(false);

            if (delegate != null) {
                delegate.onPrivacyRejected();
            }
        }
    }
}
