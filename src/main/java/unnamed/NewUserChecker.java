/*
 * True while the stored count from getIntF is still 0 or 1.
 */
package unnamed;

/**
 * 新用户：第一次打开应用（启动页每次启动给开机次数加一）
 */
public class NewUserChecker {

    public static boolean isNewUser() {
        return AppPreferences.getIntF() <= 1;
    }
}
