/*
 * Full-screen activity that loads one ad into a container through AdWorker, shows it once loaded,
 * and reports the resulting eCPM as a signed JSON message via SceneAdSdk.postMessage.
 * startActivity passes the tips text and ad id as extras, and onCreate reads them, fills the views
 * and calls loadAd. The listener callbacks write into one EcpmCallbackBean and one EncryptBean
 * created in loadAd, so the values set on load are what reportEcpm later compares and signs. The
 * posted codes are 0 for a signed result, 1 when fetching server time fails, 2 on load failure, 3
 * on show failure and 4 for a repeated signature.
 */
package com.quavafen.web.handle.ecpm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.web.R;

import unnamed.ConfigLoader;
import unnamed.GlobalFlags;
import unnamed.NetworkTypeChecker;
import unnamed.RequestSigner;
import unnamed.SceneAdSdk;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.ToolServiceHub;

public class EcpmSplashAdActivity extends AppCompatActivity {
    private static final String TAG = StringDecoder.decode("");
    public String tips;
    public String adId;
    /**
     * Created in loadAd only when null and reused afterwards; the callbacks check it for null
     * before reading ad info.
     */
    private AdWorker adWorker;
    private FrameLayout adContainer;
    private TextView tipsView;
    private static final int DEFAULT_DELAY = 1000;
    private static final int FINISH_DELAY = 1500;
    /**
     * Signature from the previous report on this instance; a new signature equal to it marks the
     * callback as a duplicate.
     */
    private String signE;

    public static void startActivity(Context context,String tips,String adId){
        Intent intent = new Intent(context,EcpmSplashAdActivity.class);
        intent.putExtra(StringDecoder.decode(""),tips);
        intent.putExtra(StringDecoder.decode(""), adId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_ecpm_splash_ad);
        // Either extra may be absent, leaving the field null; tips goes straight into the text
        // view in initViews.
        tips =  getIntent().getStringExtra(StringDecoder.decode(""));
        adId = getIntent().getStringExtra(StringDecoder.decode("")) ;
        initViews();
        loadAd();
    }


    private void initViews() {
        adContainer = findViewById(R.id.fl_ad_container);
        tipsView = findViewById(R.id.tv_ad_tips);
        tipsView.setText(tips);
    }

    private void loadAd() {
        EcpmCallbackBean ecpmCallbackBean = new EcpmCallbackBean();
        EncryptBean encryptBean  = new EncryptBean();
        encryptBean.setAdId(adId);
        // Only the call that builds the worker also builds the listener, so only the beans created
        // in that call are captured; a later call would reload with the existing listener and
        // ignore its own new beans.
        if(adWorker == null){
            AdWorkerParams workerParams = new AdWorkerParams();
            workerParams.setBannerContainer(adContainer);
            adWorker = new AdWorker(EcpmSplashAdActivity.this, new SceneAdRequest(adId),workerParams , new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (adWorker != null) {
                        adWorker.show(EcpmSplashAdActivity.this);
                        if (adWorker.getAdInfo() != null) {
                            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adWorker.getAdInfo().getEcpm());
                            // 已设置的ecpm值优先于广告返回的ecpm
                            if (NetworkTypeChecker.isEnabled() && GlobalFlags
                                    .getFloat(StringDecoder.decode(""), -1.0F)
                                    != -1.0F) {
                                float ecpm = GlobalFlags.getFloat(StringDecoder.decode(""), -1.0F);
                                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + ecpm);
                                ecpmCallbackBean.setEcpm(ecpm);
                                encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                                ToastUtils.showShort(StringDecoder.decode("") + ecpm);
                            } else {
                                ecpmCallbackBean.setEcpm(adWorker.getAdInfo().getEcpm());
                                encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                                encryptBean.setEcpmSuccess(true);
                            }
                        }
                    }
                }

