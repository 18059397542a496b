/*
 * Serves a fixed list of fragments to a ViewPager2, one page per list entry.
 */
package com.oppo.news.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChannelPagerAdapter(
    mFragments: List<Fragment>,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(
fragmentActivity
) {
    private val fragments: List<Fragment>
    
    init {
        fragments = mFragments
    }
    
    override fun createFragment(position: Int): Fragment {
        // Returns the list's existing instance rather than a new one, so position must lie in 0
        // until the list size.
        return fragments[position]
    }
    
    override fun getItemCount(): Int {
        return fragments.size
    }
}
