/*
 * Wraps the dialog_calendar_tips tree under a LinearLayout root. It holds a close image, a
 * RelativeLayout switch row with a separate view of its own, and five CustomFontTextView children:
 * three dates, ji and yi. inflate ends in bind, which resolves all eight children in declaration
 * order and throws on the first one that is absent, so a returned binding has every field set.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogCalendarTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The container with id rl_lunar_switch. It is distinct from lunarSwitchView, which is bound to
   * view_lunar_switch as a plain View.
   */
  @NonNull
  public final RelativeLayout lunarSwitch;

  @NonNull
  public final CustomFontTextView date1;

  @NonNull
  public final CustomFontTextView date2;

  @NonNull
  public final CustomFontTextView date3;

  @NonNull
  public final CustomFontTextView ji;

  @NonNull
  public final CustomFontTextView yi;

  @NonNull
  public final View lunarSwitchView;

  private DialogCalendarTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull RelativeLayout lunarSwitch,
      @NonNull CustomFontTextView date1, @NonNull CustomFontTextView date2,
      @NonNull CustomFontTextView date3, @NonNull CustomFontTextView ji,
      @NonNull CustomFontTextView yi, @NonNull View lunarSwitchView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lunarSwitch = lunarSwitch;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.ji = ji;
    this.yi = yi;
    this.lunarSwitchView = lunarSwitchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, which bind needs; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calendar_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in order, and the first null breaks out. A layout without both tv_date_2
    // and tv_yi is reported for tv_date_2 only.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rl_lunar_switch;
      RelativeLayout lunarSwitch = rootView.findViewById(id);
      if (lunarSwitch == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      // Each CustomFontTextView lookup fails with a ClassCastException, not the
      // NullPointerException below, if the view under its id is of another type.
      CustomFontTextView date1 = rootView.findViewById(id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.tv_date_2;
      CustomFontTextView date2 = rootView.findViewById(id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.tv_date_3;
      CustomFontTextView date3 = rootView.findViewById(id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      CustomFontTextView ji = rootView.findViewById(id);
      if (ji == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      CustomFontTextView yi = rootView.findViewById(id);
      if (yi == null) {
        break missingId;
      }

      // This is looked up as a plain View, so a widget of any type with this id passes.
      id = R.id.view_lunar_switch;
      View lunarSwitchView = rootView.findViewById(id);
      if (lunarSwitchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogCalendarTipsBinding((LinearLayout) rootView, closeButton, lunarSwitch, date1,
          date2, date3, ji, yi, lunarSwitchView);
    }
    // id still holds the lookup that broke out, so the message names exactly the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
