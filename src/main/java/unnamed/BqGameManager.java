/*
 * Sets up a mini-game SDK once and then opens either one game or the game list. init checks the
 * host and app id from the SceneAdSdk config and readies the ad source. A background thread then
 * waits for two requests, the ad-position config and the game-list settings, which store their
 * results in static fields. Next, setupAdSdk builds the SDK config from those fields and registers
 * log and event listeners, then init posts onComplete to the UI thread and sets isInitialized.
 * openGame either launches the requested game and records its id, which the event listener reads,
 * or opens BqGameActivity. initAndOpen chains the two.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameActivity;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保趣小游戏管理类
 */

public class BqGameManager {
    private static final String TAG = StringDecoder.decode("");
    /**
     * 是否初始化完成
     */
    private static volatile boolean isInitialized;

    /**
     * 当前的游戏id
     */
    private static String gameId;
    /**
     * 游戏的广告配置，{@link #init(Application, InitCallback)}请求完成后赋值
     * 注意：后续其它地方要使用的话，请注意判空处理。
     */
    private static volatile PositionConfigBean positionConfig;

    /**
     * 赋值游戏广告配置
     *
     * @param config 广告配置
     * @return 广告配置
     */
    public static PositionConfigBean setPositionConfig(PositionConfigBean config) {
        return positionConfig = config;
    }

    /**
     * 是否显示游戏退出弹窗
     */
    private static boolean exitPopupSwitch;

    /**
     * 赋值游戏是否显示退出弹窗
     *
     * @param exitPopupSwitch 是否显示退出弹窗
     * @return exitPopupSwitch
     */
    public static boolean setExitPopupSwitch(boolean exitPopupSwitch) {
        return BqGameManager.exitPopupSwitch = exitPopupSwitch;
    }

    /**
     * 游戏是否初始化过
     *
     * @param initialized 是否初始化过
     * @return 是否初始化过
     */
    public static boolean setInitialized(boolean initialized) {
        // Once true, later init calls go straight to onComplete and setupAdSdk returns at once.
        return isInitialized = initialized;
    }

    /**
     * 获取当前打开的游戏id
     *
     * @return 当前打开的游戏id
     */
    public static String getGameId() {
        return gameId;
    }

