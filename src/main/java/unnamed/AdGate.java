/*
 * All four checks come down to VipManager.isVip(): blocked for VIP users, allowed for everyone
 * else.
 */
package unnamed;

/**
 * 广告门槛：会员免广告
 */
public class AdGate {

    public static boolean isVip() {
        return VipManager.isVip();
    }

    public static boolean isAdFree() {
        return VipManager.isVip();
    }

    public static boolean isBlocked() {
        return isVip() || isAdFree();
    }

    public static boolean isAllowed() {
        return !isBlocked();
    }
}
