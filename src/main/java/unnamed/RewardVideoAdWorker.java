/*
 * Reward-video ad worker. It passes every constructor argument unchanged to RewardVideoWorker and
 * only fixes the value returned by getAdSourceType.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

/**
 * 激励视频的AdWorker
 */
public class RewardVideoAdWorker extends RewardVideoWorker {

    public RewardVideoAdWorker(Context context, AdSource sdkSupplier,
                               PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String pid) {
        super(context, sdkSupplier, positionConfigItem, listener, adWorkerParams, pid);
    }

    /**
     * This worker always reports AdSourceType.REWARD_VIDEO, whatever AdSource or position config
     * it was built with.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
