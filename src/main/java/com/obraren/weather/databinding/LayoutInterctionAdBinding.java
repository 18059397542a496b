/*
 * Binds layout_interction_ad, whose root is a RelativeLayout, to its single child, the FrameLayout
 * with id open_main_page_container. inflate passes the inflated tree to bind, which either returns
 * the binding or throws naming the missing id.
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

public final class LayoutInterctionAdBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainPageContainer;

  private LayoutInterctionAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainPageContainer) {
    this.rootView = rootView;
    this.mainPageContainer = mainPageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterctionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterctionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches it, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_interction_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterctionAdBinding bind(@NonNull View rootView) {
    int id;
    // If the container lookup returns null, break skips the return, and the throw below reports
    // the resource name of the id held in id.
    missingId: {
      id = R.id.open_main_page_container;
      FrameLayout mainPageContainer = rootView.findViewById(id);
      if (mainPageContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other type throws
      // ClassCastException.
      return new LayoutInterctionAdBinding((RelativeLayout) rootView, mainPageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
