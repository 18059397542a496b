/*
 * A content module that sets up and launches the TooMeeManager SDK for a scene. nativeInit fails
 * unless setShowModule has set a label. It then picks an identifier by API level and granted
 * permissions and passes it to initTooMee. initTooMee builds an extra string from that identifier
 * and the show module, then initialises the SDK with the place id from the sceneConfig field, the
 * Android ID and the configured token. startSdk stores that sceneConfig, checks the config, the
 * token and checkInit, then starts the SDK, sends a statistics request and reports success; any
 * failed check goes to the listener's onError instead.
 */
package com.obraren.content.integral;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.toomee.mengplus.manager.TooMeeManager;
import com.obraren.content.ContentKeyConfig;
import com.obraren.content.ContentLog;
import com.obraren.content.ContentParams;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.module.BaseContentModule;
import com.obraren.content.module.IJuXiangWanSceneModule;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import unnamed.SceneAdSdk;
import unnamed.StringDecoder;

public final class JuXiangWanModule extends BaseContentModule implements IJuXiangWanSceneModule {
    private static final String TAG = StringDecoder.decode("");
    private JuXiangWanLabel showModule;
    private SceneConfig sceneConfig;
    private JuXiangWanListener listener;

    private void initTooMee(String imei, String oaid) {
        // An identifier is added only when non-empty, wrapped in fixed pieces before and after it;
        // with only imei given, the buffer holds the imei segment and then the show-module
        // segment.
        StringBuffer extraBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(imei)) {
            extraBuffer.append(StringDecoder.decode(""));
            extraBuffer.append(StringDecoder.decode(""));
            extraBuffer.append(imei);
            extraBuffer.append(StringDecoder.decode(""));
        }

        if (!TextUtils.isEmpty(oaid)) {
            extraBuffer.append(StringDecoder.decode(""));
            extraBuffer.append(StringDecoder.decode(""));
            extraBuffer.append(oaid);
            extraBuffer.append(StringDecoder.decode(""));
        }

        extraBuffer.append(StringDecoder.decode(""));
        extraBuffer.append(StringDecoder.decode(""));
        // nativeInit returns before any call here when showModule is null, so this toString has a
        // label to work on.
        extraBuffer.append(showModule.toString());

        ContentLog.e(TAG, StringDecoder.decode("") + sceneConfig.getPlaceId());
        ContentLog.e(TAG, StringDecoder.decode("") + Machine.getAndroidId(mApplication));
        // 不在日志中输出 token 明文
        ContentLog.e(TAG, StringDecoder.decode("") + (TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken()) ? "" : "***"));
        ContentLog.e(TAG, StringDecoder.decode("") + extraBuffer.toString());

        TooMeeManager.init(mApplication, sceneConfig.getPlaceId(),
                Machine.getAndroidId(mApplication),
                getKeyConfig().getJuxiangwanToken(), extraBuffer.toString(), null);
    }

    private ContentKeyConfig getKeyConfig() {
        return mContentParams.getContentKeyConfig();
    }

    @Override
    public int getCode() {
        return 218;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean nativeInit(Application application, ContentParams contentParams) {
        if (showModule == null) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            return false;
        }

        // Below API 23 there are no runtime permissions, so the IMEI is read without a check and
        // init reports success.
        if (Build.VERSION.SDK_INT < 23) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            initTooMee(Machine.getIMEI(application), null);
            return true;
        }

        // From API 23 on, this permission must be granted first; without it init fails on every
        // later API level.
        if (ContextCompat.checkSelfPermission(application, StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            return false;
        }

        // From API 29 on, apps can no longer read the IMEI, so the OAID from SceneAdSdk is used
        // instead, and an empty OAID fails init.
        if (Build.VERSION.SDK_INT >= 29) {
            String oaid = SceneAdSdk.getMdidInfo().getOaid();
            ContentLog.e(TAG, StringDecoder.decode("") + oaid);
            if (TextUtils.isEmpty(oaid)) {
                ContentLog.e(TAG, StringDecoder.decode(""));
                return false;
            }
            initTooMee(null, oaid);
            return true;
        }

        // API levels 23 to 28 also need this second permission before the IMEI is read.
        if (ContextCompat.checkSelfPermission(application, StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            return false;
        }
        initTooMee(Machine.getIMEI(application), null);
        return true;
    }

    @Override
    public void setListener(JuXiangWanListener listener) {
        this.listener = listener;
    }

    @Override
    public void setShowModule(JuXiangWanLabel showContent) {
        this.showModule = showContent;
        // all is replaced by the combined label, so setShowModule(all) stores
        // isfast_ispuzzle_isfish_ismobile and initTooMee never sees all.
        if (this.showModule == JuXiangWanLabel.all) {
            this.showModule = JuXiangWanLabel.isfast_ispuzzle_isfish_ismobile;
        }
    }

    @Override
    public void startSdk(Activity activity, SceneConfig sceneConfig) {
        // The config is stored before it is checked, so even a call that fails replaces the
        // previous config.
        this.sceneConfig = sceneConfig;
        if (sceneConfig == null || TextUtils.isEmpty(sceneConfig.getPlaceId())) {
            listener.onError(StringDecoder.decode(""));
            return;
        }

        if (mContentParams == null || getKeyConfig() == null || TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken())) {
            listener.onError(StringDecoder.decode(""));
            return;
        }

        // checkInit comes from the base module; a false result reports an error and skips the
        // start.
        if (!checkInit()) {
            listener.onError(StringDecoder.decode(""));
            return;
        }

        // Reached only after every check passes: start the SDK, record the request with this
        // config, then report success.
        TooMeeManager.start(activity);
        ContentStatistics.newRequest(StringDecoder.decode("")).config(sceneConfig).request();
        listener.onSuccess();
    }
}
