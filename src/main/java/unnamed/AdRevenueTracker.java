/*
 * Keeps a per-day running total of ad ecpm values and reports a derived daily figure through
 * EcpmCallback when that figure changes. Each loaded ad goes from onAdLoaded to loadAndRecord.
 * There getEcpm takes the ad's own ecpm or, when that is zero, a value from the in-memory config
 * maps. accumulateRevenue then adds it under a write lock and saves a snapshot to MMKV.
 * fetchConfig fills the config maps from EcpmConfigController and falls back to the last config
 * stored in MMKV when the request fails. The singleton restores the previous snapshot when it is
 * built, and the requesting flag stops refreshConfig from starting a second request while one is
 * in flight.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益跟踪器，实现 {@link AdEcpmHandler} 接口，负责记录每次广告展现的收益，
 * 并根据广告来源（sourceId）或广告位类型（positionType）的ECPM进行累计和计算当日ECPM。
 * <p>
 * 利用单例模式提供全局访问。
 * </p>
 */
public class AdRevenueTracker implements AdEcpmHandler {
    private static final String logTag = StringDecoder.decode("");
    private static final String ecpmKeyPrefix = StringDecoder.decode("");
    private static final String lastDateKey = StringDecoder.decode("");
    private static final String cacheJsonKey = StringDecoder.decode("");
    private static final String spareKey = StringDecoder.decode(""); // 备用键

    /**
     * Maps a source type to its positionId-to-ecpm table; applyConfig fills it and findCachedEcpm
     * reads it first.
     */
    private final Map<String, Map<String, String>> ecpmBySource = new HashMap<>();
    /**
     * Fallback ecpm strings keyed by position type, used only when the source table has no value.
     */
    private final Map<Integer, String> ecpmByPositionType = new HashMap<>();
    /**
     * Only the write side is used, held for the whole of accumulateRevenue.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Stays -1 until a config fetch succeeds, and while it is -1 findCachedEcpm skips its daily
     * refresh check.
     */
    private long lastRequestTime = -1;
    /**
     * Set by refreshConfig before a request and cleared in both config callbacks.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Formats the current time as a day string; lastDate and the stored recorded day are compared
     * against it to detect a new day.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    /**
     * Holds the revenue snapshot, the recorded day and the cached config JSON.
     */
    private final MMKV storage = MmkvProvider.getMMKV(StringDecoder.decode(""));

    // 当前广告展示次数
    private int todayCount = 0;
    // 累计ECPM总额
    private BigDecimal accumulatedRevenue;
    // 上一次计算出的当日ECPM
    private BigDecimal lastEcpm;
    // 上一条广告的展现日期（用于跨天重置）
    private String lastDate;
    // 12点后刷新配置的分钟阈值（由设备 AndroidId 决定，取值 12~21）
    private final int refreshHour;

    /**
     * Restores count, total and last figure from the stored snapshot JSON; when nothing is stored
     * or it parses to null, the totals fall back to zero below.
     */
    private AdRevenueTracker() {
        String cache = storage.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(cache)) {
            RevenueSnapshot snapshot = JSON.parseObject(cache, RevenueSnapshot.class);
            if (snapshot != null) {
                todayCount = snapshot.currentAdShowCount;
                accumulatedRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                lastEcpm = new BigDecimal(snapshot.accumulativeARPU);
                lastDate = snapshot.cacheDayARPU;
            }
        }
        if (accumulatedRevenue == null) {
            accumulatedRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
        // abs(hash % 10) lies in 0..9, so the minute threshold is 12..21; e.g. a hash of -47 gives
        // abs(-7) + 12 = 19.
        refreshHour = Math.abs(Machine.getAndroidId(ContextHolder.getContext()).hashCode() % 10) + 12;
    }

