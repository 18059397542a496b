/*
 * Binds the views of the weather_air_quality_top_activity layout to typed fields: the action bar,
 * the list, the sort icon, and the max/min city name and AQI text views. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each child by id in a fixed order
 * and builds the holder only when all seven are present. getRoot returns the LinearLayout root
 * that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirQualityTopActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the wrapper returned by BusinessCommonActionbarLayoutBinding.bind for the view with
   * id actionbar, not that raw View.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvMaxCityAqi;

  @NonNull
  public final RegularTextView tvMaxCityName;

  @NonNull
  public final TextView tvMinCityAqi;

  @NonNull
  public final RegularTextView tvMinCityName;

  private WeatherAirQualityTopActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull RecyclerView contentRecyclerView, @NonNull ImageView ivSort,
      @NonNull TextView tvMaxCityAqi, @NonNull RegularTextView tvMaxCityName,
      @NonNull TextView tvMinCityAqi, @NonNull RegularTextView tvMinCityName) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.contentRecyclerView = contentRecyclerView;
    this.ivSort = ivSort;
    this.tvMaxCityAqi = tvMaxCityAqi;
    this.tvMaxCityName = tvMaxCityName;
    this.tvMinCityAqi = tvMinCityAqi;
    this.tvMinCityName = tvMinCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object bind received, cast to LinearLayout; no new lookup is done.
    return rootView;
  }

  @NonNull
  public static WeatherAirQualityTopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirQualityTopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, and makes inflate return the layout root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.weather_air_quality_top_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirQualityTopActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if iv_sort is missing, actionbar and content_recycler_view have already been found
    // and id equals R.id.iv_sort.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The actionbar view goes to its own binding at once, so its nested lookups run before the
      // later views here are checked.
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv_max_city_aqi;
      TextView tvMaxCityAqi = rootView.findViewById(id);
      if (tvMaxCityAqi == null) {
        break missingId;
      }

      id = R.id.tv_max_city_name;
      RegularTextView tvMaxCityName = rootView.findViewById(id);
      if (tvMaxCityName == null) {
        break missingId;
      }

      id = R.id.tv_min_city_aqi;
      TextView tvMinCityAqi = rootView.findViewById(id);
      if (tvMinCityAqi == null) {
        break missingId;
      }

      id = R.id.tv_min_city_name;
      RegularTextView tvMinCityName = rootView.findViewById(id);
      if (tvMinCityName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WeatherAirQualityTopActivityBinding((LinearLayout) rootView, binding_actionbar,
          contentRecyclerView, ivSort, tvMaxCityAqi, tvMaxCityName, tvMinCityAqi, tvMinCityName);
    }
    // getResourceName yields the package:type/entry name of the missing id, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
