/*
 * Lazily created single instance that reads and writes one string value in a named preferences
 * file through SharePrefenceUtils. getInstance must be called before getValue or setValue.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

public class PrefsHelper {
    private static PrefsHelper instance;
    private SharePrefenceUtils prefs;

    public static final String PREF_KEY = StringDecoder.decode("");

    private PrefsHelper(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
    }

    public static PrefsHelper getInstance(Context context) {
        // Only the first call's context is used; contexts passed to later calls are ignored.
        if(null == instance) {
            instance = new PrefsHelper(context);
        }

        return instance;
    }

    public String getValue() {
        return prefs.getString(StringDecoder.decode(""));
    }

    public void setValue(String value) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + value);
        prefs.putString(StringDecoder.decode(""), value);
    }
}
