/*
 * Wraps DownloadManager2 as a process-wide singleton that derives a stable local file path and
 * task id from each URL, starts and cancels downloads, and answers status and progress queries by
 * that id. Tasks started through startDownload share one lazily built JobListener. It forwards
 * each event to the registered DownloadListeners on the UI thread. For URLs queued with
 * autoInstall it also refreshes a progress notification and opens the installer on success.
 * startDownloadWithCallback instead gives its task a listener that only logs and hands errors to
 * the caller's callback. The lock monitor guards both the listener list and the auto-install URL
 * list.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdDownloadManager2 {

    /**
     * Looks up the status by the id and path derived from the URL, so the URL must be spelled
     * exactly as it was when the task was created.
     */
    public static int getTaskStatus(String path) {
        return DownloadManager2.getInstance().getStatus(getTaskId(path), getFilePath(path));
    }


    /**
     * Log tag passed to every LogUtils call in this class.
     */
    public static final String TAG = "";


    /**   最大任务数 */
    private static final int MAX_TASK_COUNT = 100;

    /** 默认最大并发数 */
    private static final int MAX_CONCURRENT_TASKS = 5;

    /** 最大限制下载速度 */
    private static final int MAX_SPEED = 100;

    /**
     * 全局的下载管理器
     */
    private static volatile AdDownloadManager2 instance = null;

    /**
     * Monitor for pendingUrls and callbacks; every read and write of either in this class holds
     * it.
     */
    private final byte[] lock = new byte[]{};


    /**
     * URLs started with autoInstall; listener events for these drive the notification and the
     * install step. It is a list, so starting the same URL again adds it twice.
     */
    private ArrayList<String> pendingUrls = new ArrayList<>();
    /** app的context */
    private Context appContext;

    /**
     * Created by the first addCallback and null until then; the listener code checks for null
     * before iterating.
     */
    private List<DownloadListener> callbacks;

    /**
     * Cached notification icon, rebuilt by getAppIcon when it is missing or has been recycled.
     */
    private Bitmap appIconBitmap;

    /**
     * Captured once in the constructor and passed to setWhen for every notification.
     */
    private final long startTime;

    private JobListener downloadListener;

    /**
     * Runs once, under the class lock in getInstance. Task count and speed limits are set before
     * binding. The concurrency limit is applied only from the Runnable handed to bindService, and
     * not at all when the manager already reports it is bound.
     */
    private AdDownloadManager2(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        DownloadManager2.init(appContext);
        DownloadManager2.setMaxTaskCount(MAX_TASK_COUNT);
        DownloadManager2.setMaxSpeed(MAX_SPEED);

        if (!DownloadManager2.getInstance().isBound()) {
            DownloadManager2.getInstance().bindService(new Runnable() {
                @Override
                public void run() {
                    DownloadManager2.getInstance().setMaxConcurrent(MAX_CONCURRENT_TASKS);
                }
            });
        }

        startTime = SystemClock.currentThreadTimeMillis();
        InstallReceiverHelper.registerInstallReceiver();

    }

    /**
     * Double-checked locking on the volatile instance; only the context from the first call is
     * used, and later arguments are ignored.
     */
    public static AdDownloadManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager2.class) {
                if (instance == null) {
                    instance = new AdDownloadManager2(context);
                }
            }
        }
        return instance;
    }


    /**
     * Builds DOWNLOAD_DIR, a separator, the MD5 of the URL, then a suffix, so one URL always maps
     * to the same file and different URLs differ by hash. An empty or null URL yields an empty
     * string.
     */
    public static String getFilePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String apkName = "";
        String[] split = url.split(StringDecoder.decode(""));

        // The suffix is added only when the split yields more than one piece; it is a fixed prefix
        // followed by the last piece.
        if (split.length > 1) {
            apkName = StringDecoder.decode("") + split[split.length - 1];
        }

        return IConstants.Dirs.DOWNLOAD_DIR + File.separator +  EncodeUtils.getMD5(url) + apkName;
    }

    public static int getTaskId(String url) {
        // The path depends only on the URL, so the id is a pure function of the URL and matches
        // across calls and restarts.
        return TaskIdUtils.hashId(url, getFilePath(url));
    }

    /**
     * 获取下载进度，默认100以内
     *
     * @param path 下载的链接
     * @return 0-100的int值，转化int类型
     */
    public static int getProgress(String path) {
        long downloadSize = DownloadManager2.getInstance().getDownloadedSize(getTaskId(path));
        long totalSize = DownloadManager2.getInstance().getTotalSize(getTaskId(path));
        int progress = 0;
        // Example: 250 of 1000 bytes gives 250*100/1000 = 25; integer division truncates, so 999
        // of 1000 gives 99. Returns 0 while either size is zero or unknown, which also avoids
        // dividing by zero.
        if (totalSize > 0 && downloadSize > 0) {
            progress = (int) (downloadSize * 100 / totalSize);
        }
        return progress;
    }

    /**
     * 获取下载的总大小
     *
     * @param path 下载的链接
     */
    public static long getTotalSize(String path) {
        return DownloadManager2.getInstance().getTotalSize(getTaskId(path));
    }

    /**
     * 获取下载的大小
     *
     * @param path 下载的链接
     */
    public static long getDownloadedSize(String path) {
        return DownloadManager2.getInstance().getDownloadedSize(getTaskId(path));
    }

    /**
     * 是否正在下载
     *
     * @param path 下载的链接
     *
     */
    public static boolean isDownloading(String path) {
        // Statuses 1, 2, 3 and 6 count as active; any other value gives false.
        int status = getTaskStatus(path);
        return   status == 1 ||
                status == 6 ||
                status == 2 ||
                status == 3 ;

    }



    /**
     * 是否已经下载过
     *
     * @param path 下载的链接
     */
    public static boolean isDownloaded(String path) {
        // Only checks for a file at the derived path; the task status is not consulted.
        File tempFile = new File(getFilePath(path));
        return tempFile.exists();
    }

    /**
     * 开始下载
     *
     * @param path 下载的链接
     */
    public void startDownload(String path, String title, boolean autoInstall) {
        // Builds the shared listener before the first task needs it.
        ensureListener();
        // Path and id both come from the URL, so starting the same URL again targets the same task
        // and file, with forced replacement.
        DefaultTaskBuilder create = DownloadManager2.getInstance().createTask(path)
                .setPath(getFilePath(path))
                .setTag(title)
                .setForceReplace(true)
                .setListener(downloadListener);
        create.start();

        // Only autoInstall URLs get the notification and the installer; other URLs only reach the
        // registered callbacks.
        if (autoInstall) {
            synchronized (lock) {
                // 记录需要在通知栏显示进度、下载完成后自动安装的链接
                pendingUrls.add(path);
            }

        }
    }

    /**
     * 开始下载，出错时调用回调
     *
     * @param path 下载的链接
     */
    public void startDownloadWithCallback(String path, String title, final DownloadTask2.Callback callback) {
        // This task uses its own listener, not the shared one, so registered DownloadListeners
        // receive nothing and no notification or install follows. It adds one header, passes 3 to
        // setDelay and allows up to 1000 retries.
        DefaultTaskBuilder create = DownloadManager2.getInstance().createTask(path)
                .setPath(getFilePath(path))
                .setTag(title)
                .addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                .setForceReplace(true)
                .setDelay(3)
                .setMaxRetry(1000)
                .setCallback(callback)
                .setListener(new NoOpDownloadListener() {
                    @Override
                    public void onStart(DownloadTask2 task, int downloadStatus, int statusCode) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + statusCode + StringDecoder.decode("") + downloadStatus);
                    }

                    @Override
                    public void onExceptionLogged(DownloadTask2 task, Throwable e, int downloadStatus, int elapsedTimeMs) {
                        LogUtils.logw(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + downloadStatus + StringDecoder.decode("") + Thread.currentThread());
                        // On status 3 the task gets tag 999 set to true.
                        if(downloadStatus == 3 ){
                            task.setTag(999,true);
                        }

                    }

                    @Override
                    public void onSuccess(DownloadTask2 task) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }

                    @Override
                    public void onCancel(DownloadTask2 task) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }


                    @Override
                    public void onFinish(DownloadTask2 task, int downloadedBytes, int totalLength) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }


                    @Override
                    public void onError(DownloadTask2 task, Throwable e) {
                        LogUtils.loge(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + e.getMessage());

                        LogUtils.logw(TAG, StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                        // The caller's callback is invoked only here, on error, with the failed
                        // task.
                        callback.onCompleted(task);
                    }
                });
        create.start();
    }

    /**
     * Rebuilds the whole notification from the task's current state on each call and posts it
     * under the task id, so repeated calls update one entry. Any exception is printed and
     * swallowed.
     */
    private void showNotification(DownloadTask2 task) {

        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringDecoder.decode(""));
            RemoteViews content = new RemoteViews(appContext.getPackageName(), R.layout.sceneadsdk_download_notification_layout);

            // setAutoCancel is called twice; the later value, true, is the one the builder keeps.
            builder.setAutoCancel(false)
                    .setCustomContentView(content)
                    .setWhen(startTime)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setChannelId(StringDecoder.decode(""))
                    .setSmallIcon(android.R.drawable.stat_sys_download);

            int speed = 0;
            // Speed is read from getPriority only while the status is 3, otherwise it shows 0. It
            // is multiplied by 1024 before formatting.
            if (task.getStatus() == 3) {
                speed = task.getPriority();
            }
            long totalSize = task.getTotalLength();
            long progress = task.getElapsedTime();
            int nowProgress = 0;
            // Progress is getElapsedTime over getTotalLength: 500 of 2000 gives 25 on the 0-100
            // bar.
            if (totalSize > 0 && progress > 0) {
                nowProgress = (int) (progress * 100 / totalSize);
            }
            content.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(appContext.getResources().getString(R.string.sceneadsdk_download_notification_title), task.getTag()));
            content.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, getAppIcon());
            content.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(""), FileUtils.formatFileSize((speed * 1024))));
            content.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, nowProgress, false);
            content.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecoder.decode(""), (FileUtils.formatFileSize(progress)), FileUtils.formatFileSize(totalSize)));

            Notification build = builder.build();
            NotificationManager manager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
            // Notification channels exist only from API 26, so the channel is created there before
            // notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                manager.createNotificationChannel(channel);
            }
            manager.notify(task.getId(), build);
            // Reports the same posted notification to the analytics tracking helper.
            PushAutoTrackHelper.onNotify(manager, task.getId(), build);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Guarded by this rather than lock. Returns null when the app icon cannot be loaded, and the
     * image view is then given null.
     */
    private Bitmap getAppIcon() {
        synchronized (this) {
            if (appIconBitmap == null || appIconBitmap.isRecycled()) {
                Drawable appIcon = AppUtils.getAppIcon(appContext, appContext.getPackageName());
                if (appIcon != null) {
                    appIconBitmap = ScreenBitmapUtils.drawableToBitmap(appIcon);
                }
            }
            return appIconBitmap;
        }

    }


    /**
     * Removes the notification posted under the task id; failures are printed and swallowed.
     */
    private void cancelNotification(DownloadTask2 task) {

        try {
            // 取消通知
            NotificationManager manager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
            manager.cancel(task.getId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates one JobListener on first use and reuses it for every startDownload task. Each
     * handler holds lock while it posts one UI-thread call per registered callback, then checks
     * pendingUrls for the task's URL.
     */
    private void ensureListener() {
        if (downloadListener == null) {
            downloadListener = new JobListener() {
                @Override
                public void onStart(DownloadTask2 task, int curr, int total) {
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadListener listener : callbacks) {
                                // The percent is getElapsedTime over getTotalLength, 0 when either
                                // is not positive, and it is passed to onStart together with
                                // getPriority.
                                final long totalSize = task.getTotalLength();
                                final long progress = task.getElapsedTime();
                                long precent = 0;
                                if (totalSize > 0 && progress > 0) {
                                    precent = (progress * 100) / totalSize;
                                }
                                final int nowProgress = (int) (precent);
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onStart(task.getUrl(), nowProgress, task.getPriority());
                                    }
                                });

                            }
                        }


                        if (pendingUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                public void onFinish(DownloadTask2 task, int curr, int total) {
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadListener listener : callbacks) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFinish(task.getUrl());
                                    }
                                });
                            }
                        }

                        if (pendingUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }

                    }
                }

                @Override
                public void onSuccess(DownloadTask2 task) {

                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadListener listener : callbacks) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSuccess(task.getUrl());
                                    }
                                });
                            }
                        }

                        // For auto-install URLs the progress notification is removed and the
                        // installer is opened on the task's file.
                        if (pendingUrls.contains(task.getUrl())) {
                            cancelNotification(task);
                            AppUtils.gotoInstall(appContext, new File(task.getFileName()));
                        }
                    }
                }

                @Override
                public void onProgress(DownloadTask2 task, int curr, int total) {
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadListener listener : callbacks) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(task.getUrl());
                                    }
                                });

                            }
                        }

                        if (pendingUrls.contains(task.getUrl())) {
                            showNotification(task);
                        }


                    }

                }

                @Override
                public void onError(DownloadTask2 task, Throwable e) {
                    synchronized (lock) {
                        if (callbacks != null) {
                            for (final DownloadListener listener : callbacks) {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(task.getUrl());
                                    }
                                });
                            }
                        }

                        // On error the notification is only removed; no install is attempted.
                        if (pendingUrls.contains(task.getUrl())) {
                            cancelNotification(task);
                        }


                    }
                }

                // Cancellation sends nothing to the callbacks and leaves any notification in
                // place.
                @Override
                public void onCancel(DownloadTask2 task) {
                }
            };
        }

    }

    /**
     * 取消下载
     *
     * @param path 下载的链接url
     */
    public void cancelDownload(final String path) {
        // Empty or null paths are ignored; otherwise the id is derived exactly as it was at
        // creation.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        DownloadManager2.getInstance().cancel(getTaskId(path));
    }

    /**
     * Does nothing before any callback has been added.
     */
    public void removeCallback(DownloadListener callback) {
        synchronized (lock) {
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }


    public void addCallback(DownloadListener callback) {
        synchronized (lock) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            // Duplicates are skipped, so each listener receives each event once.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }

        }

    }


}
