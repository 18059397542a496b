/*
 * Shows news channels as pages of a ViewPager2, with one BaiduNewsContentFragment per channel id
 * and, when there are at least two titles, a TabLayout linked to the pager through
 * TabLayoutMediator. onViewCreated sets the order: it queues the tab margin adjustment, builds the
 * content fragments, and sets up the pager, which needs that fragment list. It then sets up the
 * tab layout, whose mediator relies on the pager adapter already being set. Page selection
 * recolors whatever TextViews tabViews holds. A tracking event is sent when a source tag was
 * given.
 */
package com.oppo.news.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oppo.news.R
import com.oppo.news.adapter.ChannelPagerAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.obraren.content.info.InfoData
import com.obraren.tools.fragment.LayoutBaseFragment
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import unnamed.ConfigHolder2
import unnamed.StringDecoder

class BaiduNewsListFragment : LayoutBaseFragment() {

    companion object Factory {
        private const val TAB_TEXT_SIZE = 14f

        @JvmStatic
        fun newInstance(sourceTag: String, lazyLoad: Boolean = true): BaiduNewsListFragment {
            return BaiduNewsListFragment().apply {
                this.sourceTag = sourceTag
                this.lazyLoad = lazyLoad
            }
        }
    }

    /**
     * Index of the last page reported by onPageSelected, starting at the first page.
     */
    private var currentPage = 0

    //fragment adapter
    private lateinit var channelAdapter: ChannelPagerAdapter
    private var stateAdapter: FragmentStateAdapter? = null

    //tab mediator
    private lateinit var tabMediator: TabLayoutMediator

    ///////////////////////////// 频道
    private val tabTitles = arrayListOf(StringDecoder.decode(""))
    /**
     * Each entry yields one content fragment in the same order, so pager position n pairs with
     * tabTitles[n].
     */
    private val channelIds = arrayListOf(StringDecoder.decode(""))

    private var infoList: List<InfoData>? = null

    // 频道内容Fragment列表
    private val contentFragments = mutableListOf<BaiduNewsContentFragment>()

    /**
     * Filled only by rebuildTabViews. While it is empty, the recoloring in onPageSelected changes
     * nothing.
     */
    private val tabViews = ArrayList<TextView>()

    private val selectedColor = Color.parseColor(StringDecoder.decode(""))
    private val unselectedColor = Color.parseColor(StringDecoder.decode(""))

    /**
     * 是否是初始化（是否是第一次加载）
     */
    private var initialized: Boolean = true
    private var lazyLoad: Boolean = true


    private var sourceTag: String = ""

    override fun getLayoutId() = R.layout.fragment_baidu_news_list


    /**
     * Clears the list and then builds one TextView per title, giving the view at currentPage a
     * different color. The parameter shadows the field of the same name. The views are stored but
     * not added to any layout here.
     */
    private fun rebuildTabViews(currentPage: Int) {
        tabViews.clear()
        // With zero or one title, the list is left empty.
        if (tabTitles.size <= 1) return
        tabTitles.forEachIndexed { index, titleJson ->
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val textView = TextView(context)
            textView.layoutParams = params
            if (index == currentPage) {
                textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
            textView.text = titleJson
            this.tabViews.add(textView)
        }
    }


    /**
     * 设置Viewpager2
     */
    private fun setupViewPager() {
        val ctx = activity ?: return
        channelAdapter = ChannelPagerAdapter(contentFragments, ctx)
        // Turns off swiping, so pages change through tab selection or code instead.
        view!!.findViewById<ViewPager2>(R.id.viewPager)!!.isUserInputEnabled = false
        view?.findViewById<ViewPager2>(R.id.viewPager)?.let { viewpager2 ->
            try {
                // ViewPager2's first child is its internal RecyclerView. Turning off clipping
                // there and on the pager lets neighboring pages draw past the bounds. Any
                // exception is ignored so setup continues.
                val child = viewpager2.getChildAt(0)
                if (child is RecyclerView) {
                    child.clipChildren = false
                    child.clipToPadding = false
                }
            } catch (e: Exception) {
            }

            // Keeps every channel page created offscreen. With five channels, for example, all
            // five fragments stay alive.
            viewpager2.offscreenPageLimit = contentFragments.size
            viewpager2.adapter = channelAdapter
            //支持显示相邻页面
            viewpager2.clipChildren = false
            viewpager2.clipToPadding = false
            viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position

                    (tabViews.size - 1).takeIf { it >= 0 }?.let {
                        for (x in 0..it) {
                            val view = tabViews.getOrNull(x)
                            view?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        }
                    }
                    tabViews.getOrNull(position)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
            })
        }
    }

    /**
     * 设置TabLayout
     */
    private fun setupTabLayout() {
        // A single channel gets no tabs, so tabMediator is never initialized on this path.
        if (tabTitles.size <= 1) return
        // On attach, the callback runs once per position. It gives each tab a TextView whose color
        // comes from a state list: the selected state is matched first, and the empty state set is
        // the fallback.
        tabMediator = TabLayoutMediator(view!!.findViewById(R.id.tab_layout)!!, view!!.findViewById(R.id.viewPager)!!) { tab, position ->
            val customView = TextView(context)
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(selectedColor, unselectedColor)
            )
            customView.gravity = Gravity.CENTER_HORIZONTAL
            customView.text = tabTitles[position]
            customView.textSize = TAB_TEXT_SIZE
            customView.setTextColor(colorStateList)
            tab.customView = customView
        }
        view!!.findViewById<TabLayout>(R.id.tab_layout)!!.run {
            this.isTabIndicatorFullWidth = false
            tabMediator.attach()
        }
        // The layout is hidden after attaching, so the mediator still keeps tab selection in step
        // with the pager while no tabs are visible.
        view!!.findViewById<TabLayout>(R.id.tab_layout)!!.visibility = View.GONE
    }

    /**
     * Only delegates to the base class.
     */
    override fun lazyFetchData() {
        super.lazyFetchData()
    }

    private fun createContentFragments() {
        // Clearing first keeps repeated view creation from adding a second set of fragments.
        contentFragments.clear()
        for (channelId in channelIds) {
            val fragment = BaiduNewsContentFragment.newInstance(channelId, false, lazyLoad)
            contentFragments.add(fragment)
        }
    }

    private fun scheduleTabMarginAdjust() {
        if (lazyLoad) {
            // Posting waits until the tab layout has been attached and measured before its margin
            // is changed. This happens only when lazyLoad is true.
            view!!.findViewById<TabLayout>(R.id.tab_layout)!!.post {
                adjustTabLayoutMargin()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scheduleTabMarginAdjust()
        createContentFragments()
        setupViewPager()
        setupTabLayout()
        // The event is tracked only for a non-empty sourceTag. Its properties carry that tag and
        // ConfigHolder2.TRACK_PROPERTY_VALUE.
        if (!TextUtils.isEmpty(sourceTag)) {
            val jb = JSONObject()
            jb.put(StringDecoder.decode(""), sourceTag)
            jb.put(StringDecoder.decode(""), ConfigHolder2.TRACK_PROPERTY_VALUE)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jb)
        }
    }

    /**
     * Sets the tab layout's top margin to the status bar height in pixels, for example a 72 px bar
     * gives a 72 px margin. Reassigning layoutParams makes the view lay out again.
     */
    private fun adjustTabLayoutMargin() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val layoutParams = view!!.findViewById<TabLayout>(R.id.tab_layout)!!.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight
        view!!.findViewById<TabLayout>(R.id.tab_layout)!!.layoutParams = layoutParams
    }
}
