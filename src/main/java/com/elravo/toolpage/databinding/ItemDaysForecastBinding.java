/*
 * Binds the root and three child views of the item_days_forecast resource to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up iv_icon, tv_date
 * and tv_weekday in that order and throws on the first one missing. The holder is built only when
 * all three are found, under a LinearLayout root.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class ItemDaysForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.iv_icon, so the field and id names differ.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeekday;

  private ItemDaysForecastBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvDate, @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDate = tvDate;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaysForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaysForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item view as the return value. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_days_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaysForecastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = rootView.findViewById(id);
      if (tvWeekday == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ItemDaysForecastBinding((LinearLayout) rootView, icon, tvDate, tvWeekday);
    }
    // For example, if tv_weekday is absent, the icon and date lookups pass, and the message ends
    // with a name ending in id/tv_weekday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
