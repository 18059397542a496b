/*
 * Looks up sixteen of DrinkFragment's widgets in a given root view by resource id, casts each to
 * its field's type and stores it on the fragment, then nulls those fields again in unbind. Every
 * lookup is required, so a missing id or a view of the wrong class fails in the constructor
 * instead of leaving a null field. unbind works once per binding: it drops the fragment reference
 * first, and that null marks the binding as cleared.
 */
package com.lorvaria.drinkcounter.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorvaria.drinkcounter.R;

import butterknife.internal.Utils;

public class DrinkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and treats that null as the
   * already-cleared marker.
   */
  private DrinkFragment target;

  /**
   * Takes the root view from the caller because a fragment has no window of its own, so the layout
   * must already be inflated. Each quoted field name is used only in the error raised when its id
   * is missing or of another class.
   */
  @UiThread
  public DrinkFragment_ViewBinding(DrinkFragment target, View source) {
    this.target = target;

    target.weekRecordEntrance = Utils.findRequiredViewAsType(source, R.id.ll_drink_week_record_entrance, "field 'weekRecordEntrance'", LinearLayout.class);
    target.dayRecordLayout = Utils.findRequiredViewAsType(source, R.id.ll_drink_day_record, "field 'dayRecordLayout'", LinearLayout.class);
    target.dayRecordView = Utils.findRequiredViewAsType(source, R.id.rv_drink_day_record_list, "field 'dayRecordView'", RecyclerView.class);
    target.firstRecordTip = Utils.findRequiredViewAsType(source, R.id.ll_drink_record_first_tip, "field 'firstRecordTip'", LinearLayout.class);
    target.drinkPunchBtn = Utils.findRequiredViewAsType(source, R.id.ll_drink_punch_btn, "field 'drinkPunchBtn'", LinearLayout.class);
    target.mineInfoEdtEntrance = Utils.findRequiredViewAsType(source, R.id.ll_edit_mine_info_entrance, "field 'mineInfoEdtEntrance'", LinearLayout.class);
    target.firstInfoTip = Utils.findRequiredViewAsType(source, R.id.ll_mine_info_first_tip, "field 'firstInfoTip'", LinearLayout.class);
    target.mineInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_mine_info_container, "field 'mineInfoLayout'", RelativeLayout.class);
    target.mineInfoTable = Utils.findRequiredViewAsType(source, R.id.cl_mine_info, "field 'mineInfoTable'", ConstraintLayout.class);
    target.mineWeightTxt = Utils.findRequiredViewAsType(source, R.id.tv_mine_weight, "field 'mineWeightTxt'", TextView.class);
    target.mineSportAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_mine_sport_amount, "field 'mineSportAmountTxt'", TextView.class);
    target.minePunchTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_mine_punch_time, "field 'minePunchTimeTxt'", TextView.class);
    target.targetMlTxt = Utils.findRequiredViewAsType(source, R.id.tv_drink_target_ml, "field 'targetMlTxt'", TextView.class);
    target.currentMlTxt = Utils.findRequiredViewAsType(source, R.id.tv_drink_current_ml, "field 'currentMlTxt'", TextView.class);
    target.topTipsTxt = Utils.findRequiredViewAsType(source, R.id.tv_drink_top_tips, "field 'topTipsTxt'", TextView.class);
    target.navHealthyBtn = Utils.findRequiredViewAsType(source, R.id.ll_nav_health, "field 'navHealthyBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkFragment target = this.target;
    // A second unbind stops here because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment no longer holds its old views, and code that reads them
    // after unbind sees null.
    target.weekRecordEntrance = null;
    target.dayRecordLayout = null;
    target.dayRecordView = null;
    target.firstRecordTip = null;
    target.drinkPunchBtn = null;
    target.mineInfoEdtEntrance = null;
    target.firstInfoTip = null;
    target.mineInfoLayout = null;
    target.mineInfoTable = null;
    target.mineWeightTxt = null;
    target.mineSportAmountTxt = null;
    target.minePunchTimeTxt = null;
    target.targetMlTxt = null;
    target.currentMlTxt = null;
    target.topTipsTxt = null;
    target.navHealthyBtn = null;
  }
}
