/*
 * Keeps per-period counts of ad loads in three records that are read lazily from StatsStorage:
 * counts by position name, counts by position type (loads, loads with a source, requests), and
 * counts by source type plus a running total stored under one decoded key. Each load helper reads
 * its record on first use. When TimeUtils2.isSamePeriod reports that the stored timestamp belongs
 * to another period, the helper restamps the record and swaps in empty maps, so counts restart
 * each period. countName and recordAdLoad increment in memory and then write the whole record back
 * through StatsStorage. The getters return 0 for any key not counted in the current period.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StatsStorage.NameStats;
import unnamed.StatsStorage.PositionStats;
import unnamed.StatsStorage.SourceStats;

/**
 * 广告统计-代码位广告各维度请求、返回广告商数量信息
 */
public class AdCounter {

    /**
     * Source-type record; null until loadSourceStats first reads it from storage. It also holds
     * the total that getTotalCount returns.
     */
    private SourceStats sourceStats;

    private PositionStats positionStats;

    private NameStats nameStats = null;

    /**
     * The JVM initializes InstanceHolder only when getInstance is first called, so class
     * initialization creates the single instance once and thread-safely.
     */
    public static class InstanceHolder{
        private static final AdCounter instance = new AdCounter();

        private InstanceHolder() {}

        public static AdCounter getInstance() {
            return instance;
        }
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private AdCounter() {}

    /**
     * 广告商数量
     */
    private SourceStats loadSourceStats() {
        if (sourceStats == null) {
            sourceStats = StatsStorage.readSourceStats();
        }
        long timestamp =  sourceStats.timestamp;
        // Period rollover: if the stored timestamp falls outside the current period, the record is
        // restamped with now and gets an empty map. For example, a count of 5 from an earlier
        // period then reads as 0. The reset is not saved here; it reaches storage only when
        // recordAdLoad later saves the record.
        if (!TimeUtils2.isSamePeriod(System.currentTimeMillis(), timestamp)) {
            sourceStats.timestamp = System.currentTimeMillis();
            sourceStats.sourceCounts = new ConcurrentHashMap<>();
            LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode(""));
        }
        return sourceStats;
    }

