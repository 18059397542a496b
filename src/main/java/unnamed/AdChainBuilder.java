/*
 * Turns one ad position's configuration into a chain of ad loaders that runs a single request.
 * buildChain handles the bidding items first and the ordinary items second, and makes a loader for
 * each item through createItemLoader. createItemLoader in turn relies on createLoader's three-step
 * factory fallback. Before a loader joins any node, its item must pass the AdFrequencyChecker
 * limits. Bidding loaders collect in one eCPM or preload dispatcher, and ordinary loaders go into
 * priority nodes linked in list order. When a dispatcher exists, it wraps the priority chain and
 * is returned in its place.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdComponentLoaderFactory;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 广告调用链构建
 *
 */
public class AdChainBuilder {

    /**
     * 广告加载参数
     */
    public static final class LoaderParams {

        /**
         * 广告请求唯一标识
         */
        public String sessionId;

        /**
         * 是否是预加载
         */
        public boolean preLoad;

        /**
         * Android context passed to every loader created and to every StratifyConfig, so nodes and
         * loaders share the same context.
         */
        public Context context;

        /**
         * 广告位配置信息
         */
        public PositionConfigBean positionConfig;

        /**
         * 广告工作者对象
         */
        public AdWorker worker;

        /**
         * Request data attached unchanged to every loader in createItemLoader.
         */
        public SceneAdRequest sceneAdRequest;

        /**
         * Time already spent fetching the position config; it is set on every loader so that
         * loader's statistics can include it.
         */
        public long requestConfigTimeCost;
    }

    /**
     * 广告加载器创建工厂方法
     *
     * @param context
     * @param source
     * @param configItem
     * @param adListener
     * @param params
     * @param position
     * @return
     */
    public static AdLoader createLoader(Context context,
                                        AdSource source,
                                        PositionConfigBean.PositionConfigItem configItem,
                                        IAdListener adListener,
                                        AdWorkerParams params,
                                        String position) {
        // 使用自定义工厂创建
        AdLoader result = CustomAdLoaderFactory.createLoader(context, source, configItem, adListener, params, position);
        // A non-null result from the custom factory wins, so it takes precedence over the
        // component factory for any source both could serve.
        if (result != null) {
            return result;
        }
        // 使用广告组件工厂创建
        result = AdComponentLoaderFactory.createLoader(context, source, configItem, adListener, params, position);
        // Second choice, consulted only when the custom factory returned null.
        if (result != null) {
            return result;
        }
        // 使用空实现工厂创建
        result = new EmptyAdLoader(context, source, configItem, adListener, params, position);
        // Because of this fallback the method as shown never returns null; createItemLoader
        // detects this case with instanceof EmptyAdLoader and treats it as no usable loader.
        return result;
    }

    /**
     * 构建广告调用链
     *
     * @param loaderParams
     * @return
     */
    public static AdChain buildChain(LoaderParams loaderParams) {
        // The worker must be non-null, because position, listener and params are all read from it
        // rather than from loaderParams.
        String sessionId = loaderParams.sessionId;
        boolean preLoad = loaderParams.preLoad;
        Context context = loaderParams.context;
        PositionConfigBean positionConfig = loaderParams.positionConfig;
        AdWorker worker = loaderParams.worker;
        String position = worker.getPosition();

        IAdListener2 adListener = worker.getADListener();
        AdWorkerParams params = worker.getParams();
        SceneAdRequest sceneAdRequest = loaderParams.sceneAdRequest;
        long requestConfigTimeCost = loaderParams.requestConfigTimeCost;

        int adPositionType = positionConfig.getAdPositionType();
        // Global settings for this position type: cacheExpireTime becomes each loader's cache
        // expiry, and waitTime is given to each dispatcher and priority node.
        GlobalConfigBean.PositionConfig configById = AdConfigManager.getInstance().getConfigById(adPositionType);
        int expireTime = configById.cacheExpireTime;
        int waitTime = configById.waitTime;

        // Bidding items are processed before ordinary items on purpose. The priority nodes built
        // in the second loop register the dispatcher from the first loop as an observer, and that
        // only works if the dispatcher already exists.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();

        // In the ordinary loop, newChain holds the tail node, firstChain the head, and adPriority
        // the tail's priority. The starting value of -1 makes the first ordinary item always open
        // a new node.
        AdLoadChain newChain = null;
        AdLoadChain firstChain = null;
        int adPriority = -1;

        // At most one dispatcher is ever created: cacheDispatcher only when preLoad is true,
        // pushDispatcher only when it is false.
        PreloadStratify cacheDispatcher = null;
        EcpmStratify pushDispatcher = null;

        //竞价列表
        for (PositionConfigBean.PositionConfigItem configItem : bidConfigs) {

            // A null result means either no source is configured for the platform or no factory
            // could handle the item; createItemLoader has already reported both cases.
            AdLoader adLoader = createItemLoader(sessionId, context, configItem, adListener, params, sceneAdRequest, requestConfigTimeCost, position, worker, expireTime);

            if (adLoader == null) {
                //没有找到合适的平台Loader，不更新ChainNode，重新加载下一个配置
                String adPlatform = configItem.getAdPlatform();
                LogUtils.loge(null, StringDecoder.decode("") + adPlatform);
                LogUtils.loge(null, adPlatform + StringDecoder.decode(""));
                continue;
            }

            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), configItem.getAdId());

