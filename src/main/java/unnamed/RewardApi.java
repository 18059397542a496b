/*
 * Double-checked singleton that posts reward claims through HttpClient. Each call builds its URL
 * with UrlConfig and a decoded path, adds one id parameter and hands the RewardResultBean result
 * to the callback.
 */
package unnamed;

import android.content.Context;

import com.elravo.toolpage.bean.RewardResultBean;
import com.obraren.tool.network.response.IResponse;

/**
 * 红包/金币奖励的接口：领取红包奖励、领取待领取的金币
 */
public class RewardApi {

    /**
     * volatile, so the double-checked lazy creation below publishes a fully built object to other
     * threads.
     */
    private static volatile RewardApi instance;

    private final Context context;

    private RewardApi(Context context) {
        // Keeps the application context, so passing an activity does not hold on to it; only the
        // first caller's context is ever used.
        this.context = context.getApplicationContext();
    }

    public static RewardApi getInstance(Context context) {
        if (instance == null) {
            synchronized (RewardApi.class) {
                if (instance == null) {
                    instance = new RewardApi(context);
                }
            }
        }
        return instance;
    }

    /**
     * 看完视频后领取红包奖励
     */
    public void requestReward(int rewardId, IResponse<RewardResultBean> response) {
        HttpClient.newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), rewardId)
                .execute(response);
    }

    /**
     * 领取待领取的金币
     */
    public void receivePendingCoin(int coinId, IResponse<RewardResultBean> response) {
        HttpClient.newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), coinId)
                .execute(response);
    }
}
