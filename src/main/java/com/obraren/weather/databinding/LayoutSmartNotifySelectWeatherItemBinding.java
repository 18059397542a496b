/*
 * Wraps a weather list row whose layout is just one TextView, so there are no child ids to
 * resolve. bind null-checks and casts the given view, and both fields then refer to that same
 * view.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutSmartNotifySelectWeatherItemBinding implements ViewBinding {
  /**
   * The only view in the row; getRoot returns it, and textView refers to the same object.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private LayoutSmartNotifySelectWeatherItemBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's layout parameters, then attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_smart_notify_select_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherItemBinding bind(@NonNull View rootView) {
    // Rejects a null view up front; the message carries no resource name because nothing was
    // looked up.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // A root of any other type throws ClassCastException here rather than the null error above.
    TextView textView = (TextView) rootView;

    return new LayoutSmartNotifySelectWeatherItemBinding((TextView) rootView, textView);
  }
}
