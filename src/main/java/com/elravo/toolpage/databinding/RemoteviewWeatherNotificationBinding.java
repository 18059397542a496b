/*
 * Binds the weather notification layout, whose root is a LinearLayout, and exposes nine views: two
 * images, two linear layouts, a relative layout and four text views. inflate creates the tree and
 * passes it to bind. bind looks each one up by id except container, which is the root itself. The
 * private constructor stores the results in final fields, so container and getRoot() return the
 * same object.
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
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class RemoteviewWeatherNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawPhoneNotification;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not a child: bind assigns the root view here, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llTimePart;

  @NonNull
  public final RelativeLayout rlDrawPhone;

  @NonNull
  public final TextView tvHumanComfort;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeatherState;

  private RemoteviewWeatherNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDrawPhoneNotification, @NonNull ImageView ivIcon,
      @NonNull LinearLayout container, @NonNull LinearLayout llTimePart,
      @NonNull RelativeLayout rlDrawPhone, @NonNull TextView tvHumanComfort,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TextView tvWeatherState) {
    this.rootView = rootView;
    this.ivDrawPhoneNotification = ivDrawPhoneNotification;
    this.ivIcon = ivIcon;
    this.container = container;
    this.llTimePart = llTimePart;
    this.rlDrawPhone = rlDrawPhone;
    this.tvHumanComfort = tvHumanComfort;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeatherState = tvWeatherState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteviewWeatherNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteviewWeatherNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below attaches only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.remoteview_weather_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteviewWeatherNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Views are searched in declaration order, and the first null breaks out with id naming it.
    // For example, if ll_time_part is missing, the lookups for rl_draw_phone and later are skipped
    // and ll_time_part is reported.
    missingId: {
      id = R.id.iv_draw_phone_notification;
      ImageView ivDrawPhoneNotification = rootView.findViewById(id);
      if (ivDrawPhoneNotification == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break out. A root of
      // another type throws a ClassCastException here, before the remaining lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_time_part;
      LinearLayout llTimePart = rootView.findViewById(id);
      if (llTimePart == null) {
        break missingId;
      }

      id = R.id.rl_draw_phone;
      RelativeLayout rlDrawPhone = rootView.findViewById(id);
      if (rlDrawPhone == null) {
        break missingId;
      }

      id = R.id.tv_human_comfort;
      TextView tvHumanComfort = rootView.findViewById(id);
      if (tvHumanComfort == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_state;
      TextView tvWeatherState = rootView.findViewById(id);
      if (tvWeatherState == null) {
        break missingId;
      }

      // Reached only after all eight id lookups found their views.
      return new RemoteviewWeatherNotificationBinding((LinearLayout) rootView,
          ivDrawPhoneNotification, ivIcon, container, llTimePart, rlDrawPhone, tvHumanComfort,
          tvTemperature, tvTime, tvWeatherState);
    }
    // The thrown message ends with the resource name of the first view that was not found.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
