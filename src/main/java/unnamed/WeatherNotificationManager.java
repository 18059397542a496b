/*
 * Singleton that keeps one RemoteViews for the weather notification and fills it from a
 * WeatherIndexBean. updateWeather writes the comfort, weather, temperature and time texts and
 * calls refresh. It then downloads the icon through Glide, copies it into the cache directory,
 * decodes it and sets it on the icon view before calling refresh again. Updates are throttled to
 * one per six hours per district unless forceRefresh is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherNotificationManager {

    private static WeatherNotificationManager instance;

    /**
     * Created once in the constructor from the caller's package name and kept for the singleton's
     * lifetime, so every update changes the same views.
     */
    private RemoteViews remoteViews;

    private Context appContext;

    private String lastDistrict = "";

    public static boolean enabled = true;

    public static final long CACHE_DURATION_MS = 6 * 60 * 60 * 1000;

    /**
     * Starts at 0, so the first update passes the six-hour check. It is set right after the icon
     * download is queued, not when the download finishes.
     */
    private long lastUpdateTime;

    /**
     * When true, the next updateWeather ignores the cache window, and that call resets it to
     * false.
     */
    public static boolean forceRefresh = false;

    public static final String CONSTANT_TEXT = StringDecoder.decode("");

    private WeatherNotificationManager(Context context) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.remoteview_weather_notification);
        this.appContext = context.getApplicationContext();
    }

    /**
     * Static accessor the anonymous Glide target uses to reach the enclosing instance's
     * appContext.
     */
    public static Context getContext(WeatherNotificationManager manager) {
        return manager.appContext;
    }

    /**
     * Only the first call's context is used. Later calls return the existing instance whatever
     * context they pass.
     */
    public static WeatherNotificationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WeatherNotificationManager.class) {
                if (instance == null) {
                    instance = new WeatherNotificationManager(context);
                }
            }
        }
        return instance;
    }

    public void refresh() {
        prefetch(enabled);
    }

    public void updateWeather(WeatherIndexBean weatherIndexBean) {
        if (weatherIndexBean == null) {
            return;
        }
        if (getRemoteViews() == null) {
            return;
        }
        if (!forceRefresh) {
            // Returns early when under six hours have passed and the cached location's district is
            // unchanged. For example, 5 h after the last update in the same district returns,
            // while 7 h, or a new district, rebuilds the views.
            if (System.currentTimeMillis() - lastUpdateTime < CACHE_DURATION_MS && lastDistrict.equals(LocationCache.getInstance(appContext).loadLocation().getDistrict())) {
                return;
            }
        }
        RemoteViews remoteViews = getRemoteViews();
        WeatherIndexBean.RealTimeWeatherInfoBean realTimeWeatherInfo = weatherIndexBean.getRealTimeWeatherInfo();
        String coTitle = realTimeWeatherInfo.getCoTitle();
        remoteViews.setTextViewText(R.id.tv_human_comfort, StringDecoder.decode("") + coTitle);
        remoteViews.setTextViewText(R.id.tv_weather_state, realTimeWeatherInfo.getWeather());
        remoteViews.setTextViewText(R.id.tv_temperature, realTimeWeatherInfo.getTemperature());
        remoteViews.setTextViewText(R.id.tv_time, new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
        refresh();
        // downloadOnly delivers the icon as a file in Glide's cache. onResourceReady runs later,
        // after this method has already stored the update time and district.
        Glide.with(Utils.getApp())
                .downloadOnly()
                .load(realTimeWeatherInfo.getIconUrl())
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The copy target in the cache directory is deleted first, so the transfer
                        // writes a fresh file.
                        File file = new File(WeatherNotificationManager.getContext(WeatherNotificationManager.this).getCacheDir(), StringDecoder.decode(""));
                        if (file.exists()) {
                            file.delete();
                        }
                        FileChannel fileInputStream = null;
                        FileChannel fileOutputStream = null;
                        try {
                            fileInputStream = new FileInputStream(resource).getChannel();
                            fileOutputStream = new FileOutputStream(file).getChannel();
                            // Copies the whole download from position 0, then decodes the copy and
                            // pushes the bitmap into the shared RemoteViews before refreshing
                            // again.
                            fileOutputStream.transferFrom(fileInputStream, 0, fileInputStream.size());
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
                            refresh();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Each channel is closed in its own try, so a failure closing one
                            // still closes the other.
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fileInputStream != null) {
                                try {
                                    fileInputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        lastUpdateTime = System.currentTimeMillis();
        lastDistrict = LocationCache.getInstance(appContext).loadLocation().getDistrict();
        forceRefresh = false;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public void prefetch(boolean enabled) {
        ThreadUtils.runInGlobalWorkThread(() -> {});
    }
}
