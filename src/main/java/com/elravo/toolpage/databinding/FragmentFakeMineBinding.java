/*
 * Binds the views of one fragment layout. inflate builds the layout's view tree and passes its
 * root to bind, which looks up each required view by id. bind then either wraps all of them in one
 * binding object or throws, naming the first id it could not find. Callers reach the views through
 * the public final fields and the top view through getRoot.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class FragmentFakeMineBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the root it is given to ScrollView, so the layout root must
   * be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout componentEntry;

  @NonNull
  public final LinearLayout feedbackEntry;

  @NonNull
  public final LinearLayout firstRouteEntry;

  @NonNull
  public final LinearLayout secondRouteEntry;

  @NonNull
  public final LinearLayout thirdRouteEntry;

  @NonNull
  public final Switch informSwitch;

  @NonNull
  public final Switch warnSwitch;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private FragmentFakeMineBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout componentEntry, @NonNull LinearLayout feedbackEntry,
      @NonNull LinearLayout firstRouteEntry, @NonNull LinearLayout secondRouteEntry,
      @NonNull LinearLayout thirdRouteEntry, @NonNull Switch informSwitch,
      @NonNull Switch warnSwitch) {
    this.rootView = rootView;
    this.componentEntry = componentEntry;
    this.feedbackEntry = feedbackEntry;
    this.firstRouteEntry = firstRouteEntry;
    this.secondRouteEntry = secondRouteEntry;
    this.thirdRouteEntry = thirdRouteEntry;
    this.informSwitch = informSwitch;
    this.warnSwitch = warnSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches separately below, so root is the layout's own
    // root and not the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_fake_mine, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception while id still holds the failed view's id.
    missingId: {
      id = R.id.ll_component;
      LinearLayout componentEntry = rootView.findViewById(id);
      if (componentEntry == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout feedbackEntry = rootView.findViewById(id);
      if (feedbackEntry == null) {
        break missingId;
      }

      id = R.id.ll_first_route;
      LinearLayout firstRouteEntry = rootView.findViewById(id);
      if (firstRouteEntry == null) {
        break missingId;
      }

      id = R.id.ll_second_route;
      LinearLayout secondRouteEntry = rootView.findViewById(id);
      if (secondRouteEntry == null) {
        break missingId;
      }

      id = R.id.ll_third_route;
      LinearLayout thirdRouteEntry = rootView.findViewById(id);
      if (thirdRouteEntry == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch informSwitch = rootView.findViewById(id);
      if (informSwitch == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch warnSwitch = rootView.findViewById(id);
      if (warnSwitch == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new FragmentFakeMineBinding((ScrollView) rootView, componentEntry, feedbackEntry,
          firstRouteEntry, secondRouteEntry, thirdRouteEntry, informSwitch, warnSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view by its full resource name, for example the package's id/ll_feedback
    // when the second lookup fails.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
