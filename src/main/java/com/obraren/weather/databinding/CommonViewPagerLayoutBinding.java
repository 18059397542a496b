/*
 * Wraps the common_view_pager_layout tree, whose RelativeLayout root holds a single ViewPager.
 * With only one child to resolve, bind checks it directly instead of using a labeled break block,
 * and both inflate forms end there.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class CommonViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private CommonViewPagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, comes back; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewPagerLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.common_view_pager;
    ViewPager viewPager = rootView.findViewById(id);
    // A missing common_view_pager throws with its getResourceName string, in package:type/entry
    // form, appended to the message.
    if (viewPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws a ClassCastException.
    return new CommonViewPagerLayoutBinding((RelativeLayout) rootView, viewPager);
  }
}
