/*
 * Keeps pools of ad loaders keyed by string, each pool a ConcurrentSkipListSet of
 * AdLoaderCacheEntry held in the public ConcurrentHashMap named cache. putLoader and addAllToCache
 * fill a pool. pollLoader, and takeLoader over it, hands out the first live entry in the set's
 * sorted order. hasCache, findLoaderBySession, removeLoader and clearCache query or trim a pool.
 * Entries that are expired, or whose loader has already transferred a show, are pruned lazily when
 * a pool is read. The nested Providers holder owns shared factories, while the create methods
 * build fresh, separately tagged ones.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存池 该类并不会释放AdLoader 你需要自行操作
 */
public abstract class AdPoolCache {
    /**
     * Holder for the shared instances; they are built once, when Providers is first touched
     * through any of the outer static getters.
     */
    public static class Providers {
        /**
         * Returned by getLoaderFactory, despite the field name.
         */
        private static final AdLoaderFactory workerFactory = new AdWorkerFactoryImpl();
        /**
         * Returned by getWorkerFactory; its type is AdLoaderCache.
         */
        private static final AdLoaderCache loaderFactory = new AdLoaderFactoryImpl();
        private static final TaskFactory taskFactory = new TaskFactoryImpl();

        /**
         * Private, so Providers serves only as a holder of static instances.
         */
        private Providers() {
        }

        public static AdLoaderFactory getLoaderFactory() {
            return workerFactory;
        }

        public static AdLoaderCache getWorkerFactory() {
            return loaderFactory;
        }

        public static TaskFactory getTaskFactory() {
            return Providers.taskFactory;
        }
    }

    /**
     * 获取默认全局的{@link AdLoaderFactory}
     *
     * @return 默认全局对象
     */
    public static AdLoaderFactory getLoaderFactory() {
        // Returns the same shared instance on every call, unlike createLoaderFactory.
        return Providers.getLoaderFactory();
    }

    /**
     * 创建一个新的{@link AdLoaderFactory}
     *
     * @return 新的
     */
    public static AdLoaderFactory createLoaderFactory(String logTag) {
        // Each call builds a new AdWorkerFactoryImpl whose log tag is the decoded prefix followed
        // by logTag.
        return new AdWorkerFactoryImpl(StringDecoder.decode("") + logTag);
    }

    /**
     * 获取默认全局的{@link AdLoaderCache}
     *
     * @return 默认全局对象
     */
    public static AdLoaderCache getWorkerFactory() {
        return Providers.getWorkerFactory();
    }

    /**
     * 创建一个新的{@link AdLoaderCache}
     *
     * @return 新的
     */
    public static AdLoaderCache createWorkerFactory(String logTag) {
        // Unlike createLoaderFactory, logTag is passed through as given, with no prefix added.
        return new AdLoaderFactoryImpl(logTag);
    }

    /**
     * 为新的AdLoader列表设置展示排序
     */
    private void setImpressionOrders(ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries, int fromOrder) {
        // Numbers the entries in the set's sorted order with consecutive values starting at
        // fromOrder. For example, three entries with fromOrder 1 get orders 1, 2 and 3. putLoader
        // calls this after each insert, so every loader in that pool is renumbered.
        if (adLoaderCacheEntries == null) {
            return;
        }
        for (AdLoaderCacheEntry adLoaderCacheEntry : adLoaderCacheEntries) {
            AdLoader adLoader = adLoaderCacheEntry.adLoader;
            adLoader.setImpressionOrder(fromOrder);
            fromOrder++;
        }
    }

    /**
     * 获取默认的任务获取工厂
     *
     * @return 获取默认全局工厂
     */
    public static TaskFactory getTaskFactory() {
        return Providers.getTaskFactory();
    }


    /**
     * Log tag for every message from this pool; the tag-taking constructor appends to this
     * default.
     */
    public String tag = StringDecoder.decode("");

