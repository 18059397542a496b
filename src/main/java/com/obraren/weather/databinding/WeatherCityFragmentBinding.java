/*
 * Gives typed access to the three views of the weather_city_fragment layout: a RecyclerView, a
 * SmartRefreshLayout and the city name TextView. inflate builds the tree and defers to bind. bind
 * looks the views up by id in order, then either returns a holder over the FrameLayout root or
 * throws with the name of the first missing id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherCityFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * It is looked up by the id refreshLayout, which is camelCase unlike the snake_case ids of the
   * other two views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCityName;

  private WeatherCityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params, while inflate returns the
    // inflated root itself.
    View root = inflater.inflate(R.layout.weather_city_fragment, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCityFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run content_recycler_view, then refreshLayout, then tv_city_name. If the first two
    // exist but tv_city_name does not, id is R.id.tv_city_name at the break.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new WeatherCityFragmentBinding((FrameLayout) rootView, contentRecyclerView,
          refreshLayout, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
