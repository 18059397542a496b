/*
 * Binds the three children of mine_local_live_item_layout, an icon and two text views under a
 * RelativeLayout root, using the same inflate-then-bind flow as the other bindings. bind finds
 * iv_icon, tv_info and tv_title in that order and builds the instance, or throws a
 * NullPointerException naming the first id it could not find.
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

import unnamed.StringDecoder;

public final class MineLocalLiveItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private MineLocalLiveItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLocalLiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLocalLiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind gets the layout's own root and not parent; it is
    // added to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mine_local_live_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLocalLiveItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if tv_info is absent the break leaves id equal to
    // R.id.tv_info and the error path reports that id.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root is not a RelativeLayout.
      return new MineLocalLiveItemLayoutBinding((RelativeLayout) rootView, icon, info, title);
    }
    // Reached only through a break; the message ends with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
