/*
 * Wraps the weather-selection layout: a RecyclerView of weather entries, a city label and the
 * shared prompt views. Either inflate method inflates the layout and calls bind, which resolves
 * six child views by id and throws naming the first one not found. It reuses the snsc_tv id of the
 * city layout but types it as a plain TextView here. A returned instance holds non-null views that
 * never change.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutSmartNotifySelectWeatherBinding implements ViewBinding {
  /**
   * The top view, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View loadingMask;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView weatherRecycler;

  /**
   * Found by snsc_tv; only TextView is required here, unlike the MediumTextView that the
   * city-selection binding expects for the same id.
   */
  @NonNull
  public final TextView cityText;

  @NonNull
  public final View viewLayout;

  private LayoutSmartNotifySelectWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingMask, @NonNull TextView okButton, @NonNull TextView titleText,
      @NonNull RecyclerView weatherRecycler, @NonNull TextView cityText,
      @NonNull View viewLayout) {
    this.rootView = rootView;
    this.loadingMask = loadingMask;
    this.okButton = okButton;
    this.titleText = titleText;
    this.weatherRecycler = weatherRecycler;
    this.cityText = cityText;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is not attached by the inflater; the
    // addView below attaches it when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_smart_notify_select_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // loading_mask is looked up first, so it is the one named whenever it is missing, whatever
    // else is absent.
    missingId: {
      id = R.id.loading_mask;
      View loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.smart_notify_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.smart_notify_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sn_select_weather_recycle;
      // Only located here; its adapter and layout manager must be set by the caller.
      RecyclerView weatherRecycler = rootView.findViewById(id);
      if (weatherRecycler == null) {
        break missingId;
      }

      id = R.id.snsc_tv;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutSmartNotifySelectWeatherBinding((ConstraintLayout) rootView, loadingMask,
          okButton, titleText, weatherRecycler, cityText, viewLayout);
    }
    // The id from the failed lookup becomes a package:type/name resource name at the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
