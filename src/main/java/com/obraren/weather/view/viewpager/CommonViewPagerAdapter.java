/*
 * Supplies ViewPager pages from a list. Each page's view and binding come from an ItemHolder made
 * by the given factory. instantiateItem builds a page, adds it to the container and returns the
 * view itself as the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.obraren.weather.view.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obraren.weather.R;

import java.util.List;

import unnamed.ItemHolder;
import unnamed.ItemHolderFactory;

public class CommonViewPagerAdapter<T> extends PagerAdapter {

    private List<T> items;

    private ItemHolderFactory holderFactory;


    public CommonViewPagerAdapter(List<T> items, ItemHolderFactory holderFactory) {
        this.items = items;
        this.holderFactory = holderFactory;
    }

    private View bindView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ItemHolder holder;
        // instantiateItem always passes null here, so each page gets a new holder stored in the
        // view's tag; the tag branch only serves a passed-in view that already carries a holder.
        if (null == convertView) {
            holder = holderFactory.create();

            view = holder.createView(parent.getContext());

            view.setTag(R.id.common_view_pager_item_tag, holder);
        } else {
            holder = (ItemHolder) view.getTag(R.id.common_view_pager_item_tag);
        }

        if (holder != null && items != null && items.size() > 0) {
            holder.bind(parent.getContext(), position, items.get(position));
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = bindView(position, null, container);

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
