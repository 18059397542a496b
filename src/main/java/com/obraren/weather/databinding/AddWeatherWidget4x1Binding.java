/*
 * Binds the add_weather_widget_4x1 layout, whose root is a FrameLayout, to eleven typed child
 * references. The inflate overloads produce the view and hand it to bind. bind checks ids in a
 * fixed order and stops at the first one not found, reporting it by resource name in a
 * NullPointerException. The children include two containers, a LinearLayout and a RelativeLayout,
 * which are found by id exactly like the icons and texts.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AddWeatherWidget4x1Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot as a FrameLayout. bind's cast requires the root
   * element to be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView airIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final RelativeLayout widgetRoot;

  @NonNull
  public final TextView airText;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView weatherText;

  private AddWeatherWidget4x1Binding(@NonNull FrameLayout rootView, @NonNull ImageView airIcon,
      @NonNull ImageView locationIcon, @NonNull ImageView weatherIcon,
      @NonNull LinearLayout refreshLayout, @NonNull RelativeLayout widgetRoot,
      @NonNull TextView airText, @NonNull TextView currentText, @NonNull TextView locationText,
      @NonNull TextView tempText, @NonNull TextView timeText, @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.airIcon = airIcon;
    this.locationIcon = locationIcon;
    this.weatherIcon = weatherIcon;
    this.refreshLayout = refreshLayout;
    this.widgetRoot = widgetRoot;
    this.airText = airText;
    this.currentText = currentText;
    this.locationText = locationText;
    this.tempText = tempText;
    this.timeText = timeText;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWeatherWidget4x1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWeatherWidget4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root, which is
    // what bind must receive, instead of the parent.
    View root = inflater.inflate(R.layout.add_weather_widget_4x1, parent, false);
    // A parent must be given when attaching, because it is dereferenced here. The view is added
    // before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWeatherWidget4x1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id holding that id. Example: iv_air is found, id is
    // set to R.id.iv_location, and if that view is absent the break fires with id still
    // R.id.iv_location. Later views are then never looked up.
    missingId: {
      id = R.id.iv_air;
      ImageView airIcon = rootView.findViewById(id);
      if (airIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rl_widget_root is a child found by id and is a different view from the FrameLayout
      // returned by getRoot.
      id = R.id.rl_widget_root;
      RelativeLayout widgetRoot = rootView.findViewById(id);
      if (widgetRoot == null) {
        break missingId;
      }

      id = R.id.tv_air;
      TextView airText = rootView.findViewById(id);
      if (airText == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = rootView.findViewById(id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded. The root cast throws ClassCastException for
      // a view that is not a FrameLayout.
      return new AddWeatherWidget4x1Binding((FrameLayout) rootView, airIcon, locationIcon,
          weatherIcon, refreshLayout, widgetRoot, airText, currentText, locationText, tempText,
          timeText, weatherText);
    }
    // Only a break reaches this line, so id is the first id that was not found, converted to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix plus the resource name form the exception message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
