/*
 * Wraps the delete layout, exposing its five child views as typed fields. Either inflate method
 * inflates the layout and hands it to bind, which resolves each child once by id and throws naming
 * the first one not found. The delete screen shares the loading_mask, smart_notify_iv_close,
 * smart_notify_tv_title and view_layout ids with the other prompt layouts.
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

public final class LayoutSmartNotifyDeleteBinding implements ViewBinding {
  /**
   * Top view of the delete layout; getRoot returns it, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View loadingMask;

  /**
   * Found by smart_notify_delete_ok, an id distinct from the smart_notify_ok used by the other
   * prompt layouts.
   */
  @NonNull
  public final TextView deleteOkButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewLayout;

  private LayoutSmartNotifyDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingMask, @NonNull TextView deleteOkButton, @NonNull ImageView ivClose,
      @NonNull TextView titleText, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.loadingMask = loadingMask;
    this.deleteOkButton = deleteOkButton;
    this.ivClose = ivClose;
    this.titleText = titleText;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartNotifyDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartNotifyDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being attached by the inflater; if
    // attachToParent is true, the root is added at the end of parent's children, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.layout_smart_notify_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartNotifyDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, and only the first missing id is reported even when several
    // are absent.
    missingId: {
      id = R.id.loading_mask;
      View loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.smart_notify_delete_ok;
      TextView deleteOkButton = rootView.findViewById(id);
      if (deleteOkButton == null) {
        break missingId;
      }

      id = R.id.smart_notify_iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.smart_notify_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutSmartNotifyDeleteBinding((ConstraintLayout) rootView, loadingMask,
          deleteOkButton, ivClose, titleText, viewLayout);
    }
    // The id still holds the value of the failed lookup, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
