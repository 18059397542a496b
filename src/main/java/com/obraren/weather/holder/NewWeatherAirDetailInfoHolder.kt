/*
 * Declares an adapter over Forecast15DayBean items whose rows inflate the air detail item layout.
 * On bind, each row clears its two air quality text views. Construction calls initRecyclerView and
 * then initListeners, and both have empty bodies.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.Forecast15DayBean

class NewWeatherAirDetailInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        initRecyclerView()
        initListeners()
    }

    private val mAdapter = object : BaseRecycleViewAdapter<Forecast15DayBean>() {


        // Keeps only the last holder made by createItemViewHolder, and each new row overwrites it.
        private var viewHolder: DialogHelper.ViewHolder? = null

        override fun createItemViewHolder(group: ViewGroup, position: Int): RecyclerView.ViewHolder {
            var view = LayoutInflater.from(group.context).inflate(R.layout.weather_air_detailinfo_item_layout, group,false)
            var holder = DialogHelper.ViewHolder(view)
            viewHolder = holder
            return holder
        }

        override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The item is read with a safe call but none of its fields are used when binding.
            val item = getData()?.get(position)

            // Looked up, result not used
            holder.itemView.findViewById<View>(R.id.view_wendu)
            // Both texts are set to empty strings, so a recycled row shows no leftover quality
            // text.
            holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua).text = ""
            holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = ""
        }

        override fun getItemIdForPosition(position: Int): Long {
            // The id equals the position, as in the hourly adapter.
            return position.toLong()
        }
    }

    private fun initRecyclerView() {
    }

    private fun initListeners() {

    }


}
