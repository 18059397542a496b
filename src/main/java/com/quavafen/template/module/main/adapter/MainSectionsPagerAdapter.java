/*
 * Adds a setFragments overload that accepts any List and hands the parent a fresh ArrayList copy.
 */
package com.quavafen.template.module.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页各标签页的适配器：与 com.obraren.weather.adapter.MainSectionsPagerAdapter 相同，页面列表可为任意 List
 */
public class MainSectionsPagerAdapter extends com.obraren.weather.adapter.MainSectionsPagerAdapter {

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // The copy is separate from the caller's list, so later changes to that list do not reach
        // the adapter; null is passed on as null.
        setFragments(fragments == null ? null : new ArrayList<>(fragments));
    }
}
