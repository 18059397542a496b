/*
 * Binds a video screen layout made of a back button, a FrameLayout that hosts a fragment, and an
 * included no-data view that has its own binding. inflate builds the tree and bind checks each id
 * in turn. The included view is passed to BusinessCommonErrorLayoutBinding.bind, and its result
 * becomes the noDataView field.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class FragmentKsVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout flFragment;

  /**
   * Holds a nested binding rather than a view. Reach the included layout's children through this
   * object.
   */
  @NonNull
  public final BusinessCommonErrorLayoutBinding noDataView;

  private FragmentKsVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout flFragment, @NonNull BusinessCommonErrorLayoutBinding noDataView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flFragment = flFragment;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done afterward, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_ks_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKsVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = rootView.findViewById(id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      // Found as a plain View because only its presence is checked here. Its inner structure is
      // handled by the nested bind.
      View noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }
      // Runs only after no_data_view is found, so the nested bind always receives a non-null view.
      // Any failure inside that call comes from that binding and not from the missing-id path
      // below.
      BusinessCommonErrorLayoutBinding binding_noDataView = BusinessCommonErrorLayoutBinding.bind(noDataView);

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentKsVideoBinding((RelativeLayout) rootView, backButton, flFragment,
          binding_noDataView);
    }
    // Reached only when back_button, fl_fragment or no_data_view itself is missing. The first of
    // these that is absent is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
