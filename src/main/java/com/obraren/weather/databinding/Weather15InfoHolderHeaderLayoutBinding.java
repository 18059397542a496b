/*
 * Binds the header of the 15-day info holder, which pairs a CommonViewPager with a
 * ScrollTabLayout. inflate hands the inflated root to bind; bind finds the pager first and then
 * the tabs, and fails with the first missing id. Both references are final, and together with the
 * root they are set once in the private constructor.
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
import com.obraren.weather.view.ScrollTabLayout;
import com.obraren.weather.view.viewpager.CommonViewPager;

import unnamed.StringDecoder;

public final class Weather15InfoHolderHeaderLayoutBinding implements ViewBinding {
  /**
   * Root of the header, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CommonViewPager viewPager;

  @NonNull
  public final ScrollTabLayout tabLayout;

  private Weather15InfoHolderHeaderLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonViewPager viewPager, @NonNull ScrollTabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static Weather15InfoHolderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15InfoHolderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.weather_15_info_holder_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15InfoHolderHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The pager is looked up before the tabs, so when both are absent, the error names the
      // pager's id.
      id = R.id.fragment_container_viewpager;
      CommonViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ScrollTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new Weather15InfoHolderHeaderLayoutBinding((ConstraintLayout) rootView, viewPager,
          tabLayout);
    }
    // id holds whichever lookup broke out of the block, and its resource name is appended to the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
