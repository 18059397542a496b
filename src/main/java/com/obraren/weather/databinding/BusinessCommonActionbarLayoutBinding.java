/*
 * Binds the business common action bar layout, whose root is a CommonActionBar, to typed fields
 * for the back button, menu container, menu text, title and title underline. inflate builds the
 * layout and passes the root to bind. bind finds the five children by ID in order and throws
 * NullPointerException naming the first one that is absent.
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

import com.obraren.common.view.CommonActionBar;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BusinessCommonActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonActionBar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBarUnderLine;

  /**
   * Only bind calls this private constructor. Its parameters put menuContainer before backButton,
   * unlike the field declarations, so arguments must follow this list rather than the field order.
   */
  private BusinessCommonActionbarLayoutBinding(@NonNull CommonActionBar rootView,
      @NonNull LinearLayout menuContainer, @NonNull ImageView backButton,
      @NonNull TextView menuText, @NonNull TextView title, @NonNull View titleBarUnderLine) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.backButton = backButton;
    this.menuText = menuText;
    this.title = title;
    this.titleBarUnderLine = titleBarUnderLine;
  }

  @Override
  @NonNull
  public CommonActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCommonActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCommonActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachment is done only by the addView
    // below.
    View root = inflater.inflate(R.layout.business_common_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCommonActionbarLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A missing view jumps to the throw with id holding the failed ID. For example, if
    // action_bar_menu_container is found but back_button is not, the message names back_button and
    // no later lookup runs.
    missingId: {
      id = R.id.action_bar_menu_container;
      LinearLayout menuContainer = (LinearLayout) rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = (TextView) rootView.findViewById(id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar_under_line;
      View titleBarUnderLine = rootView.findViewById(id);
      if (titleBarUnderLine == null) {
        break missingId;
      }

      // The root must be a CommonActionBar, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new BusinessCommonActionbarLayoutBinding((CommonActionBar) rootView, menuContainer,
          backButton, menuText, title, titleBarUnderLine);
    }
    // The failed ID's package:type/entry name is appended to StringDecoder's output as the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
