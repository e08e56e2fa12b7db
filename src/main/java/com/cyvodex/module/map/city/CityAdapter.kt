/*
 * Binds a plain list of city name strings into rows, writing each name into the row's tv_city text
 * view.
 */
package com.cyvodex.module.map.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.map.R

class CityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.map_item_city) {

    override fun convert(holder: BaseViewHolder, city: String) {
        holder.setText(R.id.tv_city, city)
    }

}
