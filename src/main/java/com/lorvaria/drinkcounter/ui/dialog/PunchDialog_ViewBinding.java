/*
 * Binds a PunchDialog's fields to views looked up by id in a source view, and routes taps on four
 * amount labels to the dialog's onClick. The one-argument constructor searches the dialog window's
 * decor view. The two-argument constructor fills each field and fails through Butter Knife's Utils
 * when a view is missing or of the wrong type. The four clickable views are kept in this object so
 * unbind can detach their listeners. unbind clears every bound field and listener, and it may run
 * only once per binding.
 */
package com.lorvaria.drinkcounter.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.ui.custom.RulerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PunchDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private PunchDialog target;
    /**
     * Each of these holds a clickable view only so that unbind can remove its listener.
     */
    private View lowMlView;
    private View mediumMlView;
    private View highMlView;
    private View xHighMlView;

    @UiThread
    public PunchDialog_ViewBinding(PunchDialog target) {
        // Searches the dialog's whole window hierarchy, so the dialog's content must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PunchDialog_ViewBinding(final PunchDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is absent or the
        // view has another type, so a layout change fails here rather than as a later null.
        target.waterBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_punch_water, "field 'waterBtn'", LinearLayout.class);
        target.milkBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_punch_milk, "field 'milkBtn'", LinearLayout.class);
        target.juiceBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_punch_juice, "field 'juiceBtn'", LinearLayout.class);
        target.soyMilkBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_punch_soy_milk, "field 'soyMilkBtn'", LinearLayout.class);
        target.coffeeBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_punch_coffee, "field 'coffeeBtn'", LinearLayout.class);
        target.teaBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_punch_tea, "field 'teaBtn'", LinearLayout.class);
        target.cokeBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_punch_coke, "field 'cokeBtn'", LinearLayout.class);
        target.milkTeaBtn = Utils.findRequiredViewAsType(source, R.id.ll_dialog_punch_milk_tea, "field 'milkTeaBtn'", LinearLayout.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_punch_confirm_btn, "field 'confirmBtn'", TextView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.iv_dialog_punch_close, "field 'closeBtn'", ImageView.class);
        // Lookup and cast are split for clickable views so the raw View can be stored and given a
        // listener. The description names both the field and the method so an error message points
        // to either use.
        View view = Utils.findRequiredView(source, R.id.tv_dialog_punch_100_ml, "field 'lowMLTv' and method 'onClick'");
        target.lowMLTv = Utils.castView(view, R.id.tv_dialog_punch_100_ml, "field 'lowMLTv'", TextView.class);
        this.lowMlView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so rapid taps reach onClick once. All four labels call the same
        // target.onClick, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the first label: its own listener object, and the view kept for unbind.
        View view2 = Utils.findRequiredView(source, R.id.tv_dialog_punch_200_ml, "field 'mediumMLTv' and method 'onClick'");
        target.mediumMLTv = Utils.castView(view2, R.id.tv_dialog_punch_200_ml, "field 'mediumMLTv'", TextView.class);
        this.mediumMlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_dialog_punch_250_ml, "field 'highMLTv' and method 'onClick'");
        target.highMLTv = Utils.castView(view3, R.id.tv_dialog_punch_250_ml, "field 'highMLTv'", TextView.class);
        this.highMlView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_dialog_punch_330_ml, "field 'xHighMLTv' and method 'onClick'");
        target.xHighMLTv = Utils.castView(view4, R.id.tv_dialog_punch_330_ml, "field 'xHighMLTv'", TextView.class);
        this.xHighMlView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining fields are display-only; they get no listener and so need no stored view.
        target.actualMLTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_act_ml, "field 'actualMLTv'", TextView.class);
        target.iptMLTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_ipt_ml, "field 'iptMLTv'", TextView.class);
        target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_time, "field 'titleTimeTv'", TextView.class);
        target.waterTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_water, "field 'waterTv'", TextView.class);
        target.milkTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_milk, "field 'milkTv'", TextView.class);
        target.soyMilkTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_soy_milk, "field 'soyMilkTv'", TextView.class);
        target.juiceTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_juice, "field 'juiceTv'", TextView.class);
        target.coffeeTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_coffee, "field 'coffeeTv'", TextView.class);
        target.teaTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_tea, "field 'teaTv'", TextView.class);
        target.cokeTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_coke, "field 'cokeTv'", TextView.class);
        target.milkTeaTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_punch_milk_tea, "field 'milkTeaTv'", TextView.class);
        // RulerView is an app type, so the cast check catches a layout that puts a different view
        // under this id.
        target.rulerView = Utils.findRequiredViewAsType(source, R.id.custom_punch_ruler, "field 'rulerView'", RulerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PunchDialog target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated call fails even if a later
        // step throws.
        this.target = null;

        // After this the dialog holds no references to the bound views.
        target.waterBtn = null;
        target.milkBtn = null;
        target.juiceBtn = null;
        target.soyMilkBtn = null;
        target.coffeeBtn = null;
        target.teaBtn = null;
        target.cokeBtn = null;
        target.milkTeaBtn = null;
        target.confirmBtn = null;
        target.closeBtn = null;
        target.lowMLTv = null;
        target.mediumMLTv = null;
        target.highMLTv = null;
        target.xHighMLTv = null;
        target.actualMLTv = null;
        target.iptMLTv = null;
        target.titleTimeTv = null;
        target.waterTv = null;
        target.milkTv = null;
        target.soyMilkTv = null;
        target.juiceTv = null;
        target.coffeeTv = null;
        target.teaTv = null;
        target.cokeTv = null;
        target.milkTeaTv = null;
        target.rulerView = null;

        // Each anonymous listener holds the dialog. Removing the listeners breaks the link from
        // view to dialog, and the stored views are released after.
        lowMlView.setOnClickListener(null);
        this.lowMlView = null;
        mediumMlView.setOnClickListener(null);
        this.mediumMlView = null;
        highMlView.setOnClickListener(null);
        this.highMlView = null;
        xHighMlView.setOnClickListener(null);
        this.xHighMlView = null;
    }
}
