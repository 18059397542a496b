/*
 * Reads colours through utilcode's app context and hands asset text reads to utilcode's
 * ResourceUtils.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Reads colours and asset text of the app.
 */
public class ResourceUtils {

    public static int getColor(int resId) {
        return ContextCompat.getColor(Utils.getApp(), resId);
    }

    public static String readAssets2String(String assetsFilePath) {
        // The fully qualified name avoids a clash with this class's own name.
        return com.blankj.utilcode.util.ResourceUtils.readAssets2String(assetsFilePath);
    }
}
