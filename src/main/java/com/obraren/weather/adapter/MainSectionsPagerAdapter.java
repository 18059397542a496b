package com.obraren.weather.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 只有设置了数据后，向其请求fragment才会有值
 */
public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {
    public Fragment primaryFragment;
    private ArrayList<Fragment> fragments;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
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
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) {
            primaryFragment = (Fragment) object;
        } else {
            primaryFragment = null;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            // 不做处理
        }
    }

    /**
     * 不销毁页面
     *
     * @param container the containing View from which the page will be removed.
     * @param position  the page position to be removed.
     * @param object    the same object that was returned by {@link #instantiateItem(ViewGroup, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        //强制刷新
        return POSITION_NONE;
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public void clearFragments() {
        if (fragments != null) {
            try {
                for (Fragment pageEntry : fragments) {
                    pageEntry.onDestroy();
                }
            } catch (Exception ignored) {
            }
            fragments.clear();
            fragments = null;
        }
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }
}
