/*
 * Binds the views of the fragment_fake_weather layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required id in a fixed order and, once every lookup succeeds, passes
 * all the views to the private constructor. The first id that finds no view stops the lookups and
 * becomes a NullPointerException naming that resource, so a binding object exists only when every
 * field is non-null. The layout's root must be a FrameLayout, because bind casts it both for
 * getRoot and for the rootFrame field.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elravo.toolpage.R;
import com.elravo.toolpage.view.WeatherScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.StringDecoder;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the
 * view tree it was built from; inflating again yields a new binding rather than updating this one.
 */
public final class FragmentFakeWeatherBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as rootFrame, since bind passes the cast
   * rootView for both.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Bound from R.id.draw_phone_view; like every public view field here, it is set once by the
   * constructor and never reassigned.
   */
  @NonNull
  public final LottieAnimationView drawPhoneView;

  @NonNull
  public final FrameLayout wallpaperLayout;

  /**
   * giftFragmentBottomMargin and guideline are typed as plain View, so any view class carrying
   * R.id.gift_fragment_bottom_margin or R.id.guideline satisfies the lookup.
   */
  @NonNull
  public final View giftFragmentBottomMargin;

  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView airQualityIcon;

  /**
   * Bound from R.id.iv_bg, whose name differs from this field's, so search the layout by that id;
   * the view there must be a LottieAnimationView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView backgroundAnimation;

  @NonNull
  public final ImageView titleWeatherIcon;

  @NonNull
  public final ImageView todayForecastStateIcon;

  @NonNull
  public final ImageView tomorrowForecastStateIcon;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound from R.id.ll_days_forecast; whatever that prefix suggests, the view with this id must be
   * a ConstraintLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout daysForecastLayout;

  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout noSupportDistrictLayout;

  /**
   * Bound from R.id.ll_title_bar, which must be a RelativeLayout; titleBarBackgroundLayout below
   * comes from R.id.ll_title_bar_bg and must be a LinearLayout.
   */
  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final LinearLayout titleBarBackgroundLayout;

  /**
   * loadingLayout, giftAnimation and page1Layout are bound from R.id.loading, R.id.lottie_gift and
   * R.id.page_1 respectively.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LottieAnimationView giftAnimation;

  @NonNull
  public final FrameLayout page1Layout;

  /**
   * The view at R.id.refreshLayout must be a SmartRefreshLayout or a subclass of it, since
   * findViewById's result is cast to this type on assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return one and the same object.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Bound from R.id.rv_life_index; spacer below comes from R.id.space.
   */
  @NonNull
  public final RecyclerView lifeIndexList;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView temperatureText;

  /**
   * secondaryText10, secondaryText8, secondaryText9 and secondaryTextBase come from
   * R.id.textView10, R.id.textView8, R.id.textView9 and R.id.textview respectively; the numbers in
   * the field names follow those ids.
   */
  @NonNull
  public final TextView secondaryText10;

  @NonNull
  public final TextView secondaryText8;

  @NonNull
  public final TextView secondaryText9;

  @NonNull
  public final TextView secondaryTextBase;

  @NonNull
  public final TextView airQualityText;

  @NonNull
  public final TextView airQualityNumberText;

  @NonNull
  public final TextView humidityLevelText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView locationText2;

  @NonNull
  public final TextView selectLocationText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView tipSelectText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleTemperatureText;

  @NonNull
  public final TextView todayForecastAirQualityText;

  @NonNull
  public final TextView todayForecastStateText;

  @NonNull
  public final TextView todayTemperatureRangeText;

  @NonNull
  public final TextView tomorrowForecastAirQualityText;

  @NonNull
  public final TextView tomorrowForecastStateText;

  @NonNull
  public final TextView tomorrowTemperatureRangeText;

  @NonNull
  public final TextView uvIntensityText;

  @NonNull
  public final TextView windDirectionText;

  @NonNull
  public final TextView windLevelText;

  /**
   * Typed as plain View although bound from R.id.view_setting_icon, so only View methods are
   * available on it without a further cast.
   */
  @NonNull
  public final View settingIcon;

  @NonNull
  public final ConstraintLayout weatherInfoLayout;

  /**
   * The view at R.id.weather_scroll_view must be a WeatherScrollView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WeatherScrollView weatherScrollView;

  @NonNull
  public final LottieAnimationView wheelBannerAnimation;

  /**
   * Private, so bind is the only way to create a binding; it stores its arguments as given and
   * checks none of them, relying on bind to pass only views it has already null-checked. The
   * argument order in bind must match this parameter list exactly, because many parameters share a
   * type and a swap would still compile.
   */
  private FragmentFakeWeatherBinding(@NonNull FrameLayout rootLayout,
      @NonNull LottieAnimationView drawPhoneView, @NonNull FrameLayout wallpaperLayout,
      @NonNull View giftFragmentBottomMargin, @NonNull View guideline,
      @NonNull ImageView airQualityIcon, @NonNull LottieAnimationView backgroundAnimation,
      @NonNull ImageView titleWeatherIcon, @NonNull ImageView todayForecastStateIcon,
      @NonNull ImageView tomorrowForecastStateIcon, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout daysForecastLayout, @NonNull LinearLayout hideLayout,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout noSupportDistrictLayout,
      @NonNull RelativeLayout titleBarLayout, @NonNull LinearLayout titleBarBackgroundLayout,
      @NonNull FrameLayout loadingLayout, @NonNull LottieAnimationView giftAnimation,
      @NonNull FrameLayout page1Layout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rootFrame, @NonNull RecyclerView lifeIndexList, @NonNull View spacer,
      @NonNull TextView temperatureText, @NonNull TextView secondaryText10,
      @NonNull TextView secondaryText8, @NonNull TextView secondaryText9,
      @NonNull TextView secondaryTextBase, @NonNull TextView airQualityText,
      @NonNull TextView airQualityNumberText, @NonNull TextView humidityLevelText,
      @NonNull TextView locationText, @NonNull TextView locationText2,
      @NonNull TextView selectLocationText, @NonNull TextView stateText,
      @NonNull TextView tipSelectText, @NonNull TextView tipsText,
      @NonNull TextView titleTemperatureText, @NonNull TextView todayForecastAirQualityText,
      @NonNull TextView todayForecastStateText, @NonNull TextView todayTemperatureRangeText,
      @NonNull TextView tomorrowForecastAirQualityText, @NonNull TextView tomorrowForecastStateText,
      @NonNull TextView tomorrowTemperatureRangeText, @NonNull TextView uvIntensityText,
      @NonNull TextView windDirectionText, @NonNull TextView windLevelText,
      @NonNull View settingIcon, @NonNull ConstraintLayout weatherInfoLayout,
      @NonNull WeatherScrollView weatherScrollView,
      @NonNull LottieAnimationView wheelBannerAnimation) {
    this.rootLayout = rootLayout;
    this.drawPhoneView = drawPhoneView;
    this.wallpaperLayout = wallpaperLayout;
    this.giftFragmentBottomMargin = giftFragmentBottomMargin;
    this.guideline = guideline;
    this.airQualityIcon = airQualityIcon;
    this.backgroundAnimation = backgroundAnimation;
    this.titleWeatherIcon = titleWeatherIcon;
    this.todayForecastStateIcon = todayForecastStateIcon;
    this.tomorrowForecastStateIcon = tomorrowForecastStateIcon;
    this.linearLayout = linearLayout;
    this.daysForecastLayout = daysForecastLayout;
    this.hideLayout = hideLayout;
    this.locationLayout = locationLayout;
    this.noSupportDistrictLayout = noSupportDistrictLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleBarBackgroundLayout = titleBarBackgroundLayout;
    this.loadingLayout = loadingLayout;
    this.giftAnimation = giftAnimation;
    this.page1Layout = page1Layout;
    this.refreshLayout = refreshLayout;
    this.rootFrame = rootFrame;
    this.lifeIndexList = lifeIndexList;
    this.spacer = spacer;
    this.temperatureText = temperatureText;
    this.secondaryText10 = secondaryText10;
    this.secondaryText8 = secondaryText8;
    this.secondaryText9 = secondaryText9;
    this.secondaryTextBase = secondaryTextBase;
    this.airQualityText = airQualityText;
    this.airQualityNumberText = airQualityNumberText;
    this.humidityLevelText = humidityLevelText;
    this.locationText = locationText;
    this.locationText2 = locationText2;
    this.selectLocationText = selectLocationText;
    this.stateText = stateText;
    this.tipSelectText = tipSelectText;
    this.tipsText = tipsText;
    this.titleTemperatureText = titleTemperatureText;
    this.todayForecastAirQualityText = todayForecastAirQualityText;
    this.todayForecastStateText = todayForecastStateText;
    this.todayTemperatureRangeText = todayTemperatureRangeText;
    this.tomorrowForecastAirQualityText = tomorrowForecastAirQualityText;
    this.tomorrowForecastStateText = tomorrowForecastStateText;
    this.tomorrowTemperatureRangeText = tomorrowTemperatureRangeText;
    this.uvIntensityText = uvIntensityText;
    this.windDirectionText = windDirectionText;
    this.windLevelText = windLevelText;
    this.settingIcon = settingIcon;
    this.weatherInfoLayout = weatherInfoLayout;
    this.weatherScrollView = weatherScrollView;
    this.wheelBannerAnimation = wheelBannerAnimation;
  }

  /**
   * Returns the layout's outermost FrameLayout, the same view that inflate produced and bind
   * received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * params; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentFakeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params from the root's layout_
    // attributes. attachToRoot stays false so that inflate returns the layout root rather than the
    // parent; any adding is done below.
    View root = inflater.inflate(R.layout.fragment_fake_weather, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException and no
    // binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw after the root has been added to the parent, in which case the view
    // stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required id; findViewById also checks rootView
   * itself, not only its descendants.
   */
  @NonNull
  public static FragmentFakeWeatherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in declaration order, so when several are absent only the first is reported;
    // for example, if both R.id.tv_location and R.id.tv_tips are missing, the message names
    // tv_location because it is checked earlier.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds exactly the id that
      // failed.
      id = R.id.draw_phone_view;
      LottieAnimationView drawPhoneView = rootView.findViewById(id);
      if (drawPhoneView == null) {
        break missingId;
      }

      id = R.id.fl_wallpaper_layout;
      FrameLayout wallpaperLayout = rootView.findViewById(id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      id = R.id.gift_fragment_bottom_margin;
      View giftFragmentBottomMargin = rootView.findViewById(id);
      if (giftFragmentBottomMargin == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_air_quality;
      ImageView airQualityIcon = rootView.findViewById(id);
      if (airQualityIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      LottieAnimationView backgroundAnimation = rootView.findViewById(id);
      if (backgroundAnimation == null) {
        break missingId;
      }

      id = R.id.iv_title_weather;
      ImageView titleWeatherIcon = rootView.findViewById(id);
      if (titleWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_today_forecast_state;
      ImageView todayForecastStateIcon = rootView.findViewById(id);
      if (todayForecastStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow_forecast_state;
      ImageView tomorrowForecastStateIcon = rootView.findViewById(id);
      if (tomorrowForecastStateIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_days_forecast;
      ConstraintLayout daysForecastLayout = rootView.findViewById(id);
      if (daysForecastLayout == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout hideLayout = rootView.findViewById(id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_support_district;
      LinearLayout noSupportDistrictLayout = rootView.findViewById(id);
      if (noSupportDistrictLayout == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_bg;
      LinearLayout titleBarBackgroundLayout = rootView.findViewById(id);
      if (titleBarBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.lottie_gift;
      LottieAnimationView giftAnimation = rootView.findViewById(id);
      if (giftAnimation == null) {
        break missingId;
      }

      id = R.id.page_1;
      FrameLayout page1Layout = rootView.findViewById(id);
      if (page1Layout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup or null check here: rootView is cast directly, so a root that is not a
      // FrameLayout throws ClassCastException at this point, after all earlier ids have been
      // found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rv_life_index;
      RecyclerView lifeIndexList = rootView.findViewById(id);
      if (lifeIndexList == null) {
        break missingId;
      }

      // R.id.space is read as a plain View, so any view class with that id passes.
      id = R.id.space;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperatureText = rootView.findViewById(id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView secondaryText10 = rootView.findViewById(id);
      if (secondaryText10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView secondaryText8 = rootView.findViewById(id);
      if (secondaryText8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView secondaryText9 = rootView.findViewById(id);
      if (secondaryText9 == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView secondaryTextBase = rootView.findViewById(id);
      if (secondaryTextBase == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView airQualityText = rootView.findViewById(id);
      if (airQualityText == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_number;
      TextView airQualityNumberText = rootView.findViewById(id);
      if (airQualityNumberText == null) {
        break missingId;
      }

      id = R.id.tv_humidity_level;
      TextView humidityLevelText = rootView.findViewById(id);
      if (humidityLevelText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_location_2;
      TextView locationText2 = rootView.findViewById(id);
      if (locationText2 == null) {
        break missingId;
      }

      id = R.id.tv_select_location;
      TextView selectLocationText = rootView.findViewById(id);
      if (selectLocationText == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_tip_select;
      TextView tipSelectText = rootView.findViewById(id);
      if (tipSelectText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_title_temperature;
      TextView titleTemperatureText = rootView.findViewById(id);
      if (titleTemperatureText == null) {
        break missingId;
      }

      id = R.id.tv_today_forecast_air_quality;
      TextView todayForecastAirQualityText = rootView.findViewById(id);
      if (todayForecastAirQualityText == null) {
        break missingId;
      }

      id = R.id.tv_today_forecast_state;
      TextView todayForecastStateText = rootView.findViewById(id);
      if (todayForecastStateText == null) {
        break missingId;
      }

      id = R.id.tv_today_temperature_range;
      TextView todayTemperatureRangeText = rootView.findViewById(id);
      if (todayTemperatureRangeText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_forecast_air_quality;
      TextView tomorrowForecastAirQualityText = rootView.findViewById(id);
      if (tomorrowForecastAirQualityText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_forecast_state;
      TextView tomorrowForecastStateText = rootView.findViewById(id);
      if (tomorrowForecastStateText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temperature_range;
      TextView tomorrowTemperatureRangeText = rootView.findViewById(id);
      if (tomorrowTemperatureRangeText == null) {
        break missingId;
      }

      id = R.id.tv_uv_intensity;
      TextView uvIntensityText = rootView.findViewById(id);
      if (uvIntensityText == null) {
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

      id = R.id.view_setting_icon;
      View settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.weather_info;
      ConstraintLayout weatherInfoLayout = rootView.findViewById(id);
      if (weatherInfoLayout == null) {
        break missingId;
      }

      id = R.id.weather_scroll_view;
      WeatherScrollView weatherScrollView = rootView.findViewById(id);
      if (weatherScrollView == null) {
        break missingId;
      }

      // This is the last lookup; getting past this check means every required view was found.
      id = R.id.wheel_banner_view;
      LottieAnimationView wheelBannerAnimation = rootView.findViewById(id);
      if (wheelBannerAnimation == null) {
        break missingId;
      }

      // The root is cast again for rootLayout and is also passed as rootFrame; the remaining
      // arguments follow the constructor's parameter order one for one.
      return new FragmentFakeWeatherBinding((FrameLayout) rootView, drawPhoneView, wallpaperLayout,
          giftFragmentBottomMargin, guideline, airQualityIcon, backgroundAnimation, titleWeatherIcon,
          todayForecastStateIcon, tomorrowForecastStateIcon, linearLayout, daysForecastLayout,
          hideLayout, locationLayout, noSupportDistrictLayout, titleBarLayout,
          titleBarBackgroundLayout, loadingLayout, giftAnimation, page1Layout, refreshLayout,
          rootFrame, lifeIndexList, spacer, temperatureText, secondaryText10, secondaryText8,
          secondaryText9, secondaryTextBase, airQualityText, airQualityNumberText,
          humidityLevelText, locationText, locationText2, selectLocationText, stateText,
          tipSelectText, tipsText, titleTemperatureText, todayForecastAirQualityText,
          todayForecastStateText, todayTemperatureRangeText, tomorrowForecastAirQualityText,
          tomorrowForecastStateText, tomorrowTemperatureRangeText, uvIntensityText,
          windDirectionText, windLevelText, settingIcon, weatherInfoLayout, weatherScrollView,
          wheelBannerAnimation);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // name, in the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so callers
    // never see a null field; the decoded prefix is joined with the resource name of the missing
    // view.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
