/*
 * Gives typed access to fourteen children of the ConstraintLayout inflated from
 * R.layout.activity_select_location: eight TextViews, two ImageViews, a RelativeLayout, a
 * RecyclerView and two plain Views. Both inflate overloads end in bind, which can also wrap a root
 * inflated elsewhere. bind looks the children up in declaration order. It either returns a binding
 * with every field set or throws a NullPointerException naming the first missing id, so no field
 * of a returned binding is null.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView useAutoLocation;

  /**
   * Field names differ from their ids here: viewFirst is bound to R.id.view and viewSecond to
   * R.id.view2.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * Argument order matches both the field order and the order of lookups in bind, so adding a view
   * means changing the fields, this signature and the call in bind together.
   */
  private ActivitySelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull ImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvAddress, @NonNull TextView textView7,
      @NonNull TextView tvArea, @NonNull TextView tvCity, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationLabel, @NonNull TextView tvProvince,
      @NonNull TextView useAutoLocation, @NonNull View viewFirst, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.rlTitle = rlTitle;
    this.rvAddress = rvAddress;
    this.textView7 = textView7;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvLocation = tvLocation;
    this.tvLocationLabel = tvLocationLabel;
    this.tvProvince = tvProvince;
    this.useAutoLocation = useAutoLocation;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so parent only supplies layout params. The
    // addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the child that failed. For example, with
    // rv_address absent, btn_save through rl_title are found and the fifth lookup returns null.
    // The exception then names rv_address, and the nine later lookups are skipped.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = rootView.findViewById(id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.use_auto_location;
      TextView useAutoLocation = rootView.findViewById(id);
      if (useAutoLocation == null) {
        break missingId;
      }

      // The target type here is View, so a view of any class under this id is accepted. A wrong
      // class under a typed lookup throws ClassCastException instead.
      id = R.id.view;
      View viewFirst = rootView.findViewById(id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.view2;
      View viewSecond = rootView.findViewById(id);
      if (viewSecond == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySelectLocationBinding((ConstraintLayout) rootView, btnSave, ivBack,
          ivLocation, rlTitle, rvAddress, textView7, tvArea, tvCity, tvLocation, tvLocationLabel,
          tvProvince, useAutoLocation, viewFirst, viewSecond);
    }
    // This line is reached only through break. getResourceName returns the package:type/entry
    // form, which is appended to StringDecoder.decode's result to make the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
