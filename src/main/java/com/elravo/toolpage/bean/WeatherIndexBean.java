/*
 * Models one weather page response as a root bean with nested Serializable beans: ad entries, a
 * banner, hourly and daily forecasts, the current conditions, life-index entries and pending coin
 * items. Most accessors just store and return fields. The daily bean returns a decoded constant
 * for empty text fields and parses its temperature strings into ints on first read. The hourly
 * bean parses its temperature when it is set and appends a decoded suffix to its time on read. The
 * coin item implements MultiItemEntity, so a multi-type list adapter can lay out each row by its
 * protrolType.
 */
package com.elravo.toolpage.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Root container: every field is null until its setter runs, and the setters keep the caller's
 * objects rather than copies.
 */
public class WeatherIndexBean implements Serializable {

    /**
     * Ad entries in list order; each carries its own int index, which nothing here uses to sort
     * the list.
     */
    private List<AdConfigListBean> adConfigList;
    private BannerConfigBean bannerConfig;
    /**
     * Hourly entries, each of which parses its temperature as soon as setTemperature runs.
     */
    private List<HoursWeatherInfosBean> hoursWeatherInfos;
    /**
     * A single current-conditions object rather than a list, null until set.
     */
    private RealTimeWeatherInfoBean realTimeWeatherInfo;
    /**
     * Declared as ArrayList rather than List, and its getter and setter use ArrayList too, so
     * callers must supply an ArrayList.
     */
    private ArrayList<DaysWeatherInfosBean> daysWeatherInfos;
    private List<LifeIndexBean> lifeIndexBeanList;
    /**
     * Its elements implement MultiItemEntity, so each one can report its own item type to a list
     * adapter.
     */
    private List<WeatherUserPendingCoinDtos> weatherUserPendingCoinDtos;

    /**
     * One ad slot with an icon, a jump target, a title, an int index and an int type, all stored
     * exactly as given.
     */
    public static class AdConfigListBean implements Serializable {

        private String iconUrl;
        private int index;
        private String jumpUrl;
        private String title;
        private int type;

        public String getIconUrl() {
            return iconUrl;
        }

