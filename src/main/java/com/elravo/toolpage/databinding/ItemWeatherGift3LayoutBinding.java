/*
 * Holds direct references to five child views of one inflated item layout. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each child by id and calls the private
 * constructor. bind also works on a tree inflated elsewhere. References are resolved once and kept
 * in final fields.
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

public final class ItemWeatherGift3LayoutBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to LinearLayout; a tree with another root type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout flBubble;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemWeatherGift3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bubble, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout flBubble, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.contentLayout = contentLayout;
    this.flBubble = flBubble;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherGift3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherGift3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout parameters. The addView
    // below does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weather_gift3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherGift3LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first missing view. If bubble is found but content_layout is not, id
    // still holds content_layout on exit, so that name is reported.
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
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWeatherGift3LayoutBinding((LinearLayout) rootView, bubble, contentLayout,
          flBubble, ivIcon, tvTitle);
    }
    // The exception message ends with the full resource name of the missing id.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
