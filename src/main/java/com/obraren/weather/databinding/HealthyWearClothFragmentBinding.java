/*
 * Binds the clothing-advice screen layout. It collects a header image, two tip texts with a
 * background image, a SegmentTabLayout, a ViewPager2, and a SmartRefreshLayout wrapping a
 * RecyclerView. Both inflate overloads feed bind, which resolves all eight children in declaration
 * order. bind constructs the holder only when every one is found. The first absent id is reported
 * through a NullPointerException built from its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.weather.R;
import com.obraren.weather.smartnotify.tab.SegmentTabLayout;

import unnamed.StringDecoder;

public final class HealthyWearClothFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView healthMiddleTip;

  @NonNull
  public final ImageView healthMiddleTipBg;

  /**
   * Typed as the app's own SegmentTabLayout, so the view under health_tabs must be that class or a
   * subclass.
   */
  @NonNull
  public final SegmentTabLayout healthTabs;

  @NonNull
  public final ViewPager2 healthViewpager2;

  /**
   * SmartRefreshLayout comes from the scwang smartrefresh library. It is bound separately from the
   * RecyclerView below, so each can be configured directly.
   */
  @NonNull
  public final SmartRefreshLayout healthWearClothRefreshLayout;

  @NonNull
  public final RecyclerView healthWearClothRefreshRecycle;

  @NonNull
  public final TextView healthWearClothTip;

  @NonNull
  public final ImageView ivHeadBg;

  private HealthyWearClothFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView healthMiddleTip, @NonNull ImageView healthMiddleTipBg,
      @NonNull SegmentTabLayout healthTabs, @NonNull ViewPager2 healthViewpager2,
      @NonNull SmartRefreshLayout healthWearClothRefreshLayout,
      @NonNull RecyclerView healthWearClothRefreshRecycle, @NonNull TextView healthWearClothTip,
      @NonNull ImageView ivHeadBg) {
    this.rootView = rootView;
    this.healthMiddleTip = healthMiddleTip;
    this.healthMiddleTipBg = healthMiddleTipBg;
    this.healthTabs = healthTabs;
    this.healthViewpager2 = healthViewpager2;
    this.healthWearClothRefreshLayout = healthWearClothRefreshLayout;
    this.healthWearClothRefreshRecycle = healthWearClothRefreshRecycle;
    this.healthWearClothTip = healthWearClothTip;
    this.ivHeadBg = ivHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthyWearClothFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyWearClothFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is deferred to the next step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.healthy_wear_cloth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthyWearClothFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // There are eight lookups in the same order as the fields. A missing view anywhere stops the
    // rest, so later views are never searched once an earlier one fails.
    missingId: {
      id = R.id.health_middle_tip;
      TextView healthMiddleTip = rootView.findViewById(id);
      if (healthMiddleTip == null) {
        break missingId;
      }

      id = R.id.health_middle_tip_bg;
      ImageView healthMiddleTipBg = rootView.findViewById(id);
      if (healthMiddleTipBg == null) {
        break missingId;
      }

      id = R.id.health_tabs;
      SegmentTabLayout healthTabs = rootView.findViewById(id);
      if (healthTabs == null) {
        break missingId;
      }

      id = R.id.health_viewpager2;
      ViewPager2 healthViewpager2 = rootView.findViewById(id);
      if (healthViewpager2 == null) {
        break missingId;
      }

      id = R.id.health_wear_cloth_refresh_layout;
      SmartRefreshLayout healthWearClothRefreshLayout = rootView.findViewById(id);
      if (healthWearClothRefreshLayout == null) {
        break missingId;
      }

      id = R.id.health_wear_cloth_refresh_recycle;
      RecyclerView healthWearClothRefreshRecycle = rootView.findViewById(id);
      if (healthWearClothRefreshRecycle == null) {
        break missingId;
      }

      id = R.id.health_wear_cloth_tip;
      TextView healthWearClothTip = rootView.findViewById(id);
      if (healthWearClothTip == null) {
        break missingId;
      }

      // iv_head_bg is the last lookup. Reaching the constructor means all eight views were found.
      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      // The argument order must match the private constructor, which assigns each parameter to the
      // field of the same name. Swapping two views of the same type would compile but bind them to
      // the wrong fields.
      return new HealthyWearClothFragmentBinding((ConstraintLayout) rootView, healthMiddleTip,
          healthMiddleTipBg, healthTabs, healthViewpager2, healthWearClothRefreshLayout,
          healthWearClothRefreshRecycle, healthWearClothTip, ivHeadBg);
    }
    // id still holds the id of the lookup that broke out of the block, so the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
