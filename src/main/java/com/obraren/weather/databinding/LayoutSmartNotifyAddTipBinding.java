/*
 * Wraps the add-tip layout so callers reach its views through typed fields rather than repeated id
 * lookups. Both inflate methods end in bind, and bind can also be called on a view that is already
 * inflated. bind looks up six child views once and throws if any is absent, so every field of a
 * returned instance is non-null and fixed for its lifetime.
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

public final class LayoutSmartNotifyAddTipBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View loadingMask;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View viewLayout;

  private LayoutSmartNotifyAddTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingMask, @NonNull ImageView ivClose, @NonNull TextView okButton,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.loadingMask = loadingMask;
    this.ivClose = ivClose;
    this.okButton = okButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartNotifyAddTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartNotifyAddTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout parameters for the root, while false
    // keeps the root detached; the addView below attaches it only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_smart_notify_add_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartNotifyAddTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break reports the view being sought; if both
    // loading_mask and view_layout are missing, only loading_mask is named, because it is checked
    // first.
    missingId: {
      id = R.id.loading_mask;
      View loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.smart_notify_iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.smart_notify_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.smart_notify_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sn_tv_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; findViewById also matches the root itself, so
      // a child id placed on the root would still bind.
      return new LayoutSmartNotifyAddTipBinding((ConstraintLayout) rootView, loadingMask, ivClose,
          okButton, titleText, descriptionText, viewLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form, and the thrown
    // message ends with that name so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
