/*
 * Wraps a layout with only a LinearLayout root and no child fields. Its inflate and bind methods
 * just check and cast the root.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class FadeNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FadeNotificationViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FadeNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FadeNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step, so passing null
    // with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fade_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FadeNotificationViewBinding bind(@NonNull View rootView) {
    // With no child lookups, the root is the only thing to check. A null root throws with the
    // decoded message alone, and no resource name is appended.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FadeNotificationViewBinding((LinearLayout) rootView);
  }
}
