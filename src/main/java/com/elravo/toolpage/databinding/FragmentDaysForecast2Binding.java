/*
 * Binds six views of the second days forecast fragment layout to typed fields on a LinearLayout
 * root: back button, divider, container, day list, location text and info pager. Inflation goes
 * through the inflater without attaching, and then through addView when requested, before bind
 * runs. bind finds the views in a fixed sequence and builds the object only if each one is
 * non-null. Otherwise it throws NullPointerException naming the first missing view.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class FragmentDaysForecast2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ViewPager infoPager;

  /**
   * Parameters follow the lookup order in bind, with divider before container, while the fields
   * are declared in another order. Callers must pass the arguments by position in this sequence.
   */
  private FragmentDaysForecast2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull View divider, @NonNull RelativeLayout container,
      @NonNull RecyclerView dayList, @NonNull TextView locationText,
      @NonNull ViewPager infoPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.dayList = dayList;
    this.divider = divider;
    this.locationText = locationText;
    this.infoPager = infoPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysForecast2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaysForecast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root, not the parent, for bind to cast; parent is used
    // only for layout params and for the optional addView.
    View root = inflater.inflate(R.layout.fragment_days_forecast_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysForecast2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are absent only the first one, starting
      // with iv_back, is reported.
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so any widget carrying the line ID satisfies this lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_day;
      RecyclerView dayList = rootView.findViewById(id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.viewpager_info;
      ViewPager infoPager = rootView.findViewById(id);
      if (infoPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order. The cast requires
      // the layout root to be a LinearLayout.
      return new FragmentDaysForecast2Binding((LinearLayout) rootView, backButton, divider,
          container, dayList, locationText, infoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
