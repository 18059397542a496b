/*
 * Wraps a tab segment layout with a RelativeLayout root holding a container and two text views.
 * Either inflate method inflates the layout and calls bind, which finds ll_tap, tv_tab_title and
 * tv_tab_title2 once each and throws naming the first one absent. A returned instance exposes the
 * three views as non-null fields that never change.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutTabSegmentBinding implements ViewBinding {
  /**
   * The top view, returned by getRoot; bind casts it to RelativeLayout, so a different top element
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tapLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private LayoutTabSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tapLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.tapLayout = tapLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent's layout parameters but unattached; attachToParent then adds it
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSegmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run container first, then title, then the second title, and only the first missing id
    // is reported.
    missingId: {
      id = R.id.ll_tap;
      LinearLayout tapLayout = rootView.findViewById(id);
      if (tapLayout == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The second text view uses the tv_tab_title2 id and is held in the subtitleText field.
      id = R.id.tv_tab_title2;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LayoutTabSegmentBinding((RelativeLayout) rootView, tapLayout, titleText,
          subtitleText);
    }
    // The failed id is turned into its package:type/name resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
