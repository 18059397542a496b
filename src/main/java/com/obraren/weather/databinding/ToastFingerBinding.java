/*
 * Binds the toast_finger layout: a Lottie animation view and a content RelativeLayout under a
 * RelativeLayout root. inflate builds the tree detached, adds it to the parent only when
 * attachToParent is true, and calls bind. bind finds finger and then rl_content, throwing a
 * NullPointerException with the resource name of the first one absent.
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

import unnamed.StringDecoder;

public final class ToastFingerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LottieAnimationView fingerAnimation;

  /**
   * Found by R.id.rl_content; findViewById also tests the root itself, so this is the root only if
   * the root carries that id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private ToastFingerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView fingerAnimation, @NonNull RelativeLayout rlContent) {
    this.rootLayout = rootView;
    this.fingerAnimation = fingerAnimation;
    this.contentLayout = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToastFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFingerBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.finger;
      LottieAnimationView fingerAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (fingerAnimation == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot returns; another root type fails here
      // with ClassCastException.
      return new ToastFingerBinding((RelativeLayout) rootView, fingerAnimation, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
