/*
 * Binds R.layout.activity_days_forecast, whose root FrameLayout is itself exposed as
 * contentContainer, so no child lookup is needed. inflate creates the tree and passes it to bind.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class ActivityDaysForecastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  private ActivityDaysForecastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaysForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaysForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_days_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaysForecastBinding bind(@NonNull View rootView) {
    // Only a null argument is rejected here, with a message taken from StringDecoder.decode.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // rootView is used as both the root and contentContainer, so the two fields refer to the same
    // FrameLayout. A root of any other type gives a ClassCastException.
    return new ActivityDaysForecastBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
