/*
 * Binds the views of the smart_notift_city_item_layout resource into one object of typed fields.
 * An inflate overload inflates the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * twelve are found. If any lookup returns null, bind throws a NullPointerException whose message
 * ends with that child's resource name, so the first missing id in that order is the one reported.
 * The root must be a ConstraintLayout, since bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;
import com.obraren.weather.smartnotify.tab.SegmentTabLayout;

import unnamed.StringDecoder;

public final class SmartNotiftCityItemLayoutBinding implements ViewBinding {
  /**
   * The inflated root view, returned by getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout aqLayout;

  @NonNull
  public final SegmentTabLayout notifyTabs;

  @NonNull
  public final TextView niceDayText;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final TextView airQualityText;

  @NonNull
  public final TextView qualityAirText;

  @NonNull
  public final TextView qualityRainText;

  @NonNull
  public final TextView qualityTemperatureText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final CustomFontTextView weatherDescriptionText;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private SmartNotiftCityItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView weatherIcon, @NonNull LinearLayout aqLayout,
      @NonNull SegmentTabLayout notifyTabs, @NonNull TextView niceDayText,
      @NonNull TextView cityNameText, @NonNull TextView airQualityText,
      @NonNull TextView qualityAirText, @NonNull TextView qualityRainText,
      @NonNull TextView qualityTemperatureText, @NonNull TextView temperatureText,
      @NonNull CustomFontTextView weatherDescriptionText) {
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.weatherIcon = weatherIcon;
    this.aqLayout = aqLayout;
    this.notifyTabs = notifyTabs;
    this.niceDayText = niceDayText;
    this.cityNameText = cityNameText;
    this.airQualityText = airQualityText;
    this.qualityAirText = qualityAirText;
    this.qualityRainText = qualityRainText;
    this.qualityTemperatureText = qualityTemperatureText;
    this.temperatureText = temperatureText;
    this.weatherDescriptionText = weatherDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static SmartNotiftCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartNotiftCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent's type while leaving the view detached, so attaching happens only in the step below.
    View root = inflater.inflate(R.layout.smart_notift_city_item_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout or one reached through an include; findViewById
   * searches rootView and its descendants, so every child must sit under rootView.
   */
  @NonNull
  public static SmartNotiftCityItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    // id is rewritten before each lookup, so after a break it holds exactly the id that failed;
    // for example, if the card is found but iv_weather_icon is absent, id equals
    // R.id.iv_weather_icon and that name is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView weatherIcon = (ImageView) rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_aq_layout;
      LinearLayout aqLayout = (LinearLayout) rootView.findViewById(id);
      if (aqLayout == null) {
        break missingId;
      }

      id = R.id.notify_tabs;
      SegmentTabLayout notifyTabs = (SegmentTabLayout) rootView.findViewById(id);
      if (notifyTabs == null) {
        break missingId;
      }

      id = R.id.smsn_tv_nice_day;
      TextView niceDayText = (TextView) rootView.findViewById(id);
      if (niceDayText == null) {
        break missingId;
      }

      id = R.id.sncit_tv_city_name;
      TextView cityNameText = (TextView) rootView.findViewById(id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView airQualityText = (TextView) rootView.findViewById(id);
      if (airQualityText == null) {
        break missingId;
      }

      id = R.id.tv_quality_notify_air;
      TextView qualityAirText = (TextView) rootView.findViewById(id);
      if (qualityAirText == null) {
        break missingId;
      }

      id = R.id.tv_quality_notify_rain;
      TextView qualityRainText = (TextView) rootView.findViewById(id);
      if (qualityRainText == null) {
        break missingId;
      }

      id = R.id.tv_quality_notify_temperature;
      TextView qualityTemperatureText = (TextView) rootView.findViewById(id);
      if (qualityTemperatureText == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView temperatureText = (TextView) rootView.findViewById(id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      CustomFontTextView weatherDescriptionText = (CustomFontTextView) rootView.findViewById(id);
      if (weatherDescriptionText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SmartNotiftCityItemLayoutBinding((ConstraintLayout) rootView, cardView,
          weatherIcon, aqLayout, notifyTabs, niceDayText, cityNameText, airQualityText,
          qualityAirText, qualityRainText, qualityTemperatureText, temperatureText,
          weatherDescriptionText);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points to
    // the layout child by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix with the resource name appended.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
