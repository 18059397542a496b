/*
 * Binds the business common no-data layout, rooted in a LinearLayout, to two TextViews found by
 * the IDs tv_error and tv_error_small. inflate builds the layout and passes the root to bind,
 * which checks tv_error first and then tv_error_small, and throws NullPointerException naming the
 * first one that is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BusinessCommonNoDataNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorSmallText;

  @NonNull
  public final TextView errorText;

  private BusinessCommonNoDataNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorSmallText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorSmallText = errorSmallText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCommonNoDataNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCommonNoDataNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.business_common_no_data_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCommonNoDataNewLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // If tv_error is missing, the block exits with id still tv_error, so the message names it and
    // tv_error_small is never looked up.
    missingId: {
      id = R.id.tv_error;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_error_small;
      TextView errorSmallText = (TextView) rootView.findViewById(id);
      if (errorSmallText == null) {
        break missingId;
      }

      // The constructor takes errorSmallText before errorText, the opposite of the lookup order.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BusinessCommonNoDataNewLayoutBinding((LinearLayout) rootView, errorSmallText,
          errorText);
    }
    // The package:type/entry name of the failed ID is appended to StringDecoder's output to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
