/*
 * Binds the business common error layout, rooted in a CommonErrorView, to typed fields for a
 * refresh TextView, a ProgressBar and two error TextViews. inflate builds the layout and passes
 * the root to bind. bind looks up btn_refresh, loading_view, tv_error and tv_error_small in that
 * order and throws NullPointerException naming the first one that is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.common.view.CommonErrorView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BusinessCommonErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonErrorView rootView;

  @NonNull
  public final TextView errorSmallText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView refreshButton;

  private BusinessCommonErrorLayoutBinding(@NonNull CommonErrorView rootView,
      @NonNull TextView errorSmallText, @NonNull TextView errorText,
      @NonNull ProgressBar loadingView, @NonNull TextView refreshButton) {
    this.rootView = rootView;
    this.errorSmallText = errorSmallText;
    this.errorText = errorText;
    this.loadingView = loadingView;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public CommonErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.business_common_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCommonErrorLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each failed lookup exits this block with id set to the ID just tried. For example, with
    // btn_refresh and loading_view present but tv_error missing, the message names tv_error and
    // tv_error_small is never checked.
    missingId: {
      id = R.id.btn_refresh;
      TextView refreshButton = (TextView) rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = (ProgressBar) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_error_small;
      TextView errorSmallText = (TextView) rootView.findViewById(id);
      if (errorSmallText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, small text first and refresh button last,
      // which is the reverse of the lookup order. The cast throws ClassCastException if the root
      // is not a CommonErrorView.
      return new BusinessCommonErrorLayoutBinding((CommonErrorView) rootView, errorSmallText,
          errorText, loadingView, refreshButton);
    }
    // The failed ID's full resource name is appended to StringDecoder's output as the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
