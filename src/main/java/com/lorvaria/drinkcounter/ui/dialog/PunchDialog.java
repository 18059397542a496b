/*
 * Builds one DrinkBean from a chosen drink type and an amount. Type buttons, preset amount views
 * and the ruler feed two pieces of state: the selected type field and the ruler's value. Any
 * change to either redraws the entered and counted amounts through showAmount. Confirm turns the
 * current pair into a DrinkBean stamped with the current time and its day, closes the dialog, and
 * then passes the bean to the listener given to the constructor.
 */
package com.lorvaria.drinkcounter.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.bean.DrinkBean;
import com.lorvaria.drinkcounter.ui.custom.RulerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.DayUtils;

/**
 * Records one drink: pick what was drunk and how much (a preset amount or the ruler), then confirm.
 */
public class PunchDialog extends Dialog {

    public interface OnPunchListener {
        void onPunch(DrinkBean drinkBean);
    }

    /** Share of each drink (by DrinkBean type) that counts as water, in percent. */
    private static final int[] WATER_PERCENT = {100, 90, 85, 90, 80, 95, 70, 75};

    LinearLayout waterBtn;
    LinearLayout milkBtn;
    LinearLayout juiceBtn;
    LinearLayout soyMilkBtn;
    LinearLayout coffeeBtn;
    LinearLayout teaBtn;
    LinearLayout cokeBtn;
    LinearLayout milkTeaBtn;
    TextView confirmBtn;
    ImageView closeBtn;
    TextView lowMLTv;
    TextView mediumMLTv;
    TextView highMLTv;
    TextView xHighMLTv;
    TextView actualMLTv;
    TextView iptMLTv;
    TextView titleTimeTv;
    TextView waterTv;
    TextView milkTv;
    TextView soyMilkTv;
    TextView juiceTv;
    TextView coffeeTv;
    TextView teaTv;
    TextView cokeTv;
    TextView milkTeaTv;
    RulerView rulerView;

    private final OnPunchListener listener;
    private Unbinder unbinder;
    private LinearLayout[] typeButtons;
    private int type = DrinkBean.TYPE_WATER;

    public PunchDialog(@NonNull Context context, OnPunchListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drink_dialog_punch);
        unbinder = ButterKnife.bind(this);

        // The title time is taken once, when the dialog is created, and is not updated afterwards.
        titleTimeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        // Index in this array = DrinkBean type.
        typeButtons = new LinearLayout[]{waterBtn, milkBtn, juiceBtn, soyMilkBtn, coffeeBtn, teaBtn, cokeBtn, milkTeaBtn};
        for (int i = 0; i < typeButtons.length; i++) {
            final int drinkType = i;
            // Each button selects the type equal to its position in typeButtons; the copy into a
            // final local is what the lambda captures.
            typeButtons[i].setOnClickListener(v -> selectType(drinkType));
        }
        // The listener goes on before the value is set. setRange leaves the value at 0, so it does
        // not fire, but setValue(200) does and fills in both amount texts.
        rulerView.setOnValueChangeListener(value -> showAmount());
        rulerView.setRange(0, 1000, 10);
        // Starts at 200 ml, with amounts moving in 10 ml steps from 0 to 1000.
        rulerView.setValue(200);
        selectType(DrinkBean.TYPE_WATER);

        closeBtn.setOnClickListener(v -> dismiss());
        confirmBtn.setOnClickListener(v -> confirm());
    }

    /**
     * Presets go through the ruler, so they are clamped and snapped like a drag and fire its
     * listener, which redraws the texts. All four presets are multiples of 10, so they stay as
     * given.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_punch_100_ml) {
            rulerView.setValue(100);
        } else if (id == R.id.tv_dialog_punch_200_ml) {
            rulerView.setValue(200);
        } else if (id == R.id.tv_dialog_punch_250_ml) {
            rulerView.setValue(250);
        } else if (id == R.id.tv_dialog_punch_330_ml) {
            rulerView.setValue(330);
        }
    }

    private void selectType(int drinkType) {
        type = drinkType;
        for (int i = 0; i < typeButtons.length; i++) {
            typeButtons[i].setSelected(i == drinkType);
        }
        showAmount();
    }

    private int actualMl() {
        // Integer maths truncates: 250 ml at 85 % gives 212, and 330 ml at 70 % gives 231. type
        // must be a valid index into WATER_PERCENT, which has one entry per type button.
        return rulerView.getValue() * WATER_PERCENT[type] / 100;
    }

    private void showAmount() {
        iptMLTv.setText(getContext().getString(R.string.drink_ml_format, rulerView.getValue()));
        actualMLTv.setText(getContext().getString(R.string.drink_actual_ml_format, actualMl()));
    }

    private void confirm() {
        // An amount of 0 is ignored, and the dialog stays open.
        if (rulerView.getValue() <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // The same timestamp supplies both the time and, through DayUtils.dayOf, the day, so the
        // two always agree.
        DrinkBean drinkBean = new DrinkBean(null, DayUtils.dayOf(now), now, type, rulerView.getValue(), actualMl());
        dismiss();
        if (listener != null) {
            listener.onPunch(drinkBean);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The unbinder is nulled after unbinding, so a repeated onStop does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
