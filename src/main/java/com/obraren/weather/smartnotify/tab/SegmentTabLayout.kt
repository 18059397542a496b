/*
 * Builds a horizontal row of equal-width text tabs from a list of TitleBean entries and tracks
 * which one is selected. setTabData rebuilds every child, keeps the selected index if it is still
 * in range, then recolors. A tap on the already selected tab only reports a reselect to the
 * listener. A tap on any other tab goes through setCurrentTabWithCallback, which stores the index,
 * recolors every tab and reports the selection.
 */
package com.obraren.weather.smartnotify.tab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obraren.weather.R
import unnamed.TabSelectListener

/**
 * A row of segmented tabs, one per [TitleBean] (title, and title2 on a second line when set).
 */
class SegmentTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * May be null; every callback is then skipped, but selection and colors still change.
     */
    private var listener: TabSelectListener? = null

    var currentTab: Int = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setTabData(titles: List<TitleBean>) {
        removeAllViews()
        titles.forEachIndexed { index, bean ->
            val tab = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 13f
                // For example, title "Mon" with title2 "12/3" shows "Mon" over "12/3"; a null or
                // empty title2 shows only title.
                text = if (bean.title2.isNullOrEmpty()) bean.title else "${bean.title}\n${bean.title2}"
                setOnClickListener { onTabClicked(index) }
            }
            // Width 0 with weight 1 gives each tab an equal share of the row, for example a
            // quarter each for four tabs.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // A shorter list resets the selection, for example index 3 with two titles becomes 0; an
        // empty list also leaves 0, with no child to color.
        if (currentTab >= titles.size) {
            currentTab = 0
        }
        updateTabStyles()
    }

    fun setOnTabSelectListener(listener: TabSelectListener?) {
        this.listener = listener
    }

    /** Selects [position] and reports it to the listener as a selection. */
    fun setCurrentTabWithCallback(position: Int) {
        // Out-of-range positions are ignored with no restyle and no callback.
        if (position < 0 || position >= childCount) {
            return
        }
        currentTab = position
        updateTabStyles()
        listener?.onTabSelect(position)
    }

    private fun onTabClicked(position: Int) {
        // A reselect skips the restyle, since the colors already match.
        if (position == currentTab) {
            listener?.onTabReselect(position)
            return
        }
        setCurrentTabWithCallback(position)
    }

    private fun updateTabStyles() {
        for (i in 0 until childCount) {
            // Children that are not TextView are skipped.
            val tab = getChildAt(i) as? TextView ?: continue
            val selected = i == currentTab
            tab.setBackgroundColor(ContextCompat.getColor(context,
                if (selected) R.color.smart_notify_tab_selected_bg else R.color.smart_notify_tab_normal_bg))
            tab.setTextColor(ContextCompat.getColor(context,
                if (selected) R.color.smart_notify_tab_selected_text else R.color.smart_notify_tab_normal_text))
        }
    }
}
