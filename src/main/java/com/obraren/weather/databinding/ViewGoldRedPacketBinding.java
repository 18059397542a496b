/*
 * Binds the view_gold_red_packet layout, whose root is a GoldRedPacketView and which has no child
 * lookups. inflate creates the view detached and attaches it only when asked; bind checks the view
 * for null and wraps it.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.main.weather.view.GoldRedPacketView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ViewGoldRedPacketBinding implements ViewBinding {
  @NonNull
  private final GoldRedPacketView rootView;

  /**
   * Same object as the root; bind stores the one cast view in both fields.
   */
  @NonNull
  public final GoldRedPacketView packetView;

  private ViewGoldRedPacketBinding(@NonNull GoldRedPacketView rootView,
      @NonNull GoldRedPacketView packetView) {
    this.rootView = rootView;
    this.packetView = packetView;
  }

  @Override
  @NonNull
  public GoldRedPacketView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gold_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoldRedPacketBinding bind(@NonNull View rootView) {
    // The only check here: a null view throws a NullPointerException with a decoded message
    // instead of producing a binding.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // A root of another type fails this cast with ClassCastException.
    return new ViewGoldRedPacketBinding((GoldRedPacketView) rootView,
        (GoldRedPacketView) rootView);
  }
}
