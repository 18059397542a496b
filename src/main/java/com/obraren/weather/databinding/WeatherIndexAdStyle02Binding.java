/*
 * Binds the weather_index_ad_style02 layout, exposing its RelativeLayout root and four views found
 * by id; here ad_tag is read as a plain ImageView and iv_ad_icon as a RoundImageView. The inflate
 * overloads create the tree and pass it to bind, which returns a binding only when all four ids
 * resolve.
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

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherIndexAdStyle02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adTag;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final RelativeLayout rootContainer;

  private WeatherIndexAdStyle02Binding(@NonNull RelativeLayout rootView, @NonNull ImageView adTag,
      @NonNull RoundImageView adIcon, @NonNull TextView newsInfo, @NonNull TextView newsTitle,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.adIcon = adIcon;
    this.newsInfo = newsInfo;
    this.newsTitle = newsTitle;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherIndexAdStyle02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndexAdStyle02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.weather_index_ad_style02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIndexAdStyle02Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_tag;
      // The found view is cast to the declared field type on assignment, so an ad_tag element of
      // an unrelated type fails with ClassCastException instead of reaching the null check.
      ImageView adTag = rootView.findViewById(id);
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

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The root itself is cast last, after all lookups, and serves as both rootView and
      // rootContainer.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new WeatherIndexAdStyle02Binding((RelativeLayout) rootView, adTag, adIcon, newsInfo,
          newsTitle, rootContainer);
    }
    // Only reached by a break, where id holds the last id tried; its resource name becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
