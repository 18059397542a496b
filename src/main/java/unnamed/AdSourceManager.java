/*
 * Keeps one process-wide registry of ad source instances, keyed by source type and built from the
 * SDK parameters. The constructor runs initSources. It creates a source for each network whose
 * credentials in SceneAdParams are all non-empty, reports the enabled names to statistics, and may
 * initialize the sources listed in initKeys at once. Later, loadFromConfig and setSourceList add
 * sources named by the ID registry or by an explicit list, and skip ones already loaded.
 * getInstance must run first with parameters, because getExistingInstance throws before that and
 * later getInstance calls ignore their argument.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.loader.AdComponentLoaderFactory;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.services.ITuiaAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器
 */
public class AdSourceManager {

    /**
     * Tag used by the log lines in loadSourcesFromList.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * Created lazily by getInstance and then reused for the rest of the process.
     */
    private static AdSourceManager instance;

    /**
     * Static map of source type to a class registered ahead of time. When loadFromConfig finds a
     * key here, it instantiates that class through registerSource instead of going through the
     * loader factory.
     */
    private static final Map<String, Class<? extends AdSource>> adSourceClasses = new HashMap<>();

    /**
     * Source keys that initReadySources initializes eagerly. It currently holds one entry.
     */
    private final String[] initKeys = new String[]{
            StringDecoder.decode("")
    };
    /**
     * Instances keyed by source type. Putting a second instance under the same key replaces the
     * first, and the map can also hold UnknownAdSource placeholders.
     */
    private Map<String, AdSource> adSources;
    /**
     * Upper-cased names of sources counted as loaded. loadFromConfig compares registry keys
     * against this set directly, so a registry key that is not upper case never matches it.
     */
    private Set<String> loadedSourceKeys;
    private SceneAdParams params;

    /**
     * Makes initReadySources run its loop at most once.
     */
    private boolean initialized = false;

    /**
     * List given to setSourceList. It is null until that method is called.
     */
    private List<String> sourceNames;

    private AdSourceManager(SceneAdParams params) {
        // loadedSourceKeys must exist before initSources runs, because initSources adds to it.
        this.params = params;
        loadedSourceKeys = new HashSet<>();
        initSources();
    }

