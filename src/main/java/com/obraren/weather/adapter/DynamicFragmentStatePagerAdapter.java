package com.obraren.weather.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.DebugLog;
import unnamed.StringDecoder;

/**
 * Pager adapter that keeps added fragments and hides/shows them instead of removing them,
 * so the set of fragments can change at runtime.
 */
public abstract class DynamicFragmentStatePagerAdapter extends FragmentPagerAdapter {
    private static final String logTag = StringDecoder
            .decode("");
    private final FragmentManager fragmentManager;
    private final Set<Fragment> addedFragments = new HashSet<>();
    private FragmentTransaction currentTransaction = null;
    private ArrayList<PageEntry> items = new ArrayList<>();
    private Fragment primaryFragment = null;
    private boolean dirty = false;

    public DynamicFragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        fragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public abstract Fragment getItem(int position);

    /**
     * Whether the fragment held by a page entry is the same as the one now at its position.
     */
    public abstract boolean isSameItem(Fragment oldItem, Fragment newItem);

    public abstract int getFragmentPosition(Fragment fragment);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException(StringDecoder
                    .decode("") + this +
                    StringDecoder
                            .decode(""));
        }
    }

    /**
     * Moves every entry to the position it was last assigned.
     */
    private void compactItems() {
        if (!dirty) {
            return;
        }
        dirty = false;
        ArrayList<PageEntry> newItems = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            newItems.add(null);
        }
        for (PageEntry item : items) {
            PageEntry pageEntry = item;
            if (pageEntry == null) {
                continue;
            }
            if (pageEntry.position >= 0) {
                while (newItems.size() <= pageEntry.position) {
                    newItems.add(null);
                }
                newItems.set(pageEntry.position, pageEntry);
            }
        }
        items = newItems;
    }

    /**
     * Return a page entry for the given position.
     *
     * @param container the containing View in which the page will be shown.
     * @param position  the page position to be instantiated.
     * @return the pageEntry fragment.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        if (items.size() > position) {
            PageEntry pageEntry = items.get(position);
            if (pageEntry != null) {
                if (pageEntry.position == position) {
                    currentTransaction.show(pageEntry.fragment);
                    return pageEntry;
                } else {
                    compactItems();
                }
            }
        }
        Fragment fragment = getItem(position);
        while (items.size() <= position) {
            items.add(null);
        }
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        PageEntry pageEntry = new PageEntry(fragment, position);
        items.set(position, pageEntry);
        if (addedFragments.contains(fragment)) {
            DebugLog.log(fragment + StringDecoder
                    .decode(""));
            currentTransaction.show(fragment);
        } else {
            DebugLog.log(fragment + StringDecoder
                    .decode(""));
            currentTransaction.add(container.getId(), fragment);
            addedFragments.add(fragment);
        }
        return pageEntry;
    }

    /**
     * Remove a page for the given position.
     *
     * @param container the containing View from which the page will be removed.
     * @param position  the page position to be removed.
     * @param object    the same object that was returned by {@link #instantiateItem(ViewGroup, int)}.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PageEntry pageEntry = (PageEntry) object;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        items.set(position, null);
        if (addedFragments.contains(pageEntry.fragment)) {
            DebugLog.log(pageEntry.fragment + StringDecoder
                    .decode(""));
            currentTransaction.hide(pageEntry.fragment);
        } else {
            DebugLog.log(pageEntry.fragment + StringDecoder
                    .decode(""));
            currentTransaction.remove(pageEntry.fragment);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        dirty = true;
        PageEntry pageEntry = (PageEntry) object;
        int index = items.indexOf(pageEntry);
        if (index >= 0) {
            Fragment newItem = pageEntry.fragment;
            Fragment oldItem = getItem(index);
            if (isSameItem(newItem, oldItem)) {
                return POSITION_UNCHANGED;
            } else {
                pageEntry = items.get(index);
                int newPosition = getFragmentPosition(newItem);
                if (newPosition < 0) {
                    newPosition = POSITION_NONE;
                }
                if (pageEntry != null) {
                    pageEntry.position = newPosition;
                }
                return newPosition;
            }
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PageEntry pageEntry = (PageEntry) object;
        Fragment fragment = pageEntry.fragment;
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null) {
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    /**
     * Return true if the value returned from {@link #instantiateItem(ViewGroup, int)} is the
     * same object as the {@link View} added to the ViewPager.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((PageEntry) object).fragment.getView() == view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        compactItems();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Nullable
    public Fragment getFragment(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        PageEntry pageEntry = items.get(position);
        if (pageEntry == null) {
            return null;
        }
        return pageEntry.fragment;
    }

    public void retainFragments(ArrayList<Fragment> fragments) {
        addedFragments.retainAll(fragments);
    }

    public void clearAddedFragments() {
        addedFragments.clear();
    }

    public static class PageEntry {
        public Fragment fragment;
        public int position;

        private PageEntry(Fragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }
    }
}
