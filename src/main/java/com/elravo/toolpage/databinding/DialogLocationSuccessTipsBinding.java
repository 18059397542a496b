/*
 * Wraps the RelativeLayout inflated from R.layout.dialog_location_success_tips with typed fields
 * for an ImageView, a LinearLayout and five TextViews. inflate creates the tree and delegates to
 * bind, and bind can also wrap a root inflated by other code. The seven lookups run in declaration
 * order, and the first one that returns null aborts with a NullPointerException naming that id. So
 * a returned binding never holds a null field.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class DialogLocationSuccessTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private DialogLocationSuccessTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTop, @NonNull LinearLayout llLocation, @NonNull TextView tvConfirm,
      @NonNull TextView tvLocation, @NonNull TextView tvMessage, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llLocation = llLocation;
    this.tvConfirm = tvConfirm;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationSuccessTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationSuccessTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout params. addView attaches it
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_location_success_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationSuccessTipsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each findViewById, a break keeps the failing id. For example,
    // with tv_message missing, the first four lookups succeed, the fifth breaks, and tv_select and
    // tv_title are skipped.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout root is a RelativeLayout.
      return new DialogLocationSuccessTipsBinding((RelativeLayout) rootView, ivTop, llLocation,
          tvConfirm, tvLocation, tvMessage, tvSelect, tvTitle);
    }
    // This line is reached only through break. getResourceName turns id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
