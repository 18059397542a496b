/*
 * Tracks download and install state for advertised apps and reports changes to per-item status
 * listeners and whole-list observers on the UI thread. addAppInfo registers an item and creates
 * one downloader per download URL. All downloaders share one callback that maps start, progress
 * and finish to status 0, -1 and -2, and markInstalled sets status 1 for matching packages. The
 * singleton registers an install receiver and subscribes to EventBus when constructed. On a
 * foreground event with what equal to 1, it shows an install prompt for the first finished item
 * whose package has been prompted fewer than two times.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppStatusManager {
    /**
     * Keyed by each item's getKey(), while the download callback looks items up by URL. A status
     * update reaches an item only when its key equals the URL the downloader reports.
     */
    private Map<String, AdItem> appInfos = new HashMap<>();

    /**
     * One downloader per download URL, created the first time an item with that URL is added;
     * nothing here removes them.
     */
    private Map<String, Downloader> downloaders = new HashMap<>();

    private List<StatusListener> stateListeners = new LinkedList<>();

    /**
     * volatile so the double-checked locking in getInstance() never publishes a partly constructed
     * instance.
     */
    private static volatile AppStatusManager instance;

    private List<ListCallback> observers = new LinkedList<>();

    private static final String tag = StringDecoder.decode("");

    // install prompts already shown per package name
    private Map<String, Integer> popupCounts = new HashMap<>();

    /**
     * Runs once because the class is a singleton, so the receiver and the EventBus subscription
     * are registered only once.
     */
    private AppStatusManager() {
        SdkRuntime.registerInstallReceiver();
        EventBus.getDefault().register(this);
    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            synchronized (AppStatusManager.class) {
                if (instance == null) {
                    instance = new AppStatusManager();
                }
            }
        }
        return instance;
    }

    /**
     * The observer list snapshot is built when the UI-thread task runs, not when it is scheduled.
     */
    private void scheduleNotify() {
        ThreadUtils.runInUIThread(this::notifyObservers);
    }

    /**
     * An unknown key is ignored. Listeners are called later on the UI thread, and statistics are
     * recorded right away while the monitor is held.
     */
    private void applyStatus(String adsourceUrl, int status) {
        synchronized (this) {
            AdItem app = appInfos.get(adsourceUrl);
            if (app != null) {
                app.setStatus(status);
                ThreadUtils.runInUIThread(() -> notifyListeners(app));
                doStatistics2(app.getAppName(), status);
            }
        }
    }

    private void notifyListeners(AdItem app) {
        for (StatusListener listener : stateListeners) {
            listener.onStatusChanged(app);
        }
    }

    private void notifyObservers() {
        // Observers get a copy, so later changes to the map do not alter a list they were given.
        List<AdItem> list = new LinkedList<>(appInfos.values());
        for (ListCallback callback : observers) {
            callback.onListChanged(list);
        }
    }

    /**
     * Shared by every downloader. A pause has no effect on status, and the start toast appears 250
     * ms later only when the URL matches a tracked item.
     */
    private DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onStarted(String url) {
            dispatchStatus(AppStatusManager.this, url, 0);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            if (getAppInfos(AppStatusManager.this).get(url) != null) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                ThreadUtils.runInUIThreadDelayed(() -> ToastUtils.makeText(SdkRuntime.getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_LONG).show(), 250);
            }
        }

        @Override
        public void onPaused(String url) {

        }

        @Override
        public void onFinished(String url) {
            dispatchStatus(AppStatusManager.this, url, -2);
            if (getAppInfos(AppStatusManager.this).get(url) != null) {
                ThreadUtils.runInUIThread(() -> ToastUtils.makeText(SdkRuntime.getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show());
            }
        }

        @Override
        public void onProgress(String url) {
            dispatchStatus(AppStatusManager.this, url, -1);
        }
    };

    /**
     * Static bridges let the anonymous callback reach the map and applyStatus.
     */
    public static Map getAppInfos(AppStatusManager _this) {
        return _this.appInfos;
    }

    public static void dispatchStatus(AppStatusManager _this, String adsourceUrl, int status) {
        _this.applyStatus(adsourceUrl, status);
    }


    /**
     * Needs a top activity and shows at most one dialog per call. Example: a package already
     * prompted twice has count 2 and is skipped, and the loop moves on to the next finished item.
     */
    private synchronized void showPromptDialog() {
        Activity activity = SdkRuntime.getTopActivity();
        if (activity == null) {
            return;
        }
        Collection<AdItem> caches = getAppInfoValues();

        if (caches == null) {

            return;
        }

        for (AdItem app : caches) {
            if (app.getStatus() == -2 && !TextUtils.isEmpty(app.getPackageName())) {
                Integer c = popupCounts.get(app.getPackageName());
                if (c == null) {
                    c = 0;
                }
                if (c < 2) {
                    PromptDialog dialog = new PromptDialog(activity);
                    dialog.show();
                    ++c;
                    popupCounts.put(app.getPackageName(), c);

                    break;
                }
            }
        }
    }

    /**
     * Status -2, 1 and 2 each get their own label. Any other status, such as 0 or -1, keeps the
     * default label.
     */
    private void doStatistics2(String name, int state) {
        Map<String,String> map = new HashMap<>();
        map.put(StringDecoder.decode(""),name);
        String s = StringDecoder.decode("");
        switch (state) {
            case -2:
                s = StringDecoder.decode("");
                break;
            case 1:
                s = StringDecoder.decode("");
                break;
            case 2:
                s = StringDecoder.decode("");
                break;
        }
        map.put(StringDecoder.decode(""),s);
        StatisticsManager.getIns(SdkRuntime.getApplicationContext()).doStatistics(StringDecoder.decode(""),map);
    }

    /**
     * EventBus delivers this on the main thread, and only what equal to 1 triggers the prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }

        if (event.getWhat() == 1) {
            showPromptDialog();
        }
    }

    /**
     * Returns the map's live values view, not a copy.
     */
    public Collection<AdItem> getAppInfoValues() {
        synchronized (this) {
            return appInfos.values();
        }
    }

    /**
     * Every item whose package matches is set to status 1. applyStatus takes the same monitor
     * again, which Java allows, and it changes only item state, not the map's structure.
     */
    public void markInstalled(String pkg) {
        synchronized (this) {
            for (Map.Entry<String, AdItem> entry : appInfos.entrySet()) {
                AdItem app = entry.getValue();
                if (app != null &&  TextUtils.equals(app.getPackageName(), pkg)) {
                    applyStatus(entry.getKey(), 1);
                    AdItem appInfo = appInfos.get(pkg);
                    if (appInfo != null) {
                        ThreadUtils.runInUIThread(() -> ToastUtils.makeText(SdkRuntime.getApplicationContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show());
                    }

                }
            }
        }
    }

    /**
     * Observers are notified even when the key was absent, and the item's downloader is kept.
     */
    public void removeAppInfo(String downloadUrl) {
        synchronized (this) {
            appInfos.remove(downloadUrl);
            scheduleNotify();
        }
    }

    public void removeAppInfoItem(AdItem app) {
        if (app == null) {
            return;
        }
        removeAppInfo(app.getKey());
    }

    public void validateAppInfo(AdItem app) {
        if(app == null || TextUtils.isEmpty(app.getKey())) {
            return;
        }
    }

    public AdItem getAppInfo(String key) {
        return appInfos.get(key);
    }

    public void removeObserver(ListCallback callback) {
        if(callback == null) {
            return;
        }
        synchronized (this) {
            observers.remove(callback);
        }
    }

    public void addObserver(ListCallback callback) {
        if (callback == null) {
            return;
        }

        synchronized (this) {
            if (!observers.contains(callback)) {
                observers.add(callback);
            }
        }
    }

    /**
     * Items that share a download URL share one downloader. An existing key keeps its first item,
     * and observers are notified in either case.
     */
    public void addAppInfo(AdItem app) {
        if (app == null) {
            return;
        }
        synchronized (this) {
            String url = app.getDownloadUrl();

            Downloader downloader = downloaders.get(url);
            if (downloader == null) {
                downloader = DownloaderFactory.create(url);
                downloader.setCallback(downloadCallback);
                downloaders.put(url, downloader);
            }

            if (!appInfos.containsKey(app.getKey())) {
                appInfos.put(app.getKey(), app);
            }
            scheduleNotify();
        }
    }

    public void removeListener(StatusListener stateListener) {
        if (stateListener == null) {
            return;
        }
        synchronized (this) {
            stateListeners.remove(stateListener);
        }
    }

    /**
     * Duplicate listeners are ignored, so each listener is called once per change.
     */
    public void addListener(StatusListener stateListener) {
        if (stateListener == null) {
            return;
        }

        synchronized (this) {
            if (!stateListeners.contains(stateListener)) {
                stateListeners.add(stateListener);
            }
        }
    }
}
