/*
 * Hosts a DrinkFragment inside the fl_fragment container and passes visibility hints on to it.
 */
package com.elravo.toolpage.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvaria.drinkcounter.ui.DrinkFragment;
import com.elravo.toolpage.R;
import com.elravo.toolpage.databinding.FragmentDrinkWebBinding;
import com.obraren.tool.base.fragment.AbstractFragment;

import unnamed.StringDecoder;

/**
 * 喝水
 */
public class DrinkWrapperFragment extends AbstractFragment<FragmentDrinkWebBinding> {

    private DrinkFragment drinkFragment;

    @Override
    public FragmentDrinkWebBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentDrinkWebBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView() {
        // initView adds a new child each time it runs. commitAllowingStateLoss lets the add go
        // through even after the state has been saved, though the add may then be lost on restore.
        drinkFragment = new DrinkFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fl_fragment,drinkFragment, StringDecoder.decode(""))
        .commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before initView creates the child is dropped, not forwarded.
        if (drinkFragment!=null){
            drinkFragment.setUserVisibleHint(isVisibleToUser);
        }

    }
}
