/*
 * Tracks the device activation outcome, namely whether the app-stop notice applies and the account
 * cancellation state, and gates caller requests on it. The constructor loads the persisted flags.
 * onActivateResult stores a successful server bean, persists its flags, and, when listeners are
 * waiting, calls into the stop-notice or logout-hint activity and answers those listeners.
 * requestAction answers at once when a flag blocks or activation data is known; otherwise it
 * queues its listener for onActivateResult. The activity bound by bindActivity and the kept cancel
 * listeners are consumed by handleResume.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.logout.LogoutHintActivity;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;
import com.obraren.sceneadsdk.deviceActivate.operation.AppStopOperationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设备激活状态管理
 */
public class ActivationNoticeManager {

    private static final String TAG = StringDecoder.decode("");
    private static ActivationNoticeManager instance;
    /**
     * Last bean with code 200 from onActivateResult, and null until then. Once it is non-null,
     * requestAction treats activation data as present and answers without queueing.
     */
    private DeviceActivateBean deviceBean;
    /**
     * Set together with callback by bindActivity. handleResume passes both to
     * PrivacyManager.checkPrivacy, then clears them.
     */
    private Activity activity;
    private ActivateCallback callback;
    /**
     * Loaded from preferences in the constructor and rewritten by saveNoticeFlag, so it survives
     * restarts. When true, isBlocked reports blocked and requestAction opens the stop page.
     */
    private boolean noticeShown = false;
    private boolean logoutInProgress = false;  // 标识是否正在显示注销相关页面
    /**
     * Listeners queued by requestAction while no activation data exists. notifyPendingCallbacks
     * answers every one of them and then empties the list.
     */
    private List<StateListener> pendingCallbacks; // 等待激活结果的回调集合

    private boolean cancelAccount; //是否注销账号
    private boolean canCancel; //是否可以注销
    /**
     * Listeners kept while cancellation can still be undone. handleResume resets them when no
     * activity is bound, then clears the list on every call.
     */
    private List<StateListener> cancelCallbacks;// 取消注销的回调集合

    /**
     * Reads the persisted flags first, so isBlocked and requestAction give answers before any
     * activation result arrives. Both lists are wrapped with Collections.synchronizedList, so
     * single add and clear calls are synchronized.
     */
    private ActivationNoticeManager() {
        // 优先从持久化中读取数据
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(SceneAdSdk.getApplicationContext(), StringDecoder.decode(""));
        noticeShown = sharePrefenceUtils.getBoolean(StringDecoder.decode(""), false);
        sharePrefenceUtils = new SharePrefenceUtils(SceneAdSdk.getApplicationContext(), StringDecoder.decode(""));
        cancelAccount = sharePrefenceUtils.getBoolean(StringDecoder.decode(""), false);
        canCancel = sharePrefenceUtils.getBoolean(StringDecoder.decode(""), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<StateListener>());
        cancelCallbacks = Collections.synchronizedList(new ArrayList<StateListener>());
    }

    /**
     * Updates the in-memory flag and persists it along with the bean's notice title and content.
     * It reads deviceBean, so it must run after deviceBean is assigned, as onActivateResult does.
     */
    private void saveNoticeFlag(boolean noticeShown) {
        this.noticeShown = noticeShown;
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(SceneAdSdk.getApplicationContext(), StringDecoder.decode(""));
        sharePrefenceUtils.putBoolean(StringDecoder.decode(""), noticeShown);
        sharePrefenceUtils.putString(StringDecoder.decode(""), deviceBean.noticeTitle);
        sharePrefenceUtils.putString(StringDecoder.decode(""), deviceBean.noticeContent);

    }

    /**
     * 保存注销状态，走注销逻辑
     */
    private void applyCancelState(DeviceActivateBean bean) {
        // A null applyCancelTime is passed as 0 because the target parameter is a primitive long,
        // and unboxing null would throw.
        updateCancelState(bean.isCancelAccount, bean.isCanCancel, bean.applyCancelTime == null ? 0 : bean.applyCancelTime);
    }

    /**
     * 显示app停服公告页
     */
    private void showAppStopPage() {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        // Set before the launch so that isLogoutInProgress reports true. Only setLogoutInProgress
        // sets it back to false.
        logoutInProgress = true;
        AppStopOperationActivity.ᯟ(SceneAdSdk.getApplicationContext());
    }

    /**
     * Double-checked lazy creation. The first call runs the constructor, which reads preferences
     * through SceneAdSdk's application context, so that context has to be available by then.
     */
    public static ActivationNoticeManager getInstance() {
        if (instance == null) {
            synchronized (ActivationNoticeManager.class) {
                if (instance == null) {
                    instance = new ActivationNoticeManager();
                }
            }
        }

        return instance;
    }

    /* 更新注销状态 */
    public void updateCancelState(boolean cancelAccount, boolean canCancel, long applyCancelTime) {
        // Keeps local copies for isBlocked, requestAction and bindActivity, then forwards all
        // three values to CancelAccountManager.
        this.cancelAccount = cancelAccount;
        this.canCancel = canCancel;
        CancelAccountManager.getInstance(SceneAdSdk.getApplicationContext()).updateCancelState(cancelAccount, canCancel, applyCancelTime);
    }

