/*
 * Downloads a file through the Android DownloadManager and learns the result from a broadcast.
 * download builds a request that is not allowed over roaming and is hidden from notifications and
 * the downloads UI, with the given path as its destination. It looks up the manager from the
 * context if it is not yet set, enqueues the request and keeps the returned id. The receiver is
 * registered only after a successful enqueue. Each broadcast makes checkDownloadStatus query the
 * row for that id: success calls onComplete, failure calls notifyStatus, and both unregister the
 * receiver. A failed enqueue or a missing manager goes to errorListener if one is set.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

public class FileDownloader extends BaseDownloader {
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue; checkDownloadStatus filters on it, so it has to be set before any
     * broadcast is handled.
     */
    private long downloadId;

    private DownloadErrorListener errorListener;

    private String title  = StringDecoder.decode("");
    private String description = StringDecoder.decode("");
    /**
     * Registered in download only after enqueue succeeds, and unregistered once a successful or
     * failed status is seen.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            onDownloadBroadcast(FileDownloader.this);
        }
    };

    public FileDownloader(@NonNull Context context, PluginListBean pluginBean, @NonNull String savePath) {
        super(context, pluginBean, savePath);
    }

    public static void onDownloadBroadcast(FileDownloader fileDownloader) {
        fileDownloader.checkDownloadStatus();
    }

    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // With no row for the id, nothing happens. Statuses other than successful or failed, such
        // as pending or running, leave the receiver registered, so a later broadcast checks again.
        if (cursor.moveToFirst()) {
            final int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    cursor.close();
                    onComplete();
                    // Unregistering after a final status stops further checks; the null checks
                    // skip this step when the context or receiver is missing.
                    if (context != null && downloadReceiver != null) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode(""));
                    cursor.close();
                    notifyStatus(StringDecoder.decode(""));
                    if (context != null && downloadReceiver != null) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                    break;
            }
        }
    }

    @Override
    public String getSavePath() {
        // Returns the base save path with one substring replaced by another.
        return super.getSavePath().replace(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void download(String url, String unzipPath) {
        // Cleared on every failure path, so the receiver is registered only when enqueue returns
        // normally.
        boolean sucessed = true;

        logInfo(StringDecoder.decode("") + url + StringDecoder.decode("") + unzipPath);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle(title);
        request.setDescription(description);
        request.setVisibleInDownloadsUi(false);

        // The destination comes from the unzipPath argument as a file URI, not from getSavePath.
        File destFile = new File(unzipPath);
        logInfo(StringDecoder.decode("") + destFile.getAbsolutePath());
        request.setDestinationUri(Uri.fromFile(destFile));
        // The manager is looked up on the first download and reused after that; if the lookup
        // yields null, the error listener is told and nothing is queued.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(""));
        }

        if (downloadManager != null) {
            try {
                downloadId = downloadManager.enqueue(request);
            } catch (Exception e) {
                sucessed = false;

                e.printStackTrace();
                if (errorListener != null) {
                    errorListener.onError(e.getMessage());
                }
            }
        } else {
            sucessed = false;
            if (errorListener != null) {
                errorListener.onError(StringDecoder.decode(""));
            }
        }

        if (sucessed) {
            context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode("")));
        }

    }


}
