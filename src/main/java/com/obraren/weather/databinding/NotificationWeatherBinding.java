/*
 * Binds notification_weather: a RelativeLayout root with fourteen children looked up by id, plus
 * the root itself exposed a second time as rootLayout. The inflate overloads build the layout and
 * call bind. bind checks each id in a fixed order, and the first missing one ends in a
 * NullPointerException naming its resource. When every lookup succeeds, all fifteen public fields
 * refer to existing views, and two of them, rootLayout and the private rootView, are the same
 * object.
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

public final class NotificationWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView aqBackground;

  @NonNull
  public final ImageView redPacketIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout weatherLayout;

  @NonNull
  public final RelativeLayout fadeLayout;

  /**
   * Same object as rootView, because bind casts the root instead of looking up an id, so this
   * field can never be missing and getRoot returns the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView aqText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentWeatherText;

  /**
   * Looked up under tv_location, the id MineFragmentHelloBinding also uses; findViewById searches
   * only this root's tree, so the shared id does not clash.
   */
  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleWeatherText;

  /**
   * The lookup assigns to ImageView, so the view under weather_icon must be an ImageView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView weatherIcon;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private NotificationWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout iconFrame, @NonNull ImageView aqBackground,
      @NonNull ImageView redPacketIcon, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout weatherLayout, @NonNull RelativeLayout fadeLayout,
      @NonNull RelativeLayout rootLayout, @NonNull TextView aqText, @NonNull TextView contentText,
      @NonNull TextView contentWeatherText, @NonNull TextView locationText,
      @NonNull TextView stepText, @NonNull TextView titleText, @NonNull TextView titleWeatherText,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.aqBackground = aqBackground;
    this.redPacketIcon = redPacketIcon;
    this.contentLayout = contentLayout;
    this.weatherLayout = weatherLayout;
    this.fadeLayout = fadeLayout;
    this.rootLayout = rootLayout;
    this.aqText = aqText;
    this.contentText = contentText;
    this.contentWeatherText = contentWeatherText;
    this.locationText = locationText;
    this.stepText = stepText;
    this.titleText = titleText;
    this.titleWeatherText = titleWeatherText;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notification_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view that failed, and the code after
    // the block turns that id into the exception message.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout iconFrame = rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.iv_aq_backgroud;
      ImageView aqBackground = rootView.findViewById(id);
      if (aqBackground == null) {
        break missingId;
      }

      id = R.id.iv_notify_red_packet_style_b;
      ImageView redPacketIcon = rootView.findViewById(id);
      if (redPacketIcon == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.rl_fade;
      RelativeLayout fadeLayout = rootView.findViewById(id);
      if (fadeLayout == null) {
        break missingId;
      }

      // Placed between lookups but never breaks, since it is a cast of the root and not an id
      // lookup; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_aq;
      TextView aqText = rootView.findViewById(id);
      if (aqText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_content_weather;
      TextView contentWeatherText = rootView.findViewById(id);
      if (contentWeatherText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView stepText = rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_weather;
      TextView titleWeatherText = rootView.findViewById(id);
      if (titleWeatherText == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      // rootView is passed both as the root and as rootLayout, so the two fields always refer to
      // one view.
      return new NotificationWeatherBinding((RelativeLayout) rootView, iconFrame, aqBackground,
          redPacketIcon, contentLayout, weatherLayout, fadeLayout, rootLayout, aqText, contentText,
          contentWeatherText, locationText, stepText, titleText, titleWeatherText, weatherIcon);
    }
    // For example, if tv_step is absent, the lookups up to tv_location succeed, id holds
    // R.id.tv_step, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
