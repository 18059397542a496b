/*
 * Declares a string-keyed store of ad loaders that adds put, put-if-absent, lookup, removal and
 * take-and-remove to the registry it extends.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存管理
 */
public interface AdLoaderCache extends AdLoaderRegistry {

    void putLoader(String key, AdLoader loader);

    void putLoaderIfAbsent(String key, AdLoader loader);

    boolean containsLoader(String key);

    AdLoader getLoader(String key);

    void removeLoader(String key);

    AdLoader getAndRemoveLoader(String key);

}
