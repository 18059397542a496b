package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 一条天气推送
 */
public class PushWeatherInfo implements Serializable {
}
