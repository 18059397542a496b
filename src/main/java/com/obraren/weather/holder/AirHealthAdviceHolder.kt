/*
 * Shows a fixed set of four advice entries in a two-column grid inside a list row. At construction
 * the grid gets its adapter and layout manager and the ad marquee view is hidden. Each bindText
 * call builds the same four entries from StringDecoder results, replaces the adapter's list with
 * them, and then consults AdGate.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import unnamed.AdGate
import unnamed.AdviceItem
import unnamed.StringDecoder

class AirHealthAdviceHolder(itemView: View) : BaseHolder(itemView) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) : AirHealthAdviceHolder{
            return AirHealthAdviceHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_air_health_advice, parent, false))
        }
    }

    /**
     * Takes the row's view so the adapter can read the dimension resources for its divider
     * margins.
     */
    private val adapter: AdviceAdapter = AdviceAdapter(itemView)
    private var isAdShown = false
    private var lastRefreshTime = 0L

    init {
        initViews()
    }


    private fun initViews() {
        // The ?.also calls skip setup when the layout lacks the view.
        itemView.findViewById<RecyclerView>(R.id.content_recycler_view)?.also {
            it.adapter = adapter
            // Two columns match the adapter's divider math, which treats even positions as the
            // left column.
            it.layoutManager = GridLayoutManager(itemView.context, 2)
        }
        itemView.findViewById<View>(R.id.rl_ad_rect_marquee)?.also {
            it.visibility = View.GONE
        }
    }

    /**
     * The entries do not depend on data; each call rebuilds the same four and swaps them in.
     */
    override fun bindText(data: Any?, position: String) {
        super.bindText(data, position)
        val data1 = AdviceItem(StringDecoder.decode(""), StringDecoder.decode(""))
        val data2 = AdviceItem(StringDecoder.decode(""), StringDecoder.decode(""))
        val data3 = AdviceItem(StringDecoder.decode(""), StringDecoder.decode(""))
        val data4 = AdviceItem(StringDecoder.decode(""), StringDecoder.decode(""))
        val items = mutableListOf<AdviceItem>()
        items.add(data1)
        items.add(data2)
        items.add(data3)
        items.add(data4)
        this@AirHealthAdviceHolder.adapter.data = items

        // reloadAdvice runs only when AdGate denies.
        if (!AdGate.isAllowed()) {
            reloadAdvice()
            return
        }
    }

    private fun reloadAdvice(){
        AdGate.isAllowed()
    }
}
