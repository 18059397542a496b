/*
 * Binds the ConstraintLayout from R.layout.activity_spirit_layout to a title bar, a SpiritView and
 * two TextViews. inflate builds the tree and calls bind, which resolves the four children in
 * order. If one is absent, bind throws a NullPointerException naming the first missing id instead
 * of returning a partial binding.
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
import com.elravo.toolpage.view.SpiritView;
import com.obraren.tool.ui.CommonTitleBar;

import unnamed.StringDecoder;

public final class ActivitySpiritLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * This field is bound to R.id.compass_view; the view under that id must be a SpiritView, or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final SpiritView compassView;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDirection;

  private ActivitySpiritLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull SpiritView compassView,
      @NonNull TextView tvDegree, @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.compassView = compassView;
    this.tvDegree = tvDegree;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpiritLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpiritLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent supplies layout params without the root being attached.
    // Attaching is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_spirit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpiritLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. So if tv_degree is missing, the break leaves id at
    // R.id.tv_degree, and tv_direction is never looked up.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.compass_view;
      SpiritView compassView = rootView.findViewById(id);
      if (compassView == null) {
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

      return new ActivitySpiritLayoutBinding((ConstraintLayout) rootView, commonTitleBar,
          compassView, tvDegree, tvDirection);
    }
    // The message is StringDecoder.decode's result followed by the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
