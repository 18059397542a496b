/*
 * Binds the weather_index_ad_style04 layout, holding its RelativeLayout root and five views found
 * by id, one being the inner RelativeLayout rl_ad_view_group, so callers reach them without
 * repeated searches. inflate creates the tree and passes it to bind, which returns a binding only
 * when every id resolves and otherwise throws a NullPointerException carrying the first missing
 * resource name.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherIndexAdStyle04Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView adTag;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final RelativeLayout adViewGroup;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final View placeholderView;

  private WeatherIndexAdStyle04Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView adTag, @NonNull RoundImageView adIcon, @NonNull TextView newsInfo,
      @NonNull RelativeLayout adViewGroup, @NonNull RelativeLayout rootContainer,
      @NonNull View placeholderView) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.adIcon = adIcon;
    this.newsInfo = newsInfo;
    this.adViewGroup = adViewGroup;
    this.rootContainer = rootContainer;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherIndexAdStyle04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndexAdStyle04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs; the parent, if any,
    // only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_index_ad_style04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIndexAdStyle04Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, ad_tag first and view1 last; with iv_ad_icon and view1 both
    // absent, the break happens at iv_ad_icon and only that name is reported.
    missingId: {
      id = R.id.ad_tag;
      RoundImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.news_info;
      TextView newsInfo = rootView.findViewById(id);
      if (newsInfo == null) {
        break missingId;
      }

      id = R.id.rl_ad_view_group;
      RelativeLayout adViewGroup = rootView.findViewById(id);
      if (adViewGroup == null) {
        break missingId;
      }

      // The root cast sits between the rl_ad_view_group and view1 lookups, so a root that is not a
      // RelativeLayout is caught only after the first four ids resolve.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.view1;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      return new WeatherIndexAdStyle04Binding((RelativeLayout) rootView, adTag, adIcon, newsInfo,
          adViewGroup, rootContainer, placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
