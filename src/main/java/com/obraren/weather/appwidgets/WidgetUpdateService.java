/*
 * Keeps widget weather data fresh by running AppViewModel.refresh off the main thread: once when
 * the service is created, whenever it is started with ACTION_REFRESH_WIDGET, and from the refresh
 * branch of a runtime broadcast receiver. On Android O and later each start briefly enters the
 * foreground with a low-importance notification and leaves it again at once. The receiver is
 * registered in onCreate and unregistered in onDestroy; binding is not supported.
 */
package com.obraren.weather.appwidgets;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.viewmodel.AppViewModel;

import unnamed.CitySelection;
import unnamed.DebugLog;
import unnamed.NotificationFactory;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

public class WidgetUpdateService extends Service {

    public static final String ACTION_REFRESH_WIDGET = StringDecoder.decode("");

    private BroadcastReceiver receiver;
    private static final String TAG = StringDecoder.decode("");

    private java.lang.Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {

            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            // A new AppViewModel is built from the Application on every run, on whichever worker
            // thread runs it.
            new AppViewModel(getApplication()).refresh();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void registerReceiver() {
        // The receiver object is created once and reused; registration itself happens on each
        // call.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // The first four action comparisons only log; only the separate comparison
                    // below triggers a refresh.
                    if (intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode(""))) {
                        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else if (intent.getAction().equals(StringDecoder.decode(""))) {
                        // The refresh runs off the main thread because receiver callbacks run on
                        // the main thread.
                        ThreadUtils2.runOffMainThread(updateRunnable);
                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        registerReceiver(receiver, intentFilter);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static Notification buildNotification(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.fade_notification_view);

        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        NotificationChannel channel = new NotificationChannel(
                StringDecoder.decode(""), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        // Creating a channel whose id already exists does not create a second channel, so calling
        // this on every start is harmless.
        manager.createNotificationChannel(channel);

        return NotificationFactory
                .create(context, "", "",
                        R.mipmap.outside_app_icon,
                        remoteViews, null);
    }

    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The guard matches buildNotification, which needs the O channel API.
            startForeground(CitySelection.NOTIFICATION_ID, buildNotification(this));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.log(TAG, StringDecoder.decode(""));
        registerReceiver();
        // The first refresh runs on creation, so a first start that carries ACTION_REFRESH_WIDGET
        // triggers two refreshes.
        ThreadUtils2.runOffMainThread(updateRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            // Cleared so a later registerReceiver builds a new receiver.
            receiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        DebugLog.log(TAG, StringDecoder.decode(""));
        startForegroundNotification();
        // Removes the notification right after it is posted, so the service does not stay in the
        // foreground.
        stopForeground(true);

        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(ACTION_REFRESH_WIDGET)) {
                ThreadUtils2.runOffMainThread(updateRunnable);
            }
        }
        // Returns the base Service default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
