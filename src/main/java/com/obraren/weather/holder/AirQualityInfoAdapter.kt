/*
 * Binds air-quality entries into inflated rows. Each row gets a background drawable from the
 * entry's resource id, a value text and a title.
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
import com.obraren.weather.model.bean.AirQualityInfoBean

/**
 * 空气质量Adapter
 */
class AirQualityInfoAdapter : BaseRecycleViewAdapter<AirQualityInfoBean>() {

    private var currentHolder: DialogHelper.ViewHolder? = null
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DialogHelper.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.weather_air_detailinfo_item_layout, parent, false)
        ).also {
            currentHolder = it
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only a null list or a null element returns early; a position outside the list throws
        // from get.
        val item = data?.get(position) ?: return
        //天气空气质量
        holder.itemView.findViewById<View>(R.id.view_wendu)!!.setBackgroundResource(item.resId)
        holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua)!!.text = item.value
        holder.itemView.findViewById<TextView>(R.id.tv_air_quality)!!.text = item.title
    }

    /**
     * Ids follow positions, so an item's id changes when it moves.
     */
    override fun getItemIdForPosition(position: Int): Long {
        return position.toLong()
    }


}
