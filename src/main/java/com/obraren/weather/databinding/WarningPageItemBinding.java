/*
 * Binds one warning page item: an icon, three text views for the warning text, description and
 * time, and a WarningColorView. Data flows in one direction: inflate inflates the layout,
 * optionally attaches it, and passes the root to bind. bind collects the five children by id and
 * returns an immutable holder. A missing child ends bind with a NullPointerException that carries
 * the child's resource name, so a layout change that drops or renames an id fails at bind time
 * rather than at first use.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.WarningColorView;

import unnamed.StringDecoder;

public final class WarningPageItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView weatherWarningIcon;

  @NonNull
  public final TextView warningDescription;

  @NonNull
  public final TextView warningTime;

  @NonNull
  public final TextView weatherWarningText;

  @NonNull
  public final WarningColorView warningView;

  private WarningPageItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView weatherWarningIcon, @NonNull TextView warningDescription,
      @NonNull TextView warningTime, @NonNull TextView weatherWarningText,
      @NonNull WarningColorView warningView) {
    this.rootLayout = rootLayout;
    this.weatherWarningIcon = weatherWarningIcon;
    this.warningDescription = warningDescription;
    this.warningTime = warningTime;
    this.weatherWarningText = weatherWarningText;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WarningPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent can still provide layout parameters, then attaches
    // by hand only if asked.
    View root = inflater.inflate(R.layout.warning_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningPageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each lookup assigns id before calling findViewById, so that after a break, id names the
      // view that was not found.
      id = R.id.iv_weather_warning;
      ImageView weatherWarningIcon = rootView.findViewById(id);
      if (weatherWarningIcon == null) {
        break missingId;
      }

      id = R.id.tv_warning_dec;
      TextView warningDescription = rootView.findViewById(id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.tv_warning_time;
      TextView warningTime = rootView.findViewById(id);
      if (warningTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_warning;
      TextView weatherWarningText = rootView.findViewById(id);
      if (weatherWarningText == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningColorView warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with a ClassCastException if the layout's root is some
      // other type.
      return new WarningPageItemBinding((ConstraintLayout) rootView, weatherWarningIcon,
          warningDescription, warningTime, weatherWarningText, warningView);
    }
    // getResourceName gives the package, type and entry of the id, which follows the decoded
    // prefix in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
