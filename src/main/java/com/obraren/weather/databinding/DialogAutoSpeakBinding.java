/*
 * Wraps the dialog_auto_speak tree and holds an image, a close button, two texts and a confirm
 * text under a LinearLayout root. inflate always ends in bind, which resolves the five children in
 * a fixed order and throws on the first one that is absent, so a returned binding never has a null
 * field.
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

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogAutoSpeakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView confirmText;

  private DialogAutoSpeakBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView closeButton, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.image = image;
    this.closeButton = closeButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auto_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoSpeakBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // firstText maps to textView12 and secondText to textView7, so the field order does not
      // follow the ids' numeric suffixes.
      id = R.id.textView12;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws a ClassCastException.
      return new DialogAutoSpeakBinding((LinearLayout) rootView, image, closeButton, firstText,
          secondText, confirmText);
    }
    // For example, if only tv_confirm is missing, the four earlier lookups pass, id ends as
    // R.id.tv_confirm, and that full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
