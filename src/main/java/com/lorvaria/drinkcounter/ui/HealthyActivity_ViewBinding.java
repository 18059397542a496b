/*
 * Binds six widgets of HealthyActivity's layout to the activity's fields by resource id, failing
 * at once if any id is missing or has the wrong class. unbind nulls them and can run only once; a
 * second call throws.
 */
package com.lorvaria.drinkcounter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lorvaria.drinkcounter.R;

import butterknife.internal.Utils;

public class HealthyActivity_ViewBinding implements Unbinder {
  private HealthyActivity target;

  @UiThread
  public HealthyActivity_ViewBinding(HealthyActivity target) {
    // An activity's root is its window's decor view, so the content view must be set before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyActivity_ViewBinding(HealthyActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.iv_healthy_back_btn, "field 'backBtn'", ImageView.class);
    target.drinkMlTxt = Utils.findRequiredViewAsType(source, R.id.tv_healthy_ml, "field 'drinkMlTxt'", TextView.class);
    target.drinkTimes = Utils.findRequiredViewAsType(source, R.id.tv_healthy_times, "field 'drinkTimes'", TextView.class);
    target.goodStateView = Utils.findRequiredViewAsType(source, R.id.rl_healthy_good_state, "field 'goodStateView'", RelativeLayout.class);
    target.badStateView = Utils.findRequiredViewAsType(source, R.id.rl_healthy_bad_state, "field 'badStateView'", RelativeLayout.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.rv_healthy_week_chart, "field 'chartView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyActivity target = this.target;
    // this.target is null only after an earlier unbind, so the check turns a repeated call into a
    // clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.drinkMlTxt = null;
    target.drinkTimes = null;
    target.goodStateView = null;
    target.badStateView = null;
    target.chartView = null;
  }
}
