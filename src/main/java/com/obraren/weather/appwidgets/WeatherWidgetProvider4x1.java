/*
 * Drives a 4x1 home-screen weather widget from a JSON snapshot stored in WeatherPrefs. Every
 * broadcast and every sticky WeatherDataEvent calls updateWidget, which parses the snapshot into
 * static fields and then, half a second later on the main thread, rebuilds the RemoteViews with
 * text, icons, an open-app click, the current time and a refresh button, and pushes them to
 * AppWidgetManager. All state is static because a new provider instance is made for each
 * broadcast; only the first instance registers with EventBus. Enabling or updating the widget
 * turns the quiet-mode preference on, deleting or disabling it turns it off.
 */
package com.obraren.weather.appwidgets;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContextHolder2;
import unnamed.EventTracker;
import unnamed.PostcardPreparer;
import unnamed.Router;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.WeatherDataEvent;
import unnamed.WeatherPrefs;
import unnamed.WeatherResourceMapper;

public class WeatherWidgetProvider4x1 extends BaseAppWidgetProvider {

    private static final String TAG = StringDecoder.decode("");
    public static final String ACTION_REFRESH = StringDecoder.decode("");
    public static final String ACTION_OPEN = StringDecoder.decode("");
    /**
     * Shared by all instances; replaced with a fresh object in each delayed redraw, so
     * getRemoteViews returns the latest one.
     */
    private static RemoteViews remoteViews;
    private static Context appContext;

    private static int widgetVersion;
    /**
     * Static so EventBus registration happens once per process, not once per broadcast.
     */
    private static boolean subscribed;

    public WeatherWidgetProvider4x1() {
        // 每次广播都会新建实例，只让第一个实例接收天气事件
        if (!subscribed) {
            subscribed = true;
            // Because onWeatherData is sticky, a WeatherDataEvent posted earlier is delivered
            // right away on registration, triggering an immediate updateWidget.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Values from the last parsed snapshot; null, or 0 for airQuality, until the first parse.
     */
    private static String temperature = null;
    private static String weather = null;
    private static String location = null;
    private static String currentWeather = null;

    private static String weatherCode = null;
    private static String lastUpdateTime = null;
    private static int airQuality = 0;

    public static int getAirQuality() {
        return airQuality;
    }

    public static String getWeatherCode() {
        return weatherCode;
    }

    public static void refreshTime(Context context) {
        updateTimeText(context);
    }

    public static void updateWidget(Context context) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        // Created early so refreshTime has a target even before the delayed redraw runs.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.add_weather_widget_4x1);
        }
        String jsonString = WeatherPrefs.getFeedTime(AppContextHolder2.getInstance().getContext());
        // With no stored snapshot nothing is redrawn and the widget keeps its previous views.
        if (jsonString == null || TextUtils.isEmpty(jsonString)) return;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString returns an empty string and optInt returns 0 for missing keys, so absent
            // fields show blank text and an air-quality value of 0.
            temperature = jsonObject.optString(StringDecoder.decode(""));
            weather = jsonObject.optString(StringDecoder.decode(""));
            location = jsonObject.optString(StringDecoder.decode(""));
            currentWeather = jsonObject.optString(StringDecoder.decode(""));
            weatherCode = jsonObject.optString(StringDecoder.decode(""));
            lastUpdateTime = jsonObject.optString(StringDecoder.decode(""));
            airQuality = jsonObject.optInt(StringDecoder.decode(""));
            widgetVersion = jsonObject.optInt(StringDecoder.decode(""));

        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here; on malformed JSON every field keeps
            // its previous value and the redraw below still runs.
            e.printStackTrace();
        }