    /**
     * 判断数组中是否有空字符串
     */
    private boolean hasEmptyValue(String... params) {
        // A null or empty argument list counts as having no empty value. A source that needs no
        // credentials therefore passes the check.
        if (params == null || params.length == 0) {
            return false;
        }
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查接入库的sdk和组件版本
     */
    private boolean checkSdkVersion(String sourceType) {
        // Outside debug mode no version check is done.
        if (!SceneAdSdk.isDebugMode()) {
            return true;
        }
        VersionChecker.VersionName minVersionName = VersionChecker.getMinVersion(sourceType);
        VersionChecker.VersionName targetVersionName = VersionChecker.getTargetVersion(sourceType);
        // Throws when the minimum version code is below the target code, for example a minimum of
        // 3 against a target of 5. A null minimum skips the check.
        if (minVersionName != null && minVersionName.getCode() < targetVersionName.getCode()) {
            throw new RuntimeException(StringDecoder.decode("")
                    + sourceType
                    + StringDecoder.decode("")
                    + targetVersionName.getName());
        }
        return true;
    }

    /**
     * 注册广告源
     */
    private void registerSource(String sourceType, String... params) {
        // Asking for a type that was never registered is a caller error and throws instead of
        // returning.
        Class<? extends AdSource> adSourceClass = adSourceClasses.get(sourceType);
        if (adSourceClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Any empty credential skips instantiation and only logs a warning.
        if (!hasEmptyValue(params)) {
            AdSource adSource = null;
            try {
                // newInstance needs an accessible no-arg constructor. If it fails, the error is
                // logged and not rethrown, and nothing is stored.
                adSource = adSourceClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logw(null, adSourceClass.getSimpleName() + StringDecoder.decode(""));
            }
            if (adSource != null) {
                // The instance is stored under its own getSourceType(), but the loaded key comes
                // from the sourceType argument, so the two can differ.
                adSources.put(adSource.getSourceType(), adSource);
                loadedSourceKeys.add(sourceType.toUpperCase());
                LogUtils.logi(null, StringDecoder.decode("") + adSource.getClass().getSimpleName());
            }

        } else {
            LogUtils.logw(null, StringDecoder.decode("") + adSourceClass.getSimpleName() + StringDecoder.decode(""));
        }
    }

    /**
     * 放置广告源实例，已有的同名实例会被覆盖
     *
     * @param sourceName 广告商标识
     * @return 是否创建了有效的广告源实例
     */
    private boolean putSource(String sourceName) {
        // createSource never returns null, so a placeholder is stored as well. The false return is
        // how callers learn that no real implementation was found.
        AdSource adSource = createSource(sourceName);
        adSources.put(sourceName, adSource);
        return !(adSource instanceof UnknownAdSource);
    }


    /**
     * 注册广告源
     *
     * @param sourceName 广告商标识
     */
    private void registerBuiltinSource(String sourceName, Class<? extends AdSource> adSourceClass) {
        // Works like registerSource but does no credential check and logs nothing when
        // instantiation fails.
        AdSource adSource = null;
        try {
            adSource = adSourceClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adSource != null) {
            adSources.put(adSource.getSourceType(), adSource);
            loadedSourceKeys.add(sourceName.toUpperCase());
        }
    }

    /**
     * For each name, a real instance already present (neither UnknownAdSource nor
     * FallbackAdSource) is only logged. Otherwise IDs are looked up and the source is created only
     * if some IDs exist.
     */
    private void loadSourcesFromList() {
        if (sourceNames != null && sourceNames.size() > 0) {
            for (String name : sourceNames) {
                LogUtils.logi(TAG, StringDecoder.decode("") + name);
                AdSource source = getSource(name);
                // 判断广告源是否已加载实例
                if (source != null && !(source instanceof UnknownAdSource) && !(source instanceof FallbackAdSource)) {
                    if (TextUtils.isEmpty(name)) {
                        LogUtils.loge(TAG, StringDecoder.decode(""));
                    } else {
                        LogUtils.logw(TAG, StringDecoder.decode("") + name + StringDecoder.decode(""));
                    }
                } else {
                    List<String> adIdList = params.getKeysByAdSource(name);
                    // IDs from the parameters take precedence. The registry, keyed by the
                    // upper-cased name, is only a fallback when the parameters give no IDs.
                    if (adIdList == null || adIdList.size() == 0) {
                        AdSourceIDConfig sourceIDConfig = AdSourceIdRegistry.getInstance().getIdMap().get(name.toUpperCase());
                        adIdList = sourceIDConfig != null ? sourceIDConfig.toList() : null;
                    }
                    if (adIdList != null && adIdList.size() > 0) {
                        // When only a placeholder is created, it stays stored but the name is not
                        // marked as loaded.
                        if (putSource(name)) {
                            loadedSourceKeys.add(name.toUpperCase());
                            LogUtils.logi(TAG, StringDecoder.decode("") + name + StringDecoder.decode(""));
                        } else {
                            LogUtils.logw(TAG, StringDecoder.decode("") + name + StringDecoder.decode(""));
                        }
                    } else {
                        LogUtils.loge(TAG, StringDecoder.decode("") + name + StringDecoder.decode(""));
                    }
                }
            }
        }
    }

    /**
     * 除了以下两种条件， 需要提前填充广告实例
     * 1. 开启渠道归因：自然量不提前初始化，买量提前初始化
     * 2. 不开启渠道归因：强制自然量不提前初始化，其余提前初始化
     */
    private boolean needsPersonalizationConsent() {
        // With no ad config, this returns false, so initSources skips the eager initialization.
        if (SceneAdSdk.getAdConfig() == null) {
            return false;
        }
        boolean needsPersonalizationConsent;
        // With inner attribution on, the result is true unless the current channel is natural.
        // With it off, the result is true unless the config forces a natural user.
        if (SceneAdSdk.getAdConfig().isEnableInnerAttribution()) {
            // 开启了归因
            needsPersonalizationConsent = !AttributionManager.getInstance().isNatureChannelNow();
        } else {
            // 没有开启归因，判断开发者是否强制自然量
            needsPersonalizationConsent = !SceneAdSdk.getAdConfig().isForceNatureUser();
        }
        return needsPersonalizationConsent;
    }

    /**
     * Double-checked locking. Only the first call's params are used to build the instance.
     */
    public static AdSourceManager getInstance(SceneAdParams params) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) instance = new AdSourceManager(params);
            }
        }
        return instance;
    }

    /**
     * For callers that cannot supply params. It throws if getInstance has not run yet.
     */
    public static AdSourceManager getExistingInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;

    }

    /**
     * Returns true only when a real instance was created. In debug mode, a version mismatch throws
     * from checkSdkVersion after the instance is already stored but before its key is marked as
     * loaded.
     */
    private boolean enableSource(String source, String... params) {
        if (!hasEmptyValue(params)) {
            boolean result = putSource(source);
            if (result && checkSdkVersion(source)) {
                loadedSourceKeys.add(source.toUpperCase());
            }
            return result;
        }
        return false;
    }

    /**
     * Collects only the names that got a real instance; initSources passes this list to
     * statistics.
     */
    private void addIfEnabled(List<String> sourceList, String sourceName, String... params) {
        if (enableSource(sourceName, params)) {
            sourceList.add(sourceName);
        }
    }

    /**
     * 初始化广告源
     */
    private void initSources() {
        // Clearing lets a re-run start from an empty map.
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }
        // Failures in the service lookup are swallowed, and a returned object that is not an
        // AdSource is ignored.
        try {
            // 推啊 SDK
            if (!TextUtils.isEmpty(params.getTuiaAppKey())) {
                ITuiaAdService tuiaAdService = ModuleService.getService(ITuiaAdService.class);
                Object adSource = tuiaAdService.generateTuiaFoxAdSource();
                if (adSource instanceof AdSource) {
                    adSources.put(((AdSource) adSource).getSourceType(), (AdSource) adSource);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Names collected here are what the statistics report lists.
        List<String> initSourceList = new ArrayList<>();

        // 广点通
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getGdtAppId());

        // 穿山甲
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getCsjAppId());

        // 穿山甲聚合
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getCsjMediationAppId());

        // Mobvista SDK
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getMobvistaAppId(), params.getMobvistaAppKey());

        // 同玩 SDK
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getTongWanAppKey());

        // AdTalk
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getAdTalkAppKey());

        // 快手
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getKuaiShouAppId());

        // Sigmob
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getSigmobAppId(), params.getSigmobAppKey());

        // 葡萄藤
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getPlbAppKey());

        // VlovePlayer
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getVloveplayerAppId(), params.getVloveplayerApiKey());

        // HongYi
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getHongYiAppId());

        // mercury（屈米）广告
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getMercuryMediaId(), params.getMercuryMediaKey());

        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getOneWayAppId());

        // TUIA Sdk初始化
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getTuiaAppKey());

        // 百度sdk初始化
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getBaiduAppId());

        // 网脉SDK
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getWangMaiAppKey(), params.getWangMaiApptoken());

        // klein(小墨科技广告)
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getKleinAppId());

        // mustang(悠乐汇)
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getMustangAppId());

        // inmobi(Inmobi SDK)
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getInmobiAppId());

        // bingomobi(必映SDK)
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getBingomobiAppId());

        // 爱奇艺SDK初始化
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getIqiyiAppId());

        // The credential here is a fixed constant, not a value from params.
        addIfEnabled(initSourceList, StringDecoder.decode(""), StringDecoder.decode(""));

        // UM广告 友盟广告SDK
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getUmAppKey(), params.getUmAppSecret());

        // 本地广告
        registerBuiltinSource(StringDecoder.decode(""), LocalAdSource.class);

        // MobTech
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getMobTechAppKey(), params.getMobTechAppSecret());

        // OPPO sdk
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getOppoAppId());

        // VIVO sdk
        addIfEnabled(initSourceList, StringDecoder.decode(""), params.getVivoAppId());

        // Also enabled with a fixed constant credential instead of a value from params.
        addIfEnabled(initSourceList, StringDecoder.decode(""), StringDecoder.decode(""));

        addIfEnabled(initSourceList, StringDecoder.decode(""), StringDecoder.decode(""));

        // The report is sent before any eager initialization.
        StatisticsManager.getIns(SceneAdSdk.getApplicationContext()).doAdComponentContainStatistics(initSourceList);

        /*
          除了以下两种条件， 需要提前填充广告实例
          1. 开启渠道归因：自然量不提前初始化，买量提前初始化
          2. 不开启渠道归因：强制自然量不提前初始化，其余提前初始化
         */
        if (needsPersonalizationConsent()) {
            // Otherwise the sources stay uninitialized until initReadySources is called
            // separately.
            initReadySources();
        }
    }

    public void setPersonalizedEnabled(boolean enabled) {
        // If the map has not been built yet, this only warns.
        if (adSources == null) {

            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        Collection<AdSource> sources = adSources.values();
        for (AdSource source : sources) {
            // Applies to every stored instance, placeholders included.
            source.personalEnable(enabled);
        }
    }

    public AdSource createSource(String sourceType) {
        // A null result from the factory means no implementation is available. It is replaced by
        // an UnknownAdSource so callers always get a non-null value.
        AdSource adSource = AdComponentLoaderFactory.tryCreateAdSource(sourceType);
        if (adSource != null) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + sourceType);
        } else {
            LogUtils.loge(StringDecoder.decode(""),
                    StringDecoder.decode("") + sourceType + StringDecoder.decode("")
                            + sourceType + StringDecoder.decode("")
                            + sourceType + StringDecoder.decode(""));
            adSource = new UnknownAdSource(sourceType);
        }

        return adSource;
    }

    /**
     * 获取广告源
     */
    public AdSource getSource(String sourceType) {
        // Returns null for unknown types, and the result may be a placeholder.
        return adSources.get(sourceType);
    }

    /**
     * 根据广告源ID配置加载尚未加载的广告源实例
     */
    public void loadFromConfig() {
        Map<String, AdSourceIDConfig> idMap = AdSourceIdRegistry.getInstance().getIdMap();
        Set<String> keySet = idMap.keySet();
        for (String key : keySet) {
            AdSourceIDConfig config = idMap.get(key);
            // Skips keys already loaded and entries with a null config.
            if (loadedSourceKeys.contains(key) || config == null) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("")
                        + key + StringDecoder.decode(""));
                continue;
            }
            // Credentials are gathered in the order appId, appKey, appSecret, keeping only
            // non-empty ones. For example, appId "123", an empty appKey and appSecret "s" give
            // ["123","s"]. An all-empty config gives an empty array, which hasEmptyValue lets
            // through.
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                list.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                list.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                list.add(config.appSecret);
            }
            String[] params = list.toArray(new String[0]);

            if (SceneAdSdk.isDebugMode()) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("")
                        + key + " " + config.toString());
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("")
                        + key + " " + Arrays.toString(params));
            }
            // 先判断开发者在注册广告源的時候有無手动提前初始化了广告实例。

            if (adSourceClasses.containsKey(key)) {
                // 开发者有手动提前注册过对应广告实例，则按照注册的类进行初始化。
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                // containsKey was just checked, so the lookup inside registerSource finds the
                // class unless the key maps to null.
                registerSource(key, params);
            } else {
                // 开发者并未手动提前注册广告实例，则尝试根据 AdSourceType 创建广告实例
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                // Without a registered class, the instance comes from the loader factory through
                // putSource.
                enableSource(key, params);
            }
        }
    }

    public List<AdSource> getAllSources() {
        // A copy is returned, so the caller's list does not affect the map, but the instances
        // themselves are shared.
        return new ArrayList<>(adSources.values());
    }

    public void initReadySources() {
        // The flag is set even when none of the keys were present. Sources added after the first
        // call are therefore never initialized here.
        if (initialized) return;
        for (String key : initKeys) {
            AdSource adSource = getSource(key);
            if (adSource != null && !adSource.isReady()) {
                // isReady is checked again inside the lock so that two threads do not both call
                // init. The lock object is the key string.
                synchronized (key) {
                    if (!adSource.isReady()) {
                        adSource.init(SceneAdSdk.getApplicationContext(), SceneAdSdk.getAdConfig());
                    }

                }
            }
        }
        initialized = true;
    }

    public void setSourceList(List<String> sourceNames) {
        // The new list replaces the old one and is loaded immediately.
        this.sourceNames = sourceNames;
        LogUtils.logw(null, StringDecoder.decode("") + Arrays.toString(this.sourceNames.toArray()));
        loadSourcesFromList();
    }

}
