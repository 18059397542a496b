/*
 * Binds murphy_news_holder_layout: a FrameLayout under murphy_news_fl and an included layout under
 * page_loading, inside a RelativeLayout root. Unlike the view fields, pageLoading holds a binding
 * object. bind finds the include's root view and hands it to
 * BusinessCommonPageloadingLayoutBinding.bind, so that nested bind runs before this instance is
 * built.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class MurphyNewsHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout newsFrame;

  /**
   * Holds the nested binding of the included layout, not a view; its root is the view that bind
   * found under page_loading.
   */
  @NonNull
  public final BusinessCommonPageloadingLayoutBinding pageLoading;

  private MurphyNewsHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout newsFrame, @NonNull BusinessCommonPageloadingLayoutBinding pageLoading) {
    this.rootView = rootView;
    this.newsFrame = newsFrame;
    this.pageLoading = pageLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurphyNewsHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurphyNewsHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.murphy_news_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MurphyNewsHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.murphy_news_fl;
      FrameLayout newsFrame = rootView.findViewById(id);
      if (newsFrame == null) {
        break missingId;
      }

      id = R.id.page_loading;
      // Typed as plain View because it is only passed on to the nested bind.
      View pageLoading = rootView.findViewById(id);
      if (pageLoading == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives an existing view, and any
      // exception it raises propagates out of this bind because nothing catches it.
      BusinessCommonPageloadingLayoutBinding binding_pageLoading = BusinessCommonPageloadingLayoutBinding.bind(pageLoading);

      return new MurphyNewsHolderLayoutBinding((RelativeLayout) rootView, newsFrame,
          binding_pageLoading);
    }
    // Reached only when murphy_news_fl or page_loading is absent; the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
