/*
 * Binds the weather_air_detail_info_holder_layout tree, exposing its header view, list and spacer.
 * inflate always passes the new root to bind, which checks fl_head, rv_list and space in that
 * order and throws with the name of the first one missing, or returns the binding when all three
 * exist.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirDetailInfoHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Space spacer;

  /**
   * Only bind calls this, so all three children are known to be present.
   */
  private WeatherAirDetailInfoHolderLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View headerLayout, @NonNull RecyclerView listView, @NonNull Space spacer) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root while still using the parent's
    // layout params; attaching happens just below.
    View root = inflater.inflate(R.layout.weather_air_detail_info_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set; if rv_list is absent, the exception names
    // rv_list even when space is also missing.
    missingId: {
      id = R.id.fl_head;
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a ConstraintLayout.
      return new WeatherAirDetailInfoHolderLayoutBinding((ConstraintLayout) rootView, headerLayout,
          listView, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
