/*
 * Binds a 15-day forecast item: a weather icon, a header row, a RecyclerView for the forecast
 * list, a temperature text in a custom font, and two description texts. The layout is inflated
 * from weather_15_info_item_layout, optionally attached to a parent, and passed to bind. bind
 * resolves six ids in a fixed sequence and builds the binding only when all six are found.
 * Otherwise it throws a NullPointerException naming the first id it failed to find. Adapters and
 * list setup for the RecyclerView are left to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Weather15InfoItemLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView forecastList;

  @NonNull
  public final CustomFontTextView temperatureText;

  @NonNull
  public final TextView airDescriptionText;

  @NonNull
  public final TextView weatherDescriptionText;

  private Weather15InfoItemLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView weatherIcon, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView forecastList, @NonNull CustomFontTextView temperatureText,
      @NonNull TextView airDescriptionText, @NonNull TextView weatherDescriptionText) {
    this.rootLayout = rootLayout;
    this.weatherIcon = weatherIcon;
    this.headerLayout = headerLayout;
    this.forecastList = forecastList;
    this.temperatureText = temperatureText;
    this.airDescriptionText = airDescriptionText;
    this.weatherDescriptionText = weatherDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static Weather15InfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15InfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent build the root's layout parameters; the
    // addView that follows attaches it only when requested.
    View root = inflater.inflate(R.layout.weather_15_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15InfoItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Assigning id before each findViewById keeps id pointing at the current lookup, which the
      // error path after the block relies on.
      id = R.id.iv_weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById searches the whole subtree under rootView, so this RecyclerView can be nested
      // inside other containers in the layout.
      RecyclerView forecastList = rootView.findViewById(id);
      if (forecastList == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      CustomFontTextView temperatureText = rootView.findViewById(id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tv_weather_air_description;
      TextView airDescriptionText = rootView.findViewById(id);
      if (airDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView weatherDescriptionText = rootView.findViewById(id);
      if (weatherDescriptionText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. For example, a layout without tv_temperature
      // breaks out on the fourth check and never gets here.
      return new Weather15InfoItemLayoutBinding((ConstraintLayout) rootView, weatherIcon,
          headerLayout, forecastList, temperatureText, airDescriptionText, weatherDescriptionText);
    }
    // Converts the failed id, such as R.id.rv_list, to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
