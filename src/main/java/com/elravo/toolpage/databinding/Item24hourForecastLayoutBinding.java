/*
 * Binds the views of the item_24hour_forecast_layout resource to typed public fields, so callers
 * can fill the item without their own lookups. Either inflate overload reads the layout and passes
 * its root to bind. bind can also be called directly on an already inflated view. It resolves ten
 * child ids under a RelativeLayout root and builds a holder of final fields. Lookup stops at the
 * first absent id and throws, so a returned instance has every field set.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;
import com.obraren.weather.view.FifTemperatureView;

import unnamed.StringDecoder;

public final class Item24hourForecastLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.iv_icon, so the field name does not match the id name.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll;

  /**
   * A custom view type from another package, found by R.id.temp_line_view.
   */
  @NonNull
  public final FifTemperatureView tempLineView;

  @NonNull
  public final TextView tvDayTemp;

  @NonNull
  public final TextView tvDayWeather;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindSpeed;

  private Item24hourForecastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull View line1, @NonNull View line2, @NonNull LinearLayout ll,
      @NonNull FifTemperatureView tempLineView, @NonNull TextView tvDayTemp,
      @NonNull TextView tvDayWeather, @NonNull TextView tvTime, @NonNull TextView tvWind,
      @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.icon = icon;
    this.line1 = line1;
    this.line2 = line2;
    this.ll = ll;
    this.tempLineView = tempLineView;
    this.tvDayTemp = tvDayTemp;
    this.tvDayWeather = tvDayWeather;
    this.tvTime = tvTime;
    this.tvWind = tvWind;
    this.tvWindSpeed = tvWindSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the root element are not resolved against any
   * container. Use the three-argument form when the item goes into a known parent.
   */
  @NonNull
  public static Item24hourForecastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item24hourForecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // Attaching happens below, so the returned root is the item view rather than the parent.
    View root = inflater.inflate(R.layout.item_24hour_forecast_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the fixed order below. The first missing one breaks out of the block to the
   * throw, so later ids are never looked up. findViewById matches the root itself as well as any
   * descendant.
   */
  @NonNull
  public static Item24hourForecastLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.temp_line_view;
      FifTemperatureView tempLineView = rootView.findViewById(id);
      if (tempLineView == null) {
        break missingId;
      }

      id = R.id.tv_day_temp;
      TextView tvDayTemp = rootView.findViewById(id);
      if (tvDayTemp == null) {
        break missingId;
      }

      id = R.id.tv_day_weather;
      TextView tvDayWeather = rootView.findViewById(id);
      if (tvDayWeather == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView tvWindSpeed = rootView.findViewById(id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a RelativeLayout, even if every
      // id was found.
      return new Item24hourForecastLayoutBinding((RelativeLayout) rootView, icon, line1, line2, ll,
          tempLineView, tvDayTemp, tvDayWeather, tvTime, tvWind, tvWindSpeed);
    }
    // For example, if only tv_wind is absent, the eight earlier lookups succeed and id holds
    // R.id.tv_wind at the break. The resource name then ends in id/tv_wind, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
