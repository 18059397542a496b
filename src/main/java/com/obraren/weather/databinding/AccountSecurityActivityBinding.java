/*
 * Binds the account_security_activity layout to typed fields: an action bar binding and a
 * RelativeLayout row. inflate creates the layout and passes its root to bind. bind finds both
 * children, wraps the action bar in its own binding, and constructs the instance, or throws naming
 * the first one missing.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AccountSecurityActivityBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  /**
   * A layout container exposed as a RelativeLayout rather than a text or image view; bind requires
   * the view with id rl_account_logout_layout to be of that type.
   */
  @NonNull
  public final RelativeLayout rlAccountLogoutLayout;

  private AccountSecurityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull RelativeLayout rlAccountLogoutLayout) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.rlAccountLogoutLayout = rlAccountLogoutLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView below attaches the view when
    // requested.
    View root = inflater.inflate(R.layout.account_security_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.rl_account_logout_layout;
      RelativeLayout rlAccountLogoutLayout = rootView.findViewById(id);
      if (rlAccountLogoutLayout == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; passing a root of another type to bind
      // throws ClassCastException.
      return new AccountSecurityActivityBinding((LinearLayout) rootView, binding_actionbar,
          rlAccountLogoutLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a decoded prefix with the resource name of the id that failed.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
