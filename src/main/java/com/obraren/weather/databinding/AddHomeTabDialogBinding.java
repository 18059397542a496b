/*
 * Binds the views of the add_home_tab_dialog layout to typed fields, either by inflating that
 * layout or by wrapping a view that is already inflated. Both inflate overloads end in bind. bind
 * looks up fifteen child ids in a fixed order and builds an instance only after every lookup has
 * succeeded. The first id that comes back null is turned into its resource name and thrown as a
 * NullPointerException. The root is cast to LinearLayout, so the layout's top element must be one.
 * Instances hold only final references and are created solely inside bind.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AddHomeTabDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and returned by getRoot with its LinearLayout type rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView momentText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final ImageView weatherIcon;

  private AddHomeTabDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Button addButton, @NonNull TextView dialogTitle, @NonNull ImageView closeIcon,
      @NonNull ImageView locationIcon, @NonNull TextView currentText, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull TextView locationText, @NonNull TextView momentText,
      @NonNull TextView sizeText, @NonNull TextView tempText, @NonNull TextView timeText,
      @NonNull TextView weatherText, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.addButton = addButton;
    this.dialogTitle = dialogTitle;
    this.closeIcon = closeIcon;
    this.locationIcon = locationIcon;
    this.currentText = currentText;
    this.dateText = dateText;
    this.dayText = dayText;
    this.locationText = locationText;
    this.momentText = momentText;
    this.sizeText = sizeText;
    this.tempText = tempText;
    this.timeText = timeText;
    this.weatherText = weatherText;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHomeTabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated view comes back detached and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHomeTabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout's own root
    // instead of the parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.add_home_tab_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because the parent is dereferenced here. The
    // view is added before bind runs, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHomeTabDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the failing id,
    // which skips the constructor. Example: app_title is found, id becomes R.id.bt_add, that
    // lookup returns null, the break fires, and the message ends with bt_add's full resource name.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.bt_add;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView momentText = rootView.findViewById(id);
      if (momentText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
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

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast throws ClassCastException if
      // the given view is not a LinearLayout.
      return new AddHomeTabDialogBinding((LinearLayout) rootView, appTitle, addButton, dialogTitle,
          closeIcon, locationIcon, currentText, dateText, dayText, locationText, momentText,
          sizeText, tempText, timeText, weatherText, weatherIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined to the resource name, so the exception text names the view that
    // is missing.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
