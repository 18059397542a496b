/*
 * Builds an ongoing, low-priority notification on the channel named by
 * ResidentNotificationHelper.CHANNEL_ID, with a custom content view.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Builds a low-priority ongoing notification with a custom view (used for foreground services).
 */
public class NotificationFactory {

    public static Notification create(Context context, String title, String content, int smallIcon,
                                      RemoteViews remoteViews, PendingIntent contentIntent) {
        // On Android O and later this channel must already exist when the notification is posted,
        // or it will not show.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ResidentNotificationHelper.CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(remoteViews);
        // A null intent leaves the notification without a tap action.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        return builder.build();
    }
}
