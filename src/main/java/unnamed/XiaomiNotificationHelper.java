/*
 * Posts one notification built from the saved city and the pushed weather data, using the resident
 * notification's channel and id.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.model.bean.WeatherPushDataBean;

/**
 * Timed weather message on Xiaomi phones: a plain notification (title and text) instead of the custom resident view.
 */
public class XiaomiNotificationHelper {

    public static void showNotification(Context context, WeatherPushDataBean.PushMsgDTO data, int showType) {
        CityInfo cityInfo = WeatherPrefs.getCityInfo(context);
        // With no saved city, no notification is posted.
        if (cityInfo == null) return;
        NotificationCompat.Builder builder = NotificationHelper.createNotificationBuilder(context, ResidentNotificationHelper.CHANNEL_ID);
        builder.setContentTitle(cityInfo.getName__cn() + " " + data.getTemperatureRealTime() + "°");
        // Example: description "Sunny", 12 and 20, and AQI "Good" give "Sunny 12~20° Good"; a null
        // field prints as "null".
        builder.setContentText(data.getSkyconDesc() + " " + data.getTemperatureMin() + "~" + data.getTemperatureMax() + "° " + data.getAqiDesc());
        // Reusing the resident notification's id replaces that notification instead of adding a
        // second one.
        NotificationManagerCompat.from(context).notify(ResidentNotificationHelper.NOTIFICATION_ID, builder.build());
    }
}