    // region 缓存
    // 请注意 该池中不会调用AdLoader.clear清除进行资源释放，请在移除时进行手动调用
    public final Map<String, ConcurrentSkipListSet<AdLoaderCacheEntry>> cache = new ConcurrentHashMap<>();


    /**
     * 输出预加载缓存
     *
     * @return 如果缓存中没有则返回 空字符串
     */
    public String dumpPrefixedCaches() {
        // Each key that starts with the decoded prefix is written as the key, a decoded separator,
        // the set's toString and a blank line. dumpOtherCaches writes the remaining keys, so the
        // two dumps together cover every key.
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(""));
        Set<String> keys = cache.keySet();

        for (String key : keys) {
            if (key.startsWith(StringDecoder.decode(""))) {
                // This can still yield null if another thread removed the key after keySet
                // iteration reached it, because ConcurrentHashMap iteration is weakly consistent.
                ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries = cache.get(key);

                if (adLoaderCacheEntries != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(adLoaderCacheEntries.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n"); // 空一行
                }
            }
        }

        return stringBuffer.toString();
    }

    /**
     * 输出常规的缓存
     *
     * @return 如果缓存中没有则返回 空字符串
     */
    public String dumpOtherCaches() {
        // When every key has the prefix, only the buffer's initial text is returned.
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(""));
        Set<String> keys = cache.keySet();

        for (String key : keys) {
            if (key.startsWith(StringDecoder.decode(""))) {
                continue;
            }

            ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries = cache.get(key);
            if (adLoaderCacheEntries != null) {
                stringBuffer.append(key);
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(adLoaderCacheEntries.toString());
                stringBuffer.append("\n");
                stringBuffer.append("\n"); // 空一行
            }
        }

