/*
 * Classifies an ad loader into a broad ad category with a two-level lookup: the loader's source
 * type picks one inner table, and the loader's ad type number picks the category within that
 * table. The tables are built once in the static initializer, and resolveSourceType reads them. A
 * lookup that finds no source, a blocked source, no table or no ad type entry ends in OTHER. The
 * same ad type number maps to different categories under different sources, so a number only has
 * meaning together with its source key.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告大类对应表
 *
 */
public class AdSourceTypeMap {

    /**
     * The outer key is matched against getSourceType() of a loader's source, and the inner key
     * against loader.getAdType(). A repeated outer key replaces the earlier inner table, because
     * HashMap.put overwrites.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    // 每个广告源：广告类型编号 -> 广告大类
    static {
        // Each block puts its new inner map into sourceTypeMap before filling it. This works
        // because the outer map holds a reference to the same object, so the puts that follow land
        // in the stored table. Reassigning types for the next block leaves the stored table
        // untouched.
        Map<Integer, AdSourceType> types = new HashMap<>();
        // The key is computed by StringDecoder.decode during class initialization, so a lookup
        // only matches when getSourceType() returns an equal value.
        sourceTypeMap.put(StringDecoder.decode(""), types);
        // The numbering has gaps. Here 4 has no entry, so a loader of this source with ad type 4
        // resolves to OTHER, while 3, 5 and 7 all resolve to FEED.
        types.put(3, AdSourceType.FEED);
        types.put(5, AdSourceType.FEED);
        types.put(6, AdSourceType.REWARD_VIDEO);
        types.put(7, AdSourceType.FEED);
        types.put(8, AdSourceType.SPLASH);
        types.put(9, AdSourceType.INTERACTION);
        types.put(10, AdSourceType.BANNER);
        types.put(11, AdSourceType.INTERACTION);
        types.put(12, AdSourceType.FULL_VIDEO);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.INTERACTION);
        types.put(2, AdSourceType.REWARD_VIDEO);
        types.put(4, AdSourceType.FEED);
        types.put(5, AdSourceType.FULL_VIDEO);
        types.put(6, AdSourceType.INTERACTION);
        types.put(7, AdSourceType.SPLASH);
        types.put(8, AdSourceType.FEED);
        types.put(12, AdSourceType.INTERACTION);
        types.put(15, AdSourceType.INTERACTION);
        types.put(16, AdSourceType.FEED);
        types.put(17, AdSourceType.FEED);
        types.put(20, AdSourceType.BANNER);
        types.put(21, AdSourceType.BANNER);
        types.put(23, AdSourceType.BANNER);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(2, AdSourceType.SPLASH);
        types.put(3, AdSourceType.FEED);
        // Insertion order does not matter. Here 9 is put before 4, but a HashMap lookup by key
        // gives the same result either way.
        types.put(9, AdSourceType.FEED);
        types.put(4, AdSourceType.FEED);
        types.put(5, AdSourceType.FEED);
        types.put(6, AdSourceType.REWARD_VIDEO);
        types.put(7, AdSourceType.BANNER);
        types.put(8, AdSourceType.INTERACTION);
        types.put(10, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.REWARD_VIDEO);
        types.put(2, AdSourceType.FEED);
        types.put(3, AdSourceType.INTERACTION);
        types.put(4, AdSourceType.BANNER);
        types.put(5, AdSourceType.FULL_VIDEO);
        types.put(6, AdSourceType.SPLASH);
        types.put(7, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.FEED);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.BANNER);
        types.put(2, AdSourceType.FEED);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.REWARD_VIDEO);
        // OTHER is also stored explicitly for some numbers, and the caller gets the same OTHER as
        // for a missed lookup, so the two cases cannot be told apart.
        types.put(2, AdSourceType.OTHER);
        types.put(3, AdSourceType.FEED);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.REWARD_VIDEO);
        types.put(2, AdSourceType.OTHER);
        types.put(3, AdSourceType.FEED);
        types.put(4, AdSourceType.INTERACTION);
        types.put(5, AdSourceType.OTHER);
        types.put(6, AdSourceType.REWARD_VIDEO);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.FEED);
        types.put(2, AdSourceType.INTERACTION);
        types.put(3, AdSourceType.FEED);
        types.put(4, AdSourceType.SPLASH);
        types.put(5, AdSourceType.REWARD_VIDEO);
        types.put(6, AdSourceType.FULL_VIDEO);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.REWARD_VIDEO);
        types.put(2, AdSourceType.FEED);
        types.put(3, AdSourceType.INTERACTION);
        types.put(4, AdSourceType.REWARD_VIDEO);
        types.put(5, AdSourceType.FEED);
        types.put(7, AdSourceType.BANNER);
        types.put(6, AdSourceType.SPLASH);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.REWARD_VIDEO);
        types.put(2, AdSourceType.FULL_VIDEO);
        types.put(3, AdSourceType.FEED);
        types.put(4, AdSourceType.FEED);
        types.put(5, AdSourceType.FEED);
        types.put(6, AdSourceType.OTHER);
        types.put(7, AdSourceType.SPLASH);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.REWARD_VIDEO);
        types.put(2, AdSourceType.INTERACTION);
        types.put(3, AdSourceType.FEED);
        types.put(4, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.BANNER);
        types.put(2, AdSourceType.SPLASH);
        types.put(3, AdSourceType.INTERACTION);
        types.put(4, AdSourceType.FEED);
        types.put(5, AdSourceType.REWARD_VIDEO);
        types.put(6, AdSourceType.FULL_VIDEO);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.SPLASH);
        types.put(2, AdSourceType.REWARD_VIDEO);
        types.put(4, AdSourceType.INTERACTION);
        types.put(3, AdSourceType.FEED);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.SPLASH);
        types.put(2, AdSourceType.REWARD_VIDEO);
        types.put(3, AdSourceType.FULL_VIDEO);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.FEED);
        types.put(2, AdSourceType.REWARD_VIDEO);
        types.put(3, AdSourceType.INTERACTION);
        types.put(4, AdSourceType.SPLASH);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.REWARD_VIDEO);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.SPLASH);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.SPLASH);
        types.put(2, AdSourceType.REWARD_VIDEO);
        types.put(3, AdSourceType.FULL_VIDEO);
        types.put(4, AdSourceType.INTERACTION);
        types.put(5, AdSourceType.BANNER);
        types.put(6, AdSourceType.FEED);
        types.put(7, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.REWARD_VIDEO);
        types.put(8, AdSourceType.FEED);
        types.put(6, AdSourceType.FEED);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.SPLASH);
        types.put(2, AdSourceType.REWARD_VIDEO);
        types.put(4, AdSourceType.INTERACTION);
        types.put(5, AdSourceType.BANNER);
        types.put(8, AdSourceType.FEED);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(1, AdSourceType.SPLASH);
        types.put(2, AdSourceType.REWARD_VIDEO);
        types.put(4, AdSourceType.INTERACTION);
        types.put(8, AdSourceType.FEED);
        types.put(9, AdSourceType.FEED);
        types.put(12, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
        types.put(2, AdSourceType.REWARD_VIDEO);
        types.put(4, AdSourceType.INTERACTION);
        types.put(1, AdSourceType.SPLASH);

        // This last inner map gets no entries, so every ad type looked up under its key resolves
        // to OTHER.
        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(""), types);
    }

    /**
     * 根据{@link AdLoader}获取对应的{@link AdSourceType}
     *
     * @param loader 广告加载器
     * @return 目前已定义的广告类型{@link AdLoader#getAdType()}，未匹配规则时，默认返回{@link AdSourceType#OTHER}
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {

        // A null loader throws NullPointerException here, since it is dereferenced before any
        // check.
        AdSource source = loader.getSource();
        AdSourceType adSourceType = null;
        // A null source or a BlockedAdSource skips the lookup entirely and leaves adSourceType
        // null, so the fallback below turns it into OTHER.
        if (!(source == null
                || source instanceof BlockedAdSource)) {
            // This local name hides the static field, so the field is reached through the class
            // name. getSource() is called a second time here and must return the same non-null
            // source checked above.
            Map<Integer, AdSourceType> sourceTypeMap = AdSourceTypeMap.sourceTypeMap.get(loader.getSource()
                    .getSourceType());
            // With no table for this source type, the result stays null. A table that lacks the ad
            // type also yields null from get.
            if (sourceTypeMap != null) {
                adSourceType = sourceTypeMap.get(loader.getAdType());
            }
        }

        // Every miss ends here, so the method never returns null. Example: if the matched table is
        // the first one above and getAdType() returns 12, the result is FULL_VIDEO; if it returns
        // 13, the result is OTHER.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }

        return adSourceType;
    }
}
