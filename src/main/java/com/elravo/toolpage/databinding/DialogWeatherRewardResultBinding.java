/*
 * Binds the views of the weather reward result dialog layout to typed fields, so callers reach its
 * ad slot, close and confirm controls, images and texts without doing their own lookups. Either
 * inflate overload inflates the layout and hands its root to bind. bind finds each of the ten
 * children by ID in a fixed sequence and builds the object only when all of them are present.
 * Otherwise it throws NullPointerException with a message ending in the resource name of the first
 * absent view. The root must be a FrameLayout, because bind casts it.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class DialogWeatherRewardResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView bubbleBackground;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView beanText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind after every view has been found non-null; the
   * constructor itself stores the arguments without any checks.
   */
  private DialogWeatherRewardResultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView closeButton,
      @NonNull ImageView bubbleBackground, @NonNull ImageView coinImage,
      @NonNull ImageView lightImage, @NonNull RelativeLayout contentRoot,
      @NonNull TextView addText, @NonNull TextView beanText, @NonNull TextView confirmButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.bubbleBackground = bubbleBackground;
    this.coinImage = coinImage;
    this.lightImage = lightImage;
    this.contentRoot = contentRoot;
    this.addText = addText;
    this.beanText = beanText;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent type. The
    // false flag keeps the return value as the layout root rather than the parent, which bind
    // needs, and attachment, when requested, is then done by addView.
    View root = inflater.inflate(R.layout.dialog_weather_reward_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherRewardResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each step writes the ID into id before the lookup, so at a break id still names the view
      // that was null. For example, if the ad container is found but iv_close is not, the error
      // names iv_close.
      id = R.id.fl_dialog_weather_reward_result_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bubble_background;
      ImageView bubbleBackground = rootView.findViewById(id);
      if (bubbleBackground == null) {
        break missingId;
      }

      id = R.id.iv_dialog_weather_reward_result_coin;
      ImageView coinImage = rootView.findViewById(id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.iv_dialog_weather_reward_result_light;
      ImageView lightImage = rootView.findViewById(id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.rl_dialog_weather_reward_result_content;
      RelativeLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.tv_dialog_weather_reward_result_add;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_weather_reward_result_bean;
      TextView beanText = rootView.findViewById(id);
      if (beanText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_weather_reward_result_confirm_btn;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_dialog_weather_reward_result_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException here, after all ten lookups have passed.
      return new DialogWeatherRewardResultBinding((FrameLayout) rootView, adContainer, closeButton,
          bubbleBackground, coinImage, lightImage, contentRoot, addText, beanText, confirmButton,
          titleText);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
