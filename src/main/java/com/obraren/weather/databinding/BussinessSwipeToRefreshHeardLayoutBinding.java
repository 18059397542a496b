/*
 * Wraps the bussiness_swipe_to_refresh_heard_layout view tree and holds its Lottie animation view
 * and its status text. Both inflate forms end in bind, which either finds every child by id or
 * throws, so no instance ever has a null field.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BussinessSwipeToRefreshHeardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animatorView;

  @NonNull
  public final TextView statusText;

  private BussinessSwipeToRefreshHeardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animatorView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.animatorView = animatorView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BussinessSwipeToRefreshHeardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BussinessSwipeToRefreshHeardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built from parent
    // and returns the layout's own root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bussiness_swipe_to_refresh_heard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BussinessSwipeToRefreshHeardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in order, and the first missing child breaks out here with id still holding that
    // child's id.
    missingId: {
      id = R.id.bussiness_swipe_to_refresh_heard_animator;
      LottieAnimationView animatorView = rootView.findViewById(id);
      if (animatorView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new BussinessSwipeToRefreshHeardLayoutBinding((FrameLayout) rootView, animatorView,
          statusText);
    }
    // For example, if tv_status is absent, id is R.id.tv_status and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
