/*
 * Asks the system launcher to pin a home-screen widget for a given provider class. On API levels
 * below 26, or when the widget manager is missing or does not support pinning, no request is made;
 * in the unsupported case an error is logged. pinWeatherWidget requests the 4x1 weather provider
 * when the stored temperature-unit value is below 1, and then tracks an event.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.weather.appwidgets.WeatherWidgetProvider4x1;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetPinHelper {

    private static final String TAG = StringDecoder.decode("");

    public static void requestPinWidget(Context context, Class clazz) {
        // Pin requests need API 26 (Build.VERSION_CODES.O) or higher; on older versions this
        // returns silently.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context.getApplicationContext());

        ComponentName myProvider = new ComponentName(context, clazz);

        Bundle options = new Bundle();
        if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {

            Intent intent = new Intent(context, clazz);

            // The two PushAutoTrackHelper hooks surround the real getBroadcast call with the same
            // arguments. The pending intent uses request code 0 with FLAG_UPDATE_CURRENT, so
            // repeated calls for the same class reuse one pending intent.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent backIntent = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(backIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            appWidgetManager.requestPinAppWidget(myProvider, options, backIntent);
        } else {
            LogUtils.loge(TAG, StringDecoder.decode(""));
        }
    }

    public static void pinWeatherWidget(Context context) {
        // The event is tracked after the pin request whether that request went through or returned
        // early. If a property put throws JSONException, the exception is printed and the event is
        // still sent with the properties added so far.
        if (WeatherPrefs.getTempUnit(AppContextHolder2.getInstance().getContext()) < 1) {
            requestPinWidget(context, WeatherWidgetProvider4x1.class);

            JSONObject properties = new JSONObject();
            try {
                properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
                properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            EventTracker.track(StringDecoder.decode(""), properties);

        }
    }
}
