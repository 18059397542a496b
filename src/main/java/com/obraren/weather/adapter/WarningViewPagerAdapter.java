package com.obraren.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.view.WarningColorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DebugLog;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class WarningViewPagerAdapter extends PagerAdapter {
    private List<EarlyWarningBean> warnings = new ArrayList<>();
    private Context context;

    public WarningViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return warnings.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * 设置数据
     *
     * @param list 数据
     */
    public void setData(List<EarlyWarningBean> list) {
        warnings = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.warning_page_item, container, false);
        TextView warning_text = view.findViewById(R.id.tv_weather_warning);
        TextView warning_time = view.findViewById(R.id.tv_warning_time);
        TextView warning_desc = view.findViewById(R.id.tv_warning_dec);
        ImageView warning_icon = view.findViewById(R.id.iv_weather_warning);
        WarningColorView warningColorView = view.findViewById(R.id.warningview);
        EarlyWarningBean detailData = warnings.get(position);

        warning_text.setText(WeatherResourceMapper.getPrefixCode(detailData.code) + WeatherResourceMapper.getSuffixCode(detailData.code) + StringDecoder
                .decode(
                        ""));
        long timeStamp = (long) detailData.pubtimestamp * 1000;
        warning_time.setText(formatTime(new Date(timeStamp)) + StringDecoder.decode(
                ""));
        warning_desc.setText(detailData.description);
        int iconBackground = WeatherResourceMapper.getCircleBackground(WeatherResourceMapper.getSuffixCode(detailData.code));
        int drawableId = WeatherResourceMapper.getWarningIcon(WeatherResourceMapper.getPrefixCode(detailData.code));
        warning_icon.setBackground(ContextCompat.getDrawable(container.getContext(), iconBackground));
        warning_icon.setImageDrawable(ContextCompat.getDrawable(container.getContext(), drawableId));
        warningColorView.setLevel(WeatherResourceMapper.getSuffixCode(detailData.code));
        container.addView(view);
        return view;
    }

    /**
     * 输入时间 返回已经格式化的时间
     *
     * @param date 传入date
     * @return 返回格式化文本
     */
    private String formatTime(Date date) {
        DebugLog.log(StringDecoder
                        .decode(""),
                StringDecoder
                        .decode("")
                        + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder
                .decode(""));
        return sdf.format(date);
    }
}
