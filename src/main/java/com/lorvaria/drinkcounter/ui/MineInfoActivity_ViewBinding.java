/*
 * Binds twenty of MineInfoActivity's views by id and wires six of them, two gender images and four
 * sport-level texts, to the activity's single onClickItem handler, which receives the clicked View
 * and must tell them apart itself. The six clickable views are also kept in this binding's own
 * fields, so unbind can detach their listeners after it has nulled the activity's fields. Lookups
 * are required, so a missing id or wrong type fails during construction, and unbind may run only
 * once.
 */
package com.lorvaria.drinkcounter.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.ui.custom.RulerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * These copies of the clickable views are not read back from the activity, so unbind still
   * reaches them after the activity's fields are set to null.
   */
  private View maleBtnView;

  private View femaleBtnView;

  private View neverBtnView;

  private View lowBtnView;

  private View mediumBtnView;

  private View highBtnView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it and call onClickItem on it.
   */
  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    // Scratch variable: each clickable view is found untyped, cast, stored and given its listener
    // before the next lookup overwrites it.
    View view;
    target.infoBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_info_back_btn, "field 'infoBackBtn'", ImageView.class);
    target.infoNextBtn = Utils.findRequiredViewAsType(source, R.id.tv_info_next_btn, "field 'infoNextBtn'", TextView.class);
    target.infoSettingContainer = Utils.findRequiredViewAsType(source, R.id.fl_mine_info_container, "field 'infoSettingContainer'", FrameLayout.class);
    target.genderPage = Utils.findRequiredViewAsType(source, R.id.cl_info_gender_setting, "field 'genderPage'", ConstraintLayout.class);
    target.weightPage = Utils.findRequiredViewAsType(source, R.id.ll_info_weight_setting, "field 'weightPage'", LinearLayout.class);
    target.sportPage = Utils.findRequiredViewAsType(source, R.id.cl_info_sport_setting, "field 'sportPage'", ConstraintLayout.class);
    target.finishPage = Utils.findRequiredViewAsType(source, R.id.ll_info_finish_setting, "field 'finishPage'", LinearLayout.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the untyped
    // View for the listener and for unbind. The description names both field and method so a
    // failure says which binding needed the id.
    view = Utils.findRequiredView(source, R.id.iv_info_setting_male, "field 'maleBtn' and method 'onClickItem'");
    target.maleBtn = Utils.castView(view, R.id.iv_info_setting_male, "field 'maleBtn'", ImageView.class);
    maleBtnView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until it
    // re-enables itself, so a quick double tap calls onClickItem only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_setting_female, "field 'femaleBtn' and method 'onClickItem'");
    target.femaleBtn = Utils.castView(view, R.id.iv_info_setting_female, "field 'femaleBtn'", ImageView.class);
    femaleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_setting_sport_never, "field 'neverBtn' and method 'onClickItem'");
    target.neverBtn = Utils.castView(view, R.id.tv_info_setting_sport_never, "field 'neverBtn'", TextView.class);
    neverBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_setting_sport_low, "field 'lowBtn' and method 'onClickItem'");
    target.lowBtn = Utils.castView(view, R.id.tv_info_setting_sport_low, "field 'lowBtn'", TextView.class);
    lowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_setting_sport_medium, "field 'mediumBtn' and method 'onClickItem'");
    target.mediumBtn = Utils.castView(view, R.id.tv_info_setting_sport_medium, "field 'mediumBtn'", TextView.class);
    mediumBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_setting_sport_high, "field 'highBtn' and method 'onClickItem'");
    target.highBtn = Utils.castView(view, R.id.tv_info_setting_sport_high, "field 'highBtn'", TextView.class);
    highBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem(v);
      }
    });
    // The gender check-mark images get no listener; taps on them do not reach onClickItem.
    target.maleCkd = Utils.findRequiredViewAsType(source, R.id.iv_info_setting_male_ckd, "field 'maleCkd'", ImageView.class);
    target.femaleCkd = Utils.findRequiredViewAsType(source, R.id.iv_info_setting_female_ckd, "field 'femaleCkd'", ImageView.class);
    target.finishImg = Utils.findRequiredViewAsType(source, R.id.iv_info_setting_finish_container, "field 'finishImg'", ImageView.class);
    target.welcomePage = Utils.findRequiredViewAsType(source, R.id.fl_info_welcome_container, "field 'welcomePage'", FrameLayout.class);
    target.curSportTv = Utils.findRequiredViewAsType(source, R.id.tv_info_setting_sport, "field 'curSportTv'", TextView.class);
    // The view at this id must be RulerView or a subclass, or the cast check fails here.
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.custom_weight_ruler, "field 'rulerView'", RulerView.class);
    target.curWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_info_setting_weight, "field 'curWeightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the activity, both plain and clickable, is nulled, so
    // reads after unbind see null.
    target.infoBackBtn = null;
    target.infoNextBtn = null;
    target.infoSettingContainer = null;
    target.genderPage = null;
    target.weightPage = null;
    target.sportPage = null;
    target.finishPage = null;
    target.maleBtn = null;
    target.femaleBtn = null;
    target.neverBtn = null;
    target.lowBtn = null;
    target.mediumBtn = null;
    target.highBtn = null;
    target.maleCkd = null;
    target.femaleCkd = null;
    target.finishImg = null;
    target.welcomePage = null;
    target.curSportTv = null;
    target.rulerView = null;
    target.curWeightTv = null;

    // Listeners are removed through this binding's own references. These fields cannot be null
    // here: the constructor sets all six or throws, and a repeated unbind was rejected above.
    maleBtnView.setOnClickListener(null);
    maleBtnView = null;
    femaleBtnView.setOnClickListener(null);
    femaleBtnView = null;
    neverBtnView.setOnClickListener(null);
    neverBtnView = null;
    lowBtnView.setOnClickListener(null);
    lowBtnView = null;
    mediumBtnView.setOnClickListener(null);
    mediumBtnView = null;
    highBtnView.setOnClickListener(null);
    highBtnView = null;
  }
}
