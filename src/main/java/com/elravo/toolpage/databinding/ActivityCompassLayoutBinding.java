/*
 * Holds typed references to the title bar, the CompassView and eight TextViews inside the
 * ConstraintLayout inflated from R.layout.activity_compass_layout. inflate creates the tree and
 * hands it to bind, and bind can also wrap a root that is already inflated. bind resolves the nine
 * children in a fixed order and builds the binding only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first id that was absent.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;
import com.elravo.toolpage.view.CompassView;
import com.obraren.tool.ui.CommonTitleBar;

import unnamed.StringDecoder;

public final class ActivityCompassLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final CompassView compassView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvJingdu;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWeidu;

  /**
   * Private so instances come only from bind, which passes every argument after checking it for
   * null.
   */
  private ActivityCompassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull CompassView compassView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvDegree,
      @NonNull TextView tvDirection, @NonNull TextView tvJingdu, @NonNull TextView tvLocation,
      @NonNull TextView tvWeidu) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.compassView = compassView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvDegree = tvDegree;
    this.tvDirection = tvDirection;
    this.tvJingdu = tvJingdu;
    this.tvLocation = tvLocation;
    this.tvWeidu = tvWeidu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container from which to generate layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params for the root without
    // attaching it. Attaching happens in the addView call, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_compass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById, so on break id still names the
    // failing child. For example, if tv_direction is absent, the lookups from commonTitleBar
    // through tv_degree succeed and break leaves id equal to R.id.tv_direction, so the message
    // reports that entry. Children after the first missing one are never looked up.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.compass_view;
      CompassView compassView = rootView.findViewById(id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_jingdu;
      TextView tvJingdu = rootView.findViewById(id);
      if (tvJingdu == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_weidu;
      TextView tvWeidu = rootView.findViewById(id);
      if (tvWeidu == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type gives a
      // ClassCastException.
      return new ActivityCompassLayoutBinding((ConstraintLayout) rootView, commonTitleBar,
          compassView, textView1, textView2, tvDegree, tvDirection, tvJingdu, tvLocation, tvWeidu);
    }
    // getResourceName gives the full package:type/entry name, and the message is
    // StringDecoder.decode's result followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
