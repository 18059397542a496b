/*
 * Binds the single RecyclerView of the day forecast curve fragment layout, which has a
 * LinearLayout root, to a typed field. Both inflate overloads inflate the layout detached and pass
 * the root to bind. bind looks up rv_day and throws NullPointerException naming that resource if
 * it is absent.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class FragmentDayForecastCurveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dayList;

  private FragmentDayForecastCurveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dayList) {
    this.rootView = rootView;
    this.dayList = dayList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayForecastCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayForecastCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The false flag keeps the layout root as the value
    // handed to bind, and attachment, when requested, is done by addView.
    View root = inflater.inflate(R.layout.fragment_day_forecast_curve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayForecastCurveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Only one lookup, so a failure can only ever report rv_day.
      id = R.id.rv_day;
      RecyclerView dayList = rootView.findViewById(id);
      if (dayList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view of another type fails with
      // ClassCastException once rv_day has been found.
      return new FragmentDayForecastCurveBinding((LinearLayout) rootView, dayList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
