/*
 * Bridges EventBus messages about the user's account and coins to a CoinListener. It also forwards
 * user-info and coin requests to the IUserService found through ModuleService. The constructor
 * registers the instance on the default bus, so from then on handleEvent receives MessageEvents on
 * the main thread. unregister3 must be called to stop delivery and release the instance from the
 * bus. Each message is routed by its integer what code to one or two listener callbacks.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinEventHandler {
    private Context context;
    private IUserService userService;
    private CoinListener listener;

    public CoinEventHandler(Context context, CoinListener listener) {
        this.context = context;
        this.listener = listener;

        EventBus.getDefault().register(this);
        userService = ModuleService.getService(IUserService.class);
    }

    /**
     * 按事件类型把用户信息和金币变化转给监听者
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        // A null event or a null listener drops the message without notice.
        if(event == null) {
            return;
        }

        if(listener == null) {
            return;
        }

        int what = event.getWhat();

        LogUtils.logd(null, StringDecoder.decode("") + what);

        // Codes 2, 12 and 22 need non-null UserInfoBean data and code 13 needs a String; another
        // data type makes the cast throw ClassCastException. Codes not listed are ignored.
        switch (what) {
            case 2 :
                /*用户信息*/

                UserInfoBean bean = (UserInfoBean) event.getData();
                listener.onUserInfo(bean);

                break;
            // onCoinRefresh runs before the data is read, so it fires even when reading the coin
            // total then fails.
            case 22 :
                /*刷新金币*/

                listener.onCoinRefresh();

                UserInfoBean bean2 = (UserInfoBean) event.getData();

                listener.onUserCoin(bean2.getUserCoin());

                break;
            // The award amount is reported before the new coin total.
            case 12 :
                /*奖励金币*/

                UserInfoBean bean1 = (UserInfoBean) event.getData();

                listener.onAwardCoin(bean1.getAwardCoin());
                listener.onUserCoin(bean1.getUserCoin());

                break;
            case 13 :
                /*事件携带字符串数据*/

                String virtualId = (String) event.getData();
                listener.onCoinData(virtualId);

                break;
            case 23 :

                listener.onExit();

                break;
            default:
                break;
        }
    }

    /**
     * 从网络获取用户信息
     */
    public void refreshUserInfo() {
        // A null callback is passed, so this method itself reports no result to the caller.
        userService.getUserInfoFromNet(null);
    }

    /**
     * 添加金币
     *
     * @param source 金币来源
     * @param coin   金币数量
     * @param ext    附加信息
     */
    public void addCoin(int source, int coin, String ext) {
        userService.addCoin(source, coin, ext, null);
    }

    public void unregister3() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 金币消耗接口
     *
     * @param source 金币来源
     * @param coin   金币数量
     * @param ext    附加信息
     */
    public void subtractCoin(int source, int coin, String ext) {
        userService.subtractCoin(source, coin, ext);
    }
}
