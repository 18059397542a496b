/*
 * Tracks ad app downloads, shows a progress notification with a pause or resume button for each
 * one, and sends the button's broadcast back into the download engine. downloadOrInstall first
 * records a bean for the key. Unless they are already registered, it then registers the engine
 * listener and the broadcast receiver. After that it launches the installed app, starts a
 * download, or opens the installer for a finished file. Listener callbacks redraw or cancel
 * notifications, and only keys added with notification set to true are ever drawn.
 * enqueueDownloads runs a filtered list one item at a time, with each completion starting the
 * next. All state lives in one shared instance, and downloadBeans serves as its lock.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.obraren.sceneadsdk.adcore.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.adcore.installReminder.data.InstallAppData;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告下载管理器
 */
public class ZhikeDownloadManager {

    /**
     * The single instance is created lazily. It is volatile so that the double-checked creation in
     * getInstance hands other threads a fully built object.
     */
    private static volatile ZhikeDownloadManager instance;

    /**
     * createPendingIntent writes this action into every button intent, and registerReceiver
     * filters on the same action.
     */
    private final static String downloadAction = StringDecoder.decode("");
    private final static String idExtraKey = StringDecoder.decode("");

    private final Context appContext;
    /**
     * This flag is set once registerReceiver has hooked up the listener and the receiver, so later
     * downloads skip both steps.
     */
    private volatile boolean receiverRegistered;

    /**
     * These are the keys that should show a notification. updateNotification returns early for any
     * key outside this set.
     */
    private Set<String> notifyIds = new HashSet<>();
    /**
     * The map holds one bean per download key. It is also the lock that guards itself, notifyIds
     * and the throttle time in each bean.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * The engine calls these methods for every task. Notification redraws only take effect for
     * keys in notifyIds, and status reports only go out for keys that have a bean.
     */
    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onProgress(String key, int progress, long speed) {
            synchronized (downloadBeans) {
                ZhikeDownloadBean bean = downloadBeans.get(key);
                if (bean != null) {

                    // 限制一下速度，1s刷新一次
                    if (System.currentTimeMillis() - bean.getLastUpdateTime() > 1000) {
                        // Redraws are throttled. For example, a bean last updated at 10,000 ms
                        // gets its next redraw only once the clock passes 11,000 ms; progress
                        // calls in between are dropped.
                        updateNotification(key);
                        bean.setLastUpdateTime(System.currentTimeMillis());
                    }
                }
            }
        }

        @Override
        public void onWaiting(String key) {
            // Waiting and completion both remove the progress notification. Pause and failure
            // redraw it instead, so its button stays available.
            cancelNotification(key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                reportDownloadStatus(StringDecoder.decode(""), bean.getPackageName());
            }
        }

