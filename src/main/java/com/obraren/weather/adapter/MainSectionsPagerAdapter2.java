package com.obraren.weather.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class MainSectionsPagerAdapter2 extends DynamicFragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;

    public MainSectionsPagerAdapter2(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return null;
        }
        return fragments.size() > position ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            // 不做处理
        }
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
        retainFragments(this.fragments);
    }

    public void releaseFragments() {
        clearAddedFragments();
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }

    @Override
    public int getFragmentPosition(Fragment fragment) {
        if (fragment == null) {
            return -1;
        } else {
            return fragments != null ? fragments.indexOf(fragment) : -1;
        }
    }

    @Override
    public boolean isSameItem(Fragment oldItem, Fragment newItem) {
        return oldItem == newItem;
    }
}
