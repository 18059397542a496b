/*
 * Binds the weather_air_quality_item_rank_holder tree, holding ll_top_layout and tv_top as final
 * fields. inflate passes the new root to bind, which checks both ids in that order and returns the
 * binding or throws with the first missing one's name.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirQualityItemRankHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView topText;

  /**
   * Called only from bind once both children are found.
   */
  private WeatherAirQualityItemRankHolderBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView topText) {
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAirQualityItemRankHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirQualityItemRankHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root for bind; the later addView attaches it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_air_quality_item_rank_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirQualityItemRankHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // topLayout is a LinearLayout inside the root; the root itself must also be a LinearLayout
      // for this cast.
      return new WeatherAirQualityItemRankHolderBinding((LinearLayout) rootView, topLayout, topText);
    }
    // If only tv_top is missing, its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
