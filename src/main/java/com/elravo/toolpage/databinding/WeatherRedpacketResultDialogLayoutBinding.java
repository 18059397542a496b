/*
 * Binds a result dialog layout with a FrameLayout root, holding ten child views: a continue text
 * view, three Guideline helpers, a LinearLayout and five further text views. inflate creates the
 * tree and hands it to bind, which finds each child by id and passes them all to the private
 * constructor. A missing child stops binding and throws a NullPointerException carrying its
 * resource name, so no partly filled binding is ever returned.
 */
package com.elravo.toolpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.elravo.toolpage.R;

import unnamed.StringDecoder;

public final class WeatherRedpacketResultDialogLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; other root types make bind throw a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView continueBtn;

  /**
   * Guideline fields are looked up like any other view, so each guideline must carry its id in the
   * layout or bind fails.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final Guideline line3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView remainMoneyTv;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvWithdrawLimit;

  private WeatherRedpacketResultDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView continueBtn, @NonNull Guideline line1, @NonNull Guideline line2,
      @NonNull Guideline line3, @NonNull LinearLayout linearLayout5,
      @NonNull TextView remainMoneyTv, @NonNull TextView rewardTv, @NonNull TextView textView12,
      @NonNull TextView tvExchange, @NonNull TextView tvWithdrawLimit) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linearLayout5 = linearLayout5;
    this.remainMoneyTv = remainMoneyTv;
    this.rewardTv = rewardTv;
    this.textView12 = textView12;
    this.tvExchange = tvExchange;
    this.tvWithdrawLimit = tvWithdrawLimit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherRedpacketResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherRedpacketResultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. When it is true, the tree is added with
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.weather_redpacket_result_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherRedpacketResultDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Ten lookups run in field order, and each sets id first, so the first null leaves id naming
    // that view. For example, a missing line2 skips line3 and everything after it, and line2 is
    // reported.
    missingId: {
      id = R.id.continue_btn;
      TextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      Guideline line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.remain_money_tv;
      TextView remainMoneyTv = rootView.findViewById(id);
      if (remainMoneyTv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_limit;
      TextView tvWithdrawLimit = rootView.findViewById(id);
      if (tvWithdrawLimit == null) {
        break missingId;
      }

      // All ten lookups succeeded to get here, so every argument is non-null.
      return new WeatherRedpacketResultDialogLayoutBinding((FrameLayout) rootView, continueBtn,
          line1, line2, line3, linearLayout5, remainMoneyTv, rewardTv, textView12, tvExchange,
          tvWithdrawLimit);
    }
    // Resolves the missing id to its full resource name for the message.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
