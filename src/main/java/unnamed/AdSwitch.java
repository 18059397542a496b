/*
 * All three checks equal VipManager.isVip(), isAdRestricted by way of AdRestrictionChecker.
 */
package unnamed;

/**
 * 广告开关：会员不展示广告
 */
public class AdSwitch {

    public static boolean isAdDisabled() {
        return VipManager.isVip();
    }

    public static boolean isAdRestricted() {
        return AdRestrictionChecker.isRestricted();
    }

    public static boolean isHidden() {
        return isAdDisabled();
    }
}
