/*
 * Binds the guide pop layout, whose root is a GuidePopLayout, to its close icon and its Lottie
 * slide animation. inflate builds the view tree and passes it to bind. bind looks up both children
 * in order and throws, naming the first missing id, if either is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;
import com.obraren.weather.view.GuidePopLayout;

import unnamed.StringDecoder;

public final class LayoutGuidePopBinding implements ViewBinding {

  @NonNull
  private final GuidePopLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LottieAnimationView slideAnimation;

  @NonNull
  public final GuidePopLayout guidePopLayout;

  private LayoutGuidePopBinding(@NonNull GuidePopLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LottieAnimationView slideAnimation, @NonNull GuidePopLayout guidePopLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.slideAnimation = slideAnimation;
    this.guidePopLayout = guidePopLayout;
  }

  @Override
  @NonNull
  public GuidePopLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePopBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block to the throw; id still holds the failed lookup's
    // value, so the message ends with that view's resource name.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.lottie_slide;
      LottieAnimationView slideAnimation = rootView.findViewById(id);
      if (slideAnimation == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is exposed as guidePopLayout, so this field, rootView
      // and getRoot all refer to the same object; a root of another type fails here with
      // ClassCastException.
      GuidePopLayout guidePopLayout = (GuidePopLayout) rootView;

      return new LayoutGuidePopBinding((GuidePopLayout) rootView, closeIcon, slideAnimation,
          guidePopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
