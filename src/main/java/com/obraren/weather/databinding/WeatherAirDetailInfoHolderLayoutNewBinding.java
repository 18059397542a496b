/*
 * Binds the weather_air_detail_info_holder_layout_new tree, whose only bound child is the
 * rv_detail_list RecyclerView. inflate hands the inflated root to bind, which returns the binding
 * or throws naming the missing id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirDetailInfoHolderLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView detailList;

  /**
   * Reached only from bind once detailList is found, so both fields are non-null.
   */
  private WeatherAirDetailInfoHolderLayoutNewBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView detailList) {
    this.rootLayout = rootLayout;
    this.detailList = detailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_air_detail_info_holder_layout_new, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_detail_list;
      RecyclerView detailList = rootView.findViewById(id);
      if (detailList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WeatherAirDetailInfoHolderLayoutNewBinding((LinearLayout) rootView, detailList);
    }
    // Resolves the missing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
