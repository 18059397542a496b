/*
 * Binds the notification-permission switch dialog layout, which holds a close icon, a Lottie
 * animation, a text view and an open button inside a LinearLayout root. The inflate overloads
 * create the tree and pass it to bind. bind resolves the children in a fixed order and throws,
 * naming the id, when one is missing. The content container is the root itself, not a separate
 * child.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogfragmentAppNotifypushSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvOpen;

  private DialogfragmentAppNotifypushSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull LottieAnimationView lottieView, @NonNull TextView textView9,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.lottieView = lottieView;
    this.textView9 = textView9;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentAppNotifypushSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentAppNotifypushSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so a null
    // parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.dialogfragment_app_notifypush_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentAppNotifypushSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Four ids are looked up: iv_close, lottie_view, textView9 and tv_open. Whichever comes first
    // among the missing ones is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup is made for the content container. The root view is reused and cast, so this
      // entry can never cause a break, and it needs the root to be a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // rootView and llContent receive the same instance. Code that changes one through either
      // field affects both.
      return new DialogfragmentAppNotifypushSwitchBinding((LinearLayout) rootView, ivClose,
          llContent, lottieView, textView9, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
