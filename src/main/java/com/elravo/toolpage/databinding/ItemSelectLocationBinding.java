/*
 * Wraps the item_select_location layout, whose root is a single TextView, so no child lookup is
 * done. getRoot and locationText hand back the same object.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class ItemSelectLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Not looked up by id; bind assigns the root view here.
   */
  @NonNull
  public final TextView locationText;

  private ItemSelectLocationBinding(@NonNull TextView rootView, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLocationBinding bind(@NonNull View rootView) {
    // This is the only failure path that names no id, since no id is looked up here.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // The root TextView is also the only bound view.
    return new ItemSelectLocationBinding((TextView) rootView, (TextView) rootView);
  }
}
