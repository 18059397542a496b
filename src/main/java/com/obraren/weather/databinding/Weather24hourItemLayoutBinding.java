/*
 * Holds the seven child views of one weather_24hour_item_layout tree as final fields, found once
 * so callers skip repeated lookups. Both inflate overloads funnel into bind, which looks up each
 * required id in a fixed order and builds the binding only when all are present; otherwise it
 * throws naming the first missing id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;
import com.obraren.weather.view.FifTemperatureView;
import com.obraren.weather.view.TimeLineView;

import unnamed.StringDecoder;

public final class Weather24hourItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FifTemperatureView tempLineView;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final CustomFontTextView dayTempText;

  @NonNull
  public final RegularTextView dayWeatherText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView windSpeedText;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private Weather24hourItemLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView icon, @NonNull FifTemperatureView tempLineView,
      @NonNull TimeLineView timeLineView, @NonNull CustomFontTextView dayTempText,
      @NonNull RegularTextView dayWeatherText, @NonNull TextView windText,
      @NonNull TextView windSpeedText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.tempLineView = tempLineView;
    this.timeLineView = timeLineView;
    this.dayTempText = dayTempText;
    this.dayWeatherText = dayWeatherText;
    this.windText = windText;
    this.windSpeedText = windSpeedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static Weather24hourItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather24hourItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout's own root, not the
    // parent, which is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.weather_24hour_item_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather24hourItemLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Any failed lookup leaves this block early; if iv_icon and tv_wind are both absent, iv_icon
    // is checked first and is the one reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.temp_line_view;
      FifTemperatureView tempLineView = rootView.findViewById(id);
      if (tempLineView == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      TimeLineView timeLineView = rootView.findViewById(id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.tv_day_temp;
      CustomFontTextView dayTempText = rootView.findViewById(id);
      if (dayTempText == null) {
        break missingId;
      }

      id = R.id.tv_day_weather;
      RegularTextView dayWeatherText = rootView.findViewById(id);
      if (dayWeatherText == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView windText = rootView.findViewById(id);
      if (windText == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView windSpeedText = rootView.findViewById(id);
      if (windSpeedText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails here with a ClassCastException.
      return new Weather24hourItemLayoutBinding((RelativeLayout) rootView, icon, tempLineView,
          timeLineView, dayTempText, dayWeatherText, windText, windSpeedText);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // StringDecoder output to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