            // The three checks run in a fixed order: total, then position, then platform. The
            // first one that trips reports its code (1, 2 or 3) and skips the item without sending
            // a request.
            AdFrequencyChecker checker = new AdFrequencyChecker();
            // 广告总数量上限控制 - 不发起请求
            if (checker.isOverTotalLimit(configItem)) {
                StatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 1);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }
            // 广告源数量上限控制 - 不发起请求
            if (checker.isOverPositionLimit(configItem)) {
                StatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 2);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }

            // 该平台是否超过广告填充次数上限, 是则不发起此平台请求
            if(checker.isOverPlatformLimit(configItem)){
                StatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 3);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }

            // 没有超出广告填充次数上限，继续发起请求
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

            /**
             * 加载成功后不一定立刻显示广告，可能先加载缓存优选出高eCPM的广告
             */
            if (!adLoader.isSupportCalculateECPM()) {
                // Bidding loaders that cannot report an eCPM are dropped here with no statistics
                // event, even though they already passed the limit checks above.
                newChain = null;
                continue;
            }
            // 广告构造参数
            StratifyConfig stratifyConfig = new StratifyConfig();
            // Bidding dispatchers always get priority 0; unlike ordinary nodes, they are not keyed
            // by an item's priority.
            stratifyConfig.setWorker(worker);
            stratifyConfig.setPriority(0);
            stratifyConfig.setPosition(position);
            stratifyConfig.setAdListener(adListener);
            stratifyConfig.setContext(context);
            stratifyConfig.setParams(params);
            stratifyConfig.setStgId(positionConfig.getStgId());
            stratifyConfig.setAdPositionType(adPositionType);
            stratifyConfig.setSessionId(sessionId);
            // For a normal request, every eCPM-capable bidding loader joins one EcpmStratify. The
            // first such loader creates it lazily with the shared waitTime.
            if (!preLoad) {
                //推荐列表 出价最高有限显示，相同出价时 推荐列表优先
                if (pushDispatcher == null) {
                    pushDispatcher = new EcpmStratify(stratifyConfig);
                    pushDispatcher.setWaitTime(waitTime);
                }
                pushDispatcher.addLoader(adLoader);
                // Stores the node's best-waiting value on the loader's statistics at the moment
                // the loader joins.
                adLoader.getStatisticsAdBean().setStratifyBestWaiting(pushDispatcher.getBestWaiting());

                newChain = null;
                continue;
            }

            // In a preload request, only bidding loaders that support preloading reach the
            // PreloadStratify. The others fall through to the 508 report below and are not used.
            if (adLoader.isSupportPreLoad()) {
                if (cacheDispatcher == null) {
                    cacheDispatcher = new PreloadStratify(stratifyConfig);
                    cacheDispatcher.setWaitTime(waitTime);
                }
                cacheDispatcher.addLoader(adLoader);
                adLoader.getStatisticsAdBean().setStratifyBestWaiting(cacheDispatcher.getBestWaiting());
                newChain = null;
                continue;
            }

            //不支持缓存广告，直接返回失败
            StatisticsReporter.reportSourceRequest(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
            LogUtils.loge(null, StringDecoder.decode("") + configItem.getAdPlatform());
        }


        // Ordinary items become priority nodes. Consecutive items with the same priority share one
        // node, and each change of priority starts a new node appended to the tail.
        for (PositionConfigBean.PositionConfigItem configItem : adConfigs) {
            Double thirdPrice = configItem.getThirdEcpm();
            // In high-eCPM fill mode, an item is skipped before any loader is made when the
            // worker's lowest eCPM is known and is at or above the item's getThirdEcpm price. For
            // example, lowest 80 with price 60 skips the item, while price 90 proceeds. If either
            // value is null, the item is kept.
            if (loaderParams.worker.isFillHighEcpmMode() && worker.getLowestEcmp() != null && thirdPrice != null && worker.getLowestEcmp() >= thirdPrice) {
                // 高价填充，如果竞价成功的ecpm高于该广告的底价则不会进行广告填充
                continue;
            }
            /**
             * 根据广告配置，选择对应的加载器
             *  - 若没有找到合适平台的加载器，返回null
             *  - 否则返回对应平台的加载器
             */
            AdLoader adLoader = createItemLoader(sessionId, context, configItem, adListener, params, sceneAdRequest, requestConfigTimeCost, position, worker, expireTime);
            if (adLoader == null) {
                //没有找到合适的平台Loader，重新加载下一个配置
                LogUtils.loge(null, StringDecoder.decode("") + configItem.getAdPlatform());
                continue;
            }

            // Unlike the bidding loop, preload support is checked here before the limit checks, so
            // such items report 508 rather than a limit code.
            if (preLoad && !adLoader.isSupportPreLoad()) {
                //不支持缓存广告，直接返回失败
                StatisticsReporter.reportSourceRequest(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                LogUtils.loge(null, StringDecoder.decode("") + configItem.getAdPlatform());
                continue;
            }

            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), configItem.getAdId());

            // Same three limit checks and report codes as for bidding items.
            AdFrequencyChecker checker = new AdFrequencyChecker();
            // 广告总数量上限控制 - 不发起请求
            if (checker.isOverTotalLimit(configItem)) {
                StatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 1);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }
            // 广告源数量上限控制 - 不发起请求
            if (checker.isOverPositionLimit(configItem)) {
                StatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 2);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }

            // 该平台是否超过广告填充次数上限, 是则不发起此平台请求
            if(checker.isOverPlatformLimit(configItem)){
                StatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 3);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }

            //普通广告的填充不计入填充次数
            adLoader.setNeedRecordShowCount(false);
            // 没有超出广告填充次数上限，继续发起请求
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

            //该平台误点开关 需开启,kpi字段不为空
            String kpiField = configItem.getRecordShowCountKey();
            // Show-count gating applies only when all of these hold: the item has a record key,
            // the position's ecpmLimit is not Integer.MAX_VALUE, and the item's price is non-null
            // and at least ecpmLimit. In every other case the record flag cleared above stays
            // false.
            if(kpiField == null){
                //kpi字段为空
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            }else{
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + kpiField);
                //kpi字段ok
                int ecpmLimit = positionConfig.getEcpmLimit();
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + ecpmLimit);
                // Integer.MAX_VALUE acts as the switch that turns show-count gating off for the
                // whole position.
                if(ecpmLimit == Integer.MAX_VALUE){
                    //kpi字段不参与误点屏蔽
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                }else{
                    //kpi字段参与误点屏蔽
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + thirdPrice);
                    if(thirdPrice != null){
                        //出价
                        if(thirdPrice >= ecpmLimit){
                            //出价高于误点率 则参与误点屏蔽
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                            // 最大展示次数
                            int showCount = configItem.getMaxShowCount();
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + showCount);
                            // Current count stored under the item's record key; it is compared
                            // with the item's maximum show count.
                            int countKey = AdCounter.getInstance().getNameCount(kpiField);
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + countKey);
                            //设置误点广告，此标志会用于加载广告时记录 点击时展现次数统计
                            adLoader.setNeedRecordShowCount(true);
                            // Example: with maxShowCount 3, a count of 2 lets the item load with
                            // recording on, while a count of 3 reports code 4 and skips it. The
                            // flag is set before this test, but a skipped loader never joins the
                            // chain.
                            if (countKey < showCount) {
                                //没超过展示次数 继续尝试；
                            } else {
                                //超过展示次数，不能再参与广告填充
                                StatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 4);
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                                continue;
                            }
                        }else{
                            //出价低于误点率 则不参与误点屏蔽
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }else{
                        //出价为null 不参与误点屏蔽
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
            //正常逻辑部分
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

            /**
             * 实例化新的节点添加到链表
             * 如果当前幷不是第一个节点，则将当前节点添加到节点尾部
             */
            AdLoadChain currentChain = null;
            // Only the tail's priority is compared, so items should be grouped by priority.
            // Priorities 1,1,2 yield two nodes, but 1,2,1 yield three.
            int currentPriority = configItem.getPriorityS();
            if (adPriority != currentPriority) {
                // 广告构造参数
                StratifyConfig stratifyConfig = new StratifyConfig();
                stratifyConfig.setWorker(worker);
                stratifyConfig.setPriority(currentPriority);
                stratifyConfig.setPosition(position);
                stratifyConfig.setAdListener(adListener);
                stratifyConfig.setContext(context);
                stratifyConfig.setParams(params);
                stratifyConfig.setStgId(positionConfig.getStgId());
                stratifyConfig.setSessionId(sessionId);
                stratifyConfig.setAdPositionType(adPositionType);

                // Preload uses CacheAdWorker nodes observed by the PreloadStratify; normal
                // requests use PriorityStratify nodes observed by the EcpmStratify. The observer
                // link is added only if the bidding loop created that dispatcher.
                if (preLoad) {
                    CacheAdWorker cacheAdWorker = new CacheAdWorker(stratifyConfig);
                    if (cacheDispatcher != null) {
                        cacheAdWorker.addObserver(cacheDispatcher);
                    }
                    cacheAdWorker.setWaitTime(waitTime);
                    currentChain = cacheAdWorker;
                } else {
                    PriorityStratify adGroup = new PriorityStratify(stratifyConfig);
                    if (pushDispatcher != null) {
                        adGroup.addObserver(pushDispatcher);
                    }
                    // Each new node gets the same per-type waitTime as the dispatchers.
                    adGroup.setWaitTime(waitTime);
                    currentChain = adGroup;
                }
                // The first node becomes the head. Later nodes are appended after the current
                // tail, which newChain always holds once a node exists in this loop.
                if (firstChain == null) {
                    firstChain = currentChain;
                } else {
                    newChain.appendChain(currentChain);
                }
                adPriority = currentPriority;
            } else {
                // The item has the same priority as the tail, so its loader joins the existing
                // tail node.
                currentChain = newChain;
            }

            currentChain.addLoader(adLoader);
            adLoader.getStatisticsAdBean().setStratifyBestWaiting(currentChain.getBestWaiting());
            // newChain advances to the node just used, so the next item compares against it and
            // appends after it.
            newChain = currentChain;
        }

        // With a dispatcher, the priority chain (if any) becomes its ad group and the dispatcher
        // is returned. Without one, the head is returned, which is null when no item produced a
        // loader.
        if (preLoad) {
            if (cacheDispatcher != null) {
                if (firstChain != null) {
                    cacheDispatcher.setAdGroup(firstChain);
                }
                return cacheDispatcher;
            }
        } else {
            if (pushDispatcher != null) {
                if (firstChain != null) {
                    pushDispatcher.setAdGroup(firstChain);
                }
                return pushDispatcher;
            }
        }
        return firstChain;
    }

    /**
     * 创建配置项对应的广告加载器
     *
     * @param context
     * @param configItem
     * @param adListener
     * @param params
     * @param position
     * @return
     */
    private static AdLoader createItemLoader(String sessionId,
                                      Context context,
                                      final PositionConfigBean.PositionConfigItem configItem,
                                      IAdListener2 adListener,
                                      AdWorkerParams params,
                                      SceneAdRequest sceneAdRequest,
                                      long requestConfigTimeCost,
                                      String position,
                                      AdWorker worker,
                                      int cacheTime) {
        // The item's platform selects the account source. A missing source and a factory that
        // finds no real loader both end in null, each with its own report code.
        String adPlatform = configItem.getAdPlatform();

        //查找该配置item中配置的账户
        AdSourceManager sourceManager = AdSourceManager.getExistingInstance();
        AdSource source = sourceManager.getSource(adPlatform);
        if (source == null) {
            //未配置对应平台，直接返回失败
            LogUtils.loge(null, StringDecoder.decode("") + adPlatform);

            // This EmptyAdLoader on a FallbackAdSource only carries the statistics bean for the
            // 501 report and is never returned.
            AdSource fallbackAdSource = new FallbackAdSource(adPlatform);
            EmptyAdLoader emptyAdLoader = new EmptyAdLoader(context, fallbackAdSource, configItem, adListener, params, position);
            StatisticsReporter.reportSourceRequest(emptyAdLoader.getStatisticsAdBean(), 501, StringDecoder.decode(""));
            return null;
        }

        // Every loader gets the same session id, request, timing, target worker and cache expiry
        // before it is inspected, so even an EmptyAdLoader carries session data on its 502 report.
        AdLoader adLoader = createLoader(context, source, configItem, adListener, params, position);
        adLoader.setSceneAdRequest(sceneAdRequest);
        adLoader.setRequestConfigTimeCost(requestConfigTimeCost);
        adLoader.setTargetWorker(worker,sessionId);
        adLoader.setSessionId(sessionId);
        adLoader.setCacheExpireTime(cacheTime);
        adLoader.getStatisticsAdBean().setSessionId(sessionId);
        // This is createLoader's last-resort case; it is reported as 502 and turned into null so
        // callers skip the item.
        if (adLoader instanceof EmptyAdLoader) {
            //没找到能处理配置的loader，创建一个空实现的loader
            StatisticsReporter.reportSourceRequest(adLoader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
            return null;
        }
        return adLoader;
    }

    /**
     * 广告填充频率及点击率控制
     */
    public static final class AdFrequencyChecker{

        /**
         * The constructor is private, but buildChain can still create checkers because the class
         * is nested in AdChainBuilder.
         */
        private AdFrequencyChecker(){}

        /**
         * 判断当前是否超过全局填充上限
         * @param configItem
         * @return true 超过填充上限 不继续向后执行加载广告
         *         false 没超过填充上限可继续执行加载广告
         */
        public boolean isOverTotalLimit(PositionConfigBean.PositionConfigItem configItem){
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

            String adPlatform = configItem.getAdPlatform();
            // One platform, matched by name, is exempt from the total limit and always passes.
            if (adPlatform.equals(StringDecoder.decode(""))) {
                //该平台不执行累计填充上限
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            AdConfigManager configManager = AdConfigManager.getInstance();
            GlobalConfigBean.AdShowLimitConfig adShowLimitConfig = configManager.getAdShowLimitConfig();
            // A missing limit config at either level means no total limit applies.
            if(adShowLimitConfig == null){
                return false;
            }

            GlobalConfigBean.AdShowLimitConfig.LimitConfig limitConfig = adShowLimitConfig.getLimitConfig();
            if(limitConfig == null){
                return false;
            }

            int totalLimit = limitConfig.totalLimit;
            // A totalLimit of zero or less disables the total check.
            if(totalLimit <= 0){
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + totalLimit);

            AdCounter counter = AdCounter.getInstance();
            int showCount = counter.getTotalCount();
            // Shows counted for the exempt source are subtracted from the total, so they never
            // count toward the limit.
            int exemptShowCount = counter.getSourceCount(StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + showCount);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + exemptShowCount);
            int realShowCount = showCount - exemptShowCount;
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + realShowCount);

            // Example: a total of 12 with 2 exempt and a limit of 10 gives 10 >= 10, which is over
            // the limit. A total of 11 gives 9, which passes.
            if (realShowCount >= totalLimit){
                //超过上限 不执行广告
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }

            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }


        /**
         * 判断当前广告位是否超过了当前平台的次数限制
         * @param configItem
         * @return  true 超过填充上限 不继续向后执行加载广告
         *          false 没超过填充上限可继续执行加载广告
         */
        public boolean isOverPositionLimit(PositionConfigBean.PositionConfigItem configItem){
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

            String adPlatform = configItem.getAdPlatform();
            // The limit is looked up by the item's own position type, not by the position config's
            // type used in buildChain.
            int adPositionType = configItem.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(""))) {
                //该平台不执行累计填充上限
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            AdConfigManager configManager = AdConfigManager.getInstance();
            GlobalConfigBean.AdShowLimitConfig adShowLimitConfig = configManager.getAdShowLimitConfig();
            if(adShowLimitConfig == null || adShowLimitConfig.getLimitConfig() == null) {
                return false;
            }

            // The per-position check runs only when its switch is on, even if per-position limits
            // are configured.
            if (!adShowLimitConfig.isPositionLimitEnabled()) {
                //广告位填充开关未开启，不执行广告源填充限制
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            AdCounter counter = AdCounter.getInstance();
            //当前广告位 总共已填充多少次
            int showCount = counter.getPositionSourceCount(adPositionType);
            //获取广告位对应的配置上限数，若未配置则视为无限制
            Map<Integer, Integer> positionLimits = adShowLimitConfig.getPositionLimits();
            // A type missing from the map, a null limit, or a limit of zero or less all mean no
            // limit. Example: with a limit of 5, 5 fills reports over; 4 fills passes.
            if(positionLimits.containsKey(adPositionType)){
                Integer limit = positionLimits.get(adPositionType);
                if(limit != null){
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + limit);
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + showCount);
                    if(limit > 0){
                        if(showCount >= limit){
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                            return true;
                        }else {
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                        }
                    }
                }
            }else {
                //当前广告位对应的配置上限数未配置，视为无限制
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
            }
            return false;
        }

        /**
         * 判断当前平台 是否超过填充上限
         * @param configItem
         * @return  true 超过填充上限 不继续向后执行加载广告
         *          false 没超过填充上限可继续执行加载广告
         */
        public boolean isOverPlatformLimit(PositionConfigBean.PositionConfigItem configItem){
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));

            String adPlatform = configItem.getAdPlatform();

            AdConfigManager configManager = AdConfigManager.getInstance();
            GlobalConfigBean.AdShowLimitConfig adShowLimitConfig = configManager.getAdShowLimitConfig();
            if(adShowLimitConfig == null){
                return false;
            }

            GlobalConfigBean.AdShowLimitConfig.LimitConfig limitConfig = adShowLimitConfig.getLimitConfig();
            if(limitConfig == null){
                return false;
            }

            // 按平台名的哈希值及名称匹配该平台的填充上限
            int pLimit = -1;
            // The switch checks the hash first and equals then confirms the name, so a different
            // name sharing a hash gets no limit. Each matched name maps to one of four
            // per-platform fields in limitConfig.
            switch (adPlatform.hashCode()){
                case 67034:
                    if (adPlatform.equals(StringDecoder.decode(""))) {
                        pLimit = limitConfig.firstPlatformLimit;
                    }
                    break;
                case 70423:
                    if (adPlatform.equals(StringDecoder.decode(""))) {
                        pLimit = limitConfig.secondPlatformLimit;
                    }
                    break;
                case 1202078029:
                    if (adPlatform.equals(StringDecoder.decode(""))) {
                        pLimit = limitConfig.thirdPlatformLimit;
                    }
                    break;
                case 93498907:
                    if (adPlatform.equals(StringDecoder.decode(""))) {
                        pLimit = limitConfig.fourthPlatformLimit;
                    }
                    break;
                default:
                    break;
            }

            // pLimit stays -1 for any unmatched platform, so an unmatched platform and a
            // configured zero or negative value are all unlimited.
            if(pLimit <= 0){
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }

            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adPlatform + StringDecoder.decode("") + pLimit);

            AdCounter counter = AdCounter.getInstance();
            // Compared against this platform's own fill count. Example: pLimit 20 with 20 fills is
            // over; 19 fills passes.
            int showCount = counter.getSourceCount(adPlatform);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + showCount);

            if(showCount >= pLimit){
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adPlatform + StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adPlatform + StringDecoder.decode(""));
            return false;
        }
    }

}
