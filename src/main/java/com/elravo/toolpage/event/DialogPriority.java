/*
 * Holds dialog priority levels as int constants on an annotation with source retention, so the
 * annotation is dropped at compile time while the constants stay usable. The constants are not
 * declared in numeric order: PROTOCOL (85) comes before UPDATE_APP (90). Compare them by value,
 * not by where they appear.
 */
package com.elravo.toolpage.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 相关介绍：枚举，定义存在优先级关系的优先级
 */

@Retention(RetentionPolicy.SOURCE)
public @interface DialogPriority {

    /**
     * 开屏广告弹窗
     */
    int LAUNCH_AD = 100;

    /**
     * 协议弹窗
     */
    int PROTOCOL = 85;

    /**
     * 更新APP
     */
    int UPDATE_APP = 90;

    /**
     * 动态壁纸设置引导
     */
    int DYN_WALLPAPER = 80;

    /**
     * 新手引导弹窗
     */
    int NEW_USER_GUIDE = 79;

    /**
     * 签到弹窗
     */
    int SIGN_IN = 78;

    /**
     * Has the value 77. That leaves 76 unused between this and TRAIL_DIALOG.
     */
    int GIFT_GUIDE = 77;

    int TRAIL_DIALOG = 75;

    /**
     * 设置APPWIDGETT 弹窗
     */
    int APP_WIDGET_GUIDE = 70;

    /**
     * 设置壁纸弹窗
     */
    int WALLPAPER_GUIDE = 20;

    /**
     * 整点天气弹窗
     */
    int WHOLE_HOUR = 30;

    /**
     * 定位确认弹窗
     */
    int LOCATE_CONFIRM = 40;


    /**
     * 天气预警弹窗
     */
    int WEATHER_WARN = 10;
}
