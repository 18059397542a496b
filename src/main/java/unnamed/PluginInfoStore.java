/*
 * Preferences-backed store for plugin versions and for file paths to delete later. A version is an
 * int under the key prefix plus the plugin name. The delete list is one string in which each path
 * is followed by a comma. The singleton binds to the Context of the first getInstance call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.io.File;

public class PluginInfoStore {
    private SharePrefenceUtils prefs;
    private String keyPrefix = "key_plugin_info_";
    private static PluginInfoStore instance;
    private static final String PREF_NAME = "scenesdk_plugin";
    private static final String DELIMITER = ",";
    private static final String KEY_DELETE_LIST = "key_delete_list";


    private PluginInfoStore(Context context) {
        prefs = new SharePrefenceUtils(context, PREF_NAME);
    }

    private String pluginKey(String pluginName) {
        return keyPrefix + pluginName;
    }

    public static PluginInfoStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginInfoStore.class) {
                if (instance == null) {
                    // Once the instance exists, later calls ignore their Context argument.
                    instance = new PluginInfoStore(context);
                }
            }
        }
        return instance;
    }

    public String[] getDeleteList() {
        String ret = prefs.getString(KEY_DELETE_LIST);
        // Returns null, not an empty array, when nothing is recorded. split drops the trailing
        // empty piece left by the final comma. Example: "/a,/b," gives ["/a", "/b"].
        if (!TextUtils.isEmpty(ret)) {
            return ret.split(DELIMITER);
        }
        return null;
    }

    public void addDeleteFile(File file) {
        String delList = prefs.getString(KEY_DELETE_LIST);
        // Appends the absolute path followed by the delimiter, so the stored string keeps ending
        // in a comma.
        delList += file.getAbsolutePath() + DELIMITER;
        prefs.putString(KEY_DELETE_LIST, delList);
    }

    public void setPluginVersion(String pluginName, int version) {
        prefs.putInt(pluginKey(pluginName), version);
    }

    public void clearDeleteList() {
        // TextUtils.isEmpty treats the empty string as no list, so getDeleteList returns null
        // after this call.
        prefs.putString(KEY_DELETE_LIST, "");
    }

    public int getPluginVersion(String pluginName) {
        return prefs.getInt(pluginKey(pluginName));
    }
}
