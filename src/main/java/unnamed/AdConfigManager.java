/*
 * Holds process-wide ad configuration: global settings, win and loss prices, a device whitelist
 * with a sampling rate, per-id config entries, and two maps from product IDs to position IDs.
 * init() fills the fallback map from the cache or a bundled asset, then schedules a server fetch
 * three seconds later whose results take priority. refreshConfig() requests the global and
 * whitelist configs in parallel and applies cached copies when a request fails. Only the two ID
 * maps are guarded by the read-write lock. getAdShowLimitConfig() and shouldShow() start a new
 * refresh once lastRequestTime is at least zero and more than twelve hours old.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdConfigManager {
    /**
     * Guards textMap and overrideTextMap: getText and containsText take the read lock, and the
     * server fetch and asset load take the write lock; the other fields are written from request
     * callbacks without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Show-limit settings from the last applied global config, returned as-is by
     * getAdShowLimitConfig().
     */
    private GlobalConfigBean.u15f4 adShowLimitConfig;

    private String projectId;

    /**
     * Parsed from the global config's string fields; kept at the previous value when parsing
     * fails, and set to BigDecimal.ONE by the getter if still null when first read.
     */
    private BigDecimal winPrice;

    private BigDecimal lossPrice;

    /**
     * Device IDs that shouldShow() accepts without sampling; replaced wholesale on each whitelist
     * apply, and set to an empty list when the config is null.
     */
    public List<String> whitelist;

    /**
     * SystemClock.elapsedRealtime() of the last successful config request. -1 means no request has
     * completed, which keeps the 12-hour check off. 0 means the last request failed, so the check
     * fires on the next call once the device has been up for more than 12 hours.
     */
    private long lastRequestTime = -1;
    /**
     * Percentage threshold compared against a random number in shouldShow(); 100 when the
     * whitelist config or its rate is missing.
     */
    public int sampleRate = 100;
    /**
     * Server-provided product-to-position mapping. Once it has any entry it replaces textMap for
     * every lookup, and it is only ever added to.
     */
    private final Map<String, String> overrideTextMap = new HashMap<>();
    /**
     * Fallback mapping from the cache or the bundled asset; emptied as soon as a non-empty server
     * mapping arrives.
     */
    private final Map<String, String> textMap = new HashMap<>();
    /**
     * Entries from the global config keyed by each entry's ㄸ value; a later entry with the same
     * key overwrites an earlier one, and nothing removes entries.
     */
    private final Map<Integer, GlobalConfigBean.ud07> configsById = new HashMap<>();
    /**
     * Null until read from the ad source registry; getBidType() retries the lookup while it stays
     * null.
     */
    private Integer bidType;

    /**
     * The holder is initialized on first access, so the instance is created lazily and exactly
     * once under the JVM's class-initialization guarantees.
     */
    public static class SingletonHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        private SingletonHolder() {
        }

        public static AdConfigManager getInstance() {
            return instance;
        }
    }

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A null config leaves every field unchanged.
     */
    private void applyGlobalConfig(GlobalConfigBean config) {
        if (config != null) {
            adShowLimitConfig = config.adShowLimitConfig;
            // Both prices are parsed in one try block. A malformed win price therefore also leaves
            // the loss price untouched, while a malformed loss price still keeps the new win
            // price.
            try {
                winPrice = new BigDecimal(config.winPrice);
                lossPrice = new BigDecimal(config.lossPrice);
            } catch (Exception e) {
            }
            String appInfo = config.appSourceConfig;
            projectId = config.projectId;
            // Only a non-empty app source config is persisted and reloaded. The registry reload
            // runs before loadBidType so the bid type is read from the new registry, and an
            // exception in preload skips loadBidType.
            if (!TextUtils.isEmpty(appInfo)) {
                ConfigCache.saveAppSourceConfig(appInfo);
                AdSourceIdRegistry.reload();
                try {
                    AdPreloader.getInstance().preload();//预加载
                    loadBidType();
                } catch (Exception e) {

                }
            }

            List<GlobalConfigBean.ud07> list = config.configs;
            if (list != null && !list.isEmpty()) {
                for (GlobalConfigBean.ud07 item : config.configs) {
                    configsById.put(item.ㄸ,item);
                }
            }
        }
    }

    /**
     * A null config, or a null rate, gives a sample rate of 100. Because shouldShow() draws
     * numbers below 99, every device then passes.
     */
    private void applyWhiteListConfig(WhitelistConfig config) {
        if (config != null) {
            whitelist = config.whitelist;
            sampleRate = config.sampleRate != null ? config.sampleRate : 100;
        } else {
            whitelist = new ArrayList<>();
            sampleRate = 100;
        }
    }

    /**
     * Reads the cached whitelist config directly rather than the fields applied here; returns null
     * when the cache or its report section is absent.
     */
    public static Double getReportRatio() {
        WhitelistConfig config = ConfigCache.getWhitelistConfig();
        if (config != null) {
            WhitelistConfig.ReportConfig reportConfig = config.reportConfig;
            if (reportConfig != null) {
                return reportConfig.ratio;
            }
        }
        return null;
    }

    /**
     * A non-empty cached map is used as is and the asset is not read; otherwise the asset is
     * parsed on a background task.
     */
    private void loadTexts() {
        Map<String, String> cachedMap = ConfigCache.getPositionIdMap();
        if (cachedMap != null && !cachedMap.isEmpty()) {
            textMap.putAll(cachedMap);// 先加载缓存配置
            return;
        }
        BackgroundTasks.run(this::loadFromAssets);
    }

    private void loadBidType() {
        AdSourceIDConfig config = AdSourceIdRegistry.getInstance().getAdSourceConfig(StringDecoder.decode(""));
        if (config != null) {
            bidType = config.bidType;
        }
    }

    /**
     * Times the request with uptimeMillis and reports the timing with result code 0 on success or
     * -1 on failure.
     */
    private void fetchPositionIds() {
        StatisticsAdBean adBean = new StatisticsAdBean();
        adBean.setStartRequestTime(SystemClock.uptimeMillis());
        ConfigRepository.getInstance(SdkRuntime.getApplicationContext()).requestPositionIds(new ICommonRequestListener<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> adIDBean) {
                // An empty response returns early: no timing is reported and the current mappings
                // stay as they are.
                if (adIDBean.isEmpty()) {
                    return;
                }
                adBean.setFinishRequestTime(SystemClock.uptimeMillis());
                adBean.setConfigResultCode(0);
                StatisticsReporter.reportAdRequestTiming(adBean);
                try {
                    lock.writeLock().lock();
                    for (int i = 0; i < adIDBean.size(); i++) {
                        AdProdID2PosAdIDBean bean = adIDBean.get(i);
                        // Entries are merged into the existing overrides, so repeated fetches add
                        // or overwrite keys but never drop old ones.
                        overrideTextMap.put(bean.productID, bean.positionId);
                    }
                    // textMap is no longer read once overrideTextMap has entries, so it is emptied
                    // and the server mapping is saved as the next cache.
                    if (!overrideTextMap.isEmpty()) {
                        textMap.clear();
                        ConfigCache.savePositionIdMap(overrideTextMap);
                    }
                } finally {
                    lock.writeLock().unlock();
                }

            }

            @Override
            public void onFail(String message) {
                adBean.setConfigResultCode(-1);
                adBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportAdRequestTiming(adBean);
            }
        });
    }

    /**
     * The asset holds a JSON array parsed with fastjson. A parse error is printed and leaves
     * textMap unchanged, and null asset text skips the load entirely.
     */
    private void loadFromAssets() {
        String text = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (text != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(text, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (list != null) {
                try {
                    lock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        textMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        }
    }

    /**
     * The registry is initialized before anything reads ad source configs. Cached texts load
     * synchronously, the asset fallback loads in the background, and the server fetch runs on the
     * UI thread after 3000 ms.
     */
    public void init() {
        AdSourceIdRegistry.init();

        loadTexts();

        AdRevenueTracker.getInstance().requestRefresh();

        ThreadUtils.runInUIThreadDelayed(this::fetchPositionIds, 3000);
    }

    public BigDecimal getLossPrice() {
        if (lossPrice == null) {
            lossPrice = BigDecimal.ONE;
        }
        return lossPrice;
    }

    public BigDecimal getWinPrice() {
        if (winPrice == null) {
            winPrice = BigDecimal.ONE;
        }
        return winPrice;
    }

    /**
     * Uses overrideTextMap when it is non-empty, otherwise textMap, and falls back to the key
     * itself when the key is missing or maps to an empty value. Example: with overrides
     * {"p1":"123"}, getText("p1") returns "123", while getText("p2") returns "p2" even if textMap
     * holds p2, because textMap is bypassed entirely.
     */
    public String getText(String key) {
        try {
            lock.readLock().lock();
            Map<String, String> appliedMap = textMap;
            if (overrideTextMap != null && !overrideTextMap.isEmpty()) {
                appliedMap = overrideTextMap;
            }
            if (appliedMap != null && appliedMap.containsKey(key)) {
                String text = appliedMap.get(key);
                if (TextUtils.isEmpty(text)) {
                    text = key;
                }
                return text;
            }
            return key;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms. The refresh is asynchronous, so this call still returns
     * the current value and any new config takes effect only when its callback applies it.
     */
    public GlobalConfigBean.u15f4 getAdShowLimitConfig() {
        if (lastRequestTime >= 0 && SystemClock.elapsedRealtime() - lastRequestTime > 12 * 60 * 60 * 1000) {
            refreshConfig();
        }
        return adShowLimitConfig;
    }

    /**
     * An unknown id returns the result of GlobalConfigBean.ud07.ᗴ() instead of null.
     */
    public GlobalConfigBean.ud07 getConfigById(int configId) {
        if (configsById.containsKey(configId)) {
            return configsById.get(configId);
        }
        return GlobalConfigBean.ud07.ᗴ();
    }

    /**
     * Each request succeeds or fails independently. On success it applies and caches the result
     * and stamps the time; on failure it applies the cached copy and sets lastRequestTime to 0.
     * Whichever callback finishes last decides the final lastRequestTime.
     */
    public void refreshConfig() {
        ConfigRepository.getInstance(SdkRuntime.getApplicationContext()).requestGlobalConfig(new ICommonRequestListener<GlobalConfigBean>() {
            @Override
            public void onSuccess(GlobalConfigBean obj) {
                applyGlobalConfig(obj);
                ConfigCache.saveGlobalConfig(obj);
                lastRequestTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onFail(String message) {
                GlobalConfigBean configBean = ConfigCache.getGlobalConfig();
                applyGlobalConfig(configBean);
                lastRequestTime = 0;
            }
        });

        ConfigRepository.getInstance(SdkRuntime.getApplicationContext()).requestWhitelistConfig(new ICommonRequestListener<WhitelistConfig>() {
            @Override
            public void onSuccess(WhitelistConfig whitelistConfig) {
                applyWhiteListConfig(whitelistConfig);
                ConfigCache.saveWhitelistConfig(whitelistConfig);
                lastRequestTime = SystemClock.elapsedRealtime();

                // Batch upload starts only after a successful whitelist fetch and only when the
                // config carries a report section.
                WhitelistConfig.ReportConfig statistics = whitelistConfig.reportConfig;
                if (statistics != null) {
                    TrackingFacade.uploadBatch(statistics.serverUrl, statistics.appId, statistics.appKey, statistics.channel);
                }
            }

            @Override
            public void onFail(String message) {
                WhitelistConfig whitelistConfig = ConfigCache.getWhitelistConfig();
                applyWhiteListConfig(whitelistConfig);
                lastRequestTime = 0;
            }
        });

    }


    public String getProjectId() {
        return projectId;
    }

    /**
     * 获取出价方式
     */
    public int getBidType() {
        // While the value is unset, every call retries the registry lookup; 1 is returned without
        // being stored.
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            return 1;
        }
        return bidType;
    }

    /**
     * Whitelisted devices always pass. Every other device is sampled anew on each call, so results
     * can differ between calls for the same ID.
     */
    public boolean shouldShow(String deviceId) {
        if (lastRequestTime >= 0 && SystemClock.elapsedRealtime() - lastRequestTime > 12 * 60 * 60 * 1000) {
            refreshConfig();
        }

        if (whitelist != null && whitelist.contains(deviceId)) {
            LogUtils.logd(StatisticsReporter.TAG, deviceId + StringDecoder.decode(""));
            return true;
        }

        Random random = new Random();
        // nextInt(99) yields 0 to 98. Example: a sample rate of 30 passes 30 of the 99 values; a
        // rate of 100 always passes, and a rate of 0 never does.
        int num = random.nextInt(100 - 1);
        System.out.println(num);
        LogUtils.logd(StatisticsReporter.TAG, deviceId + StringDecoder.decode("") + sampleRate);

        if (num < sampleRate) {
            LogUtils.logd(StatisticsReporter.TAG, deviceId + StringDecoder.decode(""));
            return true;
        } else {
            LogUtils.logd(StatisticsReporter.TAG, deviceId + StringDecoder.decode(""));
            return false;
        }

    }

    /**
     * Uses the same map choice as getText. A key mapped to an empty value still counts as present,
     * even though getText returns the key for it.
     */
    public boolean containsText(String key) {
        try {
            lock.readLock().lock();
            Map<String, String> appliedMap = textMap;
            if (overrideTextMap != null && !overrideTextMap.isEmpty()) {
                appliedMap = overrideTextMap;
            }
            if (appliedMap != null) {
                return appliedMap.containsKey(key);
            }
        } finally {
            lock.readLock().unlock();
        }

        return false;
    }

    /**
     * The static accessors reach private state from outside the class; the maps returned are the
     * same instances that the lock guards.
     */
    public static long setLastRequestTime(AdConfigManager _this, long lastRequestTime) {
        return _this.lastRequestTime = lastRequestTime;
    }

    public static void setGlobalConfig(AdConfigManager _this, GlobalConfigBean obj) {
        _this.applyGlobalConfig(obj);
    }

    public static Map getTextMap(AdConfigManager _this) {
        return _this.textMap;
    }

    public static ReadWriteLock getLock(AdConfigManager _this) {
        return _this.lock;
    }

    public static Map getOverrideTextMap(AdConfigManager _this) {
        return _this.overrideTextMap;
    }

    public static void setWhiteListConfig(AdConfigManager _this, WhitelistConfig whitelistConfig) {
        _this.applyWhiteListConfig(whitelistConfig);
    }
}
