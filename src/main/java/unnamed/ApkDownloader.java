/*
 * Downloads APK files through the system DownloadManager on a worker thread. When a download
 * finishes it opens the installer, and it can launch the app once the package is added. The
 * singleton registers two receivers at construction. The completion receiver looks up the finished
 * download's local file, passes it to AppUtils.gotoInstall and removes its name from the pending
 * list. The package receiver launches a package that was queued for auto-install. Once the pending
 * and auto-install lists are both empty, unregisterAll removes the receivers, clears the state and
 * nulls the instance, so the next getInstance builds a fresh one and registers again.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloader {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ApkDownloader instance;

    /**
     * Maps a download id to the name given at enqueue; the completion receiver uses it to find
     * which pending name finished.
     */
    private ConcurrentHashMap<Long, String> downloadNames;

    private Context appContext;
    private List<String> pendingNames;
    private List<String> autoInstallNames;
    /**
     * Fetched lazily in enqueueDownload; the completion receiver queries it, so at least one
     * enqueue must come first.
     */
    private DownloadManager downloadManager;

    private BroadcastReceiver downloadCompleteReceiver;

    private BroadcastReceiver packageAddedReceiver;

    private ApkDownloader(Context context) {
        // Keeps the application context, so the singleton holds no Activity; receivers are
        // registered on it.
        appContext = context.getApplicationContext();
        // Synchronized lists, because names are added on the download thread and removed in
        // receiver callbacks on the main thread.
        pendingNames = Collections.synchronizedList(new ArrayList<>());
        autoInstallNames = Collections.synchronizedList(new ArrayList<>());
        downloadNames = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Releases only when no download or auto-install is outstanding; each receiver calls this
     * after removing a name.
     */
    private void releaseWhenIdle() {
        if (pendingNames.isEmpty() && autoInstallNames.isEmpty()) {
            unregisterAll();
        }
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Unlike releaseWhenIdle, this drops receivers and tracked names even while downloads are
        // pending.
        ApkDownloader downloader=instance;
        if (downloader != null) {
            downloader.unregisterAll();
        }
    }

    public static void checkIdleOf(ApkDownloader downloader) {
        downloader.releaseWhenIdle();
    }

    /**
     * The context is used only when the first instance is created; later calls return the existing
     * one.
     */
    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageAddedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(""))) {
                    // Takes the scheme-specific part of the intent's data URI as the package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // 自动安装完成后, 启动应用
                    if (autoInstallNames.contains(packageName)) {
                        AppUtils.launchApp(context, packageName);
                        autoInstallNames.remove(packageName);
                        checkIdleOf(ApkDownloader.this);
                    }
                }
            }
        };
        IntentFilter packageIntentFilter = new IntentFilter();
        packageIntentFilter.addAction(StringDecoder.decode(""));
        packageIntentFilter.addDataScheme(StringDecoder.decode(""));
        appContext.registerReceiver(packageAddedReceiver, packageIntentFilter);

        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                String apkName=null;
                if (action.equals(StringDecoder.decode(""))) {
                    // Defaults to -1 when the extra is missing. The query then matches nothing, so
                    // apkName stays null and no install starts.
                    long downloadApkId = intent.getLongExtra(StringDecoder.decode(""), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadApkId);
                    Cursor cursor = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            // Above API 23 the code reads a URI column and converts it to a path;
                            // older versions read a file-name column directly.
                            if (Build.VERSION.SDK_INT > 23) {
                                String uri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                                if(uri!=null) {
                                    apkName = Uri.parse(uri).getPath();
                                }
                            } else {
                                apkName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (apkName != null) {
                        // 安装下载好的 apk 文件
                        AppUtils.gotoInstall(appContext, new File(apkName));
                    }

                    // If no name was stored for this id, get returns null and the remove finds
                    // nothing. The name is removed even when installation did not start.
                    String apkPackageName = downloadNames.get(downloadApkId);
                    pendingNames.remove(apkPackageName);
                    checkIdleOf(ApkDownloader.this);
                }
            }
        };
        appContext.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decode("")));
    }

    private void unregisterAll() {

        appContext.unregisterReceiver(packageAddedReceiver);
        appContext.unregisterReceiver(downloadCompleteReceiver);

        pendingNames.clear();
        autoInstallNames.clear();
        downloadNames.clear();

        instance = null;
    }

    /**
     * The file name is appName, or the current millis when appName is null, with a decoded suffix
     * appended if missing; millis 12345 gives "12345" plus the suffix.
     */
    private void enqueueDownload(String appName, String url, String name, boolean install) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(""));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String fileName = appName;
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            if (!fileName.endsWith(StringDecoder.decode(""))) {
                fileName += StringDecoder.decode("");
            }
            request.setDestinationInExternalPublicDir(IConstants.u161e.ᝰ, fileName);
            request.setDescription((appName != null ? appName : "") + StringDecoder.decode(""));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            // Only named downloads are tracked. Unnamed ones still get installed on completion but
            // never affect auto-launch or idle release.
            if (!TextUtils.isEmpty(name)) {
                downloadNames.put(downloadId, name);
                pendingNames.add(name);
                if (install) {
                    autoInstallNames.add(name);
                }
            }
        } catch (Exception e) {
            // The toast is posted to the main looper because this code runs on the worker thread
            // started by downloadAsync.
            final String finalAppName = appName;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(appContext, finalAppName + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Starts a new thread for each call, so each enqueue runs off the caller's thread.
     */
    public void downloadAsync(final String appName, final String url, final String name, final boolean install) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(appName, url, name, install);
            }
        }).start();
    }
}