        @Override
        public void onCompleted(String key) {
            cancelNotification(key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                reportDownloadStatus(StringDecoder.decode(""), bean.getPackageName());

                //上报
                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringDecoder.decode(""));
                installAppData.setPackageName(bean.getPackageName());
                // The finished file's path goes to the install reminder scanner.
                installAppData.setFilePath(AdDownloadManager2.getFilePath(bean.getDownloadUrl()));

                InstallReminderManager.getInstance().scan(installAppData);

                File file = new File(AdDownloadManager2.getFilePath(bean.getDownloadUrl()));
                // Install status is reported only when the downloaded path exists and is a regular
                // file.
                if (appContext != null && file.exists() && file.isFile()) {
                    reportInstallStatus(StringDecoder.decode(""), bean.getPackageName());
                }
            }
        }

        @Override
        public void onPaused(String key) {
            updateNotification(key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                reportDownloadStatus(StringDecoder.decode(""), bean.getPackageName());
            }
        }

        @Override
        public void onFailed(String key) {
            updateNotification(key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                reportDownloadStatus(StringDecoder.decode(""), bean.getPackageName());
            }
        }
    };

    /**
     * This timestamp is taken once when the manager is built and used on every notification, so
     * redraws never change the time shown.
     */
    private long startTime = System.currentTimeMillis();

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The auto-track helper sees every broadcast, before the null checks below.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if(intent == null || intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();

            if (action.equals(StringDecoder.decode(""))) {
                String key = intent.getStringExtra(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(key)) {

                    // A status of -2 starts the download through startDownload. Any other status
                    // cancels the task and redraws the notification so the button and state text
                    // follow the new status.
                    int status = AdDownloadManager2.getTaskStatus(key);
                    boolean start = status == -2;
                    if (start) {
                        // For a key that is already known, addDownload keeps the existing bean.
                        // The null package and extra then only reach the install check and the
                        // engine call.
                        startDownload(key, null, null);
                    } else {
                        AdDownloadManager2.getInstance(context).cancelDownload(key);
                        updateNotification(key);
                    }
                }
            }
        }
    };

    /**
     * Ad plans are keyed by package name. The map is concurrent, so putAdPlan and tryShowAd need
     * no lock of their own.
     */
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    /**
     * 获取ZhikeDownloadManager单例
     *
     * @param context 上下文
     * @return 单例
     */
    public static ZhikeDownloadManager getInstance(Context context) {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from building two instances. Later calls ignore the context
        // they pass.
        if (instance == null) {
            synchronized (ZhikeDownloadManager.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数
     *
     * @param context 上下文，内部使用其应用上下文
     */
    private ZhikeDownloadManager(Context context) {
        // Only the application context is kept, so the long-lived instance holds no reference to a
        // shorter-lived context.
        appContext = context.getApplicationContext();
    }

    /**
     * 创建PendingIntent,来执行下载请求
     */
    private PendingIntent createPendingIntent(String key) {

        Intent buttonIntent = new Intent();
        buttonIntent.putExtra(idExtraKey, key);
        buttonIntent.setAction(downloadAction);
        // Setting the package limits delivery to this app, and the category matches the one
        // registerReceiver adds to its filter.
        buttonIntent.addCategory(appContext.getPackageName());
        buttonIntent.setPackage(appContext.getPackageName());
        // The request code is the task id shifted right by two; for example, id 12 gives 3.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with the same code, so the
        // key carried by the intent stays current.
        int btnId = AdDownloadManager2.getTaskId(key) >> 2;
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, btnId, buttonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent intent = PendingIntent.getBroadcast(appContext, btnId, buttonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(intent, appContext, btnId, buttonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        return intent;
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        if (!receiverRegistered) {
            // The engine listener is added in the same step as the receiver, so engine callbacks
            // only start once the first download has been requested.
            AdDownloadManager2.getInstance(appContext).addCallback(downloadListener);
            IntentFilter filter = new IntentFilter();
            filter.addAction(downloadAction);
            filter.addCategory(appContext.getPackageName());
            // Because the receiver is registered as not exported, broadcasts from other apps are
            // not delivered to it.
            ContextCompat.registerReceiver(appContext, actionReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            // The flag is set only after both registrations succeed, so a throw before this point
            // leaves it false.
            receiverRegistered = true;
        }
    }

    /**
     * 更新通知栏显示
     */
    private void updateNotification(String key) {

        synchronized (downloadBeans) {

            // The check runs under the same lock as addDownload, so a key is seen in notifyIds and
            // downloadBeans together.
            if (!notifyIds.contains(key)) {
                return;
            }

            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean == null) {
                return;
            }
            // Any exception while building or posting is printed and swallowed, so the listener
            // callbacks that call this method keep going.
            try {

                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringDecoder.decode(""));
                RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(),
                        R.layout.sceneadsdk_zhike_download_notification_layout);

                builder.setAutoCancel(false).setCustomContentView(remoteViews).setWhen(startTime)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);

                remoteViews.setTextViewText(R.id.download_name, bean.getAppName());
                // Sizes and progress are read from the engine on every redraw rather than stored
                // in the bean.
                long totalSize = AdDownloadManager2.getTotalSize(key);
                long writedSize = AdDownloadManager2.getDownloadedSize(key);
                remoteViews.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(""),
                        SizeFormatter.format(writedSize, 1), SizeFormatter.format(totalSize, 1)));
                int progress = AdDownloadManager2.getProgress(key);
                // The bar's maximum is 100, so a getProgress value of 40 fills 40 percent of it.
                remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);

                // This is the same -2 test the receiver uses, so the button text always matches
                // what a tap will do.
                boolean start = AdDownloadManager2.getTaskStatus(key) == -2;
                String buttonText = StringDecoder.decode("");
                String stateText = StringDecoder.decode("");
                if (start) {
                    buttonText = StringDecoder.decode("");
                    stateText = StringDecoder.decode("");
                }
                remoteViews.setTextViewText(R.id.download_state, stateText);
                remoteViews.setTextViewText(R.id.pause_btn, buttonText);

                // A tap on the pause button sends the broadcast that actionReceiver handles for
                // this key.
                PendingIntent play_btn_event = createPendingIntent(key);
                remoteViews.setOnClickPendingIntent(R.id.pause_btn, play_btn_event);

                final Notification notification = builder.build();
                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
                // From API 26 a notification needs an existing channel. Creating a channel whose
                // id already exists leaves it in place, so calling this on every redraw is
                // harmless.
                if (Build.VERSION.SDK_INT >= 26) {
                    //Android O之后必须声明NotificationChannel
                    NotificationChannel channel = new NotificationChannel(StringDecoder.decode(""),
                            StringDecoder.decode("")
                            , NotificationManager.IMPORTANCE_LOW);
                    // 设置属性
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }

                // The full task id is used here, so each redraw replaces the same notification and
                // cancelNotification can remove it.
                int notifyId = AdDownloadManager2.getTaskId(key);

                //show notification
                notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消通知栏显示
     */
    private void cancelNotification(String key) {
        try {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(StringDecoder.decode(""));
            // This is the unshifted task id, matching the id passed to notify, not the shifted
            // request code used for the button.
            int btnId = AdDownloadManager2.getTaskId(key);
            notificationManager.cancel(btnId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A key is registered only once. A repeat call returns before touching the bean or notifyIds,
     * so a later request with notification set to true does not turn notifications on for a key
     * that already exists.
     */
    private void addDownload(String key, String extra, String pkgName, boolean notification) {
        synchronized (downloadBeans) {
            if (downloadBeans.containsKey(key)) {
                return;
            }
            ZhikeDownloadBean downloadBean = new ZhikeDownloadBean(key, extra, pkgName);
            downloadBeans.put(key, downloadBean);

            if (notification) {
                notifyIds.add(key);
            }
        }
        // The package is watched outside the lock, and only for keys that were newly added.
        DownloadService.getInstance().watch(pkgName);
    }

    /**
     * Same as downloadOrInstall with notifications off. Note that this method takes the package
     * before the extra, while downloadOrInstall takes the extra first.
     */
    public void startDownload(String key, String pkgName, String extra) {
        downloadOrInstall(key, extra, pkgName, false);
    }

    public void downloadOrInstall(String key, String extra, String pkgName, boolean notification) {

        // 先加到下载管理
        LogUtils.logi(null, StringDecoder.decode("") + pkgName + StringDecoder.decode("") + key);
        addDownload(key, extra, pkgName, notification);

        // Registration happens before the engine is asked to start, so the listener is in place
        // for the first callback of this download.
        registerReceiver();

        // An installed app is launched rather than downloaded again.
        if (AppUtils.isAppInstall(appContext, pkgName)) {
            AppUtils.launchApp(appContext, pkgName);
            reportDownloadStatus(StringDecoder.decode(""), pkgName);
        } else if (!AdDownloadManager2.isDownloaded(key)) {
            AdDownloadManager2.getInstance(appContext).startDownload(key, extra, false);
            ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        } else {

            // This branch builds the file path from the key, while the completion callback builds
            // it from the bean's download URL.
            File file = new File(AdDownloadManager2.getFilePath(key));
            AppUtils.gotoInstall(appContext, file);

            //上报
            reportInstallStatus(StringDecoder.decode(""), pkgName);

            InstallAppData installAppData = new InstallAppData();
            installAppData.setAdSource(StringDecoder.decode(""));
            installAppData.setPackageName(pkgName);
            installAppData.setFilePath(AdDownloadManager2.getFilePath(key));

            InstallReminderManager.getInstance().scan(installAppData);
        }
    }

    public void reportDownloadStatus(String status, String pkg) {

    }

    public void reportInstallStatus(String status, String pkg) {
    }

    public void putAdPlan(String pkg, AdPlanDto adPlanDto) {
        adPlans.put(pkg, adPlanDto);
    }


    /**
     * Returns true when putAdPlan stored a plan for the package and reports it. The plan stays in
     * the map, so repeated calls for the same package keep returning true.
     */
    public boolean tryShowAd(String pkg) {
        AdPlanDto adPlanDto = adPlans.get(pkg);
        boolean res = adPlanDto != null;
        if (res) {
            // 上报展示
            reportInstallStatus(StringDecoder.decode(""), pkg);
        }
        return res;
    }

    /**
     * 批量、顺序下载
     * @param list PreloadItemInfo
     * @param maxCount 最多下载的个数
     */
    public void enqueueDownloads(List<PreloadItemInfo> list, final int maxCount) {

        /**
         * 待下载队列
         */
        final List<PreloadItemInfo> selected = new ArrayList<>();
        
        // Two log buffers are built: one with every package name, and one with only the selected
        // items and their URLs.
        StringBuilder builder = new StringBuilder();
        StringBuilder selectedStr = new StringBuilder();

        for (final PreloadItemInfo preloadItemInfo : list) {

            builder.append(StringDecoder.decode("")).append(preloadItemInfo.getPackageName()).append(StringDecoder.decode(""));

            // Selection keeps the list order and stops at maxCount. An item is skipped when its
            // URL is already a key in downloadBeans, its app is installed, or its file is already
            // downloaded. With maxCount 2 and three eligible items, the third is logged as
            // skipped.
            if (selected.size() < maxCount && !downloadBeans.containsKey(preloadItemInfo.getDownloadUrl())
                    && !AppUtils.isAppInstall(appContext, preloadItemInfo.getPackageName()) && !AdDownloadManager2.isDownloaded(preloadItemInfo.getDownloadUrl())) {

                selected.add(preloadItemInfo);

                selectedStr.append(StringDecoder.decode("")).append(preloadItemInfo.getPackageName()).append(StringDecoder.decode("")).append(preloadItemInfo.getDownloadUrl()).append(StringDecoder.decode(""));

            } else {
                LogUtils.logw(null, StringDecoder.decode("") + preloadItemInfo.getPackageName());
            }
        }

        LogUtils.logw(null, StringDecoder.decode("") + maxCount + StringDecoder.decode("") + builder.toString());

        // An empty selection, which includes any maxCount of zero or less, returns before any
        // download starts.
        if (selected.size() == 0) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }

        LogUtils.logi(null, StringDecoder.decode("") + selected.size() + StringDecoder.decode("") + selectedStr.toString());
        
        // 定义下载后的回调
        final DownloadTask2.Callback callback = new DownloadTask2.Callback() {

            // 当前正在下载的索引
            private int index = 0;

            @Override
            public void onCompleted(DownloadTask2 task) {

                // The callback and listener are detached from the finished task before the next
                // one starts, so that task reports nothing further.
                task.removeCallback(this);
                task.setListener(null);

                // A tag at slot 999 only chooses the error-level log line. Both branches track an
                // event for the item at the current index.
                if (task.getTagAt(999) != null) {
                    LogUtils.loge(null, StringDecoder.decode("") + index + StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + task.getPath());
                    PreloadItemInfo item = selected.get(index);
                    trackEvent(StringDecoder.decode(""), item);
                } else {
                    LogUtils.logi(null, StringDecoder.decode("") + index + StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + task.getPath());
                    PreloadItemInfo item = selected.get(index);
                    trackEvent(StringDecoder.decode(""), item);
                }
                
                // The index advances and the next item starts with this same callback, so
                // downloads run strictly one after another. With three items, the completions at
                // index 0 and 1 start items 1 and 2, and the third completion only logs the end.
                if (++index < selected.size()) {
                    PreloadItemInfo item = selected.get(index);
                    LogUtils.logi(null, StringDecoder.decode("") + index + StringDecoder.decode("") + item.getPackageName() + StringDecoder.decode("") + item.getDownloadUrl());
                    trackEvent(StringDecoder.decode(""), item);

                    AdDownloadManager2.getInstance(appContext).startDownloadWithCallback(item.getDownloadUrl(), item.getPackageName(), this);
                } else {
                    LogUtils.logi(null, StringDecoder.decode("") + index + StringDecoder.decode(""));
                }
            }
        };

        // Only the first selected item is started here; the callback starts each of the others.
        PreloadItemInfo preloadItemInfo = selected.get(0);
        LogUtils.logi(null, StringDecoder.decode("") + preloadItemInfo.getPackageName() + StringDecoder.decode("") + preloadItemInfo.getDownloadUrl());
        AdDownloadManager2.getInstance(appContext).startDownloadWithCallback(preloadItemInfo.getDownloadUrl(), preloadItemInfo.getPackageName(), callback);
    }

    /**
     * Sends the event name and package name as a two-entry map along with the item's ids. Any
     * exception, including one from a null item, is swallowed.
     */
    public void trackEvent(String eventName, PreloadItemInfo preloadItemInfo) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), eventName);
            map.put(StringDecoder.decode(""), preloadItemInfo.getPackageName());

            EventTracker.getInstance(appContext).report(String.valueOf(preloadItemInfo.getItemId()), preloadItemInfo.getAdSourceId(), preloadItemInfo.getTypeId(), map);
        } catch (Exception ignored) { }
    }
}
