/*
 * Holds the process-wide privacy-consent state and drives the consent flow. The single instance
 * reads the agreement flag and the stored server content from preferences once, when it is
 * created. `checkPrivacy` decides, from logout state, stored consent, privacy mode and attribution
 * channel, whether to finish at once, mark consent silently or show the agreement dialog.
 * `requestConfig` and `handleConfigResponse` may show a change dialog. The reject paths clear the
 * stored consent, finish every activity and end the process. `adEnabled` is held only in memory,
 * so `initAdEnabled` must run before `isAdEnabled` is meaningful.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.logout.LogoutHintActivity;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;
import com.obraren.sceneadsdk.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.obraren.sceneadsdk.privacyAgreement.PrivacyAgreementDialog;
import com.obraren.sceneadsdk.privacyAgreement.PrivacyAgreementVChangeDialog;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

public class PrivacyManager {

    private volatile static PrivacyManager instance;
    private boolean privacyAgreed;
    private String sessionId;
    private boolean adEnabled = false;
    private SharePrefenceUtils prefs;
    private AttributionManager natureChecker;
    private String serverConfig;

    /**
     * Runs once, through `getInstance`. The agreement flag and server content read here are the
     * in-memory values the other methods use afterwards.
     */
    private PrivacyManager() {
        natureChecker = AttributionManager.getInstance();
        Application application = SceneAdSdk.getApplicationContext();
        prefs = new SharePrefenceUtils(application, StringDecoder.decode(""));
        privacyAgreed = prefs.getBoolean(StringDecoder.decode(""), false);
        serverConfig = prefs.getString(StringDecoder.decode(""));
    }

    public int getPrivacyDialogStyle2() {
        if (SceneAdSdk.getParams() != null) {
            return SceneAdSdk.getParams().getPrivacyDialogStyle();
        }
        return 0;
    }

    /**
     * Stores the given string, then goes down the reject path, which clears the consent flag and
     * ends the process.
     */
    private void acceptPrivacyWithVersion(String version, Activity activity) {
        prefs.putString(StringDecoder.decode(""), version);
        rejectPrivacy(activity);
    }

    /**
     * Updates the in-memory flag and the persisted one together, so the state survives the next
     * launch.
     */
    private void markPrivacyAgreed() {
        privacyAgreed = true;
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * Always re-reads the stored id. Only when it is empty is a new id generated and saved, so
     * repeated calls return the same value.
     */
    public String getSessionId() {
        sessionId = prefs.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SceneUtil.newSessionId();
            prefs.putString(StringDecoder.decode(""), sessionId);
        }
        return sessionId;
    }

    /**
     * Double-checked locking; the `volatile` field keeps other threads from seeing a partly built
     * instance.
     */
    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 隐私政策是否已同意
     *
     * @return true:已同意隐私政策 false:未同意隐私政策
     */
    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    /**
     * Checks run in order: a logout in progress hands the activity to the notice manager; stored
     * consent completes at once; a known channel decides locally; otherwise attribution is fetched
     * asynchronously. In default mode a non-nature channel is marked agreed silently and only a
     * nature one gets the dialog; other modes always show the dialog.
     */
    public void checkPrivacy(Activity activity, ActivateCallback callback) {
        if (ActivationNoticeManager.getInstance().isLogoutInProgress()) {
            ActivationNoticeManager.getInstance().bindActivity(activity, callback);
        } else if (privacyAgreed) {
            callback.onComplete();
        } else if (!TextUtils.isEmpty(natureChecker.getActivityChannel())) {
            if (isPrivacyModeDefault()) {
                if (natureChecker.isNatureChannelNow()) {
                    showPrivacyAgreementDialog(activity, callback);
                } else {
                    markPrivacyAgreed();
                    callback.onComplete();
                }
            } else {
                showPrivacyAgreementDialog(activity, callback);
            }
        } else {
            natureChecker.getAttribution(new NatureCallback() {
                @Override
                public void onResult(PrejudgeNatureBean prejudgeNatureBean) {
                    if (isPrivacyModeDefault()) {
                        if (prejudgeNatureBean.isNature()) {
                            showPrivacyAgreementDialog(activity, callback);
                        } else {
                            markPrivacyAgreed();
                            callback.onComplete();
                        }
                    } else {
                        showPrivacyAgreementDialog(activity, callback);
                    }
                }
            }, false);
        }
    }

    public void requestConfig(Activity activity) {
        // Errors from the config request are ignored, so on failure nothing changes and no dialog
        // appears.
        StatsReporter.report(1);
        ConfigRequester.getInstance().requestPrivacyConfig(serverConfig,
                response -> {
                    handleConfigResponse(activity, response);
                },
                error -> {
                }
        );
    }

    /**
     * Outside the main process the value is always false. In the main process it is false once
     * consent is stored. Without consent it becomes the nature-channel result when the mode is
     * default and the channel is known, and stays true otherwise.
     */
    public void initAdEnabled() {
        Context context = SceneAdSdk.getApplicationContext();
        // 判断是否主进程
        if (TextUtils.equals(AppUtils.getCurProcessName(context), context.getPackageName())) {
            adEnabled = true;
            if (privacyAgreed) {
                adEnabled = false;
            } else if (isPrivacyModeDefault()) {
                if (!TextUtils.isEmpty(natureChecker.getActivityChannel())) {
                    adEnabled = natureChecker.isNatureChannelNow();
                }
            }
        } else {
            adEnabled = false;
        }
    }

    /**
     * 设置新的状态
     *
     * @param lastState 新的状态值
     */
    public void setAdEnabled(boolean lastState, boolean isFromShow) {
        // Only a true-to-false change has side effects: the analytics tracker and the Android ID
        // setting receive `false`. When the call comes from the dialog and attribution is not yet
        // active, attribution is also fetched, with its result ignored.
        boolean adEnabledBeforeValue = this.adEnabled;
        this.adEnabled = lastState;
        // 从开启变为关闭时，同步到统计组件
        if (adEnabledBeforeValue && !lastState) {
            AnalyticsTracker2.getInstance().setEnabled(lastState);
            StatisticsManager.getIns(SceneAdSdk.getApplicationContext()).disableAndroidId(lastState);
            if (isFromShow && !AttributionManager.getInstance().isActivated()) {
                AttributionManager.getInstance().getAttribution(new NatureCallback() {
                    @Override
                    public void onResult(PrejudgeNatureBean prejudgeNatureBean) {

                    }
                }, true);
            }
        }

    }

    /**
     * Clears the persisted consent and stored string, shows the logout hint, resets the notice
     * manager and finishes every activity.
     */
    private void rejectPrivacy(Activity activity) {
        prefs.putBoolean(StringDecoder.decode(""), false);
        prefs.putString(StringDecoder.decode(""), null);
        LogoutHintActivity.start(activity);
        ActivationNoticeManager.getInstance().requestAction(false);
        ActivationNoticeManager.getInstance().setLogoutInProgress(false);
        ActivityUtils.finishAllActivities();
        // `System.exit(0)` is posted to the UI thread after 100 ms instead of running at once, so
        // this method returns normally; after that all in-memory state is lost.
        ThreadUtils.runInUIThreadDelayed(() -> System.exit(0), 100);
    }

    private void showPrivacyAgreementDialog(final Activity activity, ActivateCallback callback) {
        ActivationNoticeManager.getInstance().queryState(new StateListener() {
            @Override
            public void onStateChanged(boolean active) {
                // If the notice manager reports it is active, the activity and callback go to it
                // instead of opening the dialog.
                if (active) {
                    ActivationNoticeManager.getInstance().bindActivity(activity, callback);
                } else {
                    PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                    // Dialog events go out as 0 when shown, 1 when accepted and 2 for the other
                    // button. On acceptance, consent is stored and `adEnabled` is switched off
                    // before `onComplete`.
                    callback.onDialogEvent(0);
                    dialog.show(() -> {
                        markPrivacyAgreed();
                        setAdEnabled(false, true);
                        callback.onDialogEvent(1);
                        callback.onComplete();
                    }, () -> callback.onDialogEvent(2));
                }
            }

            @Override
            public void reset() {

            }
        });
    }

    private void handleConfigResponse(Activity activity, JSONObject response) {
        // A missing status reads as 0. The content string replaces `serverConfig` in memory at
        // once, but is persisted only if the user picks the first dialog action; the second takes
        // the reject path.
        int remoteStatus = response.optInt(StringDecoder.decode(""),0);
        String content = response.optString(StringDecoder.decode(""));
        String version = response.optString(StringDecoder.decode(""));
        serverConfig = content;
        if (remoteStatus == 1) {
            PrivacyAgreementVChangeDialog.show(activity, version, () -> saveServerConfig(content), () -> acceptPrivacyWithVersion(content,activity));
        }
    }

    private void saveServerConfig(String content) {
        prefs.putString(StringDecoder.decode(""), content);
    }

    public void showBackPrivacyDialog(final Activity activity) {
        // The first button does nothing. The second notifies the app's privacy listener, if one is
        // registered, then ends the process through `rejectPrivacy`.
        BackPrivacyAgreementAuthorizeDialog.show(activity,
                () -> {},
                new Runnable() {
                    @Override
                    public void run() {
                        SceneAdParams params = SceneAdSdk.getParams();
                        if (params != null && params.getPrivacyPolicyListener() != null) {
                            params.getPrivacyPolicyListener().onRejected();
                        }
                        PrivacyManager.this.rejectPrivacy(activity);
                    }
                });
    }

    /**
     * 是否是默认模式
     */
    public boolean isPrivacyModeDefault() {
        SceneAdParams params = SceneAdSdk.getParams();
        // With no SDK parameters set, default mode is assumed.
        return params != null ? params.getPrivacyMode() == 0 : true;
    }

}
