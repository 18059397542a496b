/*
 * Binds the air recommend holder layout to typed fields: a ConstraintLayout, three TextViews and
 * an ImageView. inflate builds the layout and hands its root to bind. bind casts the root, finds
 * the five children by ID in order, and throws NullPointerException naming the first missing one.
 * The root doubles as the frameRoot field, so getRoot and frameRoot return the same FrameLayout.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirRecommendHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView airAqi;

  @NonNull
  public final TextView airDesc;

  @NonNull
  public final TextView airRecommend;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ConstraintLayout llTopLayout;

  private AirRecommendHolderLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView airAqi,
      @NonNull TextView airDesc, @NonNull TextView airRecommend, @NonNull FrameLayout frameRoot,
      @NonNull ImageView icon1, @NonNull ConstraintLayout llTopLayout) {
    this.rootView = rootView;
    this.airAqi = airAqi;
    this.airDesc = airDesc;
    this.airRecommend = airRecommend;
    this.frameRoot = frameRoot;
    this.icon1 = icon1;
    this.llTopLayout = llTopLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirRecommendHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirRecommendHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.air_recommend_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirRecommendHolderLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    FrameLayout frameRoot = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when every child exists.
    int id;
    // Each failed lookup leaves this block with id set to the ID that failed. For example, if
    // ll_top_layout and tv_air_aqi are found but tv_air_desc is not, the message names
    // tv_air_desc, and tv_air_recommend and view_icon1 are never looked up.
    missingId: {
      id = R.id.ll_top_layout;
      ConstraintLayout llTopLayout = (ConstraintLayout) rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi;
      TextView airAqi = (TextView) rootView.findViewById(id);
      if (airAqi == null) {
        break missingId;
      }

      id = R.id.tv_air_desc;
      TextView airDesc = (TextView) rootView.findViewById(id);
      if (airDesc == null) {
        break missingId;
      }

      id = R.id.tv_air_recommend;
      TextView airRecommend = (TextView) rootView.findViewById(id);
      if (airRecommend == null) {
        break missingId;
      }

      id = R.id.view_icon1;
      ImageView icon1 = (ImageView) rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      // frameRoot is passed twice, once as the root and once as the frameRoot field, so both
      // references point at the same view.
      return new AirRecommendHolderLayoutBinding(frameRoot, airAqi, airDesc,
          airRecommend, frameRoot, icon1, llTopLayout);
    }
    // The resource name of the failed ID is appended to StringDecoder's output to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
