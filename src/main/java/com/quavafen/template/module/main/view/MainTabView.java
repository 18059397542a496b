/*
 * Bottom tab bar that inflates one ViewMainTabBinding per MainTabBean and styles it by selection.
 * Taps do nothing until setupWithViewPager and setFragmentAdapter have both run. A tap on a page
 * other than the pager's current one only moves the pager. A tap on the current page goes through
 * setCurrentTab, which alone changes the highlight and calls callBack.onTabSelected.
 */
package com.quavafen.template.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.obraren.weather.model.bean.MainTabBean;
import com.quavafen.template.R;
import com.quavafen.template.databinding.ViewMainTabBinding;
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.VoidCallback;

/**
 * 主页底部标签栏：每个 MainTabBean 一个标签，点击切换 ViewPager 的页面
 */
public class MainTabView extends LinearLayout {

    /**
     * tabs and tabItems are index-aligned; setTabs fills both to the same length and updateLook
     * reads them by the same index.
     */
    private final List<MainTabBean> tabs = new ArrayList<>();
    private final List<ViewMainTabBinding> tabItems = new ArrayList<>();
    private ViewPager viewPager;
    private MainSectionsPagerAdapter fragmentAdapter;
    private VoidCallback callBack;
    private int currentTab;

    public MainTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public VoidCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(VoidCallback callBack) {
        this.callBack = callBack;
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }

    public void setTabs(List<MainTabBean> list) {
        removeAllViews();
        tabs.clear();
        tabItems.clear();
        // A null list leaves an empty bar.
        if (list == null) {
            return;
        }
        tabs.addAll(list);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            // attachToRoot true adds each item to this layout in list order.
            ViewMainTabBinding item = ViewMainTabBinding.inflate(LayoutInflater.from(getContext()), this, true);
            item.getRoot().setOnClickListener(v -> onTabClick(index));
            tabItems.add(item);
        }
        // Keeps the selected index when it still fits, for example index 2 survives a five-tab
        // list but becomes 0 with two tabs.
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        updateLook();
    }

    /**
     * 标签排好序后按新的顺序重建
     */
    public void updateTabs(List<MainTabBean> list) {
        setTabs(list);
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored, with no restyle and no callback.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        currentTab = position;
        updateLook();
        if (callBack != null) {
            callBack.onTabSelected(tabs.get(position));
        }
    }

    private void onTabClick(int index) {
        // Tabs beyond the adapter's page count are ignored, for example tab index 4 when the
        // adapter holds four fragments.
        if (viewPager == null || fragmentAdapter == null || index >= fragmentAdapter.getCount()) {
            return;
        }
        // Same page: setCurrentTab restyles and fires the callback. Other page: the pager jumps
        // without animation, and the highlight waits for a later setCurrentTab.
        if (viewPager.getCurrentItem() == index) {
            setCurrentTab(index);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void updateLook() {
        for (int i = 0; i < tabItems.size(); i++) {
            MainTabBean bean = tabs.get(i);
            ViewMainTabBinding item = tabItems.get(i);
            boolean selected = i == currentTab;
            item.nameText.setText(bean.title);
            item.nameText.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.main_tab_text_selected : R.color.main_tab_text_normal));
            // An empty or null URL for the current state falls back to the bundled drawable.
            String icon = selected ? bean.iconSelected : bean.iconUnSelect;
            if (TextUtils.isEmpty(icon)) {
                item.iconView.setImageResource(selected ? R.drawable.main_tab_icon_selected : R.drawable.main_tab_icon_normal);
            } else {
                ImageLoader.loadImage(getContext(), item.iconView, icon);
            }
        }
    }
}
