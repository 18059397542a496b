/*
 * Binds the smart_notift_empty_layout resource: a card, an icon and two texts. inflate inflates
 * the layout detached, attaches it to the parent only when asked, and hands the root to bind. bind
 * finds the four children by id in a fixed order and returns a binding only if all exist;
 * otherwise it throws a NullPointerException that names the missing id. SmartNotifyFragmentBinding
 * binds this class to the view it finds under R.id.layout_empty.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class SmartNotiftEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView addCityText;

  @NonNull
  public final TextView cityNameText;

  private SmartNotiftEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView notifyIcon, @NonNull TextView addCityText,
      @NonNull TextView cityNameText) {
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.notifyIcon = notifyIcon;
    this.addCityText = addCityText;
    this.cityNameText = cityNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmartNotiftEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartNotiftEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_notift_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartNotiftEmptyLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its resource name.
    int id;
    // When several children are absent, the exception names the earliest of card_view,
    // iv_notify_icon, sn_empty_tv_add_city and tv_city_name, since the block is left at the first
    // null.
    missingId: {
      // card_view is also looked up by SmartNotiftCityItemLayoutBinding, but each bind searches
      // only under its own rootView.
      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_notify_icon;
      ImageView notifyIcon = (ImageView) rootView.findViewById(id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.sn_empty_tv_add_city;
      TextView addCityText = (TextView) rootView.findViewById(id);
      if (addCityText == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView cityNameText = (TextView) rootView.findViewById(id);
      if (cityNameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all four children were found.
      return new SmartNotiftEmptyLayoutBinding((ConstraintLayout) rootView, cardView, notifyIcon,
          addCityText, cityNameText);
    }
    // Builds the reported name from the id left by the failed step; the thrown message is the
    // decoded prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
