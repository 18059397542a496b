/*
 * Binds the new-style interaction ad layout, whose root is a ConstraintLayout, to ten views: nine
 * children found by id, plus the root itself exposed again as contentLayout. The container and
 * icon are typed with RatioFrameLayout and RoundImageView from the sceneadsdk view package.
 * inflate hands the inflated tree to bind, which walks the nine ids in a fixed order and throws
 * naming the first id it cannot find.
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

import com.obraren.sceneadsdk.adcore.ad.view.RatioFrameLayout;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutInterctionlayoutnewadstyleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioFrameLayout advancedViewContainer;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView adClickButton;

  @NonNull
  public final ImageView adCloseButton;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView adTagImage;

  @NonNull
  public final TextView actionText;

  /**
   * Typed as plain View, so any view class carrying the id tv_status_bar satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  private LayoutInterctionlayoutnewadstyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioFrameLayout advancedViewContainer, @NonNull RoundImageView adIcon,
      @NonNull TextView adClickButton, @NonNull ImageView adCloseButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subTitleText,
      @NonNull TextView titleText, @NonNull ImageView adTagImage, @NonNull TextView actionText,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.advancedViewContainer = advancedViewContainer;
    this.adIcon = adIcon;
    this.adClickButton = adClickButton;
    this.adCloseButton = adCloseButton;
    this.contentLayout = contentLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.adTagImage = adTagImage;
    this.actionText = actionText;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterctionlayoutnewadstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterctionlayoutnewadstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the addView below attaches the root, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_interctionlayoutnewadstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterctionlayoutnewadstyleBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block to the throw, leaving id set to the
    // view that was missing.
    missingId: {
      id = R.id.advanced_view_container;
      RatioFrameLayout advancedViewContainer = rootView.findViewById(id);
      if (advancedViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      // These two ids use the naive_interction prefix while the ad tag below uses
      // native_interction; each lookup must match the layout's id exactly as spelled.
      id = R.id.naive_interction_ad_click_btn;
      TextView adClickButton = rootView.findViewById(id);
      if (adClickButton == null) {
        break missingId;
      }

      id = R.id.naive_interction_ad_close_btn;
      ImageView adCloseButton = rootView.findViewById(id);
      if (adCloseButton == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining five ids are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.naive_interction_subTitle_tv;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.naive_interction_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.native_interction_ad_tag;
      ImageView adTagImage = rootView.findViewById(id);
      if (adTagImage == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      // Example: if tv_status_bar alone were missing, the first eight lookups and the root cast
      // succeed, this lookup returns null, and the error names tv_status_bar.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      return new LayoutInterctionlayoutnewadstyleBinding((ConstraintLayout) rootView,
          advancedViewContainer, adIcon, adClickButton, adCloseButton, constraintLayout, subTitleText,
          titleText, adTagImage, actionText, statusBarView);
    }
    // Converts the failed id into its full package:type/entry resource name and appends it to the
    // decoded message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
