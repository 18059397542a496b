/*
 * Binds the root and the four child views of weather_header_item_new_layout to typed final fields.
 * bind resolves each id in order, and the first missing one ends the call with a
 * NullPointerException naming that resource.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherHeaderItemNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as CustomFontTextView here, while the other header bindings read tv_temperature as a
   * MediumTextView. A view of an incompatible class under this id would throw ClassCastException
   * at the lookup below.
   */
  @NonNull
  public final CustomFontTextView tvTemperature;

  @NonNull
  public final TextView tvWeatherDescription;

  /**
   * Private, so only bind creates instances, once all four views are found.
   */
  private WeatherHeaderItemNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAirQuality, @NonNull TextView tvDate,
      @NonNull CustomFontTextView tvTemperature, @NonNull TextView tvWeatherDescription) {
    this.rootView = rootView;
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
  public static WeatherHeaderItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_header_item_new_layout, parent, false);
    // attachToParent true requires a non-null parent, and the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderItemNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw, with id naming the absent view.
    missingId: {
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
      CustomFontTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView tvWeatherDescription = rootView.findViewById(id);
      if (tvWeatherDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new WeatherHeaderItemNewLayoutBinding((ConstraintLayout) rootView, tvAirQuality,
          tvDate, tvTemperature, tvWeatherDescription);
    }
    // The message ends with the missing id's full resource name, for example a name ending in
    // id/tv_air_quality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
