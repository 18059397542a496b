/*
 * Static helpers: a blank-string check, a file check, a hashed file name that keeps a URL's
 * extension, and values kept through SharePrefenceUtils. The count helpers work together:
 * resetIfExpired writes 0 through saveInt when getReportTime's value falls on another day.
 * increaseCount reads through getSavedInt and writes the new value through saveInt.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;

public final class SceneAdUtils {

    /**
     * True for null, empty or whitespace-only input; trim removes characters up to U+0020.
     */
    public static boolean isBlank(@Nullable String str) {
        if (str == null || str.length() == 0 || str.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public static long getReportTime(Context ctx) {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(ctx, StringDecoder.decode(""));
        long time = sharePrefenceUtils.getLong(StringDecoder.decode(""));
        // Negative stored values are clamped to 0.
        if (time <= 0) {
            time = 0;
        }
        return time;
    }

    /**
     * Returns the MD5 of the whole URL followed by an extension-like suffix, or an empty string
     * for empty input or on any exception. The URL is first cut at a separator. The text from a
     * last marker onward is then split, and its final piece is re-prefixed only when the split
     * yields more than one piece.
     */
    public static String md5WithSuffix(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String prefix = url;
        String suffix;
        try {
            // 先取分隔符前的部分
            if (url.contains(StringDecoder.decode(""))) {
                String[] preFixArray = url.split(StringDecoder.decode(""));
                prefix = preFixArray.length > 0 ? preFixArray[0] : url;
            }

            // 再取后缀
            int formatIndex = prefix.lastIndexOf(StringDecoder.decode(""));
            String formatUrl = formatIndex != -1 ? prefix.substring(formatIndex) : prefix;
            String[] suffixArray = formatUrl.split(StringDecoder.decode(""));
            suffix = suffixArray.length > 1 ? StringDecoder.decode("") + suffixArray[suffixArray.length - 1] : "";
            // The hash covers the full URL, including any part cut off above, so URLs that differ
            // only there still get distinct names.
            return EncodeUtils.getMD5(url) + suffix;
        } catch (Exception e) {
            LogUtils.loge(SceneAdUtils.class.getSimpleName(), e);
        }
        return "";
    }

    /**
     * Directories and blank paths return false; only an existing regular file counts.
     */
    public static boolean isFileExists(String filePath) {
        if (filePath == null || filePath.trim().equals("")) return false;
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * 获取保存的字符串
     */
    public static String getSavedString(Context ctx){
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(ctx, StringDecoder.decode(""));
        return sharePrefenceUtils.getString(StringDecoder.decode(""));
    }

    /**
     * 保存字符串
     */
    public static void saveString(Context ctx, String data){
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(ctx, StringDecoder.decode(""));
        sharePrefenceUtils.putString(StringDecoder.decode(""),data);
    }

    /**
     * 获取保存的 int
     */
    public static int getSavedInt(Context ctx){
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(ctx, StringDecoder.decode(""));
        return sharePrefenceUtils.getInt(StringDecoder.decode(""));
    }

    private static void saveInt(Context ctx, int data){
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(ctx, StringDecoder.decode(""));
        sharePrefenceUtils.putInt(StringDecoder.decode(""),data);
    }

    /**
     * 获取全局 Context 对象
     */
    public static Context getAppContext(){
        IModuleSceneAdService modulePlatformService = ModuleService.getService(IModuleSceneAdService.class);
        return modulePlatformService.getApplicationContext();
    }

    /**
     * 保存上报时间
     */
    public static void saveLong(Context ctx, long value){
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(ctx, StringDecoder.decode(""));
        sharePrefenceUtils.putLong(StringDecoder.decode(""),value);
    }

    /**
     * 如果上报时间不是今天，计数重置为0
     */
    public static void resetIfExpired(Context ctx) {
        long lastReportTime = getReportTime(ctx);
        // A stored time of 0 is treated as now, so the counter is kept rather than reset.
        if (lastReportTime <= 0) {
            lastReportTime = System.currentTimeMillis();
        }
        // Only the counter is touched; the stored time itself is not updated here.
        if (!TimeUtils2.isSameDay(lastReportTime, System.currentTimeMillis())) {
            saveInt(ctx, 0);
        }
    }

    /**
     * 计数 +1
     */
    public static void increaseCount(Context ctx) {
        int count = getSavedInt(ctx);
        // A stored 3 becomes 4; a negative stored count restarts at 1 instead of being
        // incremented.
        if (count >= 0) {
            count += 1;
            saveInt(ctx, count);
        } else {
            saveInt(ctx, 1);
        }
    }
}
