/*
 * Shows the multi-day weather forecast page by embedding a DaysForecastFragment created with
 * newInstance(true). The base activity takes the layout from createViewBinding and then calls
 * initView, which adds the fragment only if the fragment manager holds none under the same tag.
 * initData is empty, so the screen's data work sits in the fragment.
 */
package com.elravo.toolpage.activity;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elravo.toolpage.R;
import com.elravo.toolpage.databinding.ActivityDaysForecastBinding;
import com.elravo.toolpage.fragment.DaysForecastFragment;
import com.obraren.tool.base.activity.AbstractActivity;

import unnamed.StringDecoder;

/**
 * DaysForecastActivity
 * 未来天气预报页面
 */
@Route(path = "/fakepage/daysForecastActivity")
public class DaysForecastActivity extends AbstractActivity<ActivityDaysForecastBinding> {

    @Override
    public ActivityDaysForecastBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityDaysForecastBinding.inflate(layoutInflater);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The lookup and the add use the same tag, so when the fragment manager already holds a
        // fragment restored under that tag, no second copy is stacked in the container.
        if (getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("")) == null) {
            DaysForecastFragment daysForecastFragment = DaysForecastFragment.newInstance(true);
            // commitNow applies the add synchronously instead of queuing it.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_layout, daysForecastFragment, StringDecoder.decode(""))
                    .commitNow();
        }
    }
}
