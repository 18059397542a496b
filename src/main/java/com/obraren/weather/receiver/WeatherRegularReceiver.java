/*
 * Reacts to a periodic broadcast and a second registered action by refreshing cached weather for
 * the current city and, at most once per morning and once per afternoon, showing a weather
 * notification. Each broadcast first runs the timed-push check, then, unless there is no network
 * and quiet mode is off, resolves a city through locateCity and fetches weather for it. The city
 * comes from a fresh location fix when the location permission and location service allow it,
 * otherwise from the first stored city. Results are written to WeatherPrefs, pushed to the widget
 * and posted as a sticky EventBus event. One receiver instance is kept in a static field so
 * register and unregister can replace it.
 */
package com.obraren.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.model.bean.AqiListBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.TimeWeatherPushBean;
import com.obraren.weather.model.bean.WeatherPushDataBean;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AmapLocationHelper;
import unnamed.AppContextHolder2;
import unnamed.DebugLog;
import unnamed.CityRepository;
import unnamed.ConnectivityHelper;
import unnamed.DateFormatter;
import unnamed.EventTracker;
import unnamed.PermissionHelper2;
import unnamed.ResidentNotificationHelper;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import unnamed.WeatherPrefs;
import unnamed.WeatherRepository;
import unnamed.WeatherResourceMapper;
import unnamed.WeatherSyncEvent;
import unnamed.WidgetUpdater;
import unnamed.XiaomiNotificationHelper;

/**
 * 使用receiver进行定时的注册
 *
 */
public class WeatherRegularReceiver extends BroadcastReceiver {

	private static final String logTag = StringDecoder.decode( "" );

	public static final String REGULAR_ACTION = StringDecoder.decode("");

	/**
	 * Holds the instance registered by register so unregister can remove it; it is null before
	 * registration and after a successful unregister.
	 */
	private static WeatherRegularReceiver sharedReceiver = null;

	/**
	 * Decides whether a timed notification is due and, if so, resolves a city and requests the
	 * push for that period; it returns early without network or when notifications are disabled.
	 */
	private void pushTimeWeather(Context context, boolean isNetworkAvailable) {
		if (!isNetworkAvailable) {
			DebugLog.log(logTag, StringDecoder.decode( "" ));
			return;
		}
		boolean notificationEnable = PermissionHelper2.isNotificationEnabled(context);
		if (!notificationEnable) {
			DebugLog.log(logTag, StringDecoder.decode( "" ));
			return;
		}
		Calendar calendar = Calendar.getInstance();
		TimeWeatherPushBean timeWeatherPushBean = WeatherPrefs.getTimeWeatherPush(context);

		if (timeWeatherPushBean == null) {
			timeWeatherPushBean = new TimeWeatherPushBean();
		}


		// A stored bean from an earlier day has its three counters cleared and its timestamp moved
		// to now; a bean from the same day keeps its counters and timestamp, and a bean with no
		// timestamp is replaced by a fresh one stamped now.
		if (timeWeatherPushBean.getTimestamp() > 0) {
			boolean isSameDay = DateFormatter.isSameDay(timeWeatherPushBean.getTimestamp(), calendar.getTimeInMillis());

			if (!isSameDay){
				timeWeatherPushBean.setMorningWeatherPushCount(0);
				timeWeatherPushBean.setAfternoonWeatherPushCount(0);
				timeWeatherPushBean.setNightWeatherPushCount(0);
				timeWeatherPushBean.setTimestamp(calendar.getTimeInMillis());
				DebugLog.log(logTag, StringDecoder.decode( "" ));
			}
		} else {
			timeWeatherPushBean = new TimeWeatherPushBean();
			timeWeatherPushBean.setTimestamp(calendar.getTimeInMillis());
		}

		DebugLog.log(logTag,StringDecoder.decode( "" )+ JSON.toJSONString(timeWeatherPushBean));

		int HOUR_OF_DAY = calendar.get(Calendar.HOUR_OF_DAY);

		final int MORNING_PEDIOD = 1;
		final int AFTERNOON_PERIOD = 2;

		// Morning covers hours 8 to 11 and afternoon hours 12 to 17; at 9:30 with a morning count
		// of 0 the period becomes 1 and the count becomes 1, while at 19:00 neither window matches
		// and the method returns.
		boolean isMorning = HOUR_OF_DAY >= 8 && HOUR_OF_DAY < 12;
		boolean isAfternoon = HOUR_OF_DAY >= 12 && HOUR_OF_DAY < 18;

		int period;

		if (isMorning && timeWeatherPushBean.getMorningWeatherPushCount() == 0) {
			period = MORNING_PEDIOD;
			// The increment changes only the in-memory bean; it is persisted by pushWeatherMessage
			// after a push message arrives, so a failed request leaves the stored count at 0 and a
			// later broadcast in the same window tries again.
			timeWeatherPushBean.setMorningWeatherPushCount(timeWeatherPushBean.getMorningWeatherPushCount() + 1);
			DebugLog.log(logTag,StringDecoder.decode(""));
		} else if (isAfternoon && timeWeatherPushBean.getAfternoonWeatherPushCount() == 0) {
			period = AFTERNOON_PERIOD;
			timeWeatherPushBean.setAfternoonWeatherPushCount(timeWeatherPushBean.getAfternoonWeatherPushCount() + 1);
			DebugLog.log(logTag,StringDecoder.decode(""));
		} else {
			DebugLog.log(logTag, StringDecoder.decode( "" ));
			return;
		}

		// Copies into final locals so the anonymous callback can capture them.
		int finalPeriod = period;
		TimeWeatherPushBean finalTimeWeatherPushBean = timeWeatherPushBean;
		locateCity(context, new CityCallback() {
			@Override
			public void onCityResolved(CityInfo cityInfo) {
				pushWeatherMessage(finalPeriod, context, finalTimeWeatherPushBean, cityInfo);
			}
		});
	}

