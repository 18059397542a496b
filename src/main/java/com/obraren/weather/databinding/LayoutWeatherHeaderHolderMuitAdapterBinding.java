/*
 * Gives typed access to the views of the layout_weather_header_holder_muit_adapter layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which can also be used on a root
 * that is already inflated. The container field is the root itself. The other eight views are
 * looked up by id in a fixed order, and the first missing one is reported by resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Instances exist only through bind. Every public field is non-null, and two of them, container
 * and the private root, refer to the same view.
 */
public final class LayoutWeatherHeaderHolderMuitAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child found by id. bind assigns the root view itself here, so container and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivNorWaringImg;

  @NonNull
  public final LinearLayout llNorWarningImgBg;

  @NonNull
  public final LinearLayout llNorWarningTips;

  @NonNull
  public final LinearLayout llWaringTips;

  @NonNull
  public final TextView tvTemperatureMuit;

  @NonNull
  public final TextView tvTemperatureUpDown;

  @NonNull
  public final TextView tvWaringTipsImg;

  @NonNull
  public final TextView tvWaringTipsText;

  /**
   * The constructor is private, so its arguments always come from bind's checked lookups.
   */
  private LayoutWeatherHeaderHolderMuitAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivNorWaringImg,
      @NonNull LinearLayout llNorWarningImgBg, @NonNull LinearLayout llNorWarningTips,
      @NonNull LinearLayout llWaringTips, @NonNull TextView tvTemperatureMuit,
      @NonNull TextView tvTemperatureUpDown, @NonNull TextView tvWaringTipsImg,
      @NonNull TextView tvWaringTipsText) {
    this.rootView = rootView;
    this.container = container;
    this.ivNorWaringImg = ivNorWaringImg;
    this.llNorWarningImgBg = llNorWarningImgBg;
    this.llNorWarningTips = llNorWarningTips;
    this.llWaringTips = llWaringTips;
    this.tvTemperatureMuit = tvTemperatureMuit;
    this.tvTemperatureUpDown = tvTemperatureUpDown;
    this.tvWaringTipsImg = tvWaringTipsImg;
    this.tvWaringTipsText = tvWaringTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherHeaderHolderMuitAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherHeaderHolderMuitAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and attaching is done
    // separately so that bind gets the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.layout_weather_header_holder_muit_adapter, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherHeaderHolderMuitAdapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // On a failed lookup, break leaves the block with id set to the id that was not found. That id
    // is then turned into a resource name below.
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout fails here with
      // ClassCastException, and this step can never take the missing-id path.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.tv_temperature_muit;
      TextView tvTemperatureMuit = rootView.findViewById(id);
      if (tvTemperatureMuit == null) {
        break missingId;
      }

      // The id keeps its mixed-case name tv_temperature_upDown. It has to match the layout's id
      // exactly for the lookup to succeed.
      id = R.id.tv_temperature_upDown;
      TextView tvTemperatureUpDown = rootView.findViewById(id);
      if (tvTemperatureUpDown == null) {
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

      // Reached only when all eight lookups succeed. The root is passed twice, once as the root
      // and once as container.
      return new LayoutWeatherHeaderHolderMuitAdapterBinding((LinearLayout) rootView, container,
          ivNorWaringImg, llNorWarningImgBg, llNorWarningTips, llWaringTips, tvTemperatureMuit,
          tvTemperatureUpDown, tvWaringTipsImg, tvWaringTipsText);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's text followed by the missing id's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
