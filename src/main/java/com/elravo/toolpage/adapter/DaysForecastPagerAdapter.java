/*
 * Pages through the forecast days with one ForecastExtraInfoFragment per day, passing each page
 * its index, its day bean and the full ad configuration list. The lists are stored by reference,
 * so later changes the caller makes to them are seen by this adapter.
 */
package com.elravo.toolpage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elravo.toolpage.bean.WeatherIndexBean;
import com.elravo.toolpage.fragment.ForecastExtraInfoFragment;

import java.util.List;

public class DaysForecastPagerAdapter extends FragmentStatePagerAdapter {
    private List<WeatherIndexBean.DaysWeatherInfosBean> days;
    private List<WeatherIndexBean.AdConfigListBean> adConfigs;

    public DaysForecastPagerAdapter(@NonNull FragmentManager fm, List<WeatherIndexBean.DaysWeatherInfosBean> dayInfos, List<WeatherIndexBean.AdConfigListBean> adConfigs) {
        super(fm);
        this.days = dayInfos;
        this.adConfigs = adConfigs;
    }

    @Override
    public int getCount() {
        // The page count follows the day list, giving one page per day.
        return days.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call; FragmentStatePagerAdapter saves and removes pages
        // that scroll out of range and calls this again when they return.
        return new ForecastExtraInfoFragment(position, days.get(position), adConfigs);
    }
}
