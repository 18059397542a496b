/*
 * Binds the weather_air_quality_activity screen: an included action bar, a RecyclerView, and a
 * back layout with its text. bind resolves each id in order and wraps the action bar view in its
 * own BusinessCommonActionbarLayoutBinding, so callers reach that bar's children through
 * actionBar; the first missing id aborts with an exception naming it.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirQualityActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * A nested binding rather than a View, built from the actionbar subtree inside bind.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView backText;

  private WeatherAirQualityActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BusinessCommonActionbarLayoutBinding actionBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout backLayout,
      @NonNull TextView backText) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.backLayout = backLayout;
    this.backText = backText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAirQualityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirQualityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as this layout's root; addView below attaches it when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_air_quality_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirQualityActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The included bar is bound before the remaining lookups, so its bind runs even if a later
      // id here turns out to be missing.
      BusinessCommonActionbarLayoutBinding actionBar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.air_quality_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; rl_back is a separate RelativeLayout found inside it.
      return new WeatherAirQualityActivityBinding((RelativeLayout) rootView, actionBar,
          recyclerView, backLayout, backText);
    }
    // Reports the id of the lookup that failed, for example rl_back if the recycler view was found
    // but the back layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
