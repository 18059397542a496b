/*
 * Process-wide singleton that tracks temporary files. recordFile passes files with either of two
 * name endings to FileCacheStore. markForCleanup and cleanupFile add and remove absolute paths in
 * a concurrent set. deletePendingFiles deletes the files listed in a separate synchronized list,
 * and cleanupFile calls it, so the pending list is processed whenever an existing file is cleaned
 * up.
 */
package unnamed;

import android.os.Build;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/*
* 临时文件管理器，用于清理临时文件
* */
public class TempFileManager {

    private volatile static TempFileManager instance;

    private Set<String> cachedPaths;
    private List<String> pendingFiles;


    private static final String emptyString = "";

    private TempFileManager() {
        // ConcurrentHashMap.newKeySet exists only from API 24. Older devices get an equivalent
        // concurrent set from newSetFromMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cachedPaths = ConcurrentHashMap.newKeySet();
        } else {
            cachedPaths = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
        }
        pendingFiles = new Vector<>();
    }

    /**
     * Double-checked locking; the volatile field makes other threads see a fully constructed
     * instance.
     */
    public static TempFileManager getInstance() {
        if (instance == null) {
            synchronized (TempFileManager.class) {
                if (instance == null) {
                    instance = new TempFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记录文件
     */
    public void recordFile(File file) {
        // file must be non-null, because getName() is called without a check.
        String fileName = file.getName();
        if (fileName.endsWith(StringDecoder.decode("")) || fileName.endsWith(StringDecoder.decode(""))) {
            FileCacheStore.getInstance(SceneAdSdk.getApplicationContext()).addFile(file);
            LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + file.getName() + StringDecoder.decode(""));
        }
    }

    /**
     * 删除待删除列表中的文件
     */
    public void deletePendingFiles() {
        if (pendingFiles.size() == 0) return;
        // The snapshot copy keeps the loop from being disturbed by other threads adding to the
        // Vector.
        List<String> tempList = new ArrayList<>(pendingFiles);
        for (String path : tempList) {
            File file = new File(path);
            if (file.exists()) {
                if (file.canWrite()) {
                    file.delete();
                }
            }
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + tempList.size());
        // Only the snapshot's entries are removed, so paths added during the loop stay pending.
        // Entries that were skipped or whose delete failed are dropped as well.
        pendingFiles.removeAll(tempList);
    }


    /**
     * 标记文件待删除
     */
    public void markForCleanup(File file) {
        if (file != null && file.exists()) {
            cachedPaths.add(file.getAbsolutePath());
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + file.getName());
        }
    }

    /**
     * 清理文件，执行删除
     */
    public void cleanupFile(File file) {
        if (file != null && file.exists()) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + file.getName());
            cachedPaths.remove(file.getAbsolutePath());
            deletePendingFiles();
        } else {
            LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + (file != null ? file.getName() : StringDecoder.decode("")) + StringDecoder.decode(""));
        }
    }
}