    /**
     * 获取游戏对应的广告配置
     *
     * @return 游戏对应的广告配置
     */
    public static PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    /**
     * <pre>
     *  外部走这里进行初始化和打开游戏页
     * </pre>
     *
     * @param application {@link Application}
     * @param gameId      游戏Id
     * @param adPath      广告路径
     */
    public static void initAndOpen(final Application application, final String gameId, final SceneAdPath adPath) {
        // A failure is swallowed here: openGame runs only from onComplete, so nothing opens when
        // init fails.
        init(application, new InitCallback() {
            @Override
            public void onComplete() {
                // The Application is passed as the context, which is why the list page in openGame
                // is started with FLAG_ACTIVITY_NEW_TASK.
                openGame(application, gameId, adPath);
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    /**
     * <pre>
     *  外部走这里进行初始化
     * </pre>
     * <pre>
     *  1. 游戏SDK初始化
     *  2. Server广告配置
     *  3. 游戏列表配置
     * </pre>
     *
     * @param application  {@link Application}
     * @param initCallback 初始化回调
     */
    public static synchronized void init(final Application application, final InitCallback initCallback) {
        // The flag becomes true only after the background step finishes, so a call made while an
        // earlier one is still waiting passes this check and sends its own requests.
        if (isInitialized) {
            runCompleteCallback(initCallback);
            return;
        }
        try {
            // A missing config, or an empty host or app id, throws here. The catch below turns it
            // into onFail with the exception's message on the UI thread.
            if (SceneAdSdk.getConfig() == null) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            final String appHost = SceneAdSdk.getConfig().getBQGameAppHost();
            final String appid = SceneAdSdk.getConfig().getBQGameAppid();
            if (TextUtils.isEmpty(appHost) || TextUtils.isEmpty(appid)) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            // 第1步：游戏SDK初始化：获取广告源
            AdSource adSource = AdSourceManager.getExistingInstance().getSource(StringDecoder.decode(""));
            // 如果广告源没有初始化，需要初始化一下
            if (adSource != null && !adSource.isReady()) {
                // The source is initialized only when it exists and is not ready; a null source is
                // skipped without an error.
                adSource.init(application, SceneAdSdk.getConfig());
            }
            // The rest runs off the calling thread. init returns, and so releases its lock, before
            // either request has answered.
            Executors.newCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // The count is 2, one for each request. Both callbacks count down on success
                    // and on failure, so await returns once both have answered.
                    final CountDownLatch latch = new CountDownLatch(2);
                    // 请求广告位配置
                    ConfigRepository.getInstance(application).requestPositionConfig(StringDecoder.decode(""), StringDecoder.decode(""), new PositionConfigCallback() {
                        @Override
                        public void onSuccess(PositionConfigBean configBean) {
                            // 第2步：Server广告配置
                            BqGameManager.setPositionConfig(configBean);
                            // The config is stored before the count drops, so the waiting thread
                            // sees it after await returns.
                            latch.countDown();
                        }

                        // On failure positionConfig keeps its earlier value, which is null on a
                        // first run, and the SDK is then set up without ad ids.
                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            // 失败也要计数，避免一直等待
                            latch.countDown();
                        }
                    });

                    // 请求得到游戏列表配置
                    BqGameRequester.getInstance().requestGame(new ICommonRequestListener<BaoQuGameResponse>() {
                        @Override
                        public void onFail(String s) {
                            // On failure exitPopupSwitch keeps its earlier value, false unless set
                            // before.
                            latch.countDown();
                        }

                        @Override
                        public void onSuccess(BaoQuGameResponse baoQuGameResponse) {
                            // 第3步：游戏列表配置
                            BqGameManager.setExitPopupSwitch(baoQuGameResponse.isExitPopupSwitch());
                            latch.countDown();
                        }
                    });

                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        // After an interrupt the steps below still run, possibly before one of the
                        // requests has answered.
                        e.printStackTrace();
                    }
                    // 第4步：转换为SDK的广告配置、适配方法
                    BqGameManager.applyPositionConfig(application, BqGameManager.getPositionConfig());
                    // 第5步：执行InitCallback中的onComplete()
                    BqGameManager.notifyComplete(initCallback);
                    // 第6步：游戏接入完成
                    BqGameManager.setInitialized(true);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown before the background task starts reach this handler; nothing
            // inside the task calls onFail.
            notifyFailure(initCallback, e);
            e.printStackTrace();
        }

    }

    /**
     * The callback is posted to the UI thread; a null callback is ignored, and getMessage may give
     * null.
     */
    private static void notifyFailure(final InitCallback initCallback, final Exception e) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (initCallback != null) {
                    initCallback.onFail(e.getMessage());
                }
            }
        });

    }

    /**
     * 执行InitCallback中的onComplete()
     *
     * @param initCallback {@link InitCallback}
     */
    private static void runCompleteCallback(final InitCallback initCallback) {
        // Even an already-initialized call gets its callback posted to the UI thread instead of
        // run inline, so the order of callbacks stays the same on both paths.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (initCallback != null) {
                    initCallback.onComplete();
                }
            }
        });
    }

    /**
     * 执行InitCallback中的onComplete()
     *
     * @param initCallback {@link InitCallback}
     */
    public static void notifyComplete(final InitCallback initCallback) {
        runCompleteCallback(initCallback);
    }

    /**
     * 转换为SDK的广告配置、适配方法
     *
     * @param context            {@link Application}
     * @param positionConfigBean 广告配置
     */
    public static void applyPositionConfig(Application context, PositionConfigBean positionConfigBean) {
        setupAdSdk(context, positionConfigBean);
    }

    /**
     * 转换为SDK的广告配置、适配方法
     *
     * @param context            {@link Application}
     * @param positionConfigBean 广告配置
     */
    private static void setupAdSdk(Application context, PositionConfigBean positionConfigBean) {
        // 从服务器配置获取到appid和app_host后，需要配置给游戏SDK
        if (isInitialized) {
            // init calls this before setting the flag, so the SDK is configured on the first full
            // run and skipped once the flag is set.
            return;
        }
        // The config combines the stored exit-popup switch with the same app id and host that init
        // checked.
        MiniGameConfig miniGameConfig = new MiniGameConfig();
        miniGameConfig.setExitPopupSwitch(exitPopupSwitch);
        miniGameConfig.setAppId(SceneAdSdk.getConfig().getBQGameAppid());
        miniGameConfig.setAppHost(SceneAdSdk.getConfig().getBQGameAppHost());
        MiniGameConfig.MiniGameAdIds ids = new MiniGameConfig.MiniGameAdIds();
        // With a null config the SDK is still initialized, with empty ad id lists.
        if (positionConfigBean != null) {
            List<PositionConfigBean.PositionConfigItem> items = positionConfigBean.getAdConfig();
            // The list must be non-null when the config is present; null items are skipped.
            for (PositionConfigBean.PositionConfigItem item : items) {
                if (item != null) {
                    String adId = item.getAdId();
                    // The type decides which lists get the id: 1 rewarded video, 2 interstitial, 4
                    // both native lists, 5 splash, 15 both banner lists; any other type is
                    // ignored. For example, an item of type 15 adds its id as both a banner and an
                    // express banner.
                    switch (item.getAdType()) {
                        case 1:
                            ids.addRewardVideoId(adId);
                            break;
                        case 2:
                            ids.addInterstitialId(adId);
                            break;
                        case 4:
                            ids.addNativeExpressId(adId);
                            ids.addNativeId(adId);
                            break;
                        case 5:
                            ids.addSplashId(adId);
                            break;
                        case 15:
                            ids.addBannerId(adId);
                            ids.addBannerExpressId(adId);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        miniGameConfig.setAdIds(ids);
        // Each setup creates a new HTTP client, and debug mode follows SceneAdSdk.
        MiniGameSdk.init(context, miniGameConfig, new MiniGameHttpClient(), SceneAdSdk.isDebugMode());

        // 注册游戏日志监听
        MiniGameSdk.setLogListener(new MiniGameLogListener() {
            @Override
            public void onLog(String tag, String msg) {
                // Every SDK log line is written to the log and also sent as a statistics event. A
                // JSONException is dropped so the listener never throws.
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + tag + StringDecoder.decode("") + msg);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""), msg);
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    StatisticsManager.getIns(context).doMiniGameEven(StringDecoder.decode(""), jsonObject);
                } catch (JSONException e) {

                }
            }
        });

        // 注册监听小游戏相关事件
        MiniGameSdk.setEventListener(new MiniGameEventListener() {
            @Override
            public void onEvent(String appId, int duration) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + appId + StringDecoder.decode("") + duration);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), duration);
                    jsonObject.put(StringDecoder.decode(""), appId);
                    // The payload differs depending on whether the last openGame launched a game
                    // directly, which left gameId set, or showed the list.
                    if (getGameId() != null) {
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    StatisticsManager.getIns(context).doPlayMiniGameEven(StringDecoder.decode(""), jsonObject);
                } catch (JSONException e) {

                }
                // A game is reported only with a non-empty appId and a duration over 60, so 61 is
                // reported and 60 is not.
                if (!TextUtils.isEmpty(appId) && duration > 60) {
                    BqGameRequester.getInstance().reportGame(appId);
                }
            }
        });
    }

    /**
     * <pre>
     *  打开游戏界面
     * </pre>
     *
     * @param mContext {@link Context}
     * @param gameId   游戏Id
     * @param adPath   广告路径
     */
    public static void openGame(Context mContext, String gameId, SceneAdPath adPath) {
        // Below API 21 a toast is shown and nothing opens.
        if (Build.VERSION.SDK_INT < 21) {
            ToastUtils.showSingleToast(mContext, StringDecoder.decode(""));
            return;
        }
        // 调用这个方法完成SDK的加载
        try {
            // If start throws, the error is logged and no game or list is opened.
            MiniGameSdk.start();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return;
        }
        // gameId is cleared first so that it stays set only when this call launches a game
        // directly.
        BqGameManager.gameId = null;
        // A game launches directly only when the id is non-empty and the SDK knows it; otherwise
        // the list page opens.
        if (!TextUtils.isEmpty(gameId) && MiniGameSdk.hasGame(gameId)) {
            // 直接启动指定的游戏
            MiniGameSdk.launchGame(gameId);
            BqGameManager.gameId = gameId;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), gameId);
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                StatisticsManager.getIns(mContext).doMiniGameEven(StringDecoder.decode(""), jsonObject);
            } catch (JSONException e) {

            }
        } else {
            // 如果没有指定游戏Id或者找不到索引的小游戏，跳转游戏列表页面
            Intent intent = new Intent(mContext, BqGameActivity.class);
            // The flag is needed because the context may be the Application, as in initAndOpen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), adPath);
            AppUtils.startActivitySafely(mContext, intent);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                StatisticsManager.getIns(mContext).doMiniGameEven(StringDecoder.decode(""), jsonObject);
            } catch (JSONException e) {

            }
        }
    }
}
