/*
 * Holds the two views of weather_day_fragment, the content RecyclerView and a FloatAdView, under a
 * FrameLayout root. Both inflate overloads lead into bind. bind finds content_recycler_view, then
 * view_float_ad, and builds the holder only when both are found.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.FloatAdView;

import unnamed.StringDecoder;

public final class WeatherDayFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * findViewById's result is assigned to FloatAdView, so bind throws ClassCastException if the
   * view with id view_float_ad is of another type.
   */
  @NonNull
  public final FloatAdView viewFloatAd;

  private WeatherDayFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull FloatAdView viewFloatAd) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.viewFloatAd = viewFloatAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root, which bind expects to
    // be a FrameLayout.
    View root = inflater.inflate(R.layout.weather_day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDayFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If content_recycler_view is absent, the break comes before view_float_ad is tried, so the
    // message names only the first missing id.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_float_ad;
      FloatAdView viewFloatAd = rootView.findViewById(id);
      if (viewFloatAd == null) {
        break missingId;
      }

      return new WeatherDayFragmentBinding((FrameLayout) rootView, contentRecyclerView,
          viewFloatAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
