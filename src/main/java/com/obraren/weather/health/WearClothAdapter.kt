/*
 * Binds feed items into cards that show the title and the first image, loaded center-cropped with
 * Glide. A tap opens the item's clickUrl as a web page, at most once every two seconds.
 */
package com.obraren.weather.health

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView
import com.obraren.weather.R
import com.obraren.weather.health.bean.InfoFlow
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.AppContextHolder
import unnamed.ArouterNavigator
import unnamed.StringDecoder
import unnamed.clicks

class WearClothAdapter(layoutResId: Int) : BaseQuickAdapter<InfoFlow, BaseViewHolder>(layoutResId) {

    private fun openClickUrl(it: InfoFlow) {
        ArouterNavigator.openWebPage(it.clickUrl, StringDecoder.decode(""))
    }

    override fun convert(holder: BaseViewHolder, item: InfoFlow) {
        holder.itemView.findViewById<TextView>(R.id.ihwclt_wear_cloth_tip).text = item.title
        // Only the first image is used. With no image list, or an empty one, no load is started.
        item.imageList?.getOrNull(0)?.apply {
            Glide.with(AppContextHolder.getInstance().context).load(this).centerCrop().into(holder.itemView.findViewById<RoundImageView>(R.id.ihwclt_wear_cloth))
        }
        // Taps that come within two seconds of the first are ignored.
        holder.itemView?.clicks()?.throttleFirst(2, TimeUnit.SECONDS)?.observeOn(AndroidSchedulers.mainThread())?.subscribe { openClickUrl(item) }
    }
}
