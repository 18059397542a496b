/*
 * Binds the weather_air_quality_item_day15_holder tree, whose one bound child is
 * forecast_recycler_view. inflate passes the new root to bind, which returns the binding or throws
 * naming the missing id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirQualityItemDay15HolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView forecastRecyclerView;

  /**
   * Reached only after bind has found the recycler view, so neither field is null.
   */
  private WeatherAirQualityItemDay15HolderBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView forecastRecyclerView) {
    this.rootLayout = rootLayout;
    this.forecastRecyclerView = forecastRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAirQualityItemDay15HolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the only combination that needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirQualityItemDay15HolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false gives back the layout's own root, not the parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.weather_air_quality_item_day15_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirQualityItemDay15HolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forecast_recycler_view;
      RecyclerView forecastRecyclerView = rootView.findViewById(id);
      if (forecastRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new WeatherAirQualityItemDay15HolderBinding((LinearLayout) rootView,
          forecastRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