    public static AdCounter getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Unlike the other loaders, this one returns the map itself and also replaces a null map, so
     * callers can read and put without null checks.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> loadNameStats() {
        if (nameStats == null) {
            nameStats = StatsStorage.readNameStats();
        }
        long timestamp = nameStats.timestamp;
        if (!TimeUtils2.isSamePeriod(System.currentTimeMillis(), timestamp)) {
            nameStats.timestamp = System.currentTimeMillis();
            nameStats.nameCounts = new ConcurrentHashMap<>();
            LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode(""));
        }
        if (nameStats.nameCounts == null) {
            nameStats.nameCounts = new ConcurrentHashMap<>();
        }
        return nameStats.nameCounts;
    }

    private PositionStats loadPositionStats() {
        if (positionStats == null) {
            positionStats = StatsStorage.readPositionStats();
        }
        long timestamp = positionStats.timestamp;
        // All three per-position maps are reset together so they always cover the same period.
        if (!TimeUtils2.isSamePeriod(System.currentTimeMillis(), timestamp)) {
            positionStats.timestamp = System.currentTimeMillis();
            positionStats.positionCounts = new ConcurrentHashMap<>();
            positionStats.positionSourceCounts = new ConcurrentHashMap<>();
            positionStats.positionRequestCounts = new ConcurrentHashMap<>();
            LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode(""));
        }
        return positionStats;
    }


    /**
     * Loads at this position whose loader had a source of a non-excluded type; 0 when none have
     * been counted this period.
     */
    public int getPositionSourceCount(int pos) {
        int ret = 0;
        ConcurrentHashMap<Integer, Integer> map = loadPositionStats().positionSourceCounts;
        if (!map.isEmpty() && map.containsKey(pos)) {
            Integer num = map.get(pos);
            if (num != null) {
                ret =  num;
            }
        }
        return ret;
    }

    /**
     * Reads the total entry, which recordAdLoad raises by one for every loader that has a source.
     */
    public int getTotalCount() {
        return getSourceCount(StringDecoder.decode(""));
    }

    /**
     * The isEmpty check returns 0 before any lookup when nothing has been counted this period.
     */
    public int getSourceCount(String sourceType) {
        int ret = 0;
        ConcurrentHashMap<String, Integer> map = loadSourceStats().sourceCounts;
        if (!map.isEmpty() && map.containsKey(sourceType)) {
            Integer num = map.get(sourceType);
            if (num != null) {
                ret = num;
            }
        }
        return ret;
    }

    /**
     * Rises by one on every recordAdLoad call for this position, the same as getPositionCount.
     */
    public int getPositionRequestCount(int pos) {
        int ret = 0;
        ConcurrentHashMap<Integer, Integer> map = loadPositionStats().positionRequestCounts;
        if (!map.isEmpty() && map.containsKey(pos)) {
            Integer num = map.get(pos);
            if (num != null) {
                ret = num;
            }
        }
        return ret;
    }

    public int getPositionCount(int pos) {
        int ret = 0;
        ConcurrentHashMap<Integer, Integer> map = loadPositionStats().positionCounts;
        if (!map.isEmpty() && map.containsKey(pos)) {
            Integer num = map.get(pos);
            if (num != null) {
                ret = num;
            }
        }
        return ret;
    }

    /**
     * Count recorded by countName for this position name in the current period, or 0.
     */
    public int getNameCount(String positionName) {
        int ret = 0;
        ConcurrentHashMap<String, Integer> map = loadNameStats();
        if (!map.isEmpty() && map.containsKey(positionName)) {
            Integer num = map.get(positionName);
            if (num != null) {
                ret = num;
            }
        }
        return ret;
    }

    /**
     * Null names are ignored because ConcurrentHashMap rejects null keys. The first call in a
     * period stores 1, and the next call stores 2.
     */
    public void countName(String positionName) {
        if (positionName == null)return;

        ConcurrentHashMap<String, Integer> map = loadNameStats();
        int num =  1;
        if (!map.isEmpty() && map.containsKey(positionName)) {
            Integer n = map.get(positionName);
            if (n != null) {
                num = n + 1;
            }
        }

        map.put(positionName, num);
        LogUtils.logi(StringDecoder.decode(""),positionName + StringDecoder.decode("") + num);
        // Saves the whole nameStats record, which loadNameStats has just made non-null.
        StatsStorage.saveNameStats( nameStats);
    }


    /**
     * Called once per loaded AdLoader. It adds one to the load and request counts for the loader's
     * position type. It adds one to the position's source count only when the loader has a source
     * whose type differs from a decoded excluded value, then saves the position record. If a
     * source exists, it also raises that source type's count and the total, then saves the source
     * record.
     */
    public void recordAdLoad(AdLoader adLoader) {
        int pos = adLoader.getPositionType();
        PositionStats positionStats = loadPositionStats();
        ConcurrentHashMap<Integer, Integer>  positionCounts = positionStats.positionCounts ;
        ConcurrentHashMap<Integer, Integer>  positionSourceCounts = positionStats.positionSourceCounts;

        int num = 1;
        if (!positionCounts.isEmpty() && positionCounts.containsKey(pos)) {
            Integer n = positionCounts.get(pos);
            if (n != null) {
                num = n + 1;
            }
        }
        positionCounts.put(pos, num);

        // Only loaders with a source of a non-excluded type count toward positionSourceCounts.
        if (adLoader.getSource() != null && !StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
            int sourceNum = 1;
            if (!positionSourceCounts.isEmpty() && positionSourceCounts.containsKey(pos)) {
                Integer n = positionSourceCounts.get(pos);
                if (n != null) {
                    sourceNum = n + 1;
                }
            }
            positionSourceCounts.put(pos, sourceNum);
        }

        ConcurrentHashMap<Integer, Integer> positionRequestCounts = positionStats.positionRequestCounts;
        int requestNum = 1;
        if (!positionRequestCounts.isEmpty() && positionRequestCounts.containsKey(pos)) {
            Integer n = positionRequestCounts.get(pos);
            if (n != null) {
                requestNum = n + 1;
            }
        }
        positionRequestCounts.put(pos, requestNum);

        LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("") + pos + StringDecoder.decode("") + num);
        LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("") + pos + StringDecoder.decode("") + requestNum);
        StatsStorage.savePositionStats( positionStats);

        AdSource adSource = adLoader.getSource();
        if (adSource != null) {
            String sourceType = adSource.getSourceType();
            SourceStats sourceStats = loadSourceStats();
            ConcurrentHashMap<String, Integer> sourceCounts = sourceStats.sourceCounts;
            int sourceTypeCount =  1;
            int totalCount = 1;

            // On an empty map both counts stay 1, so the first load of a period stores a total of
            // 1 and a count of 1 for its source type.
            if (!sourceCounts.isEmpty()) {
                if (sourceCounts.containsKey(sourceType)) {
                    Integer n = sourceCounts.get(sourceType);
                    if (n != null) {
                        sourceTypeCount = n + 1;
                    }
                }

                // 广告商总数统计
                if (sourceCounts.containsKey(StringDecoder.decode(""))) {
                    Integer n = sourceCounts.get(StringDecoder.decode(""));
                    if (n != null) {
                        totalCount = n + 1;
                    }
                }
            }
            // The total is written before the per-type entry.
            sourceCounts.put(StringDecoder.decode(""), totalCount);
            sourceCounts.put(sourceType, sourceTypeCount);
            LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("") + totalCount);
            LogUtils.logi(StringDecoder.decode(""),StringDecoder.decode("")  + sourceType + StringDecoder.decode("") + sourceTypeCount);
            StatsStorage.saveSourceStats( sourceStats);
        }
    }

    /**
     * Lists each position name with its count, each entry followed by two newlines. Order follows
     * the map's iteration, not the names or counts.
     */
    public String dumpCounts() {
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> map = loadNameStats();
        Set<String> set = map.keySet();
        for (String key: set) {
            Integer num = map.get(key);
            if (num != null) {
                sb.append(key).append(StringDecoder.decode("")).append(num).append("\n").append("\n");
            }
        }
        return sb.toString();
    }
}
