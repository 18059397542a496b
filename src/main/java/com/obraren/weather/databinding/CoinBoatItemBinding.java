/*
 * Wraps the coin_boat_item tree and exposes a countdown text, two ad FrameLayouts, the coin-boat
 * container and image, two Lottie views, a progress bar and lotteryText. inflate funnels into
 * bind, which checks all nine children in declaration order and throws on the first missing one.
 * Callers therefore get either a complete binding or an exception that names a single id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class CoinBoatItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * This is bound to fl_ad_container2, a different id from adContainer's fl_ad_container, and both
   * must exist.
   */
  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final FrameLayout coinBoatContainer;

  @NonNull
  public final ImageView coinBoatRed;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * This is separate from lottieView: lvLottie is bound to lv_lottie and lottieView to
   * lottie_view, and the layout needs both.
   */
  @NonNull
  public final LottieAnimationView lvLottie;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView lotteryText;

  private CoinBoatItemBinding(@NonNull FrameLayout rootView, @NonNull TextView countDownTime,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainer2,
      @NonNull FrameLayout coinBoatContainer, @NonNull ImageView coinBoatRed,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lvLottie,
      @NonNull ProgressBar progressBar, @NonNull TextView lotteryText) {
    this.rootView = rootView;
    this.countDownTime = countDownTime;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
    this.coinBoatContainer = coinBoatContainer;
    this.coinBoatRed = coinBoatRed;
    this.lottieView = lottieView;
    this.lvLottie = lvLottie;
    this.progressBar = progressBar;
    this.lotteryText = lotteryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinBoatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinBoatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind; the addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coin_boat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinBoatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in order, and one missing view stops the search there. A layout lacking
    // both progressbar and tv_choujiang is reported for progressbar only.
    missingId: {
      id = R.id.count_down_time;
      TextView countDownTime = rootView.findViewById(id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_container2;
      FrameLayout adContainer2 = rootView.findViewById(id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.fl_coinboat;
      FrameLayout coinBoatContainer = rootView.findViewById(id);
      if (coinBoatContainer == null) {
        break missingId;
      }

      id = R.id.ic_coinboat_red;
      ImageView coinBoatRed = rootView.findViewById(id);
      if (coinBoatRed == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lv_lottie;
      LottieAnimationView lvLottie = rootView.findViewById(id);
      if (lvLottie == null) {
        break missingId;
      }

      // The view found under progressbar must be a ProgressBar, or the assignment fails with a
      // ClassCastException rather than the NullPointerException below.
      id = R.id.progressbar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_choujiang;
      TextView lotteryText = rootView.findViewById(id);
      if (lotteryText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it fails with a
      // ClassCastException.
      return new CoinBoatItemBinding((FrameLayout) rootView, countDownTime, adContainer,
          adContainer2, coinBoatContainer, coinBoatRed, lottieView, lvLottie, progressBar,
          lotteryText);
    }
    // id holds whichever lookup broke out, so getResourceName names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
