/*
 * isVip reads nothing and returns the constant false.
 */
package unnamed;

/**
 * 会员状态：本应用没有开通会员的途径，始终不是会员
 */
public class VipManager {

    public static boolean isVip() {
        return false;
    }
}
