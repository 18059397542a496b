/*
 * Carries no fields; @Keep stops code shrinking from removing or renaming it.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

@Keep
public class MinePageConfigBean {
}
