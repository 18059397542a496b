/*
 * Requests a game from the shared BqGameRequester using the stored gameId and gameName, then
 * reports the outcome to an AdEvent2 listener. A failure passes on the message, and a success
 * reports the stored position.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;

/**
 * 宝趣游戏广告的加载封装类
 */
public class BaoQuGameLoader implements AdResultCallback {

    private String gameId;
    /**
     * 游戏名称
     */
    private String gameName;
    private int position;

    public BaoQuGameLoader(String gameId, String gameName, int position) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.position = position;
    }

    @Override
    public void onResult(final AdEvent2 adListener) {
        // The response object is never passed on: onSuccess only reports the position given to the
        // constructor. A null listener makes both outcomes silent.
        BqGameRequester.getInstance().requestGame(gameId, gameName, new ICommonRequestListener<BaoQuGameResponse>() {
            @Override
            public void onFail(String message) {
                if (adListener != null) {
                    adListener.onFail(message);
                }
            }

            @Override
            public void onSuccess(BaoQuGameResponse response) {
                if (adListener != null) {
                    adListener.onSuccess(position);
                }
            }
        });
    }
}
