/*
 * Binds the title_back_item layout: a back icon and a title text under a ConstraintLayout root.
 * inflate inflates the layout detached, attaches it to the parent only when asked, and calls bind.
 * bind finds tbi_back and then tbi_title, and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class TitleBackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as the root; bind passes the cast root for both, so containerLayout == getRoot().
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  private TitleBackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView backIcon,
      @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.backIcon = backIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TitleBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBackItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    missingId: {
      // The container needs no lookup because it is the root itself; this cast runs first and
      // throws ClassCastException for a non-ConstraintLayout root before any id is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tbi_back;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tbi_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TitleBackItemBinding((ConstraintLayout) rootView, containerLayout, backIcon,
          titleText);
    }
    // id holds tbi_back or tbi_title, whichever lookup failed, and its resource name completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
