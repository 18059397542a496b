/*
 * Binds the city warning dialog layout, which holds a close icon, an indicator row and a ViewPager
 * for paging through warnings. Either inflate overload inflates the layout and passes it to bind.
 * bind finds the three children by id and returns the holder, or throws naming the first id that
 * is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogfragmentCityWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager pager;

  private DialogfragmentCityWarningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llIndicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llIndicator = llIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentCityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentCityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the layout params. A requested attachment
    // is performed next, so parent must exist then.
    View root = inflater.inflate(R.layout.dialogfragment_city_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentCityWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is iv_close, ll_indicator, then viewPager. If both ll_indicator and viewPager are
    // missing, only ll_indicator is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogfragmentCityWarningBinding((LinearLayout) rootView, ivClose, llIndicator,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
