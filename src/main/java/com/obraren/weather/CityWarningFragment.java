/*
 * Dialog that pages through early warnings. onViewCreated reads the list and a start position from
 * the arguments, fills a ViewPager through WarningViewPagerAdapter, builds one indicator dot per
 * warning and keeps the dots in step with the page; the close icon dismisses the dialog. The route
 * annotation lets ARouter create it by path.
 */
package com.obraren.weather;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.weather.adapter.WarningViewPagerAdapter;
import com.obraren.weather.databinding.DialogfragmentCityWarningBinding;
import com.obraren.weather.model.bean.EarlyWarningBean;

import java.util.ArrayList;

import unnamed.ScreenBitmapUtils;
import unnamed.StringDecoder;

/**
 * 预警详情弹窗：每条预警一页，从点击的那条开始
 */
@Route(path = "/city/CityWarningFragment")
public class CityWarningFragment extends DialogFragment {

    private DialogfragmentCityWarningBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogfragmentCityWarningBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the dialog layout's own drawing visible,
            // not the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<EarlyWarningBean> warnings = new ArrayList<>();
        int position = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The list sits in a nested Bundle inside the arguments, with keys produced by
            // StringDecoder. A missing bundle or list leaves the pager empty.
            Bundle bundle = arguments.getBundle(StringDecoder.decode(""));
            if (bundle != null) {
                ArrayList<EarlyWarningBean> list = bundle.getParcelableArrayList(StringDecoder.decode(""));
                if (list != null) {
                    warnings.addAll(list);
                }
            }
            // getInt returns 0 when the key is absent, so the pager then opens on the first
            // warning.
            position = arguments.getInt(StringDecoder.decode(""));
        }

        WarningViewPagerAdapter adapter = new WarningViewPagerAdapter(requireContext());
        binding.pager.setAdapter(adapter);
        adapter.setData(warnings);
        buildIndicator(warnings.size());
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                selectIndicator(index);
            }
        });
        // An out-of-range position, such as 3 with two warnings, is ignored and the pager stays on
        // page 0.
        if (position >= 0 && position < warnings.size()) {
            binding.pager.setCurrentItem(position, false);
        }
        // No page change is reported when the pager is already on the wanted page, such as
        // position 0, so without this call no dot would show as selected at first.
        selectIndicator(binding.pager.getCurrentItem());

        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once the
        // host's state has been saved.
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private void buildIndicator(int count) {
        binding.llIndicator.removeAllViews();
        // With zero or one warning no dots are made, and selectIndicator then loops over no
        // children.
        if (count < 2) {
            return;
        }
        // Each side margin is half of size, using integer division. For example, size 18 gives 9
        // on each side, so one dot's left edge is 36 from the next dot's left edge. Dots get a
        // drawable only in selectIndicator.
        int size = ScreenBitmapUtils.dpToPx(6.0F);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            binding.llIndicator.addView(dot, params);
        }
    }

    private void selectIndicator(int index) {
        // Only the dot at index gets the selected drawable; an index outside the dot range leaves
        // every dot normal.
        for (int i = 0; i < binding.llIndicator.getChildCount(); i++) {
            ((ImageView) binding.llIndicator.getChildAt(i)).setImageResource(
                    i == index ? R.drawable.citypages_dot_selected : R.drawable.citypages_dot_normal);
        }
    }
}
