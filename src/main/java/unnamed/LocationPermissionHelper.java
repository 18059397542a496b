/*
 * Drives the location flow: it checks the location permission, shows a permission dialog or guide
 * screen, and then requests a fix from AmapLocationHelper. Each public check method branches three
 * ways on PermissionUtils.isGranted and PermissionRecord.wasRequested. The granted path opens
 * PermissionGuideActivity, whose result lambda runs the locate step. In the plain path the located
 * district is resolved to a city through CityRepository, stored in WeatherPrefs and announced on
 * StickyLiveDataBus; the callback path only calls LocationCallback.onLocated after a successful
 * fix. The class keeps no fields, so all state lives in those helpers.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tool.utils.permission.PermissionGuideActivity;
import com.obraren.weather.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationPermissionHelper {
    /**
     * Called by the callback flow once a fix succeeds; it receives no location data.
     */
    public interface LocationCallback {
        void onLocated();
    }

    /**
     * Formats the current time with TimeUtils and a decoded pattern; each global log line written
     * by this class is prefixed with this text.
     */
    private String timestampOf() {
        return TimeUtils.getTime(System.currentTimeMillis(), StringDecoder.decode(""));
    }

    /**
     * Opens PermissionGuideActivity with the tip text. Its result lambda receives the agreed flag
     * and the granted and denied lists and hands them to locateAfterPermissionGuide, so locating
     * starts only after that screen returns.
     */
    private void showLocationGuide(final AppCompatActivity activity) {
        AnalyticsTracker.track(StringDecoder.decode(""));
        PermissionGuideActivity.start(activity, activity.getResources().getString(R.string.location_permission_tips),
            (agreed, granted, denied) -> locateAfterPermissionGuide(activity, agreed, granted, denied),
            StringDecoder.decode(""),
            StringDecoder.decode(""));
    }

    /**
     * Same as showLocationGuide, except that the guide result goes to locateWithCallback, with the
     * caller's LocationCallback carried through the lambda.
     */
    private void requestPermissionsWithCallback(final AppCompatActivity activity, final LocationCallback callback) {
        AnalyticsTracker.track(StringDecoder.decode(""));
        PermissionGuideActivity.start(activity, activity.getResources().getString(R.string.location_permission_tips),
            (agreed, granted, denied) -> locateWithCallback(activity, callback, agreed, granted, denied),
            StringDecoder.decode(""),
            StringDecoder.decode(""));
    }

    /**
     * Logs and stores the agreed flag, records the request in PermissionRecord (the store the
     * check methods read with wasRequested), reads a PerfTimer elapsed time and then requests a
     * fix; the fix is requested whatever the value of agreed.
     */
    private void locateWithCallback(AppCompatActivity activity, LocationCallback callback, boolean agreed, List granted, List denied) {
        DebugLog3.logValue(StringDecoder.decode(""), StringDecoder.decode("") + agreed);
        DebugLog3.setFlag(StringDecoder.decode(""), agreed);
        PermissionRecord.markRequested(StringDecoder.decode(""));
        PerfTimer.getElapsedTime(StringDecoder.decode(""));
        AmapLocationHelper.getInstance(activity).requestLocation(new AmapLocationHelper.LocationCallback() {
            @Override
            public void onSuccess(LocationModel location) {
                // The callback may be null. onLocated fires on any success, even with a null
                // location, because the model is not inspected here.
                if (callback != null) {
                    callback.onLocated();
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError(String message) {

            }
        });
        // This event is sent right after the request is issued, not from inside any of the
        // location callbacks.
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Plain-flow counterpart of locateWithCallback, with the same logging and PermissionRecord
     * bookkeeping; it then calls requestLocation, which stores the city instead of notifying a
     * callback.
     */
    private void locateAfterPermissionGuide(AppCompatActivity activity, boolean agreed, List granted, List denied) {
        DebugLog3.logValue(StringDecoder.decode(""), StringDecoder.decode("") + agreed);
        DebugLog3.setFlag(StringDecoder.decode(""), agreed);
        PermissionRecord.markRequested(StringDecoder.decode(""));
        PerfTimer.getElapsedTime(StringDecoder.decode(""));
        requestLocation(activity);
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Dialog result for the callback flow. On refusal nothing is recorded and the callback is
     * never reached, whereas onPermissionGuideResult records the request.
     */
    private void onGuideResultWithCallback(AppCompatActivity activity, LocationCallback callback, boolean agreed) {
        if (agreed) {
            DebugLog3.logValue(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLog3.setFlag(StringDecoder.decode(""), false);
            requestPermissionsWithCallback(activity, callback);
        }
    }

    /**
     * On agreement this resets the DebugLog3 flag to false and opens the guide screen; on refusal
     * it only records the request in PermissionRecord.
     */
    private void onPermissionGuideResult(AppCompatActivity activity, boolean agreed) {
        if (agreed) {
            DebugLog3.logValue(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLog3.setFlag(StringDecoder.decode(""), false);
            showLocationGuide(activity);
        } else {
            PermissionRecord.markRequested(StringDecoder.decode(""));
        }
    }

    /**
     * 定位
     */
    private void requestLocation(Activity activity) {
        // Clears the hourly flag before each request, so it is false whichever location callback
        // follows.
        WeatherPrefs.saveHourlyFlag(AppContextHolder2.getInstance().getContext(), false);
        AnalyticsTracker.track(StringDecoder.decode(""));
        AmapLocationHelper.getInstance(activity).requestLocation(new AmapLocationHelper.LocationCallback() {
            @Override
            public void onSuccess(LocationModel location) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + (location != null ? location.getLatitude() : null));
                AnalyticsTracker.track(StringDecoder.decode(""));
                // A null location is tracked with a params map, just like onFailed and onError,
                // and no city is stored.
                if (location != null) {
                    // The district becomes the city name and the road its address; both are saved
                    // before the emptiness check, so an empty district is still written.
                    String cityName = location.getDistrict();
                    String cityAddress = location.getRoad();
                    WeatherPrefs.replaceLogEntry(activity, cityName, cityAddress);
                    WeatherPrefs.saveSession(activity, cityName);
                    DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + cityName);
                    // Only a non-empty district is looked up. For example, a district of "" skips
                    // lookupCity and takes the else branch, which tracks and logs the empty-name
                    // case.
                    if (cityName != null && !TextUtils.isEmpty(cityName)) {
                        lookupCity(cityName);
                        WeatherPrefs.appendGlobalLog(timestampOf() + StringDecoder.decode(""));
                        AnalyticsTracker.track(StringDecoder.decode(""));
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        AnalyticsTracker.track(StringDecoder.decode(""), params);
                        WeatherPrefs.appendGlobalLog(timestampOf() + StringDecoder.decode(""));
                        AnalyticsTracker.track(StringDecoder.decode(""));
                    }
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    AnalyticsTracker.track(StringDecoder.decode(""), params);

                    AnalyticsTracker.track(StringDecoder.decode(""));
                    WeatherPrefs.appendGlobalLog(timestampOf() + StringDecoder.decode(""));
                }
            }

            @Override
            public void onFailed() {
                AnalyticsTracker.track(StringDecoder.decode(""));
                //这里log打点
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                AnalyticsTracker.track(StringDecoder.decode(""), params);
                WeatherPrefs.appendGlobalLog(timestampOf() + StringDecoder.decode(""));
            }

            @Override
            public void onError(String errMsg) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                AnalyticsTracker.track(StringDecoder.decode(""), params);

                AnalyticsTracker.track(StringDecoder.decode(""));
                WeatherPrefs.appendGlobalLog(timestampOf() + StringDecoder.decode(""));
            }
        });
    }

    private void lookupCity(String cityName) {
        // Queries with the name plus a decoded suffix and uses only the first match. A null or
        // empty list, or onError, leaves the stored city unchanged.
        CityRepository.getInstance(AppContextHolder2.getInstance().getContext()).listCitiesByArgs(new String[]{cityName + StringDecoder.decode("")}, new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                if (cities != null && !cities.isEmpty()) {
                    String cityCode = cities.get(0).getCityCode();// 定位城市的code
                    String province = cities.get(0).getProvince();
                    String city = cities.get(0).getDistrict_cn();
                    String city_cn = cities.get(0).getName__cn();// 定位城市

                    // isOpened is true only when display mode is off, and in that case checkResult
                    // is started for the city code before the city is saved.
                    Boolean isOpened = false;
                    if (!WeatherPrefs.isDisplayMode(AppContextHolder2.getInstance().getContext())) {
                        WeatherRepository.getInstance().checkResult(cityCode, null);
                        isOpened = true;
                    }
                    CityRepository.getInstance(AppContextHolder2.getInstance().getContext()).addOrUpdateCity(cityCode, province, city, city_cn, isOpened, new CityRepository.CityCallback() {
                        @Override
                        public void onCityLoaded(CityInfo city) {
                            WeatherPrefs.appendGlobalLog(timestampOf() + StringDecoder.decode(""));
                            // After addOrUpdateCity succeeds, the city code and Chinese name
                            // become the saved account token and name. The string stored under
                            // that name is then written back through replaceLogEntry.
                            WeatherPrefs.saveAccountToken(AppContextHolder2.getInstance().getContext(), cityCode);
                            WeatherPrefs.saveAccountNameValue(AppContextHolder2.getInstance().getContext(), city_cn);
                            String oldCityCode = WeatherPrefs.getStringByName(AppContextHolder2.getInstance().getContext(), city_cn);
                            WeatherPrefs.replaceLogEntry(AppContextHolder2.getInstance().getContext(), city_cn, oldCityCode);
                            AnalyticsTracker.track(StringDecoder.decode(""));
                            // The posted value is null; the post itself tells observers of that
                            // bus key that the located city changed.
                            StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).postValue(null);
                        }

                        @Override
                        public void onError(String error) {
                            WeatherPrefs.appendGlobalLog(timestampOf() + StringDecoder.decode(""));
                            AnalyticsTracker.track(StringDecoder.decode(""));
                            AnalyticsTracker.track(StringDecoder.decode(""));
                        }
                    });

                }
            }

            @Override
            public void onError(String error) {
                AnalyticsTracker.track(StringDecoder.decode(""));
            }
        });
    }

    /**
     * If the permission is granted, the guide screen opens at once. If it is not granted but was
     * requested before, PermissionDialog is shown. Otherwise only an event is tracked, and no
     * dialog or location request follows.
     */
    public void checkLocationPermission(final AppCompatActivity activity) {
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            showLocationGuide(activity);
        } else if (PermissionRecord.wasRequested(StringDecoder.decode(""))) {
            PermissionDialog dialog = new PermissionDialog(activity);
            dialog.setOnResult(agreed -> onPermissionGuideResult(activity, agreed));
            dialog.show();
        } else {
            EventTracker.trackPairs(StringDecoder.decode(""));
        }
    }

    /**
     * Mirror of checkLocationPermission for the callback flow; the callback is reached only
     * through the granted branch or an agreed dialog.
     */
    public void checkLocationPermissionWithCallback(final AppCompatActivity activity, final LocationCallback callback) {
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            requestPermissionsWithCallback(activity, callback);
        } else if (PermissionRecord.wasRequested(StringDecoder.decode(""))) {
            PermissionDialog dialog = new PermissionDialog(activity);
            dialog.setOnResult(agreed -> onGuideResultWithCallback(activity, callback, agreed));
            dialog.show();
        } else {
            EventTracker.trackPairs(StringDecoder.decode(""));
        }
    }
}
