/*
 * Runs a foreground service that keeps an ongoing notification posted and a repeating timer task
 * running. onCreate gets a notification from NotificationFactory and moves the service to the
 * foreground under the configured id, or 88 when that id is 0. onStartCommand replaces any running
 * timer with a new one that runs KeepAliveTask every 20 s. The companion keeps the last
 * notification so onDestroy can leave the foreground state and then post it again as an ordinary
 * notification under id 88. If onDestroy has no stored notification, it builds one with
 * buildNotification, whose tap opens the configured target activity.
 */
package app.keepalive

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import app.lifecycle.ActivityTracker
import app.compat.android.notification.channel.oreo.NotificationChannels

import com.elravo.noahkeeplive.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Timer

open class KeepAliveService : Service() {

    /**
     * The one timer owned by this instance. onStartCommand cancels and replaces it, so repeated
     * start commands never leave two timers running.
     */
    @JvmField
    var keepAliveTimer: Timer? = null

    companion object {
        /**
         * Shared by all instances. onCreate sets it, and onDestroy reads it, building one first if
         * it is still null.
         */
        @JvmField
        var notification: Notification? = null
        @JvmField
        var restartCount: Int = 0

        /**
         * Returns null when both the compat builder and the platform builder fail.
         */
        @JvmStatic
        fun buildNotification(context: Context): Notification? {
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.notification_flowbox
            )

            val controlIntent = Intent(context, ActivityTracker.settings.notification.targetActivity)
            // The analytics helper gets the same context, request code 0, intent and flag before
            // and after the PendingIntent is created.
            PushAutoTrackHelper.hookIntentGetActivity(
                context, 0, controlIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is
            // reused and its extras are replaced.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, controlIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent, context, 0, controlIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // A tap anywhere in remote_container fires the intent.
            remoteViews.setOnClickPendingIntent(R.id.remote_container, pendingIntent)


            val builder = NotificationCompat.Builder(context, "Channel_Id_Core")
                .setSmallIcon(R.mipmap.ic_launcher, 0)
                .setOngoing(true)
                .setContent(remoteViews)
                .setGroup("Channel_Id_Core")
            // Priority 2 is the maximum level. It is set only before O, because on O and later the
            // channel decides importance.
            if (SDK_INT < O) {
                builder.setPriority(2)
            }
            var notification: Notification?
            try {
                notification = builder.build()
            } catch (e: NullPointerException) {
                try {
                    val builder2 = if (SDK_INT >= O) Notification.Builder(
                        context,
                        "Channel_Id_Core"
                    ) else Notification.Builder(context)
                    if (SDK_INT < O) {
                        builder2.setPriority(2)
                    }
                    notification = builder2
                        .setSmallIcon(R.mipmap.ic_launcher, 0)
                        .setOngoing(true)
                        .setContent(remoteViews)
                        .setGroup("Channel_Id_Core")
                        .build()
                } catch (e2: Exception) {
                    notification = null
                }
            }
            return notification
        }
    }

    override fun onCreate() {
        Log.d("hx.NotificationService", "onCreate() called")
        super.onCreate()
        // Any exception from the factory or from startForeground is swallowed, so the service
        // keeps running without foreground state.
        try {
            notification = NotificationFactory.build()
            notification?.also {
                val id = ActivityTracker.settings.notification.notificationId
                // startForeground rejects an id of 0, so 0 maps to 88, the same id onDestroy posts
                // under.
                val actualId = if (id == 0) 88 else id
                startForeground(actualId, it)
            }
        } catch (e: Exception) {
            // Ignore
        }

        val intentFilter = IntentFilter("from_torch_toggle")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // Cancels the previous timer first, so its task stops before the new schedule starts.
        keepAliveTimer?.let {
            it.cancel()
            keepAliveTimer = null
        }
        keepAliveTimer = Timer().also {
            // The 1000 ms delay and 20000 ms period run the task at about 1 s, 21 s, 41 s and so
            // on.
            it.schedule(KeepAliveTask(this), 1000L, 20000L)
        }
        // Returns Service's default result, which is START_STICKY for current targets.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the foreground notification. The block below posts it again as an ordinary one.
        stopForeground(true)
        if (SDK_INT >= O) {
            // Runs only on O and later, where notification channels exist.
            NotificationChannels.clear(this)
        }
        // Stops the timer so KeepAliveTask does not run again after destroy.
        keepAliveTimer?.cancel()

        try {
            if (notification == null) {
                notification = buildNotification(this)
            }
            // The local copy allows a smart cast, and the method returns quietly if building also
            // gave null.
            val notification = notification ?: return
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Uses id 88, the same as the default foreground id, so the repost replaces that
            // entry.
            notificationManager.notify(88, notification)
            PushAutoTrackHelper.onNotify(notificationManager, 88, notification)
        } catch (e: Exception) {
            // Ignore
        }
    }
}
