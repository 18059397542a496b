/*
 * Serializable snapshot of a weather status: current and real-time weather, publish time, early
 * warnings, push info and a warning flag. Fields are public and also have getters and setters, so
 * both routes read and write the same values. Nothing here keeps hasWeatherWarning in step with
 * earlyWarningWeather, so callers must set the two together.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;
import java.util.List;

public class StatusWeather implements Serializable {

    /**
     * Set independently of the warning list, so it can be true while the list is null or empty.
     */
    public boolean hasWeatherWarning;

    public WeatherInfo currentWeather;
    public long publicTime;
    public RealTimeBean realTimeWeather;
    public List<EarlyWarningBean> earlyWarningWeather;
    public List<PushWeatherInfo> weatherPushInfo;

    public WeatherInfo getCurrentWeather() {
        return currentWeather;
    }

    public List<EarlyWarningBean> getEarlyWarningWeather() {
        return earlyWarningWeather;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public RealTimeBean getRealTimeWeather() {
        return realTimeWeather;
    }

    public List<PushWeatherInfo> getWeatherPushInfo() {
        return weatherPushInfo;
    }

    public boolean isHasWeatherWarning() {
        return hasWeatherWarning;
    }

    public void setCurrentWeather(WeatherInfo currentWeather) {
        this.currentWeather = currentWeather;
    }

    public void setEarlyWarningWeather(List<EarlyWarningBean> earlyWarningWeather) {
        this.earlyWarningWeather = earlyWarningWeather;
    }

    public void setHasWeatherWarning(boolean hasWeatherWarning) {
        this.hasWeatherWarning = hasWeatherWarning;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public void setRealTimeWeather(RealTimeBean realTimeWeather) {
        this.realTimeWeather = realTimeWeather;
    }

    public void setWeatherPushInfo(List<PushWeatherInfo> weatherPushInfo) {
        this.weatherPushInfo = weatherPushInfo;
    }
}