                @Override
                public void onVideoFinish() {
                    // Repeats the eCPM choice from onAdLoaded, so the value picked at load time is
                    // chosen again by the same rule before reporting.
                    if (adWorker != null && adWorker.getAdInfo() != null) {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adWorker.getAdInfo().getEcpm());
                        if (NetworkTypeChecker.isEnabled() && GlobalFlags
                                .getFloat(StringDecoder.decode(""), -1.0F)
                                != -1.0F) {
                            float ecpm = GlobalFlags.getFloat(StringDecoder.decode(""), -1.0F);
                            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + ecpm);
                            ecpmCallbackBean.setEcpm(ecpm);
                            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                            ToastUtils.showShort(StringDecoder.decode("") + ecpm);
                        } else {
                            ecpmCallbackBean.setEcpm(adWorker.getAdInfo().getEcpm());
                            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                            encryptBean.setEcpmSuccess(true);
                        }
                    }
                    // Reporting runs even when ad info is missing; reportEcpm then skips its
                    // comparison and signs whatever eCPM the bean already holds.
                    callReportEcpm(EcpmSplashAdActivity.this,ecpmCallbackBean,encryptBean);
                }

                @Override
                public void onAdFailed(String msg) {
                    // Finish is scheduled 1500 ms ahead, so the failure message below is posted
                    // while the activity is still open.
                    ThreadUtils2.postMainDelayed(() -> finishOnFailed(), FINISH_DELAY);
                    ecpmCallbackBean.setCode(2);
                    ecpmCallbackBean.setError_message(msg);
                    SceneAdSdk.postMessage(StringDecoder.decode(""),
                            new GsonBuilder().disableHtmlEscaping().create().toJson(ecpmCallbackBean));
                }

                private void finishOnFailed() {
                    EcpmSplashAdActivity.this.finish();
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Both video finish and close call the report, so one ad can report twice; the
                    // signE check in reportEcpm flags an identical second signature.
                    callReportEcpm(EcpmSplashAdActivity.this,ecpmCallbackBean,encryptBean);
                }

                @Override
                public void onAdShowFailed() {
                    ThreadUtils2.postMainDelayed(() -> finishOnShowFailed(), FINISH_DELAY);
                    ecpmCallbackBean.setCode(3);
                    ecpmCallbackBean.setError_message(StringDecoder.decode(""));
                    SceneAdSdk.postMessage(StringDecoder.decode(""),
                            new GsonBuilder().disableHtmlEscaping().create().toJson(ecpmCallbackBean));
                }

                private void finishOnShowFailed() {
                    EcpmSplashAdActivity.this.finish();
                }
            });
        }
        adWorker.load();
    }

    private void reportEcpm(EcpmCallbackBean ecpmCallbackBean,EncryptBean encryptBean) {

        if(adWorker != null && adWorker.getAdInfo() != null){
             // 当返回ecpm不大于获取到的ecpm时，使用获取到的ecpm
            if(ecpmCallbackBean.getEcpm() <= adWorker.getAdInfo().getEcpm()){
                ecpmCallbackBean.setEcpm(adWorker.getAdInfo().getEcpm());
                encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                encryptBean.setEcpmSuccess(true);
            }
        }

        // The server time is fetched asynchronously and becomes the signed timestamp. The activity
        // finishes right after the request starts and does not wait for the result.
        new ConfigLoader(Utils.getApp()).fetchServerTime(new IResponse<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                try {
                    encryptBean.setTimestamp(aLong);
                    encryptBean.setEcpm(ecpmCallbackBean.getEcpm());
                    String key = ToolServiceHub.getInstance().getEcpmService().getSignKey();
                    String secret = ToolServiceHub.getInstance().getEcpmService().getSignSecret();
                    // Without both sign key and secret the report is dropped: only an error is
                    // logged and no message is posted.
                    if(TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)){
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        return;
                    }
                    // The signature covers the JSON of encryptBean, which by now holds the ad id,
                    // source id, timestamp and eCPM set here. The posted message is the callback
                    // bean that carries this signature.
                    ecpmCallbackBean.setSignE(RequestSigner.getInstance().sign(new GsonBuilder()
                                    .disableHtmlEscaping().create().toJson(encryptBean), StringDecoder.decode(""),
                            key,
                            secret));
                    ecpmCallbackBean.setCode(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 与上次的签名相同时标记为重复回调
                if (ecpmCallbackBean.getSignE() != null && ecpmCallbackBean.getSignE().equals(signE)) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    ecpmCallbackBean.setCode(4);
                }
                //发送message消息
                SceneAdSdk.postMessage(StringDecoder.decode(""),
                        new GsonBuilder().disableHtmlEscaping().create().toJson(ecpmCallbackBean));
                // Stored after posting, so the next report on this instance compares against it; a
                // null signature is stored as well.
                signE = ecpmCallbackBean.getSignE();
            }

            @Override
            public void onFailure(String errMsg, String originalJson) {

                // A server time failure posts code 1 without attempting a signature.
                ecpmCallbackBean.setCode(1);
                ecpmCallbackBean.setError_message(StringDecoder.decode(""));
                SceneAdSdk.postMessage(StringDecoder.decode(""),
                        new GsonBuilder().disableHtmlEscaping().create().toJson(ecpmCallbackBean));
            }
        });
        finish();
    }

    /**
     * Static entry used by the listener callbacks; it only forwards to the private reportEcpm of
     * the given activity.
     */
    public static void callReportEcpm(EcpmSplashAdActivity ecpmSplashAdActivity,EcpmCallbackBean ecpmCallbackBean, EncryptBean encryptBean) {
        ecpmSplashAdActivity.reportEcpm(ecpmCallbackBean,encryptBean);
    }
}
