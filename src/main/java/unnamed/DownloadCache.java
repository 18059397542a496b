/*
 * Starts, pauses and resumes file downloads into a subdirectory of the app cache directory,
 * tracking them in two static lists guarded by the class lock. startDownload creates a task
 * through DownloadManager2, records it in runningTasks and hooks the caller's callback to both
 * completion and error. pauseAllDownloads pauses the running tasks, saves each one's URL, file
 * name and first callback into pendingTasks, and empties runningTasks. resumePendingDownloads
 * replays those saved entries through startDownload and then empties pendingTasks. The path
 * helpers build file names from an MD5 of the URL plus the URL's tail after a final separator.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadCache {

    private final static String cacheDirTag = StringDecoder.decode("");
    /**
     * Subdirectory name that getCacheDirPath appends under the app cache directory.
     */
    private final static String cacheSubDir = StringDecoder.decode("");

    /**
     * Tasks added by startDownload; only pauseAllDownloads removes them, and it removes all of
     * them at once.
     */
    private static final List<DownloadTask2> runningTasks = new ArrayList<>();
    /**
     * Snapshots waiting for resumePendingDownloads, which replays them and then empties the list.
     */
    private static final List<PausedDownload> pendingTasks = new ArrayList<>();

    /**
     * Holds enough to restart a download. The file name is stored bare because the directory is
     * rebuilt on resume. The callback is held weakly, so a paused entry does not keep the caller
     * alive.
     */
    public static final class PausedDownload {
        private String url;
        private WeakReference<DownloadTask2.Callback> callbackRef;
        private String fileName;

        private PausedDownload() {}
    }

    /**
     * If a callback was garbage-collected while paused, its download restarts with a null callback
     * and finishes without notifying anyone. The nested synchronized startDownload call works
     * because the class lock is reentrant.
     */
    public synchronized static void resumePendingDownloads() {
        for (PausedDownload pendingTask : pendingTasks) {
            DownloadTask2.Callback origin = null;
            if (pendingTask.callbackRef != null) {
                origin = pendingTask.callbackRef.get();
            }
            LogUtils.logi(null, StringDecoder.decode("") + pendingTask.url + StringDecoder.decode("") + pendingTask.fileName);
            startDownload(pendingTask.url, pendingTask.fileName, origin);
        }
        // The list is cleared after the loop rather than per item, because removing during a
        // for-each would throw ConcurrentModificationException.
        pendingTasks.clear();
    }

    /**
     * Registers the task in runningTasks so pauseAllDownloads can pause it later. The caller's
     * callback gets onCompleted from the success path and also from onError, so the caller must
     * inspect the task to tell which happened.
     */
    public synchronized static void startDownload(final String url, final String fileName, final DownloadTask2.Callback callback) {
        DownloadTask2 task = DownloadManager2.getInstance().createTask(url);
        runningTasks.add(task);
        task.setPath(buildCacheFilePath(fileName))
                .setTag(url)
                .setForceReplace(true)
                .setDelay(3)
                .setMaxRetry(1000)
                .setCallback(completedTask -> {
                    if (callback != null) {
                        callback.onCompleted(completedTask);
                    }
                }).setListener(new NoOpDownloadListener() {
                    @Override
                    public void onStart(DownloadTask2 task, int state, int attempt) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + attempt + StringDecoder.decode("") + state);
                    }

                    @Override
                    public void onExceptionLogged(DownloadTask2 task, Throwable e, int attempt, int delay) {
                        LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + attempt + StringDecoder.decode("") + Thread.currentThread());
                    }

                    @Override
                    public void onSuccess(DownloadTask2 task) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }

                    @Override
                    public void onCancel(DownloadTask2 task) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }

                    @Override
                    public void onProgress(DownloadTask2 task, int progress, int max) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }

                    @Override
                    public void onError(DownloadTask2 task, Throwable e) {
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + e.getMessage());
                        LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                        // Errors end in the same onCompleted hook as success.
                        if (callback != null) {
                            callback.onCompleted(task);
                        }
                    }
                });
        task.start();
    }

    /**
     * Example: cache dir /c, subdirectory s and name a.mp4 give /c/s/a.mp4. A null name becomes
     * the text "null" through string concatenation.
     */
    public static String buildCacheFilePath(String fileName) {
        return getCacheDirPath() + File.separator + fileName;
    }

    /**
     * Only tasks reporting isRunning are paused and saved. Idle ones are dropped from runningTasks
     * with no record. A callback is kept only for MultiCallbackDownloadTask, and only its first
     * one.
     */
    public synchronized static void pauseAllDownloads() {
        Iterator<DownloadTask2> iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            DownloadTask2 task = iterator.next();
            if (!task.isRunning()) {
                continue;
            }
            task.pause();
            PausedDownload pending = new PausedDownload();
            pending.url = task.getUrl();
            // Only the name is kept because startDownload adds the cache directory again through
            // buildCacheFilePath.
            pending.fileName = new File(task.getPath()).getName();
            if (task instanceof MultiCallbackDownloadTask) {
                MultiCallbackDownloadTask multiTask = (MultiCallbackDownloadTask) task;
                if (multiTask.getCallbacks() != null && multiTask.getCallbacks().size() > 0) {
                    pending.callbackRef = new WeakReference<>((DownloadTask2.Callback) multiTask.getCallbacks().get(0));
                }
            }
            pendingTasks.add(pending);
        }
        runningTasks.clear();
    }

    public static String getCacheDirPath() {
        return getAppCacheDir() + File.separator + cacheSubDir;
    }

    /**
     * The same URL always maps to the same path. An empty URL yields a path ending in "null", via
     * hashedFileName.
     */
    public static String getCachePathForUrl(String url){
        return buildCacheFilePath(hashedFileName(url));
    }

    /**
     * Returns null for a null or empty URL. If the separator string is absent, lastIndexOf gives
     * -1 and substring throws StringIndexOutOfBoundsException.
     */
    public static String hashedFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String extension = url.substring(url.lastIndexOf(StringDecoder.decode("")));
        String name = EncodeUtils.getMD5(url);
        return name + extension;
    }

    /**
     * Reads the internal cache directory from the application context that AppContextProvider
     * supplies.
     */
    public static String getAppCacheDir() {
        return AppContextProvider.getApplicationContext().getCacheDir().getAbsolutePath();
    }
}
