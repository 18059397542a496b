/*
 * Hosts the city manager screen by putting a CityManagerFragment into a generic container layout.
 * initFragment looks the fragment up by its class-name tag, the same tag addFragment uses, so a
 * fragment the FragmentManager restored is reused instead of added twice.
 */
package com.obraren.weather.citymanager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.citymanager.fragment.CityManagerFragment
import kotlinx.coroutines.launch

@Route(path = "/weather/CityManagerActivity")
class CityManagerActivity2 : BaseLoadingActivity() {


    private var cityManagerFragment: CityManagerFragment? = null

    /**
     * 添加一个[Fragment]，如果Fragment内部已经在[FragmentManager]则什么都不会发生
     */
    private fun addFragment(fragment: Fragment) {
        // A fragment found by tag is already added and is skipped here, but initFragment has still
        // set its back callback and called onPrepare.
        if (fragment.isAdded) return
        val containerId = R.id.fragment_container
        // This tag must match the lookup in initFragment.
        val fragmentTag = fragment::class.java.name
        // commitAllowingStateLoss lets the commit go through even if the activity state was
        // already saved before the coroutine ran.
        supportFragmentManager
            .beginTransaction()
            .add(containerId, fragment, fragmentTag)
            .commitAllowingStateLoss()
    }

    /**
     * 初始化Fragment
     */
    private fun initFragment() {
        lifecycleScope.launch {
                val fragment = supportFragmentManager.findFragmentByTag(CityManagerFragment::class.java.name) as? CityManagerFragment
                    ?: CityManagerFragment.newInstance()

                // Back from the fragment finishes the whole activity.
                fragment.setBackCallback { finish() }

                fragment.onPrepare()

                // 添加Fragment
                addFragment(fragment)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initFragment, because this layout supplies fragment_container.
        setContentView(R.layout.activity_common_container)
        initFragment()
    }
}