    /**
     * When the stop notice applies or cancellation can't be undone, the call is ignored and any
     * earlier binding stays in place.
     */
    public void bindActivity(Activity activity, ActivateCallback callback) {
        if (noticeShown) {  // 需要显示停服公告时不保存
            return;
        }
        if (!canCancel) {  // 不可取消注销时不保存
            return;
        }
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 当前是否需要拦截
     *
     * @return true:需要显示停服公告或账号已注销，false:不拦截
     */
    public boolean isBlocked() {
        return noticeShown || cancelAccount;
    }

    public void onActivateResult(DeviceActivateBean bean) {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        // A missing bean, or any code other than 200, answers the waiting listeners with false
        // (not blocked). The previous flags and deviceBean are kept.
        if (bean == null || bean.code != 200) {
            notifyPendingCallbacks(false);
            LogUtils.logi(TAG, StringDecoder.decode("") + (bean != null ? bean.code : null));
            return;
        }
        // Assigned before saveNoticeFlag, which reads the notice title and content from
        // deviceBean.
        deviceBean = bean;
        saveNoticeFlag(bean.isShowNotice);
        applyCancelState(bean);
        // Activities are started only when listeners were waiting. With none waiting, the flags
        // are just stored, and later requestAction calls act on them. isShowNotice wins over
        // isCancelAccount.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            // 有等待逻辑，需要展示停服公告/注销中/账号已注销页面
            if (bean.isShowNotice) {
                // 展示停服公告页
                showAppStopPage();
            } else if (bean.isCancelAccount) {
                // 展示注销中/账号已注销页面
                if (canCancel) {
                    // 将等待中的回调保存到注销回调中
                    for (StateListener pendingCallback : pendingCallbacks) {
                        cancelCallbacks.add(pendingCallback);
                    }
                }
                showLogoutHint();
            }
            // 通知等待中的回调
            notifyPendingCallbacks(bean.isShowNotice || bean.isCancelAccount);
        }
    }

    /**
     * 显示注销相关页面
     */
    private void showLogoutHint() {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        logoutInProgress = true;
        LogoutHintActivity.ⲏ(SceneAdSdk.getApplicationContext());
    }

    public boolean isLogoutInProgress() {
        return logoutInProgress;
    }

    /**
     * 通知等待回调
     */
    private void notifyPendingCallbacks(boolean blocked) {
        // Listeners are called in queue order, and the list is cleared afterwards. A listener
        // answered here is not answered again unless it is queued anew.
        for (StateListener pendingCallback : pendingCallbacks) {
            pendingCallback.onStateChanged(blocked);
        }
        pendingCallbacks.clear();
    }

    /**
     * 请求拦截、注销处理
     */
    public void requestAction(StateListener callback) {
        LogUtils.logi(TAG, StringDecoder.decode("") + noticeShown);
        // The stop notice takes precedence. With both noticeShown and cancelAccount true, only the
        // stop page is started.
        if (noticeShown) {  // 需要显示停服公告
            showAppStopPage();
            callback.onStateChanged(true);
            return;
        }
        if (cancelAccount) { // 保存注销状态及回调
            // Only a cancellation that can still be undone keeps the listener, for handleResume to
            // reset.
            if (canCancel) {
                cancelCallbacks.add(callback);
            }
            showLogoutHint();
            callback.onStateChanged(true);
            return;
        }
        // 判断是否激活
        if (AttributionManager.getInstance().isActivated()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));
            callback.onStateChanged(false);
        } else {
            if (deviceBean != null || PrivacyManager.getInstance().isAdEnabled()) {
                LogUtils.logi(TAG, StringDecoder.decode(""));
                callback.onStateChanged(false);
            } else {
                // 暂无激活数据，等待激活结果
                pendingCallbacks.add(callback);
                LogUtils.logi(TAG, StringDecoder.decode(""));
            }
        }
    }

    public void setLogoutInProgress(boolean logoutInProgress) {
        this.logoutInProgress = logoutInProgress;
    }

    /**
     * 处理APP 前后切换时，对注销逻辑的处理
     * @param isActive 前台、后台切换状态
     */
    public void handleResume(boolean isActive) {
        // On return to the foreground with a bound activity, the activity and its callback go to
        // PrivacyManager.checkPrivacy. With no binding, each kept cancel listener is reset
        // instead. Going to the background does neither.
        if (isActive) {
            if (activity != null) {
                //应用回到前台
                PrivacyManager.getInstance().checkPrivacy(activity, callback);
            } else {
                for (StateListener cancelCallback : cancelCallbacks) {
                    cancelCallback.reset();
                }
            }
        }
        // Runs on every call, so a binding and the kept listeners are each used for at most one
        // resume.
        cancelCallbacks.clear();
        activity = null;
        callback = null;
    }
}
