/*
 * Pairs an AdLoader with the moment it was cached, so callers can check expiry and sort cached
 * loaders. The only way to build an entry is create, which reads SystemClock.elapsedRealtime() and
 * also writes that time onto the loader. compareTo first sorts by ecpm, highest first, when both
 * entries are shared-pool caches or both are high-price-pool caches. It then sorts every pair by
 * priority S and weight L in ascending order, and uses the loaders' hash codes as the final
 * tie-break.
 */
package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告缓存model
 */
public class AdLoaderCacheEntry implements Comparable<AdLoaderCacheEntry> {

    public final AdLoader adLoader;

    /**
     * 广告缓存的时间，用于判断广告是否过期失效
     * 根据SystemClock.elapsedRealtime()
     */
    private final long cacheTimeMillis;

    private AdLoaderCacheEntry(AdLoader adLoader, long cacheTimeMillis) {
        this.adLoader = adLoader;
        this.cacheTimeMillis = cacheTimeMillis;
        // The loader keeps its own copy of the cache time, so code that holds only the loader can
        // still see when it was cached.
        this.adLoader.setCacheTime(cacheTimeMillis);
    }

    /**
     * 静态创建
     *
     * @param adLoader 广告loader
     * @return 创建的对象
     */
    public static AdLoaderCacheEntry create(AdLoader adLoader) {
        return new AdLoaderCacheEntry(adLoader, SystemClock.elapsedRealtime());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + adLoader.getPriorityS()
                + StringDecoder.decode("")
                + adLoader.getWeightL()
                + StringDecoder.decode("")
                + adLoader.getPositionId()
                + StringDecoder.decode("")
                + adLoader.getSource().getSourceType()
                + StringDecoder.decode("")
                + adLoader.getEcpm()
                + '}'
                + StringDecoder.decode("")
                + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getNormalCacheKey())
                + StringDecoder.decode("");
    }

    /**
     * 广告是否过期
     *
     * @return true->已过期，false->未过期
     */
    public boolean isCacheExpired() {
        // 过期时间单位为分钟，* 60 * 1000 换算成毫秒
        long showTimeMillis = adLoader.getCacheExpireTime() * 60L * 1000L;
        // With a cache expire time of 30 minutes the limit is 1,800,000 ms, so an entry cached at
        // elapsed 1,000,000 counts as expired from elapsed 2,800,000 onward, inclusive. An expire
        // time of 0 makes an entry expired at once. Elapsed realtime is measured since boot, so
        // changing the wall clock does not move expiry.
        return SystemClock.elapsedRealtime() - cacheTimeMillis >= showTimeMillis;
    }

    @Override
    public int compareTo(AdLoaderCacheEntry another) {
        AdLoader thisAdLoader = this.adLoader;
        AdLoader anotherAdLoader = another.adLoader;
        // The same loader instance compares as 0 before any getter is read.
        if (thisAdLoader == anotherAdLoader) {
            return 0;
        }
        //若两者都是通用广告池缓存，则按ecpm从大到小排序
        if (thisAdLoader.isAdCodeSharePoolCache() &&
                anotherAdLoader.isAdCodeSharePoolCache()) {
            //降序
            if (thisAdLoader.getEcpm() > anotherAdLoader.getEcpm()) {
                return -1;
            } else if (thisAdLoader.getEcpm() < anotherAdLoader.getEcpm()) {
                return 1;
            }
        }

        //若两者都是高价池缓存，则按ecpm从大到小排序
        if (thisAdLoader.isHighEcpmPoolCache() &&
                anotherAdLoader.isHighEcpmPoolCache()) {
            //降序
            if (thisAdLoader.getEcpm() > anotherAdLoader.getEcpm()) {
                return -1;
            } else if (thisAdLoader.getEcpm() < anotherAdLoader.getEcpm()) {
                return 1;
            }
        }

        //根据优先级s升序
        if (thisAdLoader.getPriorityS() < anotherAdLoader.getPriorityS()) {
            return -1;
        } else if (thisAdLoader.getPriorityS() > anotherAdLoader.getPriorityS()) {
            return 1;
        }

        //根据权重l升序
        if (thisAdLoader.getWeightL() < anotherAdLoader.getWeightL()) {
            return -1;
        } else if (thisAdLoader.getWeightL() > anotherAdLoader.getWeightL()) {
            return 1;
        }

        // When the pool rules, priority and weight all tie, the loaders' hash codes still give
        // distinct loaders an order.
        return Integer.compare(thisAdLoader.hashCode(), anotherAdLoader.hashCode());
    }

}
