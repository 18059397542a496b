/*
 * Gives typed access to the root and the 13 child views of the weather_header_holder_layout_new
 * layout. The inflate overloads build the tree and pass it to bind. bind checks each expected id
 * in turn and throws, naming the resource, at the first one that is absent; otherwise it returns
 * an instance whose fields never change afterwards.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherHeaderHolderLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextRadar;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final RecyclerView rv24List;

  @NonNull
  public final RelativeLayout rvYuce;

  /**
   * Here R.id.space is read as an android.widget.Space, while WeatherHeaderHolderLayoutNew2Binding
   * reads the same id as a ConstraintLayout. The two fields are not interchangeable.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final MediumTextView tvTemperature;

  /**
   * A second MediumTextView under its own id, distinct from tvTemperature above.
   */
  @NonNull
  public final MediumTextView tvTemperatureDay;

  @NonNull
  public final TextView tvTemperatureSymbol;

  @NonNull
  public final TextView tvWeatherBulletin;

  @NonNull
  public final TextView tvWeatherDescription;

  @NonNull
  public final View viewAirBg;

  @NonNull
  public final View viewAirQuality;

  /**
   * Private, so only bind creates instances. It assigns the references without checks, because
   * bind has already ensured none is null.
   */
  private WeatherHeaderHolderLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTextRadar, @NonNull ImageView ivWeatherIcon,
      @NonNull RecyclerView rv24List, @NonNull RelativeLayout rvYuce, @NonNull Space space,
      @NonNull TextView tvAirQuality, @NonNull MediumTextView tvTemperature,
      @NonNull MediumTextView tvTemperatureDay, @NonNull TextView tvTemperatureSymbol,
      @NonNull TextView tvWeatherBulletin, @NonNull TextView tvWeatherDescription,
      @NonNull View viewAirBg, @NonNull View viewAirQuality) {
    this.rootView = rootView;
    this.ivTextRadar = ivTextRadar;
    this.ivWeatherIcon = ivWeatherIcon;
    this.rv24List = rv24List;
    this.rvYuce = rvYuce;
    this.space = space;
    this.tvAirQuality = tvAirQuality;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureDay = tvTemperatureDay;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
    this.tvWeatherBulletin = tvWeatherBulletin;
    this.tvWeatherDescription = tvWeatherDescription;
    this.viewAirBg = viewAirBg;
    this.viewAirQuality = viewAirQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens solely through the check below.
    View root = inflater.inflate(R.layout.weather_header_holder_layout_new, parent, false);
    // With attachToParent true, parent must be non-null, and the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, leaving id set to the id that was
    // not found.
    missingId: {
      id = R.id.iv_text_radar;
      ImageView ivTextRadar = rootView.findViewById(id);
      if (ivTextRadar == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.rv_24_list;
      RecyclerView rv24List = rootView.findViewById(id);
      if (rv24List == null) {
        break missingId;
      }

      id = R.id.rv_yuce;
      RelativeLayout rvYuce = rootView.findViewById(id);
      if (rvYuce == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      MediumTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_day;
      MediumTextView tvTemperatureDay = rootView.findViewById(id);
      if (tvTemperatureDay == null) {
        break missingId;
      }

      id = R.id.tv_temperature_symbol;
      TextView tvTemperatureSymbol = rootView.findViewById(id);
      if (tvTemperatureSymbol == null) {
        break missingId;
      }

      // The id is spelled tv_Weather_bulletin with a capital W. Resource ids are case-sensitive,
      // so the layout must use exactly this spelling.
      id = R.id.tv_Weather_bulletin;
      TextView tvWeatherBulletin = rootView.findViewById(id);
      if (tvWeatherBulletin == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView tvWeatherDescription = rootView.findViewById(id);
      if (tvWeatherDescription == null) {
        break missingId;
      }

      id = R.id.view_air_bg;
      View viewAirBg = rootView.findViewById(id);
      if (viewAirBg == null) {
        break missingId;
      }

      id = R.id.view_air_quality;
      View viewAirQuality = rootView.findViewById(id);
      if (viewAirQuality == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new WeatherHeaderHolderLayoutNewBinding((ConstraintLayout) rootView, ivTextRadar,
          ivWeatherIcon, rv24List, rvYuce, space, tvAirQuality, tvTemperature, tvTemperatureDay,
          tvTemperatureSymbol, tvWeatherBulletin, tvWeatherDescription, viewAirBg, viewAirQuality);
    }
    // Converts the missing numeric id into its full resource name for the message, for example a
    // name ending in id/rv_24_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