    /**
     * True when the stored recorded day equals today; on the first call, with nothing stored, it
     * saves today and returns true.
     */
    private boolean isTodayRecorded(){
        String cacheDay=storage.getString(lastDateKey,null);
        if (TextUtils.isEmpty(cacheDay)){
            storage.putString(lastDateKey,dayFormat.format(System.currentTimeMillis()));
            return true;
        }
        return cacheDay.equals(dayFormat.format(System.currentTimeMillis()));
    }

    /**
     * Requests the ecpm config and merges it into the two maps; a listener, if given, gets
     * onSuccess(200) after a merge or onFail when no config is available.
     */
    private void fetchConfig(ICommonRequestListener<Integer> listener) {
        EcpmConfigController.getInstance(ContextHolder.getContext()).requestEcpmConfig(new ICommonRequestListener<EcpmConfig>() {
            // 将配置合并到内存缓存，并通知调用方
            private void applyConfig(EcpmConfig config) {
                if (config == null) {
                    if (listener != null) {
                        listener.onFail(StringDecoder.decode(""));
                    }
                    return;
                }
                if (config.sourceList != null) {
                    // Iterates a sorted ConcurrentSkipListSet copy, so items must be Comparable
                    // and items that compare equal collapse into one.
                    for (EcpmConfig.SourceEcpm item : new ConcurrentSkipListSet<>(config.sourceList)) {
                        if (item != null) {
                            String sourceType = item.sourceType;
                            if (sourceType != null) {
                                Map<String, String> map;
                                // A source type seen before reuses its table, and the put below
                                // writes every item, so a newer config overwrites a position's
                                // ecpm within that source.
                                if (ecpmBySource.containsKey(sourceType)) {
                                    map = ecpmBySource.get(sourceType);
                                    if (map == null) {
                                        map = new HashMap<>();
                                        ecpmBySource.put(sourceType, map);
                                    }
                                    if (!map.containsKey(item.positionId)) {
                                        map.put(item.positionId, item.ecpm);
                                    }
                                } else {
                                    map = new HashMap<>();
                                    ecpmBySource.put(sourceType, map);
                                }
                                map.put(item.positionId, item.ecpm);
                            }
                        }
                    }
                }
                if (config.positionTypeList != null) {
                    // Position-type entries are added only when absent, so the first value seen
                    // for a type is kept across merges.
                    for (EcpmConfig.PositionTypeEcpm item : new ConcurrentSkipListSet<>(config.positionTypeList)) {
                        if (!ecpmByPositionType.containsKey(item.positionType)) {
                            ecpmByPositionType.put(item.positionType, item.ecpm);
                        }
                    }
                }
                if (listener != null) {
                    listener.onSuccess(200);
                }
            }

            @Override
            public void onFail(String msg) {
                // 请求失败时使用本地缓存的配置
                String cache = storage.getString(StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(cache)) {
                    EcpmConfig config = JSON.parseObject(cache, EcpmConfig.class);
                    if (config != null) {
                        applyConfig(config);
                        // requesting is cleared on every exit path so a later refreshConfig can
                        // run again.
                        requesting.set(false);
                        return;
                    }
                }
                applyConfig(null);
                requesting.set(false);
            }

            @Override
            public void onSuccess(EcpmConfig config) {
                applyConfig(config);
                // The config is saved as JSON for the onFail fallback.
                storage.putString(StringDecoder.decode(""), JSON.toJSONString(config));
                lastRequestTime = 0;
                // The fetch time is set to now only when the hour is 12 or later and the minute is
                // 12 or later; e.g. at 13:05 it stays 0, at 14:30 it becomes now.
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12 && Calendar.getInstance().get(Calendar.MINUTE) >= 12) {
                    lastRequestTime = System.currentTimeMillis();
                }
                requesting.set(false);
            }
        });
    }

    /**
     * Looks up by source type and positionId, then by position type, and returns null when neither
     * has a value; with refreshIfEmpty and both maps empty it starts a refresh and returns null
     * without looking.
     */
    private BigDecimal findCachedEcpm(int positionType, String sourceId, String positionId, boolean refreshIfEmpty) {
        if (refreshIfEmpty && ecpmBySource.isEmpty() && ecpmByPositionType.isEmpty()) {
            refreshConfig();
            return null;
        }
        long requestTime = lastRequestTime;
        // Once a fetch time exists and falls on an earlier day, a refresh starts from 13:00 on, or
        // during 12:xx once the minute reaches refreshHour; e.g. with refreshHour 15, 12:14 waits
        // and 12:15 refreshes.
        if (requestTime != -1 && !DateTimeUtils.isSameDay(requestTime, System.currentTimeMillis())) {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 12) {
                if (hour > 12) {
                    refreshConfig();
                } else if (Calendar.getInstance().get(Calendar.MINUTE) >= refreshHour) {
                    refreshConfig();
                }
            }
        }
        if (!ecpmBySource.isEmpty() && ecpmBySource.containsKey(sourceId)) {
            Map<String, String> map = ecpmBySource.get(sourceId);
            if (map != null) {
                String value = map.get(positionId);
                if (value != null) {
                    // The BigDecimal constructor throws NumberFormatException if the stored string
                    // is not a decimal number.
                    return new BigDecimal(value);
                }
            }
        }
        if (!ecpmByPositionType.isEmpty() && ecpmByPositionType.containsKey(positionType)) {
            String value = ecpmByPositionType.get(positionType);
            if (value != null) {
                return new BigDecimal(value);
            }
        }
        return null;
    }

    /**
     * Adds one impression's ecpm to today's total, derives the daily figure, notifies the callback
     * on change and saves the snapshot, all under the write lock.
     */
    private void accumulateRevenue(String positionId,EcpmCallback callback,BigDecimal ecpm) {
        lock.writeLock().lock();
        try {
            LogUtils.logd(logTag,StringDecoder.decode("") + positionId);
            LogUtils.logd(logTag,StringDecoder.decode("") + ecpm);

            // A missing or older lastDate starts a new day, so count, total and last figure reset
            // to zero before this impression is added.
            if (!isSameDay(lastDate)) {
                todayCount = 0;
                accumulatedRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }

            LogUtils.logd(logTag,StringDecoder.decode("") + todayCount);
            LogUtils.logd(logTag,StringDecoder.decode("") + accumulatedRevenue.toString());
            LogUtils.logd(logTag,StringDecoder.decode("") + lastEcpm.toString());

            todayCount++;
            accumulatedRevenue = accumulatedRevenue.add(ecpm);

            LogUtils.logd(logTag,StringDecoder.decode("") + todayCount);
            LogUtils.logd(logTag,StringDecoder.decode("") + accumulatedRevenue.toString());

            // The figure is total × 100 / 1000, i.e. total / 10, kept to three decimals and
            // rounded away from zero; e.g. a total of 12.345 gives 1234.5 / 1000 = 1.2345, which
            // becomes 1.235.
            BigDecimal newEcpm = accumulatedRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            LogUtils.logd(logTag,StringDecoder.decode("") + newEcpm.toString());

            // 判断是否跨天
            if (isTodayRecorded()) {
                LogUtils.logd(logTag,StringDecoder.decode(""));
                if (newEcpm.compareTo(lastEcpm) != 0) {
                    LogUtils.logd(logTag,StringDecoder.decode(""));
                    if (callback != null) {
                        callback.onEcpm(newEcpm.toString());
                    }
                }
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }
            LogUtils.logd(logTag,StringDecoder.decode(""));
            // lastEcpm and lastDate are updated even when the callback was skipped, so the next
            // impression compares against this figure.
            lastEcpm = newEcpm;
            // 记录当前的展现日期
            lastDate = dayFormat.format(System.currentTimeMillis());
            // 持久化缓存
            String cacheJson = RevenueSnapshot.toJson(todayCount, accumulatedRevenue.toString(),lastEcpm.toString(),lastDate);
            storage.putString(cacheJsonKey, cacheJson);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * compareAndSet lets only the caller that flips requesting from false to true start a fetch;
     * any other caller returns at once.
     */
    public void refreshConfig() {
        if (requesting.compareAndSet(false, true)) {
            fetchConfig(null);
        }
    }

    /**
     * 通过广告加载器更新收益数据，自动提取广告标识、ECPM 等信息。
     *
     * @param loader 广告加载器
     * @param ecpmCallback ECPM 更新回调
     */
    @Override
    public void onAdLoaded(AdLoader loader,EcpmCallback ecpmCallback){
        if (loader == null) return;
        // loader.getSource() must be non-null, since its source type is read directly.
        loadAndRecord(loader.getPositionType(),loader.getSource().getSourceType(),loader.getPositionId(),loader.getEcpm(),ecpmCallback);
    }

    public BigDecimal getLastEcpm(){
        return lastEcpm;
    }

    /**
     * A nonzero ecpm is returned as is. A zero ecpm is looked up in the maps, then config is
     * fetched and the maps are checked again, and 0 is answered when there is still no value or
     * the fetch fails. revenueCallback must be non-null.
     */
    public void getEcpm(int positionType,String sourceId,String positionId,double ecpm,RevenueCallback revenueCallback){
        if (ecpm == 0){
            BigDecimal query=findCachedEcpm(positionType,sourceId,positionId,false);
            if (query!=null){
                revenueCallback.onResult(query);
            }else {
                fetchConfig(new ICommonRequestListener<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        BigDecimal query = findCachedEcpm(positionType, sourceId, positionId,false);
                        if (query != null) {
                            revenueCallback.onResult(query);
                        }else {
                            revenueCallback.onResult(BigDecimal.valueOf(0));
                        }
                    }
                    @Override
                    public void onFail(String msg) {
                        revenueCallback.onResult(BigDecimal.valueOf(0));
                    }
                });
            }
        }else {
            // BigDecimal.valueOf uses the double's shortest string form, so 1.1 stays 1.1 rather
            // than its binary expansion.
            revenueCallback.onResult(BigDecimal.valueOf(ecpm));
        }
    }

    private void loadAndRecord(int positionType, String sourceId, String positionId, double bestEcpm, EcpmCallback ecpmCallback) {
        // The recorded amount is whatever getEcpm resolves, including 0 when no config value is
        // found.
        getEcpm(positionType,sourceId,positionId,bestEcpm,(bigDecimal) -> {
            accumulateRevenue(positionId, ecpmCallback, bigDecimal);
        });
    }

    /**
     * 查询缓存的ECPM，缓存为空时触发配置刷新并返回 null
     */
    public BigDecimal peekEcpm(int positionType, String sourceId, String positionId){
       return findCachedEcpm(positionType,sourceId,positionId,true);
    }

    /**
     * A null or empty date is never the same day, so a missing lastDate always counts as a new
     * day.
     */
    private boolean isSameDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return date.equals(dayFormat.format(System.currentTimeMillis()));
    }

    public static AdRevenueTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public void init(EcpmCallback callback) {}

    /**
     * JSON shape of the saved totals: accumulativeARPU carries the last derived figure and
     * cacheDayARPU the day string.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayARPU;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeARPU;

        private RevenueSnapshot() {}

        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDay) {
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentAdShowCount = showCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeARPU = accumulativeArpu;
            snapshot.cacheDayARPU = cacheDay;
            return JSON.toJSONString(snapshot);
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * runs the constructor once even with concurrent callers.
     */
    public static class SingletonHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private SingletonHolder() {}

        public static AdRevenueTracker getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Receives the ecpm that getEcpm resolves.
     */
    public interface RevenueCallback {
        void onResult(BigDecimal ecpm);
    }

}
