/*
 * Holds three coin counts as plain ints, each defaulting to 0.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

@Keep
public class FloatingCoinBean {
    public int coin;
    public int totalCoin;
    public int floatingCoinFrequency;
}
