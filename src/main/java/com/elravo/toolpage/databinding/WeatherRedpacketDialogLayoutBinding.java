/*
 * Gives a dialog layout with a FrameLayout root direct access to its close image, Lottie animation
 * and four text views. inflate builds the tree and passes it to bind, which finds all six children
 * by id before the private constructor stores them. If any is absent, no binding is created and a
 * NullPointerException names it.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class WeatherRedpacketDialogLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView rewardMoney;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView watchAdTip;

  private WeatherRedpacketDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull LottieAnimationView lottieView,
      @NonNull TextView rewardMoney, @NonNull TextView textView11, @NonNull TextView tvMax,
      @NonNull TextView watchAdTip) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.lottieView = lottieView;
    this.rewardMoney = rewardMoney;
    this.textView11 = textView11;
    this.tvMax = tvMax;
    this.watchAdTip = watchAdTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherRedpacketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherRedpacketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout parameters but attaches only through addView, and only when
    // attachToParent is true; a null parent there throws.
    View root = inflater.inflate(R.layout.weather_redpacket_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherRedpacketDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The order of checks is close_btn, lottie_view, reward_money, textView11, tv_max,
    // watch_ad_tip. id keeps the last one tried, so a missing reward_money stops the search and is
    // the one reported.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.reward_money;
      TextView rewardMoney = rootView.findViewById(id);
      if (rewardMoney == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.watch_ad_tip;
      TextView watchAdTip = rootView.findViewById(id);
      if (watchAdTip == null) {
        break missingId;
      }

      // Only reached when all six views were found, so no constructor argument is null.
      return new WeatherRedpacketDialogLayoutBinding((FrameLayout) rootView, closeBtn, lottieView,
          rewardMoney, textView11, tvMax, watchAdTip);
    }
    // The error text ends with the resource name of the id left in id.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
