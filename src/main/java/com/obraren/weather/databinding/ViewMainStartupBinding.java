/*
 * Holds typed references to the views of the startup layout: an ad container, a default picture, a
 * slogan layout, a progress bar and a tips text. Both inflate overloads end in bind, which looks
 * up each child by id and either builds the binding or throws, naming the id that was not found.
 * The private constructor sets every reference once; callers then read the public final fields and
 * getRoot.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ViewMainStartupBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View defaultPicture;

  @NonNull
  public final View sloganLayout;

  @NonNull
  public final ProgressBar startUpProgressBar;

  @NonNull
  public final MediumTextView tipsText;

  private ViewMainStartupBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout adContainer, @NonNull View defaultPicture, @NonNull View sloganLayout,
      @NonNull ProgressBar startUpProgressBar, @NonNull MediumTextView tipsText) {
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.defaultPicture = defaultPicture;
    this.sloganLayout = sloganLayout;
    this.startUpProgressBar = startUpProgressBar;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout attributes get no parent to turn them into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters while the root stays detached;
    // attaching happens on the next lines, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainStartupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.activity_main_20_start_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_default_pic;
      View defaultPicture = rootView.findViewById(id);
      if (defaultPicture == null) {
        break missingId;
      }

      id = R.id.slogan_layout;
      View sloganLayout = rootView.findViewById(id);
      if (sloganLayout == null) {
        break missingId;
      }

      id = R.id.start_up_progressBar;
      ProgressBar startUpProgressBar = rootView.findViewById(id);
      if (startUpProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      MediumTextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast works only when the layout's root is a RelativeLayout; any other root type throws
      // a ClassCastException rather than the missing-id error.
      return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer, defaultPicture,
          sloganLayout, startUpProgressBar, tipsText);
    }
    // id still holds the lookup that failed. For example, if the slogan layout is absent, id is
    // R.id.slogan_layout and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
