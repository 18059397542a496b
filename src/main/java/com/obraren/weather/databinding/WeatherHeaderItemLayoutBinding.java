/*
 * Binds the root and the six child views of weather_header_item_layout to typed final fields. bind
 * resolves the ids in a fixed order and fails with a NullPointerException naming the first absent
 * one. The inflate overloads inflate the layout and then hand it to bind.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llAqLayout;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final MediumTextView tvTemperature;

  /**
   * Typed as MediumTextView here, whereas both header holder bindings read tv_weather_description
   * as a plain TextView. Each binding casts to its own declared type.
   */
  @NonNull
  public final MediumTextView tvWeatherDescription;

  /**
   * Private, so only bind creates instances, after it has found all six views.
   */
  private WeatherHeaderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout llAqLayout,
      @NonNull TextView tvAirQuality, @NonNull TextView tvDate,
      @NonNull MediumTextView tvTemperature, @NonNull MediumTextView tvWeatherDescription) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llAqLayout = llAqLayout;
    this.tvAirQuality = tvAirQuality;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
    this.tvWeatherDescription = tvWeatherDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_header_item_layout, parent, false);
    // Attaching requires a non-null parent; the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still set to the missing view's id.
    missingId: {
      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_aq_layout;
      LinearLayout llAqLayout = rootView.findViewById(id);
      if (llAqLayout == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      MediumTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      MediumTextView tvWeatherDescription = rootView.findViewById(id);
      if (tvWeatherDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new WeatherHeaderItemLayoutBinding((ConstraintLayout) rootView, ivWeatherIcon,
          llAqLayout, tvAirQuality, tvDate, tvTemperature, tvWeatherDescription);
    }
    // Builds the exception message ending with the missing id's resource name, for example a name
    // ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
