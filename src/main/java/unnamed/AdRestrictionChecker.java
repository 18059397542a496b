/*
 * Both checks return VipManager.isVip(), so VIP users are restricted and blocked alike.
 */
package unnamed;

/**
 * 广告展示限制：会员受限
 */
public class AdRestrictionChecker {

    public static boolean isRestricted() {
        return VipManager.isVip();
    }

    public static boolean isBlocked() {
        return VipManager.isVip();
    }
}
