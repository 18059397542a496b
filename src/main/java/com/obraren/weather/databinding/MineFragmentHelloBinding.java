/*
 * Holds typed references to the views of the mine_fragment_hello layout: a RelativeLayout root and
 * sixteen children looked up by id. Either inflate overload builds the layout and then calls bind.
 * bind looks up every child in a fixed order and passes them all to the private constructor, so
 * each public field is set once and is never null. If a child is absent, the lookup stops at the
 * first missing id and ends in a NullPointerException whose message ends with that id's resource
 * name.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class MineFragmentHelloBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind fills it by casting the view it
   * receives, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.fl_ad00_container, which is a different id from the fl_ad_container that
   * PhoneMoneyDialogBinding looks up.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FlexboxLayout entranceFlexbox;

  @NonNull
  public final FlexboxLayout entranceSecondFlexbox;

  @NonNull
  public final ImageView entranceIcon;

  /**
   * findViewById is generic, so assigning its result to RoundImageView is a cast: the view under
   * riv_user_icon must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout entranceLayout;

  @NonNull
  public final RelativeLayout entranceSecondLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RecyclerView adList;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView userName;

  /**
   * Typed as plain View, so any view class under view_bottom_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View settingIcon;

  private MineFragmentHelloBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FlexboxLayout entranceFlexbox,
      @NonNull FlexboxLayout entranceSecondFlexbox, @NonNull ImageView entranceIcon,
      @NonNull RoundImageView userIcon, @NonNull RelativeLayout adLayout,
      @NonNull RelativeLayout entranceLayout, @NonNull RelativeLayout entranceSecondLayout,
      @NonNull RelativeLayout headLayout, @NonNull RecyclerView adList,
      @NonNull TextView entranceTitle, @NonNull TextView location, @NonNull TextView login,
      @NonNull TextView userName, @NonNull View bottomLine, @NonNull View settingIcon) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.entranceFlexbox = entranceFlexbox;
    this.entranceSecondFlexbox = entranceSecondFlexbox;
    this.entranceIcon = entranceIcon;
    this.userIcon = userIcon;
    this.adLayout = adLayout;
    this.entranceLayout = entranceLayout;
    this.entranceSecondLayout = entranceSecondLayout;
    this.headLayout = headLayout;
    this.adList = adList;
    this.entranceTitle = entranceTitle;
    this.location = location;
    this.login = login;
    this.userName = userName;
    this.bottomLine = bottomLine;
    this.settingIcon = settingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static MineFragmentHelloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflating with false and adding afterwards still lets parent supply layout params, and it
   * keeps root as the layout's own root for bind, since inflating with true would return parent
   * instead.
   */
  @NonNull
  public static MineFragmentHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentHelloBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path while id still
    // holds the id that failed. For example, if fl_ad00_container is found but flbl_entrance is
    // not, id equals R.id.flbl_entrance when the block is left.
    missingId: {
      id = R.id.fl_ad00_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.flbl_entrance;
      FlexboxLayout entranceFlexbox = rootView.findViewById(id);
      if (entranceFlexbox == null) {
        break missingId;
      }

      id = R.id.flbl_entrance0;
      FlexboxLayout entranceSecondFlexbox = rootView.findViewById(id);
      if (entranceSecondFlexbox == null) {
        break missingId;
      }

      id = R.id.iv_entrance_icon;
      ImageView entranceIcon = rootView.findViewById(id);
      if (entranceIcon == null) {
        break missingId;
      }

      id = R.id.riv_user_icon;
      RoundImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.rl_ad_layout;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.rl_entrance;
      RelativeLayout entranceLayout = rootView.findViewById(id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.rl_entrance0;
      RelativeLayout entranceSecondLayout = rootView.findViewById(id);
      if (entranceSecondLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rv_ad_list;
      RecyclerView adList = rootView.findViewById(id);
      if (adList == null) {
        break missingId;
      }

      id = R.id.tv_entrance_title;
      TextView entranceTitle = rootView.findViewById(id);
      if (entranceTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.view_setting_icon;
      View settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all children were found.
      return new MineFragmentHelloBinding((RelativeLayout) rootView, flAdContainer,
          entranceFlexbox, entranceSecondFlexbox, entranceIcon, userIcon, adLayout, entranceLayout,
          entranceSecondLayout, headLayout, adList, entranceTitle, location, login, userName,
          bottomLine, settingIcon);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
