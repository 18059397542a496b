/*
 * Gives typed access to the views of the main_tab_view layout: two ImageViews, a GifImageView and
 * a TextView under a RelativeLayout root. Both inflate overloads end in bind, which can also be
 * used on a root that is already inflated. bind looks up each id in a fixed order and builds the
 * binding only if all four are found. Otherwise it reports the first missing id by resource name
 * in a NullPointerException.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.StringDecoder;

public final class MainTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final ImageView ivRedpacket;

  @NonNull
  public final GifImageView tabIcon;

  @NonNull
  public final TextView tabName;

  /**
   * The constructor is private, so every instance is built by bind after all four lookups have
   * succeeded.
   */
  private MainTabViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRedPoint,
      @NonNull ImageView ivRedpacket, @NonNull GifImageView tabIcon, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.ivRedpacket = ivRedpacket;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the inflated root rather than parent.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.main_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the id that failed. For example, a missing
    // iv_redpacket leaves id equal to R.id.iv_redpacket, and later ids are never looked up.
    missingId: {
      id = R.id.iv_red_point;
      ImageView ivRedPoint = rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_redpacket;
      ImageView ivRedpacket = rootView.findViewById(id);
      if (ivRedpacket == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      GifImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      // Reached only when all four views are found. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new MainTabViewBinding((RelativeLayout) rootView, ivRedPoint, ivRedpacket, tabIcon,
          tabName);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's text followed by the resource name of the missing view.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
