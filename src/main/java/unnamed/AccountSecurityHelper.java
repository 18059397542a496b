package unnamed;

import android.app.Activity;

/**
 * Account security entry of the settings page: a web page, unless a reward ad is pending.
 */
public class AccountSecurityHelper {

    /** The ad stand-in fills no ad, so no reward ad is ever ready. */
    public static boolean isRewardAdReady() {
        return false;
    }

    public static void openAppWebView(Activity activity) {
        ArouterNavigator.openWebPage(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
