/*
 * Air-quality data mapped by fastjson: each @JSONField name ties a public field to its JSON key,
 * and @Keep stops shrinking from renaming them. Beyond the pollutant readings it carries the AQI
 * list, forecast keypoint, suggested measures and ranking. getGasList repackages the six pollutant
 * readings into display rows.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

@Keep
public class AirQualityBean {
    @JSONField(name = "aqi")
    public int aqi;
    @JSONField(name = "co")
    public int co;
    @JSONField(name = "no2")
    public int no2;
    @JSONField(name = "o3")
    public int o3;
    @JSONField(name = "pm10")
    public int pm10;
    @JSONField(name = "pm25")
    public int pm25;
    @JSONField(name = "so2")
    public int so2;
    /**
     * aqi
     */
    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;
    /**
     * 预测关键点
     */
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;
    /**
     * 改善措施
     */
    @JSONField(name = "aqiSuggestMeasures")
    public String aqiSuggestMeasures;
    /**
     * 排名
     */
    @JSONField(name = "ranking")
    public int ranking;
    /**
     * 总排名
     */
    @JSONField(name = "rankTotal")
    public int rankTotal;

    /**
     * Builds a new list on each call, in fixed order: PM2.5, PM10, SO2, NO2, CO, O3. Each row
     * takes its value from the matching field and its name and symbol from decoded strings. A key
     * missing from the JSON leaves its value at 0.
     */
    public List<GasBean> getGasList() {
        List<GasBean> mDataList = new ArrayList<>();

        GasBean gas1 = new GasBean();
        gas1.name = StringDecoder.decode("");
        gas1.symbol = StringDecoder.decode("");
        gas1.value = pm25;
        mDataList.add(gas1);

        GasBean gas2 = new GasBean();
        gas2.name = StringDecoder.decode("");
        gas2.symbol = StringDecoder.decode("");
        gas2.value = pm10;
        mDataList.add(gas2);

        GasBean gas3 = new GasBean();
        gas3.name = StringDecoder.decode("");
        gas3.symbol = StringDecoder.decode("");
        gas3.value = so2;
        mDataList.add(gas3);

        GasBean gas4 = new GasBean();
        gas4.name = StringDecoder.decode("");
        gas4.symbol = StringDecoder.decode("");
        gas4.value = no2;
        mDataList.add(gas4);

        GasBean gas5 = new GasBean();
        gas5.name = StringDecoder.decode("");
        gas5.symbol = StringDecoder.decode("");
        gas5.value = co;
        mDataList.add(gas5);

        GasBean gas6 = new GasBean();
        gas6.name = StringDecoder.decode("");
        gas6.symbol = StringDecoder.decode("");
        gas6.value = o3;
        mDataList.add(gas6);

        return mDataList;
    }

    /**
     * One display row of name, symbol and value. Its JSON keys match the field names, so it
     * serializes under those keys.
     */
    @Keep
    public static class GasBean {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "symbol")
        public String symbol;
        @JSONField(name = "value")
        public int value;
    }
}
