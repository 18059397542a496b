/*
 * Binds the activity_common_container layout, whose root FrameLayout is itself the fragment
 * container, so getRoot and fragmentContainer name the same view. Both inflate overloads end in
 * bind, which casts the root and builds the binding. The one-argument overload inflates with no
 * parent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

public final class ActivityCommonContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityCommonContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The view is
    // added to the parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_common_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonContainerBinding bind(@NonNull View rootView) {
    // The root itself is the fragment container.
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ActivityCommonContainerBinding((FrameLayout) rootView, fragmentContainer);
  }
}
