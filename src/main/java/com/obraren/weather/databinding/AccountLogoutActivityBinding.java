/*
 * Binds the account_logout_activity layout to typed fields: an action bar binding, an image, a
 * text view and a button-like RegularTextView. inflate creates the layout and passes its root to
 * bind. bind looks up the four children in a fixed order and builds the instance only when all are
 * found. On the first missing child it throws with that child's resource name.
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

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AccountLogoutActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Declared as RegularTextView, so bind assigns the generic findViewById result to that class; a
   * view with id tv_btn of another type fails with ClassCastException there.
   */
  @NonNull
  public final RegularTextView tvBtn;

  private AccountLogoutActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull ImageView ivCheck,
      @NonNull TextView tvAgreement, @NonNull RegularTextView tvBtn) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivCheck = ivCheck;
    this.tvAgreement = tvAgreement;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLogoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLogoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; adding to it is left to the addView call below.
    View root = inflater.inflate(R.layout.account_logout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLogoutActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // The order is actionbar, iv_check, tv_agreement, tv_btn; since id holds the last attempted
    // lookup, a layout missing both iv_check and tv_btn reports iv_check.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs before the other lookups, so a fault inside the action bar surfaces
      // first, from that class.
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      RegularTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      return new AccountLogoutActivityBinding((RelativeLayout) rootView, binding_actionbar, ivCheck,
          tvAgreement, tvBtn);
    }
    // The resource name of the failed id is appended to the message, so the exception names which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
