/*
 * Binds hot city names into a grid; the item layout's root view is cast to TextView, so it must be
 * one.
 */
package com.cyvodex.module.map.city

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.map.R

class HotCityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.map_item_hot_city) {

    override fun convert(holder: BaseViewHolder, city: String) {
        (holder.itemView as TextView).apply {
            text = city
        }
    }

}
