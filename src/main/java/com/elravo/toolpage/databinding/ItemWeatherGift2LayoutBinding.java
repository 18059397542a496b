/*
 * Binds the item_weather_gift2_layout views to typed fields under a LinearLayout root. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up five child ids (bubble,
 * content_layout, fl_bubble, iv_icon, tv_title) in that order. It stops with a
 * NullPointerException at the first absent one. The holder is built only after all five are found,
 * so none of its fields is null.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class ItemWeatherGift2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bubble;

  /**
   * A LinearLayout found by R.id.content_layout. It is distinct from rootView unless the id sits
   * on the root element itself, since findViewById also checks the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout flBubble;

  /**
   * Found by R.id.iv_icon, not by an id named icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvTitle;

  private ItemWeatherGift2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bubble,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout flBubble, @NonNull ImageView icon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.contentLayout = contentLayout;
    this.flBubble = flBubble;
    this.icon = icon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherGift2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherGift2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item view, not the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_weather_gift2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. Only the first missing
   * one in the sequence below is named.
   */
  @NonNull
  public static ItemWeatherGift2LayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bubble;
      ImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_bubble;
      FrameLayout flBubble = rootView.findViewById(id);
      if (flBubble == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ItemWeatherGift2LayoutBinding((LinearLayout) rootView, bubble, contentLayout,
          flBubble, icon, tvTitle);
    }
    // For example, if fl_bubble and tv_title are both absent, bubble and content_layout pass and
    // the break happens at fl_bubble. The message then ends with a name ending in id/fl_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
