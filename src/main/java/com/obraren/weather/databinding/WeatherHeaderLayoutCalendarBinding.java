/*
 * Wraps the inflated weather_header_layout_calendar layout in an object whose final fields hold
 * its RelativeLayout root and seven views found by id, so callers read them without repeated
 * lookups. Both inflate overloads build the tree without attaching it, optionally add it to the
 * parent, and pass the root to bind, which resolves each id in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherHeaderLayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout calendarLayout1;

  @NonNull
  public final LinearLayout calendarLayout2;

  @NonNull
  public final CustomFontTextView calendarDate;

  @NonNull
  public final CustomFontTextView calendarLunar;

  @NonNull
  public final CustomFontTextView calendarMonth;

  @NonNull
  public final CustomFontTextView calendarWeek;

  @NonNull
  public final View dividerView;

  /**
   * Private so instances come only from bind, after it has checked every argument against the view
   * tree; rootView and rootContainer receive the same object.
   */
  private WeatherHeaderLayoutCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout calendarLayout1,
      @NonNull LinearLayout calendarLayout2, @NonNull CustomFontTextView calendarDate,
      @NonNull CustomFontTextView calendarLunar, @NonNull CustomFontTextView calendarMonth,
      @NonNull CustomFontTextView calendarWeek, @NonNull View dividerView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.calendarLayout1 = calendarLayout1;
    this.calendarLayout2 = calendarLayout2;
    this.calendarDate = calendarDate;
    this.calendarLunar = calendarLunar;
    this.calendarMonth = calendarMonth;
    this.calendarWeek = calendarWeek;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHeaderLayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderLayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.weather_header_layout_calendar, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderLayoutCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the missing view; checks run in field order and stop at the first absent one.
    missingId: {
      // The root doubles as rootContainer, and this cast runs before any lookup, so a root that is
      // not a RelativeLayout fails with ClassCastException rather than the missing-id error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.ll_calendar1;
      LinearLayout calendarLayout1 = rootView.findViewById(id);
      if (calendarLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_calendar2;
      LinearLayout calendarLayout2 = rootView.findViewById(id);
      if (calendarLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_date;
      CustomFontTextView calendarDate = rootView.findViewById(id);
      if (calendarDate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_lunar;
      CustomFontTextView calendarLunar = rootView.findViewById(id);
      if (calendarLunar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_month;
      CustomFontTextView calendarMonth = rootView.findViewById(id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.tv_calendar_week;
      CustomFontTextView calendarWeek = rootView.findViewById(id);
      if (calendarWeek == null) {
        break missingId;
      }

      id = R.id.view_fenge;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new WeatherHeaderLayoutCalendarBinding((RelativeLayout) rootView, rootContainer,
          calendarLayout1, calendarLayout2, calendarDate, calendarLunar, calendarMonth,
          calendarWeek, dividerView);
    }
    // Example: if tv_calendar_lunar is absent, the first three lookups pass, id holds
    // R.id.tv_calendar_lunar, and the name returned here has the package:id/tv_calendar_lunar form
    // that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
