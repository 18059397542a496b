/*
 * Binds the air_quality_gas_item_layout, a LinearLayout root with five children, to typed fields.
 * gasQualityView is typed as a plain View, so any view class under view_gas_quality satisfies it.
 * bind checks the ids in a fixed order and throws a NullPointerException naming the first one not
 * found, and builds no instance unless all five are present.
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

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirQualityGasItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final CustomFontTextView gasNumText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  /**
   * Kept as a plain View, so the binding offers no type-specific methods for it.
   */
  @NonNull
  public final View gasQualityView;

  private AirQualityGasItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageLayout, @NonNull CustomFontTextView gasNumText,
      @NonNull TextView infoText, @NonNull TextView titleText, @NonNull View gasQualityView) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.gasNumText = gasNumText;
    this.infoText = infoText;
    this.titleText = titleText;
    this.gasQualityView = gasQualityView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityGasItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityGasItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_quality_gas_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityGasItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if ll_msg and tv_gas_num are found but tv_info is not, id stays R.id.tv_info when
    // the break fires, and tv_title is never looked up.
    missingId: {
      id = R.id.ll_msg;
      LinearLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tv_gas_num;
      CustomFontTextView gasNumText = rootView.findViewById(id);
      if (gasNumText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_gas_quality;
      View gasQualityView = rootView.findViewById(id);
      if (gasQualityView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. The root cast throws ClassCastException for a
      // view that is not a LinearLayout.
      return new AirQualityGasItemLayoutBinding((LinearLayout) rootView, messageLayout, gasNumText,
          infoText, titleText, gasQualityView);
    }
    // Reached only through a break. getResourceName converts the failing id into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix followed by that name becomes the exception message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
