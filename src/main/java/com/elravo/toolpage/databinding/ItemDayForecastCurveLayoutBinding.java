/*
 * Binds the views of the item_day_forecast_curve_layout resource to typed public fields. The two
 * inflate overloads read the layout and pass its root to bind, which can also wrap a view inflated
 * elsewhere. bind resolves twelve child ids under a RelativeLayout root, in a fixed order, and
 * only constructs the holder after all are found. A missing id ends the lookup with a
 * NullPointerException naming that id. The result therefore never carries a null field.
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

public final class ItemDayForecastCurveLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.day_line. It is a separate instance from nightLine, which uses R.id.night_line,
   * though both share the same custom view type.
   */
  @NonNull
  public final FifTemperatureView dayLine;

  /**
   * Found by R.id.iv_icon, not by an id called icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final FifTemperatureView nightLine;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayTemperature;

  @NonNull
  public final TextView tvDayWeather;

  @NonNull
  public final TextView tvNightTemperature;

  @NonNull
  public final TextView tvWeekday;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindSpeed;

  private ItemDayForecastCurveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FifTemperatureView dayLine, @NonNull ImageView icon, @NonNull LinearLayout ll,
      @NonNull FifTemperatureView nightLine, @NonNull TextView tvAirQuality,
      @NonNull TextView tvDate, @NonNull TextView tvDayTemperature,
      @NonNull TextView tvDayWeather, @NonNull TextView tvNightTemperature,
      @NonNull TextView tvWeekday, @NonNull TextView tvWind, @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.dayLine = dayLine;
    this.icon = icon;
    this.ll = ll;
    this.nightLine = nightLine;
    this.tvAirQuality = tvAirQuality;
    this.tvDate = tvDate;
    this.tvDayTemperature = tvDayTemperature;
    this.tvDayWeather = tvDayWeather;
    this.tvNightTemperature = tvNightTemperature;
    this.tvWeekday = tvWeekday;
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
   * container.
   */
  @NonNull
  public static ItemDayForecastCurveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayForecastCurveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned root is the item view itself, not the parent. parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_day_forecast_curve_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, then breaks to the throw on null. The reported name is
   * therefore always the first id missing in the order below. findViewById searches the root and
   * all its descendants.
   */
  @NonNull
  public static ItemDayForecastCurveLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.day_line;
      FifTemperatureView dayLine = rootView.findViewById(id);
      if (dayLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.night_line;
      FifTemperatureView nightLine = rootView.findViewById(id);
      if (nightLine == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_temperature;
      TextView tvDayTemperature = rootView.findViewById(id);
      if (tvDayTemperature == null) {
        break missingId;
      }

      id = R.id.tv_day_weather;
      TextView tvDayWeather = rootView.findViewById(id);
      if (tvDayWeather == null) {
        break missingId;
      }

      id = R.id.tv_night_temperature;
      TextView tvNightTemperature = rootView.findViewById(id);
      if (tvNightTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = rootView.findViewById(id);
      if (tvWeekday == null) {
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
      return new ItemDayForecastCurveLayoutBinding((RelativeLayout) rootView, dayLine, icon, ll,
          nightLine, tvAirQuality, tvDate, tvDayTemperature, tvDayWeather, tvNightTemperature,
          tvWeekday, tvWind, tvWindSpeed);
    }
    // For example, if tv_date is the first absent id, the five lookups before it succeed. id then
    // holds R.id.tv_date, whose resource name ends in id/tv_date, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
