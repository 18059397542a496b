/*
 * Gives typed access to the views of the main_tab_big_view layout: a FrameLayout, a
 * LottieAnimationView, a GifImageView and a TextView under a RelativeLayout root. Both inflate
 * overloads end in bind, which can also be used on a root that is already inflated. bind looks up
 * the four views by id in order and builds the binding only when all are found. The first missing
 * id is reported by resource name in a NullPointerException.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.StringDecoder;

public final class MainTabBigViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTabIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final GifImageView tabIcon;

  @NonNull
  public final TextView tabName;

  /**
   * The constructor is private, so each instance comes from bind and every field is non-null.
   */
  private MainTabBigViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTabIcon,
      @NonNull LottieAnimationView lottieView, @NonNull GifImageView tabIcon,
      @NonNull TextView tabName) {
    this.rootView = rootView;
    this.flTabIcon = flTabIcon;
    this.lottieView = lottieView;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind gets the inflated root. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_tab_big_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBigViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the id that was not found. For example, a
    // missing lottie_view leaves id equal to R.id.lottie_view.
    missingId: {
      id = R.id.fl_tab_icon;
      FrameLayout flTabIcon = rootView.findViewById(id);
      if (flTabIcon == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      GifImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      // Reached only when all four views are found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new MainTabBigViewBinding((RelativeLayout) rootView, flTabIcon, lottieView, tabIcon,
          tabName);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's text followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