	/**
	 * Registers a fresh receiver for the periodic action and the second action, and keeps it in
	 * sharedReceiver.
	 */
	public static void register(Context context) {

		//如果已经注册，将先反注册
		unregister(context);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(REGULAR_ACTION);
		intentFilter.addAction(StringDecoder.decode(""));
		// Calling unregister first keeps at most one instance tracked by sharedReceiver, since
		// each call creates a new receiver.
		WeatherRegularReceiver receiver = new WeatherRegularReceiver();
		context.registerReceiver(receiver, intentFilter);

		sharedReceiver = receiver;

		//重置同步时间
		WeatherPrefs.saveSyncTime(context, 0);
	}

	/**
	 * Resolves a CityInfo and hands it to the callback; the location path needs both the
	 * permission check and the location-service check to pass.
	 */
	private void locateCity(Context context, CityCallback callback) {
		boolean enableLocation = PermissionUtils.isGranted(StringDecoder.decode("")) && WeatherFragment.isLocationServiceEnabled(context);

		if (enableLocation) {
			AmapLocationHelper.getInstance(context).requestLocation(new AmapLocationHelper.LocationCallback() {
				@Override
				public void onSuccess(LocationModel locationModel) {

					Log.e(StringDecoder.decode( "" ),StringDecoder.decode( "" )+ JSON.toJSONString(locationModel));

					WeatherPrefs.saveLocation(context, locationModel);

					// The display name falls back from the POI name to the street, then to the
					// district, taking the first that is not empty.
					String name = !TextUtils.isEmpty(locationModel.getPoiName()) ? locationModel.getPoiName()
							: (!TextUtils.isEmpty(locationModel.getStreet())) ? locationModel.getStreet() : locationModel.getDistrict();
					CityInfo cityInfo = new CityInfo();
					cityInfo.setCityCode(locationModel.getAdCode());
					cityInfo.setName__cn(name);
					cityInfo.setLatitude(locationModel.getLatitude());
					cityInfo.setLongitude(locationModel.getLongitude());
					cityInfo.setProvince(locationModel.getProvince());
					// The resolved city is saved before the callback runs, so the onFailed path
					// and later calls can fall back to it.
					WeatherPrefs.saveCityInfo(context, cityInfo);
					callback.onCityResolved(cityInfo);
				}

				@Override
				public void onError(String errorDescription) {

				}

				@Override
				public void onFailed() {
					// On failure the last saved city is passed on, which may be whatever
					// WeatherPrefs holds if nothing was saved before.
					callback.onCityResolved(WeatherPrefs.getCityInfo(context));
					Log.e(StringDecoder.decode( "" ), StringDecoder.decode( "" ));
				}
			});
		} else {
			CityRepository.getInstance(AppContextHolder2.getInstance().getContext())
					.listAllCities(new CityRepository.CityListCallback() {
						@Override
						public void onSuccess(List<CityInfo> cityInfoList) {
							// Only the first stored city is used; with a null or empty list the
							// callback is never called, so no weather fetch or push follows.
							if (cityInfoList != null && cityInfoList.size() > 0) {
								CityInfo cityInfo = cityInfoList.get(0);

								WeatherPrefs.saveCityInfo(context, cityInfo);
								callback.onCityResolved(cityInfo);

							}
						}

						@Override
						public void onError(String message) {
							callback.onCityResolved(WeatherPrefs.getCityInfo(context));
						}
					});
		}

	}

