/*
 * Defines a fragment that inflates FragmentMineBinding for its view and leaves every lifecycle
 * hook empty. newInstance creates it with no arguments.
 */
package com.quavafen.template.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavafen.template.databinding.FragmentMineBinding
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * 我的
 */
class MineFragment : AbstractFragment<FragmentMineBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }


    /**
     * The layout is inflated without the container, so parent layout params are not applied while
     * inflating.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }


    override fun initView() {
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Always returns false, whatever the state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
