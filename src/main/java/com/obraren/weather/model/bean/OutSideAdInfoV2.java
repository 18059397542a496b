/*
 * Public-field config record for an ad placement, marked @Keep so its field names survive
 * shrinking. getFullVideoId is its only logic.
 */
package com.obraren.weather.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import unnamed.StringDecoder;

/**
 * 配置类
 */
@Keep
public class OutSideAdInfoV2 {

    public int id;
    public String adId;
    public int type;//广告类型
    public boolean show;//是否显示
    public long floatTime;//基础时间间隔
    public long backgroundIntervalTime;
    public Long maxTimes;//最多播放多少次
    public Long intervalsTimes;//每多少次播放一次
    public String prdId;//对应产品名
    public String videoId;

    public boolean showVideo;//是否展示视频
    public boolean displayAdvertisingInformationStream;//是否显示广告信息流

    public String trackTitle;//跟踪标题


    /**
     * Returns videoId unchanged unless TextUtils.isEmpty finds it null or empty. In that case a
     * fixed decoded default id is returned instead.
     */
    public String getFullVideoId() {
        if (TextUtils.isEmpty(videoId)) {
            return StringDecoder.decode("AA0HCA==");
        }

        return videoId;

    }

}
