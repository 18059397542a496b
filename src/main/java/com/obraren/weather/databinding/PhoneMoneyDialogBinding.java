/*
 * Binds phone_money_dialog, whose root is a ConstraintLayout rather than a RelativeLayout, so
 * getRoot returns and bind casts to ConstraintLayout. bind looks up eight children in declaration
 * order: two buttons, an ad FrameLayout, two images, a nested ConstraintLayout, a RelativeLayout
 * and a text view. It then builds the instance, or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class PhoneMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns to Button, so the view under bt_give_up must be a Button or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button giveUpButton;

  @NonNull
  public final Button takeButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  /**
   * A ConstraintLayout child found under ll_container, separate from the root; the view under that
   * id must be a ConstraintLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView tipsText;

  /**
   * Only bind calls this, once all eight lookups have returned non-null views.
   */
  private PhoneMoneyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button giveUpButton, @NonNull Button takeButton, @NonNull FrameLayout adContainer,
      @NonNull ImageView closeIcon, @NonNull ImageView icon, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.giveUpButton = giveUpButton;
    this.takeButton = takeButton;
    this.adContainer = adContainer;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.container = container;
    this.buttonLayout = buttonLayout;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the dialog's own root; parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.phone_money_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneMoneyDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor call while id still holds the
    // id that failed.
    missingId: {
      id = R.id.bt_give_up;
      Button giveUpButton = rootView.findViewById(id);
      if (giveUpButton == null) {
        break missingId;
      }

      id = R.id.bt_take;
      Button takeButton = rootView.findViewById(id);
      if (takeButton == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // Uses iv_icon like MineLocalLiveItemLayoutBinding, but findViewById searches only this
      // dialog's tree, so the shared id does not clash.
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog's root is not a ConstraintLayout,
      // even when all children were found.
      return new PhoneMoneyDialogBinding((ConstraintLayout) rootView, giveUpButton, takeButton,
          adContainer, closeIcon, icon, container, buttonLayout, tipsText);
    }
    // For example, if tv_tips is the only absent view, the first seven lookups succeed, id holds
    // R.id.tv_tips, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
