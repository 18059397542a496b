/*
 * Binds the air_quality_forecast_item_layout views. The root LinearLayout is also exposed as
 * itemLayout, so getRoot and itemLayout return the same object. bind takes the root directly, then
 * looks up four text views in a fixed order. A missing one ends bind with a NullPointerException
 * naming it by resource name.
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

public final class AirQualityForecastItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final CustomFontTextView numText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  private AirQualityForecastItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView descText,
      @NonNull CustomFontTextView numText, @NonNull TextView dateText,
      @NonNull TextView weekText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.descText = descText;
    this.numText = numText;
    this.dateText = dateText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_quality_forecast_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityForecastItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as itemLayout without a lookup. This cast runs before any id check, so a
      // root of the wrong type throws ClassCastException instead of the missing-view exception.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_aq_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The number view must be a CustomFontTextView, since the found view is assigned to that
      // type.
      id = R.id.tv_aq_num;
      CustomFontTextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is passed twice, once as the
      // private root and once as itemLayout.
      return new AirQualityForecastItemLayoutBinding((LinearLayout) rootView, itemLayout, descText,
          numText, dateText, weekText);
    }
    // Only a break reaches this line, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
