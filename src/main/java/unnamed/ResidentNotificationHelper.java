/*
 * Builds and posts a persistent weather notification from push data, using a custom RemoteViews
 * layout. It reads the saved city, fills in text, the weather icon and the air-quality background
 * color, and attaches a click intent for the activity resolved from a routing path. It posts under
 * a fixed ID, so each call replaces the previous notification, and records a tracking event for
 * both success and failure.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;
import com.obraren.weather.appwidgets.BaseAppWidgetProvider;
import com.obraren.weather.model.bean.WeatherPushDataBean;

public class ResidentNotificationHelper {
    public static final String CHANNEL_ID = StringDecoder.decode("");
    /**
     * Because the ID is fixed, a new notification replaces the one already shown.
     */
    public static final int NOTIFICATION_ID = 88100;

    public static void showResidentNotification(Context context, WeatherPushDataBean.PushMsgDTO data, int showType) {
        // showType 1 selects one route value and any other value selects the other. It is sent
        // both in the click intent and in the tracking events.
        String route_type = showType == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
        String packageName = Utils.getApp().getPackageName();
        RemoteViews RemoteViews_weather = new RemoteViews(packageName, R.layout.layout_notifaication_resident_big);
        try {
            CityInfo response = WeatherPrefs.getCityInfo(context);
            // With no saved city, the method returns without a notification or any tracking.
            if (response == null) return;
            RemoteViews_weather.setTextViewText(R.id.tv_title_weather, Html.fromHtml("" + data.getTemperatureRealTime()) + StringDecoder.decode(""));
            RemoteViews_weather.setTextViewText(R.id.tv_temperature_day, String.format(StringDecoder.decode(""), data.getTemperatureMin(), data.getTemperatureMax()));
            RemoteViews_weather.setTextViewText(R.id.tv_content_weather, Html.fromHtml(data.getSkyconDesc()));
            RemoteViews_weather.setTextViewText(R.id.tv_location, response.getName__cn());
            // The time text is a friendly span from the current moment.
            RemoteViews_weather.setTextViewText(R.id.tv_post_time, TimeUtils.getFriendlyTimeSpanByNow(System.currentTimeMillis()) + StringDecoder.decode(""));
            RemoteViews_weather.setImageViewResource(R.id.weather_icon, WeatherResourceMapper.getWeatherIconRes(data.getSkyconValue()));
            RemoteViews_weather.setTextViewText(R.id.tv_aq, data.getAqiDesc());
            try {
                // setInt calls a setter on the view by method name. Any failure is ignored so that
                // a coloring problem does not stop the notification.
                RemoteViews_weather.setInt(R.id.tv_aq, StringDecoder.decode(""), AqiFormatter.getLevelColor(data.getLevel()));//背景着色
            } catch (Exception e) {

            }

            Postcard buildCardTwo = Router.getInstance().build(StringDecoder.decode(""));
            PostcardPreparer.prepare(buildCardTwo);
            // The destination class is read only after prepare has run on the postcard.
            Class<?> clazz = buildCardTwo.getDestination();

            Intent intent = new Intent(context, clazz);
            // NEW_TASK is needed because the activity is started from outside an activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), route_type);
            // FLAG_UPDATE_CURRENT with request code 0 makes a matching existing PendingIntent take
            // the new extras, so the latest route value wins.
            PendingIntent pendingIntent = BaseAppWidgetProvider.getActivityPendingIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            RemoteViews_weather.setOnClickPendingIntent(R.id.rl_notification_root, pendingIntent);

            NotificationCompat.Builder builder = NotificationHelper.createNotificationBuilder(context, CHANNEL_ID);
            builder.setCustomBigContentView(RemoteViews_weather);
            Notification notification = builder.build();
            // The content view is also set to the same layout, so the collapsed notification shows
            // it too.
            notification.contentView = RemoteViews_weather;

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(NOTIFICATION_ID, notification);
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""),
                    route_type, StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e);
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""),
                    route_type, StringDecoder.decode(""), StringDecoder.decode(""));
        }

    }

}
