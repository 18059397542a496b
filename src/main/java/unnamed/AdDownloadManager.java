/*
 * Handles app downloads started from ads. A process-wide singleton records each request as a bean
 * keyed by download URL. It then does one of three things: launches the package if it is already
 * installed, starts a new download through AdDownloadManager2, or opens the installer for a file
 * already on disk. AdDownloadManager2 reports progress to one shared listener, which redraws or
 * cancels a custom progress notification and reports statistics for the ad plan. The downloadBeans
 * map also serves as the lock for needNotifyKeys. A broadcast receiver, registered on the first
 * download, handles taps on the notification button.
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

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.adsources.mustang.MustangDownloadBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告的下载管理器
 */
public class AdDownloadManager {

	/**
	 * Action of the broadcast sent by the notification button; registerReceiver listens for it
	 * together with the app's package-name category.
	 */
	private static final String ACTION_NOTIFY_CLICK = StringDecoder.decode("");

	/**
	 * Extra key under which createPendingIntent stores the download URL.
	 */
	private static final String EXTRA_DOWNLOAD_KEY = StringDecoder.decode("");


	/**
	 * URLs whose downloads should show a notification. This is a plain HashSet, so every access
	 * holds the downloadBeans lock. showNotification returns early for any URL not in it.
	 */
	private Set<String> needNotifyKeys = new HashSet<>();

	// 使用下载URL作为标识
	private final Map<String, MustangDownloadBean> downloadBeans = new ConcurrentHashMap<>();
	/**
	 * One listener, added to AdDownloadManager2 in registerReceiver. Each callback looks up the
	 * bean by URL. A URL without a bean, for example one removed by removeByPackageName, gets only
	 * the notification cancel or redraw attempt and no reporting.
	 */
	private DownloadListener downloadListener = new DownloadListener() {
		@Override
		public void onDownloadFailed(String url) {
			// The notification is removed first, so a failed task does not leave its progress bar
			// showing.
			cancelNotification(url);
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				trackAppEvent(StringDecoder.decode(""), downloadBean.getPackageName());


			}

		}