        // Each call schedules its own redraw 500 ms later, so rapid calls produce several redraws
        // that all read the latest static fields.
        ThreadUtils2.postMainDelayed(() -> {
                    // A new RemoteViews per redraw keeps actions from earlier redraws from piling
                    // up in one object.
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.add_weather_widget_4x1);
                    getRemoteViews().setTextViewText(R.id.tv_weather, getWeather());
                    getRemoteViews().setTextViewText(R.id.tv_temp, getTemperature());
                    getRemoteViews().setTextViewText(R.id.tv_location, getLocation());
                    getRemoteViews().setTextViewText(R.id.tv_current, getCurrentWeather());
                    getRemoteViews().setTextViewText(R.id.tv_air, WeatherResourceMapper.getAqiLevelText(getAirQuality()));
                    getRemoteViews().setImageViewResource(R.id.iv_weather, WeatherResourceMapper.getWeatherIconRes(getWeatherCode()));
                    getRemoteViews().setImageViewResource(R.id.iv_air, WeatherResourceMapper.getAqiBackground(getAirQuality(), true));

                    Postcard build = Router.getInstance().build(StringDecoder.decode(""));
                    PostcardPreparer.prepare(build);
                    // NEW_TASK is needed because the activity is started from a widget click
                    // rather than from inside an activity.
                    Intent intent = new Intent(context, build.getDestination());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces
                    // its extras with this intent's.
                    PendingIntent activityPendingIntent = getActivityPendingIntent(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    getRemoteViews().setOnClickPendingIntent(R.id.rl_widget_root, activityPendingIntent);
                    // Runs after the reassignment above, so the time text lands in the views about
                    // to be pushed.
                    refreshTime(context);
                    // 刷新天气
                    Intent intentWeather = new Intent(StringDecoder.decode(""));
                    // The tracking hooks are given the same request code, intent and flags as the
                    // real getBroadcast call they wrap.
                    PushAutoTrackHelper.hookIntentGetBroadcast(context, 5601, intentWeather,
                            PendingIntent.FLAG_CANCEL_CURRENT);
                    PendingIntent pendingIntentWeather;
                    // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for request code 5601
                    // and this intent, so refresh clicks bound to older views stop firing.
                    pendingIntentWeather = PendingIntent
                            .getBroadcast(context, 5601, intentWeather, PendingIntent.FLAG_CANCEL_CURRENT);
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntentWeather, context, 5601,
                            intentWeather, PendingIntent.FLAG_CANCEL_CURRENT);
                    getRemoteViews().setOnClickPendingIntent(R.id.ll_refresh, pendingIntentWeather);

                    // Updating by ComponentName sends the same views to every placed instance of
                    // this widget.
                    ComponentName componentName = new ComponentName(context, WeatherWidgetProvider4x1.class);
                    try {
                        AppWidgetManager manager = AppWidgetManager.getInstance(context);
                        // Any failure is swallowed and the widget keeps its prior content.
                        manager.updateAppWidget(componentName, getRemoteViews());
                    } catch (Exception e) {

                    }

                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                , 500L
        );

    }

    public static String getLocation() {
        return location;
    }

    public static String getCurrentWeather() {
        return currentWeather;
    }

    public static String getTemperature() {
        return temperature;
    }

    public static RemoteViews getRemoteViews() {
        return remoteViews;
    }

    @SuppressLint("SimpleDateFormat")
    private static void updateTimeText(Context context) {
        // Before the first updateWidget there is no views object to write the time into.
        if (remoteViews == null) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        String lockTimeStr = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // The formatted time is appended to a fixed prefix.
        remoteViews.setTextViewText(R.id.tv_time, StringDecoder.decode("") + lockTimeStr);

    }

    public static String getWeather() {
        return weather;
    }

    @Override
    public void onDeleted(@Nullable Context context, @Nullable int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Removing a widget turns quiet mode off.
        WeatherPrefs.saveQuietMode(AppContextHolder2.getInstance().getContext(), false);

        // 桌面小部件移除
        EventTracker.trackWithPairs(StringDecoder.decode(""));
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WeatherPrefs.saveQuietMode(AppContextHolder2.getInstance().getContext(), false);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        appContext = context;
        // Enabling the first widget turns quiet mode on.
        WeatherPrefs.saveQuietMode(AppContextHolder2.getInstance().getContext(), true);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Runs after the base dispatch for every action received, including delete and disable
        // broadcasts.
        updateWidget(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appContext = context;
        // Each update turns quiet mode on again and records a tracking event before the base class
        // handles the update.
        WeatherPrefs.saveQuietMode(AppContextHolder2.getInstance().getContext(), true);
        // 桌面小部件添加
        EventTracker.trackWithPairs(StringDecoder.decode(""));
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Subscribe(sticky = true)
    public void onWeatherData(WeatherDataEvent event) {
        // The subscriber has no context of its own, so the application context is used.
        updateWidget(Utils.getApp());
    }
}
