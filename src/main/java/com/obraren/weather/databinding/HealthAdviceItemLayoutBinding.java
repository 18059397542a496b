/*
 * Binds one health advice item, made of an icon, a title, an info text and two divider views on a
 * ConstraintLayout root. inflate creates the item and bind resolves its five children by id. bind
 * returns the holder only when every child is found, and otherwise throws with the name of the
 * first id missing.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class HealthAdviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both divider fields are typed as plain View, so any widget type under those ids is accepted
   * without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewRightLine;

  private HealthAdviceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvInfo, @NonNull TextView tvTitle,
      @NonNull View viewBottomLine, @NonNull View viewRightLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthAdviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthAdviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives proper layout params without attaching. When the item is inflated for a
    // list container, keeping attachToParent false leaves attaching to that container.
    View root = inflater.inflate(R.layout.health_advice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthAdviceItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is iv_icon, tv_info, tv_title, view_bottom_line, view_right_line. For example, if
    // only view_right_line is absent, all four earlier lookups succeed and the exception names
    // view_right_line.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_right_line;
      View viewRightLine = rootView.findViewById(id);
      if (viewRightLine == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. A root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new HealthAdviceItemLayoutBinding((ConstraintLayout) rootView, ivIcon, tvInfo,
          tvTitle, viewBottomLine, viewRightLine);
    }
    // Resources.getResourceName gives the package:type/entry form that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
