/*
 * Binds the guide slide layout, rooted in a GuideSlideLayout, to its up-touch Lottie animation and
 * its click RelativeLayout. Both inflate paths end in bind, which checks ltav_uptouch and then
 * rl_guide_click and returns a binding only when both exist.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;
import com.obraren.weather.view.GuideSlideLayout;

import unnamed.StringDecoder;

public final class LayoutGuideSlideBinding implements ViewBinding {

  @NonNull
  private final GuideSlideLayout rootView;

  @NonNull
  public final LottieAnimationView upTouchAnimation;

  @NonNull
  public final RelativeLayout guideClickLayout;

  private LayoutGuideSlideBinding(@NonNull GuideSlideLayout rootView,
      @NonNull LottieAnimationView upTouchAnimation, @NonNull RelativeLayout guideClickLayout) {
    this.rootView = rootView;
    this.upTouchAnimation = upTouchAnimation;
    this.guideClickLayout = guideClickLayout;
  }

  @Override
  @NonNull
  public GuideSlideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attachment
    // happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSlideBinding bind(@NonNull View rootView) {
    int id;
    // break jumps to the throw after the block with id still set to the lookup that returned null;
    // for example, if rl_guide_click is absent, the animation is found first and the message ends
    // with rl_guide_click's resource name.
    missingId: {
      id = R.id.ltav_uptouch;
      LottieAnimationView upTouchAnimation = rootView.findViewById(id);
      if (upTouchAnimation == null) {
        break missingId;
      }

      id = R.id.rl_guide_click;
      RelativeLayout guideClickLayout = rootView.findViewById(id);
      if (guideClickLayout == null) {
        break missingId;
      }

      // The root must be a GuideSlideLayout, otherwise this cast throws ClassCastException even
      // though both children were found.
      return new LayoutGuideSlideBinding((GuideSlideLayout) rootView, upTouchAnimation,
          guideClickLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
