/*
 * One radar frame: the image text and the latitude/longitude box it covers.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * 雷达图的一帧及其覆盖范围
 */
@Keep
public class RadarImagesBean {
    public String image;
    public DirectionBean direction;

    @Keep
    public static class DirectionBean {
        /**
         * The southwest and northeast points, as doubles, are the box's opposite corners.
         */
        public double southwestLatitude;
        public double southwestLongitude;
        public double northeastLatitude;
        public double northeastLongitude;
    }
}
