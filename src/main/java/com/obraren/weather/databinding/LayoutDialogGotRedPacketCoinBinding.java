/*
 * Wraps the inflated red-packet coin dialog layout, whose root is a ConstraintLayout, and exposes
 * its twelve child views as final fields so callers do not look them up again. Callers get an
 * instance in one of two ways. The first is inflate, which inflates
 * R.layout.layout_dialog_got_red_packet_coin and hands the root to bind. The second is calling
 * bind directly on a view that is already inflated. bind looks up each child id in a fixed order
 * and either builds the binding or throws with the resource name of the first id it could not
 * find.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutDialogGotRedPacketCoinBinding implements ViewBinding {

  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView plusText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final MediumTextView continueText;

  @NonNull
  public final TextView goldTotalText;

  @NonNull
  public final TextView goldTotalTipText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final MediumTextView goldEqualText;

  @NonNull
  public final MediumTextView goldPicnutText;

  @NonNull
  public final View loadingMask;

  @NonNull
  public final Space spaceTop;

  /**
   * Private, so only bind can create an instance, and only after every lookup has returned a
   * non-null view; each field is assigned once here and never changes.
   */
  private LayoutDialogGotRedPacketCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView cashText, @NonNull TextView plusText,
      @NonNull ImageView backgroundImage, @NonNull MediumTextView continueText,
      @NonNull TextView goldTotalText, @NonNull TextView goldTotalTipText,
      @NonNull TextView tipText, @NonNull MediumTextView goldEqualText,
      @NonNull MediumTextView goldPicnutText, @NonNull View loadingMask,
      @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cashText = cashText;
    this.plusText = plusText;
    this.backgroundImage = backgroundImage;
    this.continueText = continueText;
    this.goldTotalText = goldTotalText;
    this.goldTotalTipText = goldTotalTipText;
    this.tipText = tipText;
    this.goldEqualText = goldEqualText;
    this.goldPicnutText = goldPicnutText;
    this.loadingMask = loadingMask;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutDialogGotRedPacketCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
   * root from that parent, while attachment is left to the explicit addView below; a true
   * attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static LayoutDialogGotRedPacketCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_got_red_packet_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGotRedPacketCoinBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error names exactly the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below; only completing all twelve lookups returns from inside the block.
    missingId: {
      id = R.id.ldgc_ad_container;
      // findViewById searches the root and its descendants; a view that has the id but is of
      // another type fails the assignment with ClassCastException instead of reaching the null
      // check.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ldgc_cash;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.ldgc_plus;
      TextView plusText = rootView.findViewById(id);
      if (plusText == null) {
        break missingId;
      }

      id = R.id.ldgrpc_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ldgrpc_continue;
      MediumTextView continueText = rootView.findViewById(id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.ldgrpc_gold_total;
      TextView goldTotalText = rootView.findViewById(id);
      if (goldTotalText == null) {
        break missingId;
      }

      id = R.id.ldgrpc_gold_total_tip;
      TextView goldTotalTipText = rootView.findViewById(id);
      if (goldTotalTipText == null) {
        break missingId;
      }

      id = R.id.ldgrpc_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.lgdc_gold_equal;
      MediumTextView goldEqualText = rootView.findViewById(id);
      if (goldEqualText == null) {
        break missingId;
      }

      id = R.id.lgdc_gold_picnut;
      MediumTextView goldPicnutText = rootView.findViewById(id);
      if (goldPicnutText == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      View loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutDialogGotRedPacketCoinBinding((ConstraintLayout) rootView, adContainer,
          cashText, plusText, backgroundImage, continueText, goldTotalText, goldTotalTipText,
          tipText, goldEqualText, goldPicnutText, loadingMask, spaceTop);
    }
    // Example: if ldgrpc_gold_total were absent, the first five lookups succeed, id still holds
    // R.id.ldgrpc_gold_total at the break, and getResourceName turns it into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded text followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
