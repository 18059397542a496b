/*
 * Holds one labelled air-quality value for display, with a drawable resource id that defaults to
 * R.drawable.icon_info_wendu when none is given.
 */
package com.obraren.weather.model.bean

import androidx.annotation.DrawableRes
import com.obraren.weather.R
import unnamed.StringDecoder

data class AirQualityInfoBean(
        @DrawableRes var resId: Int =  R.drawable.icon_info_wendu,
        var value: String, // 值
        var title: String
) {
        override fun toString(): String {
                // Builds the text by joining resId, value and title between decoded pieces,
                // closing with a parenthesis.
                return StringDecoder.decode("") + resId + StringDecoder.decode("") + value +
                        StringDecoder.decode("") + title + ")"
        }
}
