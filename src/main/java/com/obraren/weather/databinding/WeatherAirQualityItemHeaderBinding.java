/*
 * Binds the weather_air_quality_item_header tree: a dial plate view, a gas RecyclerView, nested
 * head and recommendation containers, a Space and two text views. bind looks up the seven ids in a
 * fixed order, building the binding only when all exist and otherwise throwing with the name of
 * the first missing one; both inflate overloads end there.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.AqDialPlateView;

import unnamed.StringDecoder;

public final class WeatherAirQualityItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AqDialPlateView aqDialPlate;

  @NonNull
  public final RecyclerView gasRecyclerView;

  /**
   * A ConstraintLayout inside the root, separate from rootLayout even though both share that type.
   */
  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final LinearLayout recommendInfoLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView aqiDescText;

  @NonNull
  public final TextView travelAdviceText;

  /**
   * Private; bind passes every view only after its null check, which the NonNull markers rely on.
   */
  private WeatherAirQualityItemHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AqDialPlateView aqDialPlate, @NonNull RecyclerView gasRecyclerView,
      @NonNull ConstraintLayout headContainer, @NonNull LinearLayout recommendInfoLayout,
      @NonNull Space spacer, @NonNull TextView aqiDescText, @NonNull TextView travelAdviceText) {
    this.rootLayout = rootLayout;
    this.aqDialPlate = aqDialPlate;
    this.gasRecyclerView = gasRecyclerView;
    this.headContainer = headContainer;
    this.recommendInfoLayout = recommendInfoLayout;
    this.spacer = spacer;
    this.aqiDescText = aqiDescText;
    this.travelAdviceText = travelAdviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAirQualityItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirQualityItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, the view bind must receive,
    // and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.weather_air_quality_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirQualityItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs; if ll_recommond_info and tv_travel_advice are both
    // missing, the break at ll_recommond_info stops the search and that name is reported.
    missingId: {
      id = R.id.aq_plate;
      AqDialPlateView aqDialPlate = rootView.findViewById(id);
      if (aqDialPlate == null) {
        break missingId;
      }

      id = R.id.gas_recycler_view;
      RecyclerView gasRecyclerView = rootView.findViewById(id);
      if (gasRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_head_contain;
      ConstraintLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.ll_recommond_info;
      LinearLayout recommendInfoLayout = rootView.findViewById(id);
      if (recommendInfoLayout == null) {
        break missingId;
      }

      // Only views inside rootView are searched, so an id like space that other layouts also use
      // resolves to this layout's own Space.
      id = R.id.space;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi_desc;
      TextView aqiDescText = rootView.findViewById(id);
      if (aqiDescText == null) {
        break missingId;
      }

      id = R.id.tv_travel_advice;
      TextView travelAdviceText = rootView.findViewById(id);
      if (travelAdviceText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new WeatherAirQualityItemHeaderBinding((ConstraintLayout) rootView, aqDialPlate,
          gasRecyclerView, headContainer, recommendInfoLayout, spacer, aqiDescText,
          travelAdviceText);
    }
    // The message is the StringDecoder output followed by the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
