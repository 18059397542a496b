/*
 * Hosts a calendar screen: when the base activity builds its view it takes the binding from
 * createViewBinding, calls StatusBarUtil.setTranslate, and then places a new CalendarFragment into
 * the content container.
 */
package com.elravo.toolpage.activity;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elravo.toolpage.R;
import com.elravo.toolpage.databinding.ActivityCalendarBinding;
import com.obraren.calendar.CalendarFragment;
import com.obraren.sceneadsdk.utils.StatusBarUtil;
import com.obraren.tool.base.activity.AbstractActivity;

@Route(path = "/fakepage/CalendarActivity")
public class CalendarActivity extends AbstractActivity<ActivityCalendarBinding> {

    @Override
    public ActivityCalendarBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityCalendarBinding.inflate(layoutInflater);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslate(this, false);
        // commitNow runs the transaction at once, so the fragment is attached before initView
        // returns; no tag check is made here, so each call adds another fragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_container, new CalendarFragment())
                .commitNow();
    }
}
