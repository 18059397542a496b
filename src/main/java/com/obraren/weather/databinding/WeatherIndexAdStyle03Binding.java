/*
 * Binds the weather_index_ad_style03 layout, whose only looked-up child is a LottieAnimationView
 * with id iv_ad_icon, beside the RelativeLayout root exposed through getRoot() and rootContainer.
 * inflate passes the new tree to bind, which throws a NullPointerException naming iv_ad_icon when
 * that view is absent.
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

public final class WeatherIndexAdStyle03Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView adIcon;

  @NonNull
  public final RelativeLayout rootContainer;

  private WeatherIndexAdStyle03Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView adIcon, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherIndexAdStyle03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndexAdStyle03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.weather_index_ad_style03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIndexAdStyle03Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break leaves id equal to R.id.iv_ad_icon, so that is the only name
    // the exception can report.
    missingId: {
      id = R.id.iv_ad_icon;
      LottieAnimationView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new WeatherIndexAdStyle03Binding((RelativeLayout) rootView, adIcon, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
