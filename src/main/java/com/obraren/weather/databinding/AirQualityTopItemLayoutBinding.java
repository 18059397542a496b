/*
 * Binds the views of the air quality top item layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds six child views by ID in a fixed order and fails on the first one that is
 * absent. When all six are present it builds the immutable holder. The root must be a FrameLayout,
 * because bind casts it.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirQualityTopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View airQualityView;

  @NonNull
  public final TextView aqi;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView provinceName;

  @NonNull
  public final TextView sortNum;

  private AirQualityTopItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View airQualityView, @NonNull TextView aqi, @NonNull TextView cityName,
      @NonNull View icon, @NonNull TextView provinceName, @NonNull TextView sortNum) {
    this.rootView = rootView;
    this.airQualityView = airQualityView;
    this.aqi = aqi;
    this.cityName = cityName;
    this.icon = icon;
    this.provinceName = provinceName;
    this.sortNum = sortNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent, while
    // attaching is left to the explicit addView below, so the root is added once when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.air_quality_top_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityTopItemLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A missing view breaks out of this labeled block to the throw below, with id still holding
    // the ID looked up last. For example, if tv_aqi is found but tv_city_name is not, id is
    // tv_city_name when the block is left, and the later lookups never run.
    missingId: {
      id = R.id.tv_aqi;
      TextView aqi = (TextView) rootView.findViewById(id);
      if (aqi == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView cityName = (TextView) rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.tv_province_name;
      TextView provinceName = (TextView) rootView.findViewById(id);
      if (provinceName == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView sortNum = (TextView) rootView.findViewById(id);
      if (sortNum == null) {
        break missingId;
      }

      id = R.id.view_air_quality;
      View airQualityView = rootView.findViewById(id);
      if (airQualityView == null) {
        break missingId;
      }

      id = R.id.view_icon;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new AirQualityTopItemLayoutBinding((FrameLayout) rootView, airQualityView, aqi,
          cityName, icon, provinceName, sortNum);
    }
    // getResourceName returns the full package:type/entry name of the failed ID, which is appended
    // to StringDecoder's output to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
