/*
 * Four switches held as ints. autoSpeakEnable alone is boxed, so it can be null when never set.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * 推送开关：天气、日历、节日倒计时、自动播报（1 开，0 关）
 */
@Keep
public class PushSwitchBean {
    public int weatherNotify;
    public int calenderNotify;
    public int holidayCountdownNotify;
    public Integer autoSpeakEnable;
}
