/*
 * Wraps the city-selection layout: a search row, a RecyclerView for cities, a city label and the
 * shared prompt views. Both inflate methods inflate the layout and delegate to bind, which
 * resolves nine child views by id in a fixed order and throws naming the first one not found. Each
 * view type is checked where the lookup result is assigned, so a view with the right id but an
 * unexpected class fails with a ClassCastException rather than the missing-view error. A returned
 * instance holds non-null views that never change.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutSmartNotifySelectCityBinding implements ViewBinding {
  /**
   * The top view, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View loadingMask;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout searchBackground;

  @NonNull
  public final RecyclerView cityRecycler;

  /**
   * Typed only as TextView, so the binding works whatever TextView subclass the layout uses for
   * snsc_edtSearch.
   */
  @NonNull
  public final TextView searchEdit;

  /**
   * Typed as MediumTextView, so the view with id snsc_tv must be that class or a subclass; the
   * generic findViewById result is cast on assignment.
   */
  @NonNull
  public final MediumTextView cityText;

  @NonNull
  public final View viewLayout;

  private LayoutSmartNotifySelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIcon, @NonNull View loadingMask, @NonNull TextView okButton,
      @NonNull TextView titleText, @NonNull LinearLayout searchBackground,
      @NonNull RecyclerView cityRecycler, @NonNull TextView searchEdit,
      @NonNull MediumTextView cityText, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.loadingMask = loadingMask;
    this.okButton = okButton;
    this.titleText = titleText;
    this.searchBackground = searchBackground;
    this.cityRecycler = cityRecycler;
    this.searchEdit = searchEdit;
    this.cityText = cityText;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartNotifySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartNotifySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent's layout parameters; the root is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_smart_notify_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartNotifySelectCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order they are assigned below; iv_search comes first, so a layout
    // lacking several views reports iv_search before the others.
    missingId: {
      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      View loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.smart_notify_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.smart_notify_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sn_bg_ic_search;
      LinearLayout searchBackground = rootView.findViewById(id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.sn_select_city_recycle;
      // The RecyclerView is only found here; setting its adapter and layout manager is left to the
      // caller.
      RecyclerView cityRecycler = rootView.findViewById(id);
      if (cityRecycler == null) {
        break missingId;
      }

      id = R.id.snsc_edtSearch;
      TextView searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.snsc_tv;
      MediumTextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views; the root must itself be a
      // ConstraintLayout or the cast throws.
      return new LayoutSmartNotifySelectCityBinding((ConstraintLayout) rootView, searchIcon,
          loadingMask, okButton, titleText, searchBackground, cityRecycler, searchEdit, cityText,
          viewLayout);
    }
    // Converts the id of the failed lookup into its package:type/name resource name, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
