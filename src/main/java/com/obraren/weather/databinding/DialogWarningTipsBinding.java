/*
 * Wraps the view tree of the warning tips dialog layout so callers reach its type icon, title,
 * description, button and background container as typed fields instead of repeated lookups. Both
 * inflate overloads build the tree and pass it to bind. bind looks up each child by id and builds
 * the holder only when all five are found. Otherwise it throws an exception that names the first
 * id it could not find.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogWarningTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTipsType;

  @NonNull
  public final TextView tvTipsBtn;

  @NonNull
  public final TextView tvTipsDescribe;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final LinearLayout viewBg;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialogWarningTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTipsType,
      @NonNull TextView tvTipsBtn, @NonNull TextView tvTipsDescribe, @NonNull TextView tvTipsTitle,
      @NonNull LinearLayout viewBg) {
    this.rootView = rootView;
    this.ivTipsType = ivTipsType;
    this.tvTipsBtn = tvTipsBtn;
    this.tvTipsDescribe = tvTipsDescribe;
    this.tvTipsTitle = tvTipsTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // attaching. Attaching, when requested, happens in the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_warning_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so after any break, id still holds the view that was
    // missing. For example, if only tv_tips_describe is absent, the first two lookups succeed and
    // the message ends with that id's full resource name in package:id/name form.
    missingId: {
      id = R.id.iv_tips_type;
      ImageView ivTipsType = rootView.findViewById(id);
      if (ivTipsType == null) {
        break missingId;
      }

      id = R.id.tv_tips_btn;
      TextView tvTipsBtn = rootView.findViewById(id);
      if (tvTipsBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips_describe;
      TextView tvTipsDescribe = rootView.findViewById(id);
      if (tvTipsDescribe == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      LinearLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view exception.
      return new DialogWarningTipsBinding((ConstraintLayout) rootView, ivTipsType, tvTipsBtn,
          tvTipsDescribe, tvTipsTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
