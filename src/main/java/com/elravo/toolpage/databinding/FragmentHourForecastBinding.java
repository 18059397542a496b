/*
 * Binds the fragment_hour_forecast layout to six typed views: two icons, two time texts, an hour
 * list and a top line. Either inflate overload leads into bind, which looks the ids up in a fixed
 * order and builds the binding only when all six are present. Otherwise it throws a
 * NullPointerException carrying the full resource name of the first missing id. The root view must
 * be a LinearLayout, since bind casts it for getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class FragmentHourForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView sunriseIcon;

  @NonNull
  public final ImageView sunsetIcon;

  @NonNull
  public final RecyclerView hourList;

  /**
   * Typed as plain View, so any view class with R.id.top_line satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView sunriseTimeText;

  @NonNull
  public final TextView sunsetTimeText;

  private FragmentHourForecastBinding(@NonNull LinearLayout root, @NonNull ImageView sunriseIcon,
      @NonNull ImageView sunsetIcon, @NonNull RecyclerView hourList, @NonNull View topLine,
      @NonNull TextView sunriseTimeText, @NonNull TextView sunsetTimeText) {
    this.root = root;
    this.sunriseIcon = sunriseIcon;
    this.sunsetIcon = sunsetIcon;
    this.hourList = hourList;
    this.topLine = topLine;
    this.sunriseTimeText = sunriseTimeText;
    this.sunsetTimeText = sunsetTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHourForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHourForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent; a
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_hour_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHourForecastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported: if both R.id.iv_sunset and R.id.tv_sunset_time
    // are absent, the message names iv_sunset because it is checked first.
    missingId: {
      id = R.id.iv_sunrise;
      ImageView sunriseIcon = rootView.findViewById(id);
      if (sunriseIcon == null) {
        break missingId;
      }

      id = R.id.iv_sunset;
      ImageView sunsetIcon = rootView.findViewById(id);
      if (sunsetIcon == null) {
        break missingId;
      }

      id = R.id.rv_hour;
      RecyclerView hourList = rootView.findViewById(id);
      if (hourList == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_time;
      TextView sunriseTimeText = rootView.findViewById(id);
      if (sunriseTimeText == null) {
        break missingId;
      }

      id = R.id.tv_sunset_time;
      TextView sunsetTimeText = rootView.findViewById(id);
      if (sunsetTimeText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two ImageViews and the two
      // TextViews share types, so swapping either pair would still compile.
      return new FragmentHourForecastBinding((LinearLayout) rootView, sunriseIcon, sunsetIcon,
          hourList, topLine, sunriseTimeText, sunsetTimeText);
    }
    // Reachable only through a break, at which point id still holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
