/*
 * Concrete feed-ad row for the home list. create inflates its layout without attaching it.
 * initContainer finds the ad container and gives the row full width and zero height, so the row
 * takes no space until the base class shows a loaded ad.
 */
package com.obraren.weather.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

/**
 * 描述：首页信息流插屏广告Holder
 */
public class HomeInsertADHolder extends BaseInsertADHolder {
    public HomeInsertADHolder(View itemView) {
        super(itemView);
    }

    public static HomeInsertADHolder create(ViewGroup parent) {
        return new HomeInsertADHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_holder_insert_ad, parent, false));
    }

    @Override
    public void initContainer() {
        adContainer = itemView.findViewById(R.id.ad_container);
        if (itemLayoutParams == null) {
            itemLayoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        itemView.setLayoutParams(itemLayoutParams);
    }
}
