/*
 * Reports the state of the primary external storage: whether it is mounted or removed, and how
 * many bytes are free. isExternalStorageUsable combines these checks with a 100 KiB free-space
 * floor.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class ExternalStorageUtils {

    /**
     * 外部空间是否不可用
     *
     * @return true表示不可用
     */
    public static boolean isExternalStorageUnavailable() {
        try {
            // Any state other than mounted counts as unavailable, including a read-only mount. An
            // exception also counts as unavailable.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            Logger4.logException(e);
            return true;
        }
    }

    /**
     * 外部空间是否被移除了
     *
     * @return true表示被移除了
     */
    public static boolean isExternalStorageRemoved() {
        try {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED);
        } catch (Exception e) {
            Logger4.logException(e);
            return true;
        }
    }

    /**
     * 获取外部空间可用大小(bytes)，预留4个块
     */
    public static long getExternalStorageAvailableBytes() {
        if (isExternalStorageUnavailable())
            return 0;
        File internalFile = Environment.getExternalStorageDirectory();
        if (internalFile == null || TextUtils.isEmpty(internalFile.getPath())) {
            return 0;
        }
        try {
            StatFs statFs = new StatFs(internalFile.getPath());
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            // Example: 1000 free blocks of 4096 bytes give 996 × 4096 = 4,079,616 bytes. With
            // fewer than four free blocks the result goes negative.
            return blocks * blockSize - 4 * blockSize;
        } catch (Throwable throwable) {
            return 0;
        }
    }

    /**
     * 外部空间是否可用(已挂载、空间足够且未被移除)
     */
    public static boolean isExternalStorageUsable() {
        return !isExternalStorageUnavailable() && !isExternalStorageLowSpace() && !isExternalStorageRemoved();
    }

    /**
     * 检测外部空间是否小于100k的空间
     * 如果小于100k的空间我们则不认为磁盘可用
     */
    public static boolean isExternalStorageLowSpace() {
        // The limit is 102,400 bytes. The 0 returned for an unmounted or failed check, and any
        // negative result, also count as low.
        if (getExternalStorageAvailableBytes() <= 100 * 1024) {
            return true;
        }
        return false;
    }
}
