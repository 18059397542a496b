/*
 * Binds the guide video preview layout, rooted in a GuideVideoLayout, to two images and two text
 * views, and exposes the root a second time as videoLayout. inflate feeds the inflated tree to
 * bind. bind checks four ids in order and throws, naming the first one not found.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.GuideVideoLayout;

import unnamed.StringDecoder;

public final class LayoutGuideVideoPreviewBinding implements ViewBinding {

  @NonNull
  private final GuideVideoLayout rootView;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final GuideVideoLayout videoLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView moneyText;

  private LayoutGuideVideoPreviewBinding(@NonNull GuideVideoLayout rootView,
      @NonNull ImageView lightImage, @NonNull ImageView logoImage,
      @NonNull GuideVideoLayout videoLayout, @NonNull TextView hintText,
      @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.lightImage = lightImage;
    this.logoImage = logoImage;
    this.videoLayout = videoLayout;
    this.hintText = hintText;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public GuideVideoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below attaches the root, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block, with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.iv_light;
      ImageView lightImage = rootView.findViewById(id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      // The root cast happens between lookups, so a root of the wrong type throws
      // ClassCastException before textView10 and tv_money are checked, even if those views exist.
      GuideVideoLayout guideVideoLayout = (GuideVideoLayout) rootView;

      // The hintText field is bound to the view whose id is textView10, not to an id matching the
      // field name.
      id = R.id.textView10;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      return new LayoutGuideVideoPreviewBinding((GuideVideoLayout) rootView, lightImage, logoImage,
          guideVideoLayout, hintText, moneyText);
    }
    // Turns the failed id into its full resource name and appends it to the decoded message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
