/*
 * Wraps a layout whose only bound view is a ConstraintLayout root, with no child fields. inflate
 * creates it, and bind checks it for null and casts it.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class GapHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GapHolderLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GapHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GapHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params. Attaching is a separate step, so a null parent is
    // safe only when attachToParent is false.
    View root = inflater.inflate(R.layout.gap_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GapHolderLayoutBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no children to find. The message is the decoded text
    // with no resource name.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new GapHolderLayoutBinding((ConstraintLayout) rootView);
  }
}
