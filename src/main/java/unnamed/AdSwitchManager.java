/*
 * Singleton whose isAdClosed is true exactly for VIP users, through AdSwitch.isAdDisabled.
 */
package unnamed;

/**
 * 广告关闭状态
 */
public class AdSwitchManager {

    private static final AdSwitchManager INSTANCE = new AdSwitchManager();

    public static AdSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdClosed() {
        return AdSwitch.isAdDisabled();
    }
}