	public interface CityCallback{
		void onCityResolved(CityInfo cityInfo);
	}

	/**
	 * Failures from unregisterReceiver are swallowed, and sharedReceiver is cleared only when
	 * unregistering succeeds.
	 */
	public static void unregister(Context context) {
		if (sharedReceiver != null) {
			try {
				context.unregisterReceiver(sharedReceiver);
				sharedReceiver = null;
			} catch (Exception e) {

			}
		}
	}

	/**
	 *
	 * @param context
	 *     尽快定位当前地址, 获得adCode
	 *
	 * 通过接口请求获得数据
	 *
	 */
	private void refreshCityWeather(Context context) {
		// Runs the location step and then fetches weather for whichever city it produced.
		locateCity(context, cityInfo -> fetchWeatherForCity(context, cityInfo));
	}

	/**
	 *
	 * @param cityInfo
	 * @param context
	 * 使用拿到的CityInfo，获得实时的数据
	 */
	private void fetchWeather(CityInfo cityInfo, Context context) {

		// Network state is read again here because the fetch runs later, after city resolution,
		// not at broadcast time.
		boolean isNetworkAvailable = ConnectivityHelper.isWifiConnected() || ConnectivityHelper.isMobileConnected();
		boolean isQuietMode = WeatherPrefs.isQuietMode(context);

		if (isNetworkAvailable) {
			// The status request is made only with network, and its result is cached and sent to
			// the widget only when the response carries current weather.
			WeatherApi.getInstance().getStatusWeather(cityInfo.getCityCode(), new IResponse<StatusWeather>() {

				@Override
				public void onSuccess(StatusWeather weather) {
					if (weather != null && weather.getCurrentWeather() != null) {
						DebugLog.log(StringDecoder.decode( "" ),StringDecoder.decode( "" ));
						// The response is tagged with the resolved city's name, code, coordinates
						// and province before it is serialized into WeatherPrefs.
						weather.getCurrentWeather().setCity(cityInfo.getName__cn());
						weather.getCurrentWeather().setCode(cityInfo.getCityCode());
						weather.getCurrentWeather().setLocation(cityInfo.getLatitude() + cityInfo.getLongitude());
						weather.getCurrentWeather().setProvince(cityInfo.getProvince());

						WeatherPrefs.saveCity(AppContextHolder2.getInstance().getContext(),
								JSON.toJSONString(weather));

						WidgetUpdater widgetUpdater = WidgetUpdater.getInstance();
						if (widgetUpdater != null) {
							widgetUpdater.refresh();
						}
					}
				}

				@Override
				public void onFailure(String code, String errorMsg) {
				}
			});
		}

		// The general-weather request that follows runs only when isQuietMode returns true, and it
		// is issued whether or not the network check passed.
		if (!isQuietMode) {
			return;
		}

		WeatherApi.getInstance().getGeneralWeather(cityInfo.getCityCode(),
				cityInfo.getLatitude(),
				cityInfo.getLongitude(),
				new IResponse<GeneralWeatherBean>() {
					@Override
					public void onSuccess(GeneralWeatherBean weatherBean) {
						if (weatherBean != null) {
							DebugLog.log(StringDecoder.decode( "" ), StringDecoder.decode( "" ));
							JSONObject jsonObject = new JSONObject();
							//组装数据
							try {
								jsonObject.put(StringDecoder.decode( "" ), weatherBean.realTimeWeather.temperature);
								jsonObject.put(StringDecoder.decode( "" ), weatherBean.realTimeWeather.skycon);
								jsonObject.put(StringDecoder.decode( "" ), cityInfo.getName__cn());
								jsonObject.put(StringDecoder.decode( "" ), weatherBean.forecastKeypoint);
								jsonObject.put(StringDecoder.decode( "" ), weatherBean.realTimeWeather.skyconType);

								// The AQI description, value and background resource are added
								// only when the AQI list has at least one entry; the description
								// comes from the first entry.
								List<AqiListBean> aqiList = weatherBean.realTimeWeather.aqiList;

								if(aqiList != null && !aqiList.isEmpty()){
									jsonObject.put(StringDecoder.decode( "" ), weatherBean.realTimeWeather.aqiList.get(0).avgDesc);
									int backRes = WeatherResourceMapper.getAqiBackground(weatherBean.realTimeWeather.aqi, false);
									jsonObject.put(StringDecoder.decode( "" ), weatherBean.realTimeWeather.aqi);
									jsonObject.put(StringDecoder.decode( "" ), backRes);
								}

								// The assembled JSON is stored and then posted as a sticky event,
								// so subscribers that register later still receive the latest
								// value.
								WeatherPrefs.saveFeedback(AppContextHolder2.getInstance().getContext(), jsonObject.toString());

								//发送粘性事件
								EventBus.getDefault().postSticky(new WeatherSyncEvent(jsonObject));
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}

					@Override
					public void onFailure(String code,String errorMsg) {

					}
				});
	}

	/**
	 *
	 * @param period
	 * @param context
	 * @param timeWeatherPushBean
	 * @param cityInfo
	 *
	 * 根据地址，获得对应的pushdata
	 */
	private void pushWeatherMessage(int period, Context context, TimeWeatherPushBean timeWeatherPushBean, CityInfo cityInfo) {

		DebugLog.log(logTag,StringDecoder.decode( "" )+ JSON.toJSONString(cityInfo));

		// Requests the push content for the city code and period, where period is 1 for morning
		// and 2 for afternoon.
		WeatherRepository.getInstance().getWeatherPush(cityInfo.getCityCode(), period, new IResponse<WeatherPushDataBean>() {
			@Override
			public void onFailure(String code, String errorMsg) {
				DebugLog.log(StringDecoder.decode( "" ),StringDecoder.decode( "" )+ errorMsg);
			}

			@Override
			public void onSuccess(WeatherPushDataBean weatherPushDataBean) {

				DebugLog.log(StringDecoder.decode( "" ), StringDecoder.decode( "" ) + JSON.toJSONString(weatherPushDataBean));

				// Nothing is shown or saved unless the response has a push message, so the period
				// counter stays unsaved in that case.
				if(weatherPushDataBean != null && weatherPushDataBean.getPushMsg() != null){

					DebugLog.log(StringDecoder.decode( "" ),StringDecoder.decode( "" ));

					WeatherPrefs.saveWeatherPushData(context, weatherPushDataBean);
					// Xiaomi devices get a notification from XiaomiNotificationHelper; all other
					// devices get the resident notification.
					if (RomUtils.isXiaomi()){
						//小米手机采用
						XiaomiNotificationHelper.showNotification(context,weatherPushDataBean.getPushMsg(), period);

					}else{
						ResidentNotificationHelper.showResidentNotification(context, weatherPushDataBean.getPushMsg(), period);
					}

					// Saving the updated bean after the notification marks this period as used for
					// the day.
					WeatherPrefs.saveTimeWeatherPush(context, timeWeatherPushBean);
				}
			}
		});
	}

	private void fetchWeatherForCity(Context context, CityInfo cityInfo) {
		fetchWeather(cityInfo, context);
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		// Hands the broadcast to the Sensors Analytics auto-track helper before any handling.
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

		boolean isNetworkAvailable = ConnectivityHelper.isWifiConnected() || ConnectivityHelper.isMobileConnected();

		boolean isQuietMode = WeatherPrefs.isQuietMode(context);

		DebugLog.log(logTag, StringDecoder.decode( "" ) + intent.getAction() + StringDecoder.decode( "" ) + isNetworkAvailable + StringDecoder.decode( "" )
				+ isQuietMode + StringDecoder.decode( "" )+ ConnectivityHelper.isWifiConnected() +StringDecoder.decode("")+ ConnectivityHelper.isMobileConnected());

		// The timed-push check runs on every broadcast, before the network and quiet-mode check
		// below.
		pushTimeWeather(context, isNetworkAvailable);

		// Without network and with quiet mode off, no refresh happens; with quiet mode on, refresh
		// goes ahead even offline.
		if (!isNetworkAvailable && !isQuietMode) {
			return;
		}

		// The periodic action always refreshes, records the sync time and sends a tracking event.
		if (REGULAR_ACTION.equals(intent.getAction())) {
			refreshCityWeather(context); // 这里还是会反复定位
			WeatherPrefs.saveSyncTime(context, System.currentTimeMillis());
			EventTracker.trackWithPairs(StringDecoder.decode( "" ), StringDecoder.decode( "" ), StringDecoder.decode( "" ));
		} else {
			long syncTime = WeatherPrefs.getWidgetEnabled(context);

			// Other actions refresh only when more than 1,800,000 ms, that is 30 × 60 × 1000, have
			// passed since the stored value.
			if (System.currentTimeMillis() - syncTime > 30 * 60 * 1000)  {
				// 如果大于30分钟, 则同步
				refreshCityWeather(context);
				WeatherPrefs.saveSyncTime(context, System.currentTimeMillis());
			}
		}
	}
}
