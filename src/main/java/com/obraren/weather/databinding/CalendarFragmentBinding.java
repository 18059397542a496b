/*
 * Wraps the calendar_fragment tree: an included action bar, bound through
 * CalendarFragmentActionbarLayoutBinding, and three ad FrameLayouts. inflate always ends in bind.
 * bind checks the action bar first and hands it to the nested binding, then finds the containers
 * in order and throws on the first missing view, so every field of a returned binding is non-null.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class CalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id actionbar, rather than the raw view, so callers
   * reach its children directly.
   */
  @NonNull
  public final CalendarFragmentActionbarLayoutBinding actionbar;

  @NonNull
  public final FrameLayout ad01Container;

  @NonNull
  public final FrameLayout ad02Container;

  @NonNull
  public final FrameLayout ad03Container;

  private CalendarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarFragmentActionbarLayoutBinding actionbar,
      @NonNull FrameLayout ad01Container, @NonNull FrameLayout ad02Container,
      @NonNull FrameLayout ad03Container) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ad01Container = ad01Container;
    this.ad02Container = ad02Container;
    this.ad03Container = ad03Container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_fragment, parent, false);
    // parent is dereferenced only in this branch, so it must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the first missing action bar
      // child, so a broken action bar is reported before any ad container is checked. For example,
      // a missing iv_action reports iv_action, not fl_ad01_container.
      CalendarFragmentActionbarLayoutBinding binding_actionbar = CalendarFragmentActionbarLayoutBinding.bind(actionbar);

      // The containers are searched from rootView, so they may sit anywhere in its subtree.
      id = R.id.fl_ad01_container;
      FrameLayout ad01Container = rootView.findViewById(id);
      if (ad01Container == null) {
        break missingId;
      }

      id = R.id.fl_ad02_container;
      FrameLayout ad02Container = rootView.findViewById(id);
      if (ad02Container == null) {
        break missingId;
      }

      id = R.id.fl_ad03_container;
      FrameLayout ad03Container = rootView.findViewById(id);
      if (ad03Container == null) {
        break missingId;
      }

      return new CalendarFragmentBinding((LinearLayout) rootView, binding_actionbar, ad01Container,
          ad02Container, ad03Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
