/*
 * Binds the views of the about_us_activity layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each required child by id, wraps the action bar child in its own binding, and
 * builds the instance through the private constructor. bind can also be called on a view that is
 * already inflated. If a required child is absent, bind throws rather than return a partly filled
 * binding.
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

public final class AboutUsActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to RelativeLayout, so
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included action bar, built by its own bind from the child with id actionbar
   * and kept in that form rather than as a plain view.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvVersionNumber;

  private AboutUsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull ImageView ivLogo,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvServiceAgreement,
      @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivLogo = ivLogo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false; when
    // attachToParent is true the explicit addView below attaches the view, so it is added once.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // Each step stores its id before searching, so after a break id names exactly the view not
    // found; lookups run in order and stop at the first miss.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.tv_version_number;
      TextView tvVersionNumber = rootView.findViewById(id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      return new AboutUsActivityBinding((RelativeLayout) rootView, binding_actionbar, ivLogo,
          tvPrivacyPolicy, tvServiceAgreement, tvVersionNumber);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
