/*
 * Binds the air rank city ad holder layout to a typed holder whose one required child is the
 * FrameLayout fl_root. inflate builds the layout and passes its root to bind, which looks up
 * fl_root and throws NullPointerException naming it when it is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirRankCityAdHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private AirRankCityAdHolderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirRankCityAdHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirRankCityAdHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that it only supplies layout params; attaching happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.air_rank_city_ad_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirRankCityAdHolderLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.fl_root;
    FrameLayout flRoot = (FrameLayout) rootView.findViewById(id);
    if (flRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    // flRoot is found by ID beneath the root and is a separate view from it, and the root itself
    // must be a FrameLayout for this cast to succeed.
    return new AirRankCityAdHolderLayoutBinding((FrameLayout) rootView, flRoot);
  }
}
