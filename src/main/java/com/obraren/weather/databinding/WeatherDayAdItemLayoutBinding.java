/*
 * Wraps the weather_day_ad_item_layout layout, whose LinearLayout root holds one LinearLayout
 * child looked up as ll_ad_layout. Inflation always ends in bind, which does that single lookup
 * and throws if it fails.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherDayAdItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdLayout;

  private WeatherDayAdItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdLayout) {
    this.rootView = rootView;
    this.llAdLayout = llAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDayAdItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDayAdItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_day_ad_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDayAdItemLayoutBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: a null result throws at once, and the message
    // ends with the resource name of ll_ad_layout.
    int id = R.id.ll_ad_layout;
    LinearLayout llAdLayout = rootView.findViewById(id);
    if (llAdLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
    // The root itself must be a LinearLayout; otherwise the cast throws ClassCastException.
    return new WeatherDayAdItemLayoutBinding((LinearLayout) rootView, llAdLayout);
  }
}