        public int getIndex() {
            return index;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Banner settings: jumpType is an int and jumpUrl a string, and nothing here ties one to the
     * other.
     */
    public static class BannerConfigBean implements Serializable {

        private String iconUrl;
        private int jumpType;
        private String jumpUrl;
        private String bName;

        public String getIconUrl() {
            return iconUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getbName() {
            return bName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setbName(String bName) {
            this.bName = bName;
        }
    }

    /**
     * One day's forecast. Nine text getters return the decoded constant when their field is null
     * or empty. The two temperature getters parse their strings on first use and cache the
     * resulting int.
     */
    public static class DaysWeatherInfosBean implements Serializable {

        private String date;
        private String dayAirTemperature;
        private String nightAirTemperature;
        private String weather;
        private String week;
        private String windDirection;
        private String windPower;
        private String quality;
        /**
         * ctTitle through uvTitle are six text fields whose getters substitute the decoded
         * constant for empty values.
         */
        private String ctTitle;
        private String coTitle;
        private String fsTitle;
        private String gmTitle;
        private String xcTitle;
        private String uvTitle;
        /**
         * existLive is read through isExistLive and stays false until set.
         */
        private boolean existLive;
        private String iconUrl;
        private String aqiColor;
        /**
         * Cache for getDayAirTemperatureInt, where 0 means not yet parsed.
         */
        private int dayTemperatureInt;
        /**
         * Cache for getNightAirTemperatureInt, using the same 0-means-unparsed rule.
         */
        private int nightTemperatureInt;
        /**
         * Selection flag kept on the bean itself, false until setSelected is called.
         */
        private boolean isSelected;

        public String getAqiColor() {
            return aqiColor;
        }

        public String getCoTitle() {
            // TextUtils.isEmpty is true for null and for length 0, so both return the decoded
            // constant, while a string of only spaces is returned as it is.
            return TextUtils.isEmpty(coTitle) ? StringDecoder.decode("HBU=") : coTitle;
        }

        public String getCtTitle() {
            return TextUtils.isEmpty(ctTitle) ? StringDecoder.decode("HBU=") : ctTitle;
        }

        public String getDate() {
            return date;
        }

        public String getDayAirTemperature() {
            return dayAirTemperature;
        }

        public int getDayAirTemperatureInt() {
            // 0 doubles as the empty marker, so a day whose reading is "0" is parsed again on each
            // call and still returns 0.
            if (dayTemperatureInt == 0) {
                // Integer.valueOf throws NumberFormatException when dayAirTemperature is null or
                // not a plain decimal integer. For example, "25" gives 25, but "25°" throws.
                dayTemperatureInt = Integer.valueOf(dayAirTemperature);
            }
            return dayTemperatureInt;
        }

        public String getFsTitle() {
            return TextUtils.isEmpty(fsTitle) ? StringDecoder.decode("HBU=") : fsTitle;
        }

        public String getGmTitle() {
            return TextUtils.isEmpty(gmTitle) ? StringDecoder.decode("HBU=") : gmTitle;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getNightAirTemperature() {
            return nightAirTemperature;
        }

        public int getNightAirTemperatureInt() {
            if (nightTemperatureInt == 0) {
                // This is the same lazy parse as the day value: "-3" yields -3 and is cached,
                // while null or non-numeric text throws NumberFormatException.
                nightTemperatureInt = Integer.valueOf(nightAirTemperature);
            }
            return nightTemperatureInt;
        }

        public String getQuality() {
            // The setter stores whatever it gets, so the empty-text fallback is applied on every
            // read rather than on write.
            return TextUtils.isEmpty(quality) ? StringDecoder.decode("HBU=") : quality;
        }

        public String getUvTitle() {
            return TextUtils.isEmpty(uvTitle) ? StringDecoder.decode("HBU=") : uvTitle;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeek() {
            return week;
        }

        public String getWindDirection() {
            // Wind direction and power share the same empty-text fallback as the title fields.
            return TextUtils.isEmpty(windDirection) ? StringDecoder.decode("HBU=") : windDirection;
        }

        public String getWindPower() {
            return TextUtils.isEmpty(windPower) ? StringDecoder.decode("HBU=") : windPower;
        }

        public String getXcTitle() {
            return TextUtils.isEmpty(xcTitle) ? StringDecoder.decode("HBU=") : xcTitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isExistLive() {
            return existLive;
        }

        public void setAqiColor(String aqiColor) {
            this.aqiColor = aqiColor;
        }

        public void setCoTitle(String coTitle) {
            this.coTitle = coTitle;
        }

        public void setCtTitle(String ctTitle) {
            this.ctTitle = ctTitle;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDayAirTemperature(String dayAirTemperature) {
            // Stores only the text; getDayAirTemperatureInt computes the int form later.
            this.dayAirTemperature = dayAirTemperature;
        }

        public void setExistLive(boolean existLive) {
            this.existLive = existLive;
        }

        public void setFsTitle(String fsTitle) {
            this.fsTitle = fsTitle;
        }

        public void setGmTitle(String gmTitle) {
            this.gmTitle = gmTitle;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setNightAirTemperature(String nightAirTemperature) {
            this.nightAirTemperature = nightAirTemperature;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUvTitle(String uvTitle) {
            this.uvTitle = uvTitle;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

        public void setXcTitle(String xcTitle) {
            this.xcTitle = xcTitle;
        }
    }

    /**
     * One hour of forecast. Unlike the daily bean, it parses its temperature as soon as
     * setTemperature runs, and the getter parses again only while the cached int is 0.
     */
    public static class HoursWeatherInfosBean implements Serializable {

        private String temperature;
        private String time;
        private String weather;
        private String windDirection;
        private String windPower;
        /**
         * Filled by setTemperature, or by getTemperatureInt while it is still 0.
         */
        private int temperatureInt;
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTemperature() {
            return temperature;
        }

        public int getTemperatureInt() {
            if (temperatureInt == 0) {
                // This runs when setTemperature never ran, failed to parse, or parsed "0". A
                // string that failed in the setter fails again here and throws
                // NumberFormatException, because nothing catches it in this getter.
                temperatureInt = Integer.valueOf(temperature);
            }
            return temperatureInt;
        }

        public String getTime() {
            // Builds a new string on each call by appending the decoded suffix to time, and a null
            // time becomes the text "null" followed by the suffix.
            return time + StringDecoder.decode("CwgF");
        }

        public String getWeather() {
            return weather;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindPower() {
            return windPower;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * The string is stored even when it does not parse. On bad input the exception is only
         * printed, and temperatureInt is reset to 0.
         */
        public void setTemperature(String temperature) {
            this.temperature = temperature;
            try {
                temperatureInt = Integer.valueOf(temperature);
            } catch (Exception e) {
                temperatureInt = 0;
                e.printStackTrace();
            }
        }

        public void setTime(String time) {
            // Stored without the suffix, because getTime adds it on read; passing getTime output
            // back in would add the suffix twice.
            this.time = time;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }
    }

    /**
     * Current conditions held as strings. Unlike the daily bean, no getter here substitutes
     * anything for empty values, so null fields reach callers as null.
     */
    public static class RealTimeWeatherInfoBean implements Serializable {

        private String aqi;
        private String backgroundImg;
        private String bgImgColor;
        private String coTitle;
        private String humidity;
        private String quality;
        private String sunBegin;
        private String sunEnd;
        private String temperature;
        private String weather;
        private String windDirection;
        private String windPower;
        private String newBackgroundImg;
        private String newBgImgColor;
        private String weatherWallPaperCode;
        private String centralBgImgDarkColor;
        private String centralBgImgLightColor;
        private String iconUrl;
        private String aqiIconUrl;

        public String getAqi() {
            return aqi;
        }

        public String getAqiIconUrl() {
            return aqiIconUrl;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getBgImgColor() {
            return bgImgColor;
        }

        public String getCentralBgImgDarkColor() {
            return centralBgImgDarkColor;
        }

        public String getCentralBgImgLightColor() {
            return centralBgImgLightColor;
        }

        /**
         * Returns coTitle as stored, unlike DaysWeatherInfosBean.getCoTitle, which swaps in the
         * decoded constant for empty text.
         */
        public String getCoTitle() {
            return coTitle;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getNewBackgroundImg() {
            return newBackgroundImg;
        }

        public String getNewBgImgColor() {
            return newBgImgColor;
        }

        public String getQuality() {
            return quality;
        }

        public String getSunBegin() {
            return sunBegin;
        }

        public String getSunEnd() {
            return sunEnd;
        }

        /**
         * Kept only as text with no int form, so a caller that needs a number must parse it.
         */
        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeatherWallPaperCode() {
            return weatherWallPaperCode;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindPower() {
            return windPower;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public void setAqiIconUrl(String aqiIconUrl) {
            this.aqiIconUrl = aqiIconUrl;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setBgImgColor(String bgImgColor) {
            this.bgImgColor = bgImgColor;
        }

        public void setCentralBgImgDarkColor(String centralBgImgDarkColor) {
            this.centralBgImgDarkColor = centralBgImgDarkColor;
        }

        public void setCentralBgImgLightColor(String centralBgImgLightColor) {
            this.centralBgImgLightColor = centralBgImgLightColor;
        }

        public void setCoTitle(String coTitle) {
            this.coTitle = coTitle;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setNewBackgroundImg(String newBackgroundImg) {
            this.newBackgroundImg = newBackgroundImg;
        }

        public void setNewBgImgColor(String newBgImgColor) {
            this.newBgImgColor = newBgImgColor;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setSunBegin(String sunBegin) {
            this.sunBegin = sunBegin;
        }

        public void setSunEnd(String sunEnd) {
            this.sunEnd = sunEnd;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeatherWallPaperCode(String weatherWallPaperCode) {
            this.weatherWallPaperCode = weatherWallPaperCode;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }
    }

    /**
     * Pending coin entry for a list; it implements MultiItemEntity from the chad adapter library
     * so a multi-item adapter can choose each row's layout.
     */
    public static class WeatherUserPendingCoinDtos implements Serializable, MultiItemEntity {

        private int code;
        private int coinId;
        private int coinValue;
        private String name;
        /**
         * Jump settings nested in this entry, null until setProtrol runs.
         */
        private Protrol protrol;
        private int type;
        /**
         * Also serves as the adapter item type through getItemType.
         */
        private int protrolType;

        @Override
        public int getItemType() {
            return protrolType;
        }

        public int getCode() {
            return code;
        }

        public int getCoinId() {
            return coinId;
        }

        public int getCoinValue() {
            return coinValue;
        }

        public String getName() {
            return name;
        }

        public Protrol getProtrol() {
            return protrol;
        }

        public int getProtrolType() {
            return protrolType;
        }

        public int getType() {
            return type;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCoinId(int coinId) {
            this.coinId = coinId;
        }

        public void setCoinValue(int coinValue) {
            this.coinValue = coinValue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProtrol(Protrol protrol) {
            this.protrol = protrol;
        }

        public void setProtrolType(int protrolType) {
            // Because getItemType returns this value, an adapter that reads the item type after
            // this call sees the new value.
            this.protrolType = protrolType;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Jump target for a coin entry: an int jumpType paired with a jumpUrl string, both stored
         * as given.
         */
        public static class Protrol implements Serializable {

            private int jumpType;
            private String jumpUrl;

            public int getJumpType() {
                return jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }

    /**
     * Root getters return the stored references, so changes a caller makes to a returned list show
     * up in this bean.
     */
    public List<AdConfigListBean> getAdConfigList() {
        return adConfigList;
    }

    public BannerConfigBean getBannerConfig() {
        return bannerConfig;
    }

    /**
     * Typed as ArrayList to match its field.
     */
    public ArrayList<DaysWeatherInfosBean> getDaysWeatherInfos() {
        return daysWeatherInfos;
    }

    public List<HoursWeatherInfosBean> getHoursWeatherInfos() {
        return hoursWeatherInfos;
    }

    /**
     * Null unless setLifeIndexBeanList was called; each LifeIndexBean carries a title, a res and a
     * label.
     */
    public List<LifeIndexBean> getLifeIndexBeanList() {
        return lifeIndexBeanList;
    }

    public RealTimeWeatherInfoBean getRealTimeWeatherInfo() {
        return realTimeWeatherInfo;
    }

    public List<WeatherUserPendingCoinDtos> getWeatherUserPendingCoinDtos() {
        return weatherUserPendingCoinDtos;
    }

    public void setAdConfigList(List<AdConfigListBean> adConfigList) {
        this.adConfigList = adConfigList;
    }

    public void setBannerConfig(BannerConfigBean bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    /**
     * Requires an ArrayList, so a List from elsewhere must be wrapped first, for example with new
     * ArrayList<>(list).
     */
    public void setDaysWeatherInfos(ArrayList<DaysWeatherInfosBean> daysWeatherInfos) {
        this.daysWeatherInfos = daysWeatherInfos;
    }

    public void setHoursWeatherInfos(List<HoursWeatherInfosBean> hoursWeatherInfos) {
        this.hoursWeatherInfos = hoursWeatherInfos;
    }

    public void setLifeIndexBeanList(List<LifeIndexBean> lifeIndexBeanList) {
        this.lifeIndexBeanList = lifeIndexBeanList;
    }

    public void setRealTimeWeatherInfo(RealTimeWeatherInfoBean realTimeWeatherInfo) {
        this.realTimeWeatherInfo = realTimeWeatherInfo;
    }

    /**
     * Stores the list that getWeatherUserPendingCoinDtos later returns, and each element's
     * protrolType then decides its row type.
     */
    public void setWeatherUserPendingCoinDtos(List<WeatherUserPendingCoinDtos> weatherUserPendingCoinDtos) {
        this.weatherUserPendingCoinDtos = weatherUserPendingCoinDtos;
    }

}
