/*
 * Wraps one PushMsgDTO for the weather push, reached through getPushMsg. The DTO keeps the
 * real-time, min and max temperatures as ints and the sky and air descriptions as strings, plus a
 * level int. Everything sits behind plain getters and setters.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * 天气推送（常驻通知）数据
 */
@Keep
public class WeatherPushDataBean {
    /**
     * Null until set, so callers must check it before reading the DTO.
     */
    private PushMsgDTO pushMsg;

    public PushMsgDTO getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(PushMsgDTO pushMsg) {
        this.pushMsg = pushMsg;
    }

    @Keep
    public static class PushMsgDTO {
        /**
         * Ints default to 0, so a missing temperature cannot be told apart from a reading of 0.
         */
        private int temperatureRealTime;
        private int temperatureMin;
        private int temperatureMax;
        /**
         * The description and the value are separate strings; setting one leaves the other
         * unchanged.
         */
        private String skyconDesc;
        private String skyconValue;
        private String aqiDesc;
        /**
         * Stored as given; nothing here limits its range.
         */
        private int level;

        /**
         * These getters and setters neither check nor convert values.
         */
        public int getTemperatureRealTime() {
            return temperatureRealTime;
        }

        public void setTemperatureRealTime(int temperatureRealTime) {
            this.temperatureRealTime = temperatureRealTime;
        }

        public int getTemperatureMin() {
            return temperatureMin;
        }

        public void setTemperatureMin(int temperatureMin) {
            this.temperatureMin = temperatureMin;
        }

        public int getTemperatureMax() {
            return temperatureMax;
        }

        public void setTemperatureMax(int temperatureMax) {
            this.temperatureMax = temperatureMax;
        }

        public String getSkyconDesc() {
            return skyconDesc;
        }

        public void setSkyconDesc(String skyconDesc) {
            this.skyconDesc = skyconDesc;
        }

        public String getSkyconValue() {
            return skyconValue;
        }

        public void setSkyconValue(String skyconValue) {
            this.skyconValue = skyconValue;
        }

        public String getAqiDesc() {
            return aqiDesc;
        }

        public void setAqiDesc(String aqiDesc) {
            this.aqiDesc = aqiDesc;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
