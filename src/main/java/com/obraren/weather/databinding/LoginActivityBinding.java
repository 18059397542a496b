/*
 * Gives typed access to the views of the login_activity layout, whose root is a RelativeLayout.
 * Besides plain views, the layout includes an action bar, which is bound through its own
 * BusinessCommonActionbarLayoutBinding and kept as a nested binding. Both inflate overloads end in
 * bind, which looks up every id in a fixed order. The first missing id is reported by resource
 * name in a NullPointerException.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding for the included action bar layout, not a view. Reach its root
   * and children through it.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final FrameLayout flLoginBtn;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final ImageView viewCheck;

  /**
   * The constructor is private, so each instance comes from bind with every argument already
   * resolved.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull FrameLayout flLoginBtn,
      @NonNull LinearLayout llCheck, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceAgreement, @NonNull ImageView viewCheck) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.flLoginBtn = flLoginBtn;
    this.llCheck = llCheck;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceAgreement = tvServiceAgreement;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the inflated root, not parent, reaches
    // bind. parent only provides layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id still holding the id that was not found.
    missingId: {
      id = R.id.actionbar;
      // The action bar is found as a plain View and then handed to
      // BusinessCommonActionbarLayoutBinding.bind. Only its presence is checked here.
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws surfaces before
      // fl_login_btn and the later ids are checked.
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.fl_login_btn;
      FrameLayout flLoginBtn = rootView.findViewById(id);
      if (flLoginBtn == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = rootView.findViewById(id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.view_check;
      ImageView viewCheck = rootView.findViewById(id);
      if (viewCheck == null) {
        break missingId;
      }

      // Reached only after the action bar and all five views are found. The cast to RelativeLayout
      // happens only at this point.
      return new LoginActivityBinding((RelativeLayout) rootView, binding_actionbar, flLoginBtn,
          llCheck, tvPrivacyPolicy, tvServiceAgreement, viewCheck);
    }
    // The message is StringDecoder's text followed by the resource name of the first id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
