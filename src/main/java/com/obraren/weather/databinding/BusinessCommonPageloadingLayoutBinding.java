/*
 * Binds the business common page loading layout, rooted in a CommonPageLoading view, to a
 * LottieAnimationView gifView and a TextView title. inflate builds the layout and hands the root
 * to bind, which looks up gifView and then title and throws NullPointerException naming the first
 * one that is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPageLoading;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BusinessCommonPageloadingLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonPageLoading rootView;

  @NonNull
  public final LottieAnimationView gifView;

  @NonNull
  public final TextView title;

  private BusinessCommonPageloadingLayoutBinding(@NonNull CommonPageLoading rootView,
      @NonNull LottieAnimationView gifView, @NonNull TextView title) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.title = title;
  }

  @Override
  @NonNull
  public CommonPageLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCommonPageloadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCommonPageloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the addView below attaches the root
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.business_common_pageloading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCommonPageloadingLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A missing gifView exits with id set to gifView before title is tried; if only title is
    // missing, the message names title.
    missingId: {
      id = R.id.gifView;
      LottieAnimationView gifView = (LottieAnimationView) rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CommonPageLoading, or this cast throws ClassCastException even though
      // both children were found.
      return new BusinessCommonPageloadingLayoutBinding((CommonPageLoading) rootView, gifView,
          title);
    }
    // The failed ID's resource name is appended to StringDecoder's output as the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
