/*
 * Shows advice items as title and info text in a two-column grid and sets each row's divider lines
 * from its position. The currentHolder field is shared state: creating a row sets it, and binding
 * points it at the row being bound. bottomLine and updateDividers then read the row only through
 * it, so binding must set it first.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import unnamed.AdviceItem

class AdviceAdapter(private val itemView: View) : BaseRecycleViewAdapter<AdviceItem>() {

    /**
     * The row whose dividers are adjusted next; it is null until the first row is created.
     */
    private var currentHolder: DialogHelper.ViewHolder? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DialogHelper.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.health_advice_item_layout, parent, false)
        ).also { currentHolder = it }
    }

    private fun bottomLine(): View? {
        return currentHolder?.itemView?.findViewById(R.id.view_bottom_line)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull gives null for an out-of-range position, so binding stops quietly.
        val item = data.getOrNull(position) ?: return
        holder.itemView.findViewById<TextView>(R.id.tv_info)!!.text = item.info
        holder.itemView.findViewById<TextView>(R.id.tv_title)!!.text = item.title

        //处理分割线
       currentHolder = holder as? DialogHelper.ViewHolder
       // Gets the list size so the last grid row can be found.
       updateDividers(data.size, position)
    }

    private fun updateDividers(itemCount: Int, position: Int) {
        // Counts the items on the last row of the two-column grid: an odd count gives 1 and an
        // even count gives 2.
        val lastPaddedCount = (itemCount % 2).run { if (equals(0)) 2 else this }
        // With 4 items, positions 2 and 3 lose the bottom line. With 5, only position 4 does. A
        // list of 0 or 1 items shows none.
        if (itemCount < 2 || position >= (itemCount - lastPaddedCount)) {
            bottomLine()?.visibility = View.GONE
        } else {
            bottomLine()?.visibility = View.VISIBLE
            // Only ConstraintLayout params get margins. Position 0 (left column) gets cpt_18dp on
            // the left and 0 on the right. Position 1 gets 0 on the left and cpt_14dp on the
            // right.
            bottomLine()?.layoutParams?.also {
                (it as? ConstraintLayout.LayoutParams)?.also { params ->
                    params.leftMargin = (position % 2).run {
                        if (equals(0)) itemView.resources.getDimensionPixelSize(R.dimen.cpt_18dp) else 0
                    }
                    params.rightMargin = ((position + 1) % 2).run {
                        if (equals(0)) itemView.resources.getDimensionPixelSize(R.dimen.cpt_14dp) else 0
                    }
                }
            }
        }
        currentHolder?.itemView?.findViewById<View>(R.id.view_right_line)?.also {
            // The right line is hidden only where (position + 1) is a multiple of 4, for example
            // positions 3 and 7.
            it.visibility = if ((position + 1) % 4 != 0) View.VISIBLE else View.GONE
        }
    }


    /**
     * Ids follow positions, so a moved item takes a new id.
     */
    override fun getItemIdForPosition(position: Int): Long {
        return position.toLong()
    }

}
