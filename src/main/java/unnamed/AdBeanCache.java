/*
 * Holds statistics ad beans in one shared map reached through getInstance; callers store a bean
 * with putAdBean and read it back with getAdBean, which returns null for an empty or unknown key.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdBeanCache {
    private LinkedTreeMap<String, StatisticsAdBean> cache;
    private static volatile AdBeanCache instance = null;


    public AdBeanCache() {
        cache = new LinkedTreeMap<>();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance, and the check inside the lock stops two threads each creating one.
     */
    public static AdBeanCache getInstance() {
        if (instance == null) {
            synchronized (AdBeanCache.class) {
                if (instance == null) {
                    instance = new AdBeanCache();
                }
            }
        }
        return instance;
    }

    public StatisticsAdBean getAdBean(String cachekey) {
        StatisticsAdBean adBean = null;
        if (!TextUtils.isEmpty(cachekey)) {
            adBean = cache.get(cachekey);
        }
        return adBean;
    }

    public void putAdBean(String cacheKey, StatisticsAdBean adBean) {
        cache.put(cacheKey, adBean);
    }
}
