/*
 * Binds twenty views of the days forecast fragment layout to typed fields on a ScrollView root.
 * They include an ad slot, layout containers and sections, plain marker views, a life index list,
 * and text views for temperatures, air quality, UV, sunscreen, weather state and wind. Both
 * inflate overloads inflate detached and pass the root to bind. bind looks up each child by ID in
 * a fixed sequence and builds the object only when every one is found; otherwise it throws
 * NullPointerException naming the first absent view. All fields are final and set once in the
 * private constructor.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class FragmentDaysForecastBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * This field and the center, left, right and top fields are typed as plain View, so any widget
   * with those IDs passes the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View centerView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout lifeIndexLayout;

  @NonNull
  public final View rightView;

  @NonNull
  public final RecyclerView lifeIndexList;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView airQualityText;

  @NonNull
  public final TextView dayTemperatureText;

  @NonNull
  public final TextView nightTemperatureText;

  @NonNull
  public final TextView sunscreenLevelText;

  @NonNull
  public final TextView uvIntensityText;

  @NonNull
  public final TextView weatherStateText;

  @NonNull
  public final TextView windDirectionText;

  @NonNull
  public final TextView windLevelText;

  /**
   * Private and unchecked: only bind calls it, after confirming each argument is non-null. The
   * parameter order matches the lookup sequence in bind, and bind's call must keep that order.
   */
  private FragmentDaysForecastBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull View backgroundView, @NonNull View centerView,
      @NonNull ConstraintLayout containerLayout, @NonNull View leftView,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionFour, @NonNull LinearLayout lifeIndexLayout,
      @NonNull View rightView, @NonNull RecyclerView lifeIndexList, @NonNull View topView,
      @NonNull TextView airQualityText, @NonNull TextView dayTemperatureText,
      @NonNull TextView nightTemperatureText, @NonNull TextView sunscreenLevelText,
      @NonNull TextView uvIntensityText, @NonNull TextView weatherStateText,
      @NonNull TextView windDirectionText, @NonNull TextView windLevelText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backgroundView = backgroundView;
    this.centerView = centerView;
    this.containerLayout = containerLayout;
    this.leftView = leftView;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.lifeIndexLayout = lifeIndexLayout;
    this.rightView = rightView;
    this.lifeIndexList = lifeIndexList;
    this.topView = topView;
    this.airQualityText = airQualityText;
    this.dayTemperatureText = dayTemperatureText;
    this.nightTemperatureText = nightTemperatureText;
    this.sunscreenLevelText = sunscreenLevelText;
    this.uvIntensityText = uvIntensityText;
    this.weatherStateText = weatherStateText;
    this.windDirectionText = windDirectionText;
    this.windLevelText = windLevelText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaysForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params. The false flag keeps the
    // return value as the ScrollView root rather than the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.fragment_days_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysForecastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The ID is stored before each lookup. For example, if ad_container and bg_view exist but
      // center is missing, the break happens with id equal to R.id.center, and the message names
      // it.
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.center;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.left;
      View leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      // The three sections bind to linearLayout2 through linearLayout4. Adding another view needs
      // its own lookup here, a field and a constructor parameter, kept in the same position in
      // bind's lookups, the constructor and the final call.
      id = R.id.linearLayout2;
      LinearLayout sectionTwo = rootView.findViewById(id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout sectionThree = rootView.findViewById(id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout sectionFour = rootView.findViewById(id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.ll_life_index;
      LinearLayout lifeIndexLayout = rootView.findViewById(id);
      if (lifeIndexLayout == null) {
        break missingId;
      }

      id = R.id.right;
      View rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.rv_life_index;
      RecyclerView lifeIndexList = rootView.findViewById(id);
      if (lifeIndexList == null) {
        break missingId;
      }

      id = R.id.top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // From here on, the text views are looked up in the alphabetical order of their IDs, which
      // is the same order the constructor expects.
      id = R.id.tv_air_quality;
      TextView airQualityText = rootView.findViewById(id);
      if (airQualityText == null) {
        break missingId;
      }

      id = R.id.tv_day_temperature;
      TextView dayTemperatureText = rootView.findViewById(id);
      if (dayTemperatureText == null) {
        break missingId;
      }

      id = R.id.tv_night_temperature;
      TextView nightTemperatureText = rootView.findViewById(id);
      if (nightTemperatureText == null) {
        break missingId;
      }

      id = R.id.tv_sunscreen_level;
      TextView sunscreenLevelText = rootView.findViewById(id);
      if (sunscreenLevelText == null) {
        break missingId;
      }

      id = R.id.tv_uv_intensity;
      TextView uvIntensityText = rootView.findViewById(id);
      if (uvIntensityText == null) {
        break missingId;
      }

      id = R.id.tv_weather_state;
      TextView weatherStateText = rootView.findViewById(id);
      if (weatherStateText == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView windDirectionText = rootView.findViewById(id);
      if (windDirectionText == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView windLevelText = rootView.findViewById(id);
      if (windLevelText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; otherwise ClassCastException is
      // thrown after all twenty lookups have passed.
      return new FragmentDaysForecastBinding((ScrollView) rootView, adContainer, backgroundView,
          centerView, containerLayout, leftView, sectionTwo, sectionThree, sectionFour,
          lifeIndexLayout, rightView, lifeIndexList, topView, airQualityText, dayTemperatureText,
          nightTemperatureText, sunscreenLevelText, uvIntensityText, weatherStateText,
          windDirectionText, windLevelText);
    }
    // Reached only by a break. getResourceName converts the stored id into its full resource name,
    // which is appended to the StringDecoder.decode result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
