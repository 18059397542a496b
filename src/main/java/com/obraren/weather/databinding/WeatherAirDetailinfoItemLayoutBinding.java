/*
 * Binds one weather_air_detailinfo_item_layout tree, holding two text views and a plain View as
 * final fields. Both inflate overloads end in bind, which checks tv_air_qua, tv_air_quality and
 * view_wendu in that order and either builds the binding or throws with the first missing id's
 * name.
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

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirDetailinfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RegularTextView airQualityText;

  @NonNull
  public final TextView airQualityValue;

  @NonNull
  public final View tempView;

  /**
   * Private; bind supplies every child after its null check.
   */
  private WeatherAirDetailinfoItemLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RegularTextView airQualityText, @NonNull TextView airQualityValue,
      @NonNull View tempView) {
    this.rootLayout = rootLayout;
    this.airQualityText = airQualityText;
    this.airQualityValue = airQualityValue;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAirDetailinfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirDetailinfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the layout's own root for bind, rather than the parent.
    View root = inflater.inflate(R.layout.weather_air_detailinfo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirDetailinfoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last attempted lookup; a missing view_wendu, for instance, is reported
    // only after the two text views were found.
    missingId: {
      id = R.id.tv_air_qua;
      RegularTextView airQualityText = rootView.findViewById(id);
      if (airQualityText == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView airQualityValue = rootView.findViewById(id);
      if (airQualityValue == null) {
        break missingId;
      }

      id = R.id.view_wendu;
      View tempView = rootView.findViewById(id);
      if (tempView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new WeatherAirDetailinfoItemLayoutBinding((ConstraintLayout) rootView, airQualityText,
          airQualityValue, tempView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
