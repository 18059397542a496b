/*
 * Binds the air_lunar_holder_layout views to typed fields, with the root cast to LinearLayout. One
 * entry, rl_ad_rect_marquee, is a nested layout: its view is wrapped in its own
 * LayoutAdMarqueeRectBinding, so callers reach that layout's children through adMarqueeRect. bind
 * checks eight ids in a fixed order and throws a NullPointerException naming the first one not
 * found.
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

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirLunarHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final TextView dateDayText;

  @NonNull
  public final ImageView jiIcon;

  @NonNull
  public final ImageView yiIcon;

  /**
   * Holds a nested binding, not a view. The view found under rl_ad_rect_marquee was passed to
   * LayoutAdMarqueeRectBinding.bind to build it.
   */
  @NonNull
  public final LayoutAdMarqueeRectBinding adMarqueeRect;

  @NonNull
  public final CustomFontTextView dateText;

  @NonNull
  public final TextView jiText;

  @NonNull
  public final TextView yiText;

  private AirLunarHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout calendarLayout, @NonNull TextView dateDayText,
      @NonNull ImageView jiIcon, @NonNull ImageView yiIcon,
      @NonNull LayoutAdMarqueeRectBinding adMarqueeRect, @NonNull CustomFontTextView dateText,
      @NonNull TextView jiText, @NonNull TextView yiText) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.dateDayText = dateDayText;
    this.jiIcon = jiIcon;
    this.yiIcon = yiIcon;
    this.adMarqueeRect = adMarqueeRect;
    this.dateText = dateText;
    this.jiText = jiText;
    this.yiText = yiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirLunarHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirLunarHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_lunar_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirLunarHolderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_calendar;
      ConstraintLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDayText = rootView.findViewById(id);
      if (dateDayText == null) {
        break missingId;
      }

      id = R.id.icon_ji;
      ImageView jiIcon = rootView.findViewById(id);
      if (jiIcon == null) {
        break missingId;
      }

      id = R.id.icon_yi;
      ImageView yiIcon = rootView.findViewById(id);
      if (yiIcon == null) {
        break missingId;
      }

      id = R.id.rl_ad_rect_marquee;
      // Looked up as a plain View, because only the nested binding needs its concrete children.
      View adMarqueeRect = rootView.findViewById(id);
      if (adMarqueeRect == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and before the remaining lookups, so
      // anything it throws surfaces before tv_date is checked.
      LayoutAdMarqueeRectBinding binding_adMarqueeRect = LayoutAdMarqueeRectBinding.bind(adMarqueeRect);

      id = R.id.tv_date;
      CustomFontTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView jiText = rootView.findViewById(id);
      if (jiText == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView yiText = rootView.findViewById(id);
      if (yiText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The nested binding, not the raw included
      // view, goes into the constructor.
      return new AirLunarHolderLayoutBinding((LinearLayout) rootView, calendarLayout, dateDayText,
          jiIcon, yiIcon, binding_adMarqueeRect, dateText, jiText, yiText);
    }
    // Only a break reaches this line, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
