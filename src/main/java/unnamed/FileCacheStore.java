/*
 * Persists a list of file paths and prefixed key/value pairs in one SharePrefenceUtils store. The
 * file list lives under a single key, as one string with the separator after each absolute path.
 * Values written through putValue and read through getIntValue get keyPrefix added in front, while
 * the file-list key does not.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.io.File;

public class FileCacheStore {

    private static FileCacheStore instance;
    private final static String prefsKey = StringDecoder.decode("");
    private final static String fileListKey = StringDecoder.decode("");
    public final static String separator = StringDecoder.decode("");
    private String keyPrefix = StringDecoder.decode("");

    private SharePrefenceUtils prefs;

    private FileCacheStore(Context context) {
        this.prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
    }

    private String prefixedKey(String key){
        return keyPrefix + key;
    }

    /**
     * Double-checked lazy singleton: only the Context from the first call is used, and later
     * contexts are ignored.
     */
    public static FileCacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FileCacheStore.class) {
                if (instance == null) {
                    instance = new FileCacheStore(context);
                }
            }
        }
        return instance;
    }

    public String[] getFileList() {
        String fileList = prefs.getString(fileListKey);
        if (!TextUtils.isEmpty(fileList)) {
            // split treats separator as a regular expression and drops trailing empty strings.
            // Because every path is followed by the separator, two added files yield exactly two
            // paths.
            return fileList.split(separator);
        }
        return null;
    }


    public void addFile(File file) {
        // Appends to the stored string instead of replacing it, so adding the same file twice
        // lists it twice.
        String fileList = prefs.getString(fileListKey) + file.getAbsolutePath() + separator;
        prefs.putString(fileListKey, fileList);
    }

    public void putValue(String key, String value) {
        prefs.putString(prefixedKey(key), value);
    }

    public void clearFiles() {
        // After this, getFileList returns null, because the stored string is empty.
        prefs.putString(fileListKey, "");
    }

    /**
     * 读取带前缀的key对应的int值
     */
    public int getIntValue(String key) {
        return prefs.getInt(prefixedKey(key));
    }

}
