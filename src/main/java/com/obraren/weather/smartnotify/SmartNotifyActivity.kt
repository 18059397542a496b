/*
 * Shows a SmartNotifyFragment inside the shared container layout, and the activity can be opened
 * through its router path. initView first looks for a fragment already registered under the
 * fragment's class name. If none exists, it creates a new instance. It then passes the fragment to
 * addFragment, which adds it under that same tag.
 */
package com.obraren.weather.smartnotify

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.weather.R
import com.obraren.weather.databinding.ActivityCommonContainerBinding
import kotlinx.coroutines.launch

@Route(path = "/smartnotify/SmartNotifyActivity")
class SmartNotifyActivity :AbstractActivity<ActivityCommonContainerBinding>() {

    private fun addFragment(fragment: Fragment) {
        // Adding a fragment that is already added makes FragmentManager throw
        // IllegalStateException, so a fragment restored after recreation is skipped here.
        if (fragment.isAdded == true) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // The class name is also the key that initView searches by, so a restored fragment is
        // found and reused rather than duplicated.
        val tag = fragment.javaClass.name
        // This commit still runs after the state has been saved, but the add may be lost if the
        // activity is then destroyed.
        transaction.add(R.id.fragment_container, fragment, tag).commitAllowingStateLoss()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityCommonContainerBinding {
        val  mBinding  = ActivityCommonContainerBinding.inflate( inflater)
        return mBinding
    }

    override fun initView() {
        lifecycleScope.launch {
            val fragment: Fragment = supportFragmentManager.findFragmentByTag(SmartNotifyFragment::class.java.name)
                ?: SmartNotifyFragment.newInstance()
            addFragment(fragment)
        }
    }

    override fun initData() {
    }

    fun onLoadData() {

    }

}
