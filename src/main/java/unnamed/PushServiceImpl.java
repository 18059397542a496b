/*
 * Chooses and starts one vendor push channel per device. registerPush reads the ROM type and may
 * swap type 1 for 4 when Heytap push is supported. It then asks remote config whether that channel
 * is open and hands the chosen type to pushWithChannel, or 1 on refusal, bad JSON or request
 * failure, and pushWithChannel calls the matching vendor setup. init must run first because the
 * Getui fallback uses the stored application context, and successful vendor registrations pass
 * their ids to PushManager2.reportStatus.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.igexin.sdk.PushManager;
import com.vivo.push.PushClient;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.stepaward.push.service.GTPushReceiverIntentService;
import com.obraren.stepaward.push.service.GTPushService;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.service.IPushService;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/push/provider/PushProviderService")
public class PushServiceImpl implements IPushService {



    /**
     * Application context stored by init; initGetui reads it, so it stays null until init has run.
     */
    private Context appContext;

    private boolean isMainProcess(Context context) {
        // True only when the current process name equals the package name, which separates the
        // app's default process from its other processes.
        return context.getPackageName().equals(AppUtils.getCurProcessName(context));
    }

    private int resolveHeytapType(Context context, int type) {
        // Example: ROM type 1 on a device where HeytapPushManager.isSupportPush() is true becomes
        // 4, which later routes to registerOppo; every other input is returned unchanged.
        if (1 == type && HeytapPushManager.isSupportPush()) {
            type = 4;
        }
        return type;
    }

    @Override
    public void clear() {
        PushCache.clear();
    }

    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void turnOnVivoPush(Context context) {// Initialize PUSH
        PushClient.getInstance(context).initialize();
        // The callback receives a status code; only 0 leads to reading the registration id, and
        // only a non-empty id is reported with status 6.
        PushClient.getInstance(context).turnOnPush(code -> {
            if (code == 0) {
                String regId = PushClient.getInstance(context).getRegId();
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + regId);
                if (!TextUtils.isEmpty(regId)) {
                    PushManager2.getInstance(context).reportStatus(6,
                            regId);
                }
            } else {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    public void initGetui() {
        // Both calls use the stored appContext rather than a parameter, so init must have been
        // called first.
        PushManager.getInstance().initialize(appContext, GTPushService.class);
        PushManager.getInstance().registerPushIntentService(appContext, GTPushReceiverIntentService.class);
    }

    public void registerMeizu(Context context) {
        com.meizu.cloud.pushsdk.PushManager.register(context, ToolServiceHub.getInstance().getToolConfigService().getMeizuAppId()
                , ToolServiceHub.getInstance().getToolConfigService().getMeizuAppKey());
    }

    public void registerOppo(Context context) {
        try {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later a channel whose id and name are both the package name is
                // created at default importance before registering.
                NotificationChannel mNotificationChannel = new NotificationChannel(context.getPackageName(), context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
                // Register Notification Channel
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
            // Registration keys come from the tool config service. Only onRegister acts, reporting
            // the id with status 4 when code is 0, and the other callbacks are empty.
            HeytapPushManager.register(context, ToolServiceHub.getInstance().getToolConfigService().getHeytapAppKey(), ToolServiceHub.getInstance().getToolConfigService().getHeytapAppSecret(), new ICallBackResultService() {

                @Override
                public void onRegister(int code, String registerId) {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + code);
                    if (code == 0) {
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + registerId);
                        PushManager2.getInstance(context).reportStatus(4,
                                registerId);
                    } else {
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + registerId);
                    }
                }

                @Override
                public void onUnRegister(int code) {

                }

                @Override
                public void onSetPushTime(int code, String pushTime) {

                }

                @Override
                public void onGetPushStatus(int code, int status) {
                }

                @Override
                public void onGetNotificationStatus(int code, int status) {

                }
            });
        } catch (Exception e) {
            // Any exception from channel creation or registration is printed and swallowed, so the
            // caller gets no signal that Heytap setup failed.
            e.printStackTrace();
        }
    }

    public void initPushWithLogger(Context context) {
        int type = DeviceInfoUtils.getRomType();
        // The ROM type is read again here, so this setup runs only when it is 3, whatever type led
        // pushWithChannel to call it.
        if (type != 3) {
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        PushInitializer.init(context, ToolServiceHub.getInstance().getToolConfigService().getAppId(),
                ToolServiceHub.getInstance().getToolConfigService().getAppSecret());
        // After PushInitializer.init, a logger is bound that forwards log and error messages to
        // AppLogger and drops warnings.
        PushLoggerBinder.bindLogger(context, new PushLogger() {

            @Override
            public void log(String msg) {
                AppLogger.debug(StringDecoder.decode(""), msg);
            }

            @Override
            public void error(String msg, Throwable t) {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + msg);
            }

            @Override
            public void warn(String msg) {
            }
        });
    }

    public void clearPushCache(Context context) {
        int type = DeviceInfoUtils.getRomType();
        // Like initPushWithLogger, this rechecks the ROM type and restores PushCache only when it
        // is 2.
        if (type != 2) {
            return;
        }
        PushCache.restore(context);
    }

    public void pushWithChannel(Context context, int type) {
        // Initialize the push channel for the given type
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + type);
        // Types 2 to 6 select a vendor path, and any other value, including the fallback 1 sent by
        // registerPush, goes to initGetui. Type 6 uses Vivo only on API 23 and later and Getui
        // below that.
        switch (type) {
            case 2:
                clearPushCache(context);
                break;
            case 3:
                if (isMainProcess(context)) {
                    initPushWithLogger(context);
                }
                break;
            case 4:
                registerOppo(context);
                break;
            case 5:
                registerMeizu(context);
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    turnOnVivoPush(context);
                } else {
                    initGetui();
                }
                break;
            default:
                initGetui();
                break;
        }
    }


    @Override
    public void registerPush(Context context) {
        Context applicationContext = context.getApplicationContext();

        int typeOfPhone = DeviceInfoUtils.getRomType();
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + typeOfPhone);

        // Heytap init runs on every call, before resolveHeytapType queries isSupportPush.
        HeytapPushManager.init(context, NetworkTypeChecker.isEnabled());

        int heytapType = resolveHeytapType(applicationContext, typeOfPhone);
        RemoteConfigClient.getInstance(applicationContext).requestById(heytapType, new IResponse<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + data);
                    JSONObject jsonObject = new JSONObject(data);
                    // The response must be JSON holding a boolean under the decoded key; a missing
                    // or unparsable value throws JSONException and falls back to type 1.
                    boolean isOpen = jsonObject.getBoolean(StringDecoder.decode(""));
                    if (isOpen) {
                        pushWithChannel(context, heytapType);
                    } else {
                        pushWithChannel(context, 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pushWithChannel(context, 1);
                }

            }

            @Override
            public void onFailure(String code, String message) {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + message);
                // Request failure also falls back to type 1, here passing the application context
                // instead of the original one.
                pushWithChannel(applicationContext, 1);
            }
        });

    }
}
