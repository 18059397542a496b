package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.RomUtils;
import com.obraren.weather.R;

/**
 * Builds silent, low-importance notifications for two uses: a persistent ongoing notification for
 * a foreground service, and a builder for ordinary dismissible notifications that callers complete
 * themselves. On Android 8.0 and later, both methods first register the channel with
 * NotificationManager, and the second method also registers a channel group, because a
 * notification posted to an unregistered channel id is not shown there. Below 8.0 there are no
 * channels, so builder priority gives the same quiet behaviour.
 */
public class NotificationHelper {
    /**
     * 常驻通知栏
     *
     * @param context   上下文
     * @param channelId 消息渠道id
     * @return Notification
     */
    public static Notification createForegroundNotification(Context context, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        // Android 8 以后 通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once a channel with this id exists, calling this again does not reapply most of the
            // settings below, so changing them later needs a new channel id.
            NotificationChannel channel = new NotificationChannel(channelId, StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
            channel.setImportance(NotificationManager.IMPORTANCE_LOW); // 低重要性
            channel.enableVibration(false); // 是否开启震动
            channel.setDescription("");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false); // 是否显示闪光灯
            channel.setShowBadge(false);
            channel.setBypassDnd(false);
            // From 8.0 onward the channel, not the builder's setSound, decides whether the
            // notification plays a sound, so a null sound here makes it silent.
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }

        // 定义构造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setTicker("")
                .setContentTitle("")
                .setOngoing(true)
                .setAutoCancel(false)
                .setVibrate(null)
                .setSound(null)
                .setSmallIcon(R.drawable.ic_status_bar_weather);
        // 8.0以下设备修改通知优先级
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // API 25 and below have no channels, so setting priority on the builder gives the low
            // importance that the channel gives on newer versions.
            builder.setPriority(Notification.PRIORITY_LOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return builder.build();
    }

    /**
     * 创建普通通知栏
     *
     * @param context   上下文
     * @param channelId 消息渠道id
     * @return NotificationCompat.Builder
     */
    public static NotificationCompat.Builder createNotificationBuilder(Context context, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        // Android 8 以后 通知渠道
        String groupId = StringDecoder.decode("");
        String groupName = StringDecoder.decode("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelGroup group = new NotificationChannelGroup(groupId, groupName);
            manager.createNotificationChannelGroup(group);

            // The channel name is a fixed prefix plus the channel id, so each id appears as its
            // own entry in system settings.
            NotificationChannel channel = new NotificationChannel(channelId, StringDecoder.decode("") + channelId, NotificationManager.IMPORTANCE_LOW);
            channel.setImportance(NotificationManager.IMPORTANCE_LOW); // 低重要性
            channel.enableVibration(false); // 是否开启震动
            channel.setDescription("");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false); // 是否显示闪光灯
            channel.setShowBadge(false);
            channel.setBypassDnd(false);
            // Links the channel to the group registered just above, so the group must be created
            // first.
            channel.setGroup(groupId);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }

        // 定义构造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setTicker("")
                .setContentTitle("")
                .setAutoCancel(true)
                .setVibrate(null)
                .setSound(null)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_status_bar_weather);
        // On devices that RomUtils reports as Xiaomi, grouping is skipped. Elsewhere the
        // notification becomes the summary of the group keyed by groupId.
        if (!RomUtils.isXiaomi()) {
            builder.setGroup(groupId)
                    .setGroupSummary(true);
        }
        // 8.0以下设备修改通知优先级
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            builder.setPriority(Notification.PRIORITY_LOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        // Returns the builder rather than a Notification so callers can add content and intents
        // before building. Its timestamp is the current wall-clock time.
        return builder;
    }
}
