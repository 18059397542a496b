/*
 * Swaps placeholder patterns in UI text for a reward-unit name and the app's label, and maps
 * numeric codes to fixed replacement strings. getRewardUnit works out the unit and caches it, and
 * replaceRewardUnit and replaceRewardUnitIn pass it to String.replaceAll. replaceAppName looks up
 * the label by the context's package name on first use and caches it. Both caches are
 * unsynchronized static fields that stay set for the life of the process once they hold a
 * non-empty value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;

public class AdTextReplacer {
    /**
     * This is treated as a regular expression, not a literal, by both reward-unit replacers.
     */
    public static final String rewardUnitPattern = StringDecoder.decode("");
    public static final String appNamePattern = StringDecoder.decode("");
    public static String replacement15100 = StringDecoder.decode("");
    public static String replacement14000 = StringDecoder.decode("");
    public static String replacement15000 = StringDecoder.decode("");
    public static String replacementLowRange = StringDecoder.decode("");
    public static String replacement17400 = StringDecoder.decode("");
    private static String appNameCache;
    public static String rewardUnitCache;

    /**
     * The cache is only used when it is non-empty, so an empty result is worked out again on every
     * call. The order of preference is the SDK params' reward unit, then a product-id-specific
     * default, then the initial decoded default.
     */
    public static String getRewardUnit() {
        if (!TextUtils.isEmpty(rewardUnitCache)) {
            return rewardUnitCache;
        } else {
            String prdid = SceneAdSdk.getPrdid();
            String resultStr = StringDecoder.decode("");
            // A null params object falls through to the product-id check.
            String rewardUnit = SceneAdSdk.getParams() != null ? SceneAdSdk.getParams().getRewardUnit() : "";
            if (!TextUtils.isEmpty(rewardUnit)) {
                resultStr = rewardUnit;
            } else if (StringDecoder.decode("").equals(prdid)) {
                resultStr = StringDecoder.decode("");
            }
            return rewardUnitCache = resultStr;
        }
    }

    public static void replaceRewardUnit(TextView textView) {
        if (textView != null) {
            CharSequence original = textView.getText();
            // Only plain String text is rewritten; spanned or styled CharSequence text is left
            // untouched.
            if (original instanceof String) {
                textView.setText(((String)original).replaceAll(rewardUnitPattern, getRewardUnit()));
            }
        }
    }

    /**
     * Returns the input unchanged when it is blank, when it is not an integer (the parse exception
     * is printed and swallowed), or when it is in no listed range. The ranges don't overlap. For
     * example, "15050" misses 14000–14499, 15100–15999 and -1–1499, so it maps to
     * replacement15000. "16000" matches no range and comes back as is.
     */
    public static String replaceByCode(String str) {
        if (!StringUtils.isTrimEmpty(str)) {
            try {
                int code = Integer.parseInt(str);
                if (14000 <= code && code <= 14499) {
                    str = replacement14000;
                } else if (15100 <= code && code <= 15999) {
                    str = replacement15100;
                } else if (-1 <= code && code <= 1499) {
                    str = replacementLowRange;
                } else if (15000 <= code && code <= 15099){
                    str = replacement15000;
                } else if (17400 <= code && code <= 17499){
                    str = replacement17400;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return str;
    }

    /**
     * True only when the SDK product id parses to 14000–14499, the same band replaceByCode maps to
     * replacement14000. A null or non-numeric id throws NumberFormatException, so the result is
     * false.
     */
    public static boolean isCode14000() {
        boolean flag = false;

        try {
            int code = Integer.valueOf(SceneAdSdk.getPrdid()).intValue();
            flag = 14000 <= code && code <= 14499;
        } catch (NumberFormatException exception) {
        }

        return flag;
    }

    public static String replaceRewardUnitIn(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        
        return str.replaceAll(rewardUnitPattern, getRewardUnit());
    }

    public static String replaceAppName(Context context, String str) {
        if (context != null && !TextUtils.isEmpty(str)) {

            // The label is fetched once; later calls reuse it even when given a different Context.
            if (TextUtils.isEmpty(appNameCache)) {
                appNameCache = AppUtils.getAppName(context, context.getPackageName());
            }
            return str.replaceAll(appNamePattern, appNameCache);
        }else {
            return str;
        }
    }
}
