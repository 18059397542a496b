/*
 * Holds typed references to the root and the 27 child views of the
 * weather_header_holder_layout_new2 layout, so callers reach each view through a final field
 * instead of looking it up. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up every expected id under the root in a fixed order and builds an instance only when all
 * of them are found. The first absent id ends the lookup with a NullPointerException that names
 * its resource, so a partly filled binding is never returned. The fields never change after
 * construction, and getRoot returns the same root on every call.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;
import com.obraren.weather.view.WeatherHeaderItemNewLayout;

import unnamed.StringDecoder;

public final class WeatherHeaderHolderLayoutNew2Binding implements ViewBinding {
  /**
   * Root of the bound tree. It is the view bind received, cast to ConstraintLayout, and it is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerwarning;

  @NonNull
  public final ConstraintLayout clAir;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final View clDayViewBg;

  @NonNull
  public final ImageView ivNorWaringImg;

  @NonNull
  public final LinearLayout llNorWarningImgBg;

  @NonNull
  public final LinearLayout llNorWarningTips;

  @NonNull
  public final LinearLayout llWaringTips;

  @NonNull
  public final LottieAnimationView lottieVoiceDefault;

  @NonNull
  public final LottieAnimationView lottieVoicePlaying;

  @NonNull
  public final RelativeLayout rlEpidemicEntrance;

  /**
   * Declared as a LinearLayout, so only LinearLayout methods are available on it without a further
   * cast.
   */
  @NonNull
  public final LinearLayout rvSuitList;

  /**
   * R.id.space is also read by WeatherHeaderHolderLayoutNewBinding, which types it as a Space.
   * Each binding casts the view found under the shared id to its own declared type.
   */
  @NonNull
  public final ConstraintLayout space;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final MediumTextView tvTemperature;

  @NonNull
  public final TextSwitcher tvTemperatureMuitSwitchtext;

  @NonNull
  public final TextView tvTemperatureSymbol;

  @NonNull
  public final TextView tvTemperatureUpDown;

  @NonNull
  public final TextView tvVoiceDown;

  @NonNull
  public final TextView tvVoiceText;

  @NonNull
  public final TextView tvWaringTipsImg;

  @NonNull
  public final TextView tvWaringTipsText;

  @NonNull
  public final TextView tvWeatherDescription;

  @NonNull
  public final View viewAirQuality;

  @NonNull
  public final View viewGap;

  /**
   * whilToday and whilTomorrow share one type but come from distinct ids, so they are two separate
   * view instances.
   */
  @NonNull
  public final WeatherHeaderItemNewLayout whilToday;

  @NonNull
  public final WeatherHeaderItemNewLayout whilTomorrow;

  /**
   * Private, so instances come only from bind. It stores each reference as given and checks
   * nothing, relying on bind to have rejected every null first.
   */
  private WeatherHeaderHolderLayoutNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerwarning, @NonNull ConstraintLayout clAir,
      @NonNull ConstraintLayout clBottom, @NonNull View clDayViewBg, @NonNull ImageView ivNorWaringImg,
      @NonNull LinearLayout llNorWarningImgBg, @NonNull LinearLayout llNorWarningTips,
      @NonNull LinearLayout llWaringTips, @NonNull LottieAnimationView lottieVoiceDefault,
      @NonNull LottieAnimationView lottieVoicePlaying, @NonNull RelativeLayout rlEpidemicEntrance,
      @NonNull LinearLayout rvSuitList, @NonNull ConstraintLayout space, @NonNull TextView tvAirQuality,
      @NonNull MediumTextView tvTemperature, @NonNull TextSwitcher tvTemperatureMuitSwitchtext,
      @NonNull TextView tvTemperatureSymbol, @NonNull TextView tvTemperatureUpDown,
      @NonNull TextView tvVoiceDown, @NonNull TextView tvVoiceText, @NonNull TextView tvWaringTipsImg,
      @NonNull TextView tvWaringTipsText, @NonNull TextView tvWeatherDescription,
      @NonNull View viewAirQuality, @NonNull View viewGap,
      @NonNull WeatherHeaderItemNewLayout whilToday, @NonNull WeatherHeaderItemNewLayout whilTomorrow) {
    this.rootView = rootView;
    this.bannerwarning = bannerwarning;
    this.clAir = clAir;
    this.clBottom = clBottom;
    this.clDayViewBg = clDayViewBg;
    this.ivNorWaringImg = ivNorWaringImg;
    this.llNorWarningImgBg = llNorWarningImgBg;
    this.llNorWarningTips = llNorWarningTips;
    this.llWaringTips = llWaringTips;
    this.lottieVoiceDefault = lottieVoiceDefault;
    this.lottieVoicePlaying = lottieVoicePlaying;
    this.rlEpidemicEntrance = rlEpidemicEntrance;
    this.rvSuitList = rvSuitList;
    this.space = space;
    this.tvAirQuality = tvAirQuality;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureMuitSwitchtext = tvTemperatureMuitSwitchtext;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
    this.tvTemperatureUpDown = tvTemperatureUpDown;
    this.tvVoiceDown = tvVoiceDown;
    this.tvVoiceText = tvVoiceText;
    this.tvWaringTipsImg = tvWaringTipsImg;
    this.tvWaringTipsText = tvWaringTipsText;
    this.tvWeatherDescription = tvWeatherDescription;
    this.viewAirQuality = viewAirQuality;
    this.viewGap = viewGap;
    this.whilToday = whilToday;
    this.whilTomorrow = whilTomorrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static WeatherHeaderHolderLayoutNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while leaving attachment to the check below. The returned view is therefore the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.weather_header_holder_layout_new2, parent, false);
    // When attachToParent is true, the root is appended as the parent's last child, so parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind makes a freshly inflated layout that lacks an expected id fail exactly
    // as binding an existing view would.
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNew2Binding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it identifies the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks straight to the throw below and skips the
    // constructor. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.bannerwarning;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id, which is the case each check below catches.
      RecyclerView bannerwarning = rootView.findViewById(id);
      if (bannerwarning == null) {
        break missingId;
      }

      id = R.id.cl_air;
      ConstraintLayout clAir = rootView.findViewById(id);
      if (clAir == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_day_view_bg;
      View clDayViewBg = rootView.findViewById(id);
      if (clDayViewBg == null) {
        break missingId;
      }

      id = R.id.iv_nor_waring_img;
      ImageView ivNorWaringImg = rootView.findViewById(id);
      if (ivNorWaringImg == null) {
        break missingId;
      }

      id = R.id.ll_nor_warning_img_bg;
      LinearLayout llNorWarningImgBg = rootView.findViewById(id);
      if (llNorWarningImgBg == null) {
        break missingId;
      }

      id = R.id.ll_nor_warning_tips;
      LinearLayout llNorWarningTips = rootView.findViewById(id);
      if (llNorWarningTips == null) {
        break missingId;
      }

      id = R.id.ll_waring_tips;
      LinearLayout llWaringTips = rootView.findViewById(id);
      if (llWaringTips == null) {
        break missingId;
      }

      id = R.id.lottie_voice_default;
      LottieAnimationView lottieVoiceDefault = rootView.findViewById(id);
      if (lottieVoiceDefault == null) {
        break missingId;
      }

      id = R.id.lottie_voice_playing;
      LottieAnimationView lottieVoicePlaying = rootView.findViewById(id);
      if (lottieVoicePlaying == null) {
        break missingId;
      }

      id = R.id.rl_epidemic_entrance;
      RelativeLayout rlEpidemicEntrance = rootView.findViewById(id);
      if (rlEpidemicEntrance == null) {
        break missingId;
      }

      id = R.id.rv_suit_list;
      LinearLayout rvSuitList = rootView.findViewById(id);
      if (rvSuitList == null) {
        break missingId;
      }

      id = R.id.space;
      ConstraintLayout space = rootView.findViewById(id);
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

      id = R.id.tv_temperature_muit_switchtext;
      TextSwitcher tvTemperatureMuitSwitchtext = rootView.findViewById(id);
      if (tvTemperatureMuitSwitchtext == null) {
        break missingId;
      }

      id = R.id.tv_temperature_symbol;
      TextView tvTemperatureSymbol = rootView.findViewById(id);
      if (tvTemperatureSymbol == null) {
        break missingId;
      }

      id = R.id.tv_temperature_upDown;
      TextView tvTemperatureUpDown = rootView.findViewById(id);
      if (tvTemperatureUpDown == null) {
        break missingId;
      }

      id = R.id.tv_voice_down;
      TextView tvVoiceDown = rootView.findViewById(id);
      if (tvVoiceDown == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      TextView tvVoiceText = rootView.findViewById(id);
      if (tvVoiceText == null) {
        break missingId;
      }

      id = R.id.tv_waring_tips_img;
      TextView tvWaringTipsImg = rootView.findViewById(id);
      if (tvWaringTipsImg == null) {
        break missingId;
      }

      id = R.id.tv_waring_tips_text;
      TextView tvWaringTipsText = rootView.findViewById(id);
      if (tvWaringTipsText == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView tvWeatherDescription = rootView.findViewById(id);
      if (tvWeatherDescription == null) {
        break missingId;
      }

      id = R.id.view_air_quality;
      View viewAirQuality = rootView.findViewById(id);
      if (viewAirQuality == null) {
        break missingId;
      }

      id = R.id.view_gap;
      View viewGap = rootView.findViewById(id);
      if (viewGap == null) {
        break missingId;
      }

      id = R.id.whil_today;
      WeatherHeaderItemNewLayout whilToday = rootView.findViewById(id);
      if (whilToday == null) {
        break missingId;
      }

      id = R.id.whil_tomorrow;
      WeatherHeaderItemNewLayout whilTomorrow = rootView.findViewById(id);
      if (whilTomorrow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new WeatherHeaderHolderLayoutNew2Binding((ConstraintLayout) rootView, bannerwarning,
          clAir, clBottom, clDayViewBg, ivNorWaringImg, llNorWarningImgBg, llNorWarningTips,
          llWaringTips, lottieVoiceDefault, lottieVoicePlaying, rlEpidemicEntrance, rvSuitList,
          space, tvAirQuality, tvTemperature, tvTemperatureMuitSwitchtext, tvTemperatureSymbol,
          tvTemperatureUpDown, tvVoiceDown, tvVoiceText, tvWaringTipsImg, tvWaringTipsText,
          tvWeatherDescription, viewAirQuality, viewGap, whilToday, whilTomorrow);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_voice_text gives a name ending in id/tv_voice_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name. Because the exception is a NullPointerException,
    // code that binds a view which may not match this layout must catch that type.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