		@Override
		public void onDownloadComplete(String url) {
			cancelNotification(url);
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				trackAppEvent(StringDecoder.decode(""), downloadBean.getPackageName());
				String filePath = AdDownloadManager2.getFilePath(downloadBean.getDownloadUrl());
				// 判断apk是否存在
				File apkFile = new File(filePath);
				// The install event and ad reports fire only when a regular file exists at the
				// computed path.
				boolean apkExists = context != null && apkFile.exists() && apkFile.isFile();
				if (apkExists) {
					trackInstallEvent(StringDecoder.decode(""), downloadBean.getPackageName());
					AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
					if (adPlanDto != null) {
						// Load and basic-event statistics are reported only for ad downloads;
						// download() passes a null plan.
						StatisticsReporter.reportAdLoad(adPlanDto.getStatisticsAdBean());
						StatisticsReporter.reportAdBasicEvent(adPlanDto.getStatisticsAdBean());
					}
				}
			}
		}

		@Override
		public void onDownloadStarted(String url) {
			// Started and paused events redraw at once, while progress events are throttled below.
			showNotification(url);
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				trackAppEvent(StringDecoder.decode(""), downloadBean.getPackageName());
			}
		}

		@Override
		public void onDownloadProgress(String url, int progress, long downloadSize) {
			//检查在控制时间内，只更新一次通知，防止频繁更新通知
			synchronized (downloadBeans) {
				MustangDownloadBean downloadBean = downloadBeans.get(url);
				if (downloadBean != null) {
					// Throttle example: if the last update was at 10,000 ms, a progress event at
					// 10,800 ms is dropped, while one at 11,001 ms redraws and stores 11,001.
					if (System.currentTimeMillis() - downloadBean.getLastUpdateTime() > 1000) {
						showNotification(url);
						downloadBean.setLastUpdateTime(System.currentTimeMillis());
					}
				}
			}
		}

		@Override
		public void onDownloadPaused(String url) {
			showNotification(url);
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean != null) {
				trackAppEvent(StringDecoder.decode(""), downloadBean.getPackageName());
				AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
				if (adPlanDto != null) {
					// A paused download reports a basic event for its ad plan when it has one.
					StatisticsReporter.reportAdBasic(adPlanDto.getStatisticsAdBean());
				}
			}
		}
	};

	/**
	 * Fixed timestamp used as the notification's time, so each redraw keeps the same time instead
	 * of jumping.
	 */
	private long createTime = System.currentTimeMillis();
	private final Context context;

	/**
	 * Volatile so other threads see that registration happened.
	 */
	private volatile boolean receiverRegistered;

	/**
	 * Double-checked locking; volatile makes other threads see a fully built instance.
	 */
	private static volatile AdDownloadManager instance;

	/**
	 * Keeps only the application context, so the singleton never holds an Activity.
	 */
	private AdDownloadManager(Context context) {
		this.context = context.getApplicationContext();
	}


	/**
	 * The context is used only on the first call; later calls return the existing instance
	 * whatever they pass.
	 */
	public static AdDownloadManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AdDownloadManager.class) {
				if (instance == null) {
					instance = new AdDownloadManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 下载
	 *  @param url          下载的链接
	 * @param pkg          下载的包名
	 * @param appName      显示的名称
	 * @param isNeedNotify 是否需要通知栏通知
	 * @param adPlanDto    广告
	 */
	private void addTask(String url, String appName, String pkg,
			boolean isNeedNotify, AdPlanDto adPlanDto) {
		// The lock joins the contains check, the put and the needNotifyKeys add into one step. A
		// URL requested twice keeps its first bean and its first notify choice.
		synchronized (downloadBeans) {
			if (downloadBeans.containsKey(url)) {
				// 已经有这个下载任务了
				return;
			}
			MustangDownloadBean downloadBean = new MustangDownloadBean(url, appName, pkg, adPlanDto);
			downloadBeans.put(url, downloadBean);
			if (isNeedNotify) {
				needNotifyKeys.add(url);
			}
		}
		// Runs outside the lock and only for new URLs, because duplicates return earlier.
		DownloadService.getInstance().enqueue(pkg);

	}

	/**
	 * 下载
	 *  @param url          下载的链接
	 * @param pkg          下载的包名
	 * @param appName      显示的名称
	 * @param isNeedNotify 是否需要通知栏通知
	 * @param adPlanDto    广告
	 */
	private void startDownload(String url, String appName, String pkg,
			boolean isNeedNotify, AdPlanDto adPlanDto) {
		LogUtils.logi(null, StringDecoder.decode("") + pkg + StringDecoder.decode("") + url);
		// The bean is recorded before any branch, so removeByPackageName can later find it by
		// package name even when the app was already installed.
		addTask(url, appName, pkg, isNeedNotify, adPlanDto);
		// Must come before the download starts, so the listener is attached before
		// AdDownloadManager2 can report events.
		registerReceiver();
		// Order of checks: an installed app is launched; a URL with no finished file starts
		// downloading with a toast; otherwise the saved APK goes to the installer.
		if (AppUtils.isAppInstall(context, pkg)) {
			AppUtils.launchApp(context, pkg);
			trackAppEvent(StringDecoder.decode(""), pkg);
		} else if (!AdDownloadManager2.isDownloaded(url)) {
			// 未下载过
			AdDownloadManager2.getInstance(context).startDownload(url, appName, false);
			ToastUtils.makeText(context, StringDecoder.decode(""), 0).show();
		} else {
			// 已经下载完了
			File apkFile = new File(AdDownloadManager2.getFilePath(url));
			AppUtils.gotoInstall(context, apkFile);
			trackInstallEvent(StringDecoder.decode(""), pkg);
			if (adPlanDto != null) {
				StatisticsReporter.reportAdBasicEvent(adPlanDto.getStatisticsAdBean());
			}

		}
	}



	/**
	 * 下载
	 */
	public void download(String url, String pkg, String appName) {
		// Plain downloads never show a notification and carry no ad plan, so they report no ad
		// statistics.
		startDownload(url, appName, pkg, false, null);
	}

	/**
	 * 下载广告
	 */
	public void downloadAd(AdPlanDto adPlanDto) {
		// Every argument comes from the plan's CommonAdDownloadInfo; a null plan or null info
		// throws NullPointerException here.
		CommonAdDownloadInfo commonAdDownloadInfo = adPlanDto.getCommonAdDownloadInfo();
		startDownload(commonAdDownloadInfo.getDownloadUrl(), commonAdDownloadInfo.getAppName(), commonAdDownloadInfo.getPackageName(), commonAdDownloadInfo.isNeedNotify(), adPlanDto);
	}

	private void registerReceiver() {
		if (!receiverRegistered) {
			AdSdkHelper.registerInstallReceiver();
			// Added only once, so each event reaches this class one time.
			AdDownloadManager2.getInstance(context).addCallback(downloadListener);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ACTION_NOTIFY_CLICK);
			// The category is the app's package name, the same one createPendingIntent adds, so
			// only this app's button broadcasts match.
			intentFilter.addCategory(context.getPackageName());
			context.registerReceiver(notifyReceiver, intentFilter);
			receiverRegistered = true;
		}
	}




	/**
	 * Rebuilds the whole custom notification from AdDownloadManager2's current state for the URL.
	 * Any exception is printed and swallowed, so a notification failure does not break the
	 * download callbacks.
	 */
	private void showNotification(String url) {
		synchronized (downloadBeans) {
			if (!needNotifyKeys.contains(url)) {
				return;
			}
			MustangDownloadBean downloadBean = downloadBeans.get(url);
			if (downloadBean == null) {
				return;
			}
			try {
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(""));
				RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
				// setAutoCancel is called twice in this chain; the later true is the one that
				// takes effect.
				builder.setAutoCancel(false)
						.setCustomContentView(contentView)
						.setWhen(createTime)
						.setOngoing(false)
						.setAutoCancel(true).setChannelId(StringDecoder.decode(""))
						.setSmallIcon(android.R.drawable.stat_sys_download);
				contentView.setTextViewText(R.id.download_name, downloadBean.getAppName());
				long totalSize = AdDownloadManager2.getTotalSize(url);
				long downloadedSize = AdDownloadManager2.getDownloadedSize(url);
				contentView.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(""), SizeFormatter.formatSize(downloadedSize, 1), SizeFormatter.formatSize(totalSize, 1)));
				int progress = AdDownloadManager2.getProgress(url);
				// The maximum is fixed at 100, so a progress value of 45 fills 45 of 100 steps.
				contentView.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);
				int taskStatus = AdDownloadManager2.getTaskStatus(url);
				String buttonText = StringDecoder.decode("");
				String downloadState = StringDecoder.decode("");
				// Status -2 changes both the button label and the state text; the receiver
				// restarts the download for the same -2.
				if (taskStatus == -2) {
					buttonText = StringDecoder.decode("");
					downloadState = StringDecoder.decode("");
				}
				contentView.setTextViewText(R.id.download_state, downloadState);
				contentView.setTextViewText(R.id.pause_btn, buttonText);
				PendingIntent pendingIntent = createPendingIntent(url);
				contentView.setOnClickPendingIntent(R.id.pause_btn, pendingIntent);
				Notification notification = builder.build();
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
				// On API 26 and up a notification posts only to an existing channel; creating a
				// channel with an ID that already exists does not reset it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
					notificationChannel.enableVibration(false);
					notificationManager.createNotificationChannel(notificationChannel);
				}
				// The task ID is also the notification ID, so redraws replace the entry and
				// cancelNotification removes it.
				int taskId = AdDownloadManager2.getTaskId(url);
				notificationManager.notify(taskId, notification);
				PushAutoTrackHelper.onNotify(notificationManager, taskId, notification);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private PendingIntent createPendingIntent(String url) {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_DOWNLOAD_KEY, url);
		intent.setAction(ACTION_NOTIFY_CLICK);
		intent.addCategory(context.getPackageName());
		// Example: task ID 13 gives request code 3, and IDs 12 to 15 all give 3.
		// FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already exists.
		int requestCode = AdDownloadManager2.getTaskId(url) >> 2;
		// The tracking helper is told about the broadcast both before and after the PendingIntent
		// is created.
		PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	private BroadcastReceiver notifyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			if (intent == null || intent.getAction() == null) {
				return;
			}
			if (intent.getAction().equals(StringDecoder.decode(""))) {
				String downloadKey = intent.getStringExtra(StringDecoder.decode(""));
				// Only URLs registered for notification are acted on; any other key is ignored.
				if(!TextUtils.isEmpty(downloadKey) && isNotifiedDownload(downloadKey)){
					if (AdDownloadManager2.getTaskStatus(downloadKey) == -2) {
						// download() passes a null package and name. addTask finds the existing
						// bean and returns, so the original bean and notify flag stay in place.
						download(downloadKey, null, null);
					} else {
						// Any other status cancels the task and then redraws, so the button shows
						// the new status.
						AdDownloadManager2.getInstance(context).cancelDownload(downloadKey);
						showNotification(downloadKey);
					}
				}
			}
		}
	};

	private boolean isNotifiedDownload(String url) {
		synchronized (downloadBeans) {
			// Read under the map lock because needNotifyKeys is not thread-safe.
			return needNotifyKeys.contains(url);
		}
	}

	public void trackAppEvent(String eventName, String packageName) {

	}

	public void trackInstallEvent(String eventName, String packageName) {

	}

	private void cancelNotification(String key) {
		try {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
			// Cancels by task ID, the ID showNotification posted under; errors are printed and
			// ignored.
			notificationManager.cancel(AdDownloadManager2.getTaskId(key));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 包裹移除广告
	 */
	public boolean removeByPackageName(String pkg) {
		// Scans the beans in order. The first bean whose package matches is reported and removed,
		// so at most one bean is removed per call, and the method returns true. A null pkg throws
		// once a bean is found.
		for (String key : downloadBeans.keySet()) {
			MustangDownloadBean value = downloadBeans.get(key);
			if (value != null && pkg.equals(value.getPackageName())) {
				AdPlanDto adPlanDto = value.getAdPlanDto();
				if (adPlanDto != null) {
					StatisticsReporter.reportAdFillBasic(adPlanDto.getStatisticsAdBean());
				}
				// Removing from a ConcurrentHashMap while iterating its keySet does not throw
				// ConcurrentModificationException.
				downloadBeans.remove(key);
				return true;
			}
		}
		// When no bean matches, an install event is tracked and false is returned.
		trackInstallEvent(StringDecoder.decode(""), pkg);
		return false;
	}
}