        return stringBuffer.toString();
    }

    /**
     * 是否有缓存
     *
     * @return true 有缓存
     */
    public boolean hasCache(final String key) {
        // A null key is answered false before it reaches ConcurrentHashMap, which rejects null
        // keys.
        if (key == null) {
            return false;
        }

        if (!cache.containsKey(key)) {
            return false;
        } else {
            ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries = cache.get(key);
            // Prunes the pool as a side effect, so a pool holding only expired or already-shown
            // loaders reports false and is left empty.
            removeExpired(adLoaderCacheEntries);

            return (adLoaderCacheEntries != null) && !adLoaderCacheEntries.isEmpty();
        }
    }

    /**
     * Drops entries that are expired or whose loader has already transferred a show. The key stays
     * in the map even when its set ends up empty. Removing inside the loop works because
     * ConcurrentSkipListSet iterators are weakly consistent and never throw
     * ConcurrentModificationException.
     */
    public void removeExpired(ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries) {
        if (adLoaderCacheEntries == null) {
            return;
        }

        for (AdLoaderCacheEntry adLoaderCacheEntry : adLoaderCacheEntries) {
            if (adLoaderCacheEntry.isCacheExpired()) {
                adLoaderCacheEntries.remove(adLoaderCacheEntry);
            } else if (adLoaderCacheEntry.adLoader.isHasTransferShow()) {
                adLoaderCacheEntries.remove(adLoaderCacheEntry);
            }
        }
    }

    /**
     * 从缓存中获取可用的AdLoader
     *
     * @return 获取第一个可用的AdLoader
     */
    public AdLoader takeLoader(String key) {
        // Peeks rather than removes: the returned loader stays pooled and its quote count is
        // raised, so repeated calls can return the same loader.
        return pollLoader(key, false);
    }

    /**
     * 将所有可用的操作加入到缓存
     *
     * @param loaders 加载器列表
     */
    public void addAllToCache(String key, Set<AdLoaderCacheEntry> loaders) {
        LogUtils.logi(tag, StringDecoder.decode("") + key + StringDecoder.decode(""));

        if (loaders != null && !loaders.isEmpty()) {
            LogUtils.logi(tag, StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString());

            ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries = cache.get(key);
            if (adLoaderCacheEntries == null) {
                adLoaderCacheEntries = new ConcurrentSkipListSet<>();
                cache.put(key, adLoaderCacheEntries);
            }
            // An entry that the set's ordering rates equal to one already present is not added a
            // second time.
            adLoaderCacheEntries.addAll(loaders);

            LogUtils.logi(tag, StringDecoder.decode("") + key + StringDecoder.decode("") + adLoaderCacheEntries.toString());
            // Empties the caller's set after merging, so the caller must pass a mutable set and
            // cannot reuse its contents.
            loaders.clear();

            LogUtils.logi(tag, StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString());
        } else {
            LogUtils.logi(tag, StringDecoder.decode("") + key + StringDecoder.decode(""));
        }
    }

    /**
     * 通过会话查找对应的加载器
     *
     * @param key        缓存的key
     * @param callerPath 要匹配的会话id
     */
    public AdLoader findLoaderBySession(String key, String callerPath) {
        // The lookup only reads: expired or shown entries are skipped but not removed. When
        // several loaders share a session id, the first match in the set's order wins.
        if (callerPath == null) {
            return null;
        }

        if (!cache.containsKey(key)) {
            return null;
        }

        ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries =
                cache.get(key);

        if (adLoaderCacheEntries == null) {
            return null;
        }

        for (AdLoaderCacheEntry adLoaderCacheEntry : adLoaderCacheEntries) {
            if (adLoaderCacheEntry.isCacheExpired()) {
                continue;
            }

            AdLoader adLoader = adLoaderCacheEntry.adLoader;
            if (adLoader != null && !adLoader.isHasTransferShow()) {
                if (callerPath.equals(adLoader.getSessionId())) {
                    return adLoader;
                }
            }
        }

        return null;
    }

    /**
     * 加入到缓存
     *
     * @param key       缓存的key
     * @param adLoader 要加入的加载器
     */
    public void putLoader(String key, AdLoader adLoader) {
        // Null loaders, loaders that do not support caching and loaders that already transferred a
        // show are all rejected before the pool is touched.
        if (adLoader == null) {
            return;
        }

        if (!adLoader.isSupportCache()) {
            if (DebugSwitch.isDebugMode()) {
                LogUtils.logi(tag, StringDecoder.decode("") + key +
                        StringDecoder.decode("") + adLoader.getPositionId() +
                        StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") +
                        StringDecoder.decode(""));
            }

            return;
        }


        if (adLoader.isHasTransferShow()) {
            if (DebugSwitch.isDebugMode()) {
                LogUtils.logi(tag, StringDecoder.decode("") + key +
                        StringDecoder.decode("") + adLoader.getPositionId() +
                        StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") +
                        StringDecoder.decode(""));
            }
            return;
        }


        AdWorker worker = adLoader.getTargetWorker();
        if (worker != null) {
            // 设置缓存模式
            if (worker.isFillVAdPosIdCacheMode() || worker.isLoadVAdPosIdHostRequest()) {
                adLoader.setVADPosIdRequest();
            } else if (worker.isFillHighEcpmPoolMode()) {
                adLoader.setHighEcpmPoolCache();
            }
        }

        // 缓存前初始化
        AdLoader cachedLoader = adLoader.toCache();

        ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries;

        // Reuses the key's pool when one exists. The fallback set built for a null result reaches
        // the map only through the put after insertion.
        if (cache.containsKey(key)) {
            adLoaderCacheEntries = cache.get(key);
            if (adLoaderCacheEntries == null) {
                adLoaderCacheEntries = new ConcurrentSkipListSet<>();
            }
        } else {
            adLoaderCacheEntries = new ConcurrentSkipListSet<>();
            cache.put(key, adLoaderCacheEntries);
        }
        // The stored entry wraps the loader returned by toCache, not the argument, so later
        // lookups hand out that returned object.
        AdLoaderCacheEntry adLoaderCacheEntry = AdLoaderCacheEntry.create(cachedLoader);

        adLoaderCacheEntries.add(adLoaderCacheEntry);
        // Renumbering starts at 1 only for a non-null worker in normal mode whose loader has a
        // succeeded loader; otherwise it starts at 0. For example, a pool of two entries becomes
        // 1, 2 in the first case and 0, 1 in the second.
        setImpressionOrders(adLoaderCacheEntries, worker != null && worker.isNormalMode() && adLoader.getSucceedLoader() != null ? 1 : 0);

        if (DebugSwitch.isDebugMode()) {
            LogUtils.logi(tag, StringDecoder.decode("") + key +
                    StringDecoder.decode("") + cachedLoader.getPositionId() +
                    StringDecoder.decode("") + (cachedLoader.getTargetWorker() != null ? cachedLoader.getTargetWorker().getNormalCacheKey() : "") +
                    StringDecoder.decode(""));
        }

        // Stores the set again, so a pool created in the fallback branch ends up in the map; for
        // an existing pool it rewrites the same reference.
        cache.put(key, adLoaderCacheEntries);

        if (DebugSwitch.isDebugMode()) {
            LogUtils.logi(tag, StringDecoder.decode("") + key +
                    StringDecoder.decode("") + adLoaderCacheEntries.toString());
        }
    }

    /**
     * 移除缓存
     *
     * @param key       缓存的key
     * @param adLoader 要移除的加载器
     */
    public void removeLoader(String key, AdLoader adLoader) {
        if (key == null) {
            return;
        }

        if (!cache.containsKey(key)) {
            return;
        }

        ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries = cache.get(key);
        if (adLoaderCacheEntries.isEmpty()) {
            return;
        }

        // A fresh entry is built only for the search. ConcurrentSkipListSet matches elements by
        // their ordering, so the stored entry is removed only if that ordering rates the two
        // equal. The loader itself is not cleared.
        if (adLoaderCacheEntries.remove(AdLoaderCacheEntry.create(adLoader))) {
            LogUtils.logi(tag, StringDecoder.decode("") + key +
                    StringDecoder.decode("") + adLoader.getPositionId() +
                    StringDecoder.decode("") + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getNormalCacheKey()) +
                    StringDecoder.decode(""));
        }

        if (DebugSwitch.isDebugMode()) {
            LogUtils.logi(tag, StringDecoder.decode("") + key +
                    StringDecoder.decode("") + adLoaderCacheEntries.toString());
        }
    }

    /**
     * Returns the first live loader in the set's order, or null when the key is absent or the pool
     * is empty after pruning. With shouldRemove true the entry leaves the pool; with false it
     * stays and its quote count grows. In both cases the statistics bean's pool placement eCPM is
     * reset to -1 before return.
     */
    public AdLoader pollLoader(String key, boolean shouldRemove) {
        ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries;

        if (!cache.containsKey(key)) {
            return null;
        }

        adLoaderCacheEntries = cache.get(key);
        if (adLoaderCacheEntries == null || adLoaderCacheEntries.isEmpty()) {
            return null;
        }

        // Pruning first normally leaves a live head. The checks below still cover an entry that
        // expired or was shown between pruning and first().
        removeExpired(adLoaderCacheEntries);
        if (adLoaderCacheEntries.isEmpty()) {
            return null;
        }

        // first() throws on an empty set, hence the emptiness check just above.
        AdLoaderCacheEntry adLoaderCacheEntry = adLoaderCacheEntries.first();
        AdLoader adLoader = adLoaderCacheEntry.adLoader;

        if (adLoaderCacheEntry.isCacheExpired()) {
            if (DebugSwitch.isDebugMode()) {
                if (shouldRemove) {
                    LogUtils.logi(tag, StringDecoder.decode("") + key +
                            StringDecoder.decode("") + adLoader.getPositionId() +
                            StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") +
                            StringDecoder.decode(""));
                } else {
                    LogUtils.logi(tag, StringDecoder.decode("") + key +
                            StringDecoder.decode("") + adLoader.getPositionId() +
                            StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") +
                            StringDecoder.decode(""));
                }
            }

            adLoaderCacheEntries.remove(adLoaderCacheEntry);
            // Recurses after dropping the stale head. Each call removes one entry, so the depth is
            // bounded by the pool size.
            return pollLoader(key, shouldRemove);
        }

        if (adLoader.isHasTransferShow()) {
            if (DebugSwitch.isDebugMode()) {
                if (shouldRemove) {
                    LogUtils.logi(tag, StringDecoder.decode("") + key +
                            StringDecoder.decode("") + adLoader.getPositionId() +
                            StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") +
                            StringDecoder.decode(""));
                } else {
                    LogUtils.logi(tag, StringDecoder.decode("") + key +
                            StringDecoder.decode("") + adLoader.getPositionId() +
                            StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") +
                            StringDecoder.decode(""));
                }
            }

            adLoaderCacheEntries.remove(adLoaderCacheEntry);
            return pollLoader(key, shouldRemove);
        }

        if (DebugSwitch.isDebugMode()) {
            if (shouldRemove) {
                LogUtils.logi(tag, StringDecoder.decode("") + key +
                        StringDecoder.decode("") + adLoader.getPositionId() +
                        StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") +
                        StringDecoder.decode(""));
            } else {
                LogUtils.logi(tag, StringDecoder.decode("") + key +
                        StringDecoder.decode("") + adLoader.getPositionId() +
                        StringDecoder.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") +
                        StringDecoder.decode(""));
            }
        }

        if (DebugSwitch.isDebugMode()) {
            LogUtils.logi(tag, StringDecoder.decode("") + key +
                    StringDecoder.decode("") + adLoaderCacheEntries.toString());
        }

        if (!shouldRemove) {
            // The entry stays in the pool; the quote count records this extra hand-out.
            adLoader.addCacheQuoteCount();
        } else {
            adLoaderCacheEntries.remove(adLoaderCacheEntry);
        }

        adLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);

        return adLoader;
    }

    /**
     * 清空缓存
     *
     * @param key 要清空的key
     */
    public void clearCache(String key) {
        // Null keys return early because ConcurrentHashMap rejects them.
        if (key == null) {
            return;
        }

        LogUtils.logi(tag, StringDecoder.decode("") + key + StringDecoder.decode(""));
        if (!cache.containsKey(key)) {
            return;
        }

        ConcurrentSkipListSet<AdLoaderCacheEntry> adLoaderCacheEntries = cache.get(key);
        if (adLoaderCacheEntries != null) {
            // Empties the set but keeps the key mapped, so hasCache and pollLoader see an empty
            // pool rather than a missing one.
            adLoaderCacheEntries.clear();
            if (DebugSwitch.isDebugMode()) {
                LogUtils.logi(tag, StringDecoder.decode("") + key +
                        StringDecoder.decode("") + adLoaderCacheEntries.toString());
            }
        }
    }

    /**
     * 获取缓存
     *
     * @param key 要获取的key
     */
    public Set<AdLoaderCacheEntry> getCacheSet(String key) {
        if (key == null) {
            return null;
        }

        if (!cache.containsKey(key)) {
            return null;
        }

        // Returns the live pool, not a copy, so changes made through it alter the cache directly.
        return cache.get(key);
    }
    // endregion

    /**
     * 默认构造方法
     */
    public AdPoolCache() {
    }

    /**
     * 构造方法
     *
     * @param tag TAG
     */
    public AdPoolCache(String tag) {
        // Appends a decoded separator and the given tag to the default tag, so messages from this
        // pool carry both.
        this.tag = this.tag + StringDecoder.decode("") + tag;
    }


}
