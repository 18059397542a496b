/*
 * Binds the smart_notift_city_layout resource: an icon, a ViewPager2, a navigation LinearLayout
 * and an add-city text. inflate inflates the layout without attaching it, adds it to the parent
 * only on request, then calls bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first one it cannot find. SmartNotifyFragmentBinding also calls
 * bind on the view it finds under R.id.layout_item, so these ids must be present under that view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class SmartNotiftCityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final TextView addCityText;

  private SmartNotiftCityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notifyIcon, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout navLayout, @NonNull TextView addCityText) {
    this.rootLayout = rootView;
    this.notifyIcon = notifyIcon;
    this.viewPager = viewPager;
    this.navLayout = navLayout;
    this.addCityText = addCityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmartNotiftCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartNotiftCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_notift_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartNotiftCityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    // The lookup order is icon, pager, navigation, add-city text; if both the pager and the text
    // are missing, only smart_notify_viewpager is named because the block is left at the first
    // failure.
    missingId: {
      id = R.id.iv_notify_icon;
      ImageView notifyIcon = (ImageView) rootView.findViewById(id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.smart_notify_viewpager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.smsc_ll_nav_layout;
      LinearLayout navLayout = (LinearLayout) rootView.findViewById(id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.sn_city_tv_add_city;
      TextView addCityText = (TextView) rootView.findViewById(id);
      if (addCityText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here with
      // ClassCastException rather than the missing-id exception.
      return new SmartNotiftCityLayoutBinding((ConstraintLayout) rootView, notifyIcon, viewPager,
          navLayout, addCityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
