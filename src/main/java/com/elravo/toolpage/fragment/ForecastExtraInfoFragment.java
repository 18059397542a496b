/*
 * Fills one day's forecast detail view and a grid of five life-index cards from the day bean and
 * ad configuration passed to the three-argument constructor. All the work happens in initView, and
 * initData is empty. If the fragment was made with the no-argument constructor, dayWeatherInfo is
 * null and the inflated layout stays unfilled.
 */
package com.elravo.toolpage.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elravo.toolpage.R;
import com.elravo.toolpage.adapter.LifeIndexAdapter;
import com.elravo.toolpage.adapter.NewLifeIndexAdapter;
import com.elravo.toolpage.bean.LifeIndexBean;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.elravo.toolpage.databinding.FragmentDaysForecastBinding;
import com.elravo.toolpage.view.NewLifeIndexItemDecoration;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.tool.base.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ForecastExtraInfoFragment extends AbstractFragment<FragmentDaysForecastBinding> {
    /**
     * Index of the day shown; values above 6 hide the life-index section, so days 0 to 6 show it
     * and position 7 hides it.
     */
    private int position;
    private List<WeatherIndexBean.AdConfigListBean> adConfigList;
    private WeatherIndexBean.DaysWeatherInfosBean dayWeatherInfo;
    private AdWorker adWorker;

    /**
     * Leaves every field null or 0, so initView skips all binding; Android needs a public
     * no-argument constructor to recreate fragments.
     */
    public ForecastExtraInfoFragment() {}

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (dayWeatherInfo != null) {
            if (position > 6) {
                binding.lifeIndexLayout.setVisibility(View.GONE);
            }else {
                binding.lifeIndexLayout.setVisibility(View.VISIBLE);
            }
            // Night and day temperatures are the bean's values followed by a decoded suffix.
            binding.nightTemperatureText.setText(dayWeatherInfo.getNightAirTemperature() + StringDecoder.decode(""));
            binding.dayTemperatureText.setText(dayWeatherInfo.getDayAirTemperature() + StringDecoder.decode(""));
            binding.weatherStateText.setText(dayWeatherInfo.getWeather());
            binding.airQualityText.setText(dayWeatherInfo.getQuality());
            binding.windDirectionText.setText(dayWeatherInfo.getWindDirection());
            binding.windLevelText.setText(dayWeatherInfo.getWindPower());
            binding.sunscreenLevelText.setText(dayWeatherInfo.getFsTitle());
            binding.uvIntensityText.setText(dayWeatherInfo.getUvTitle());
            /**
             * 生活指数
             */
            List<LifeIndexBean> lifeIndexBeans = new ArrayList<>();
            // Each card pairs a title from the day bean with a drawable and a decoded label; the
            // order of the adds below sets the display order.
            LifeIndexBean ct = new LifeIndexBean(dayWeatherInfo.getCtTitle(), R.drawable.weather_ct_icon_new, StringDecoder.decode(""));
            LifeIndexBean gm = new LifeIndexBean(dayWeatherInfo.getGmTitle(), R.drawable.weather_gm_icon_new, StringDecoder.decode(""));
            LifeIndexBean uv = new LifeIndexBean(dayWeatherInfo.getUvTitle(), R.drawable.weather_uv_icon_new, StringDecoder.decode(""));
            LifeIndexBean xc = new LifeIndexBean(dayWeatherInfo.getXcTitle(), R.drawable.weathre_xc_icon_new, StringDecoder.decode(""));
            LifeIndexBean co = new LifeIndexBean(dayWeatherInfo.getCoTitle(), R.drawable.weather_co_icon_new, StringDecoder.decode(""));
            lifeIndexBeans.add(ct);
            lifeIndexBeans.add(gm);
            lifeIndexBeans.add(uv);
            lifeIndexBeans.add(xc);
            lifeIndexBeans.add(co);
            LifeIndexAdapter indexAdapter;
            indexAdapter = new NewLifeIndexAdapter();
            // With 3 spans, the five cards fill one row of three and a second row of two.
            binding.lifeIndexList.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
            binding.lifeIndexList.addItemDecoration(new NewLifeIndexItemDecoration());
            binding.lifeIndexList.setAdapter(indexAdapter);
            // Passes the five cards together with adConfigList, which the adapter receives as
            // given, including null.
            indexAdapter.setData(lifeIndexBeans, adConfigList);
        }
    }

    @Override
    public FragmentDaysForecastBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentDaysForecastBinding.inflate(inflater, container, false);
    }

    /**
     * Keeps references to the given bean and list, so changes the caller makes later show up the
     * next time initView runs.
     */
    public ForecastExtraInfoFragment(int position, WeatherIndexBean.DaysWeatherInfosBean dayWeatherInfo, List<WeatherIndexBean.AdConfigListBean> adConfigList) {
        this.position = position;
        this.dayWeatherInfo = dayWeatherInfo;
        this.adConfigList = adConfigList;
    }
}
