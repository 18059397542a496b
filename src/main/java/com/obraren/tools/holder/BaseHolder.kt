/*
 * RecyclerView holder base that stores the last text bound to it; subclasses can override
 * bindText.
 */
package com.obraren.tools.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var text: String = ""

    /**
     * The viewHolder argument is ignored here and only text is kept.
     */
    open fun bindText(viewHolder: Any?, text: String) {
        this.text = text
    }
}
