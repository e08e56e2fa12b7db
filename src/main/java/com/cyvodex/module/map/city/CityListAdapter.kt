/*
 * Shows cities grouped under index keys, with one outer row per key that holds its own nested
 * vertical list of that key's cities. Setting groups replaces the outer data with the map's keys.
 * Each bind builds a fresh CityAdapter for the nested list, fed from groups. Taps in any nested
 * list are passed up through onCitySelected.
 */
package com.cyvodex.module.map.city

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ListDividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.map.R
import java.util.Locale

class CityListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.map_item_city_list) {

    var groups: Map<String, List<String>>? = null
        set(value) {
            field = value
            // The outer items are the map's keys in the map's own iteration order; the value must
            // be non-null, as the !! shows.
            setNewInstance(value!!.keys.toMutableList())
        }

    var onCitySelected: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, key: String) {
        holder.setText(R.id.tv_tag, key.uppercase(Locale.getDefault()))

        val rvCity = holder.getView<RecyclerView>(R.id.rv_city)
        rvCity.isNestedScrollingEnabled = false
        rvCity.layoutManager = LinearLayoutManager(rvCity.context)
        // Rows are recycled, so convert runs again on the same nested RecyclerView; the count
        // check keeps one divider instead of adding another on each rebind.
        if (rvCity.itemDecorationCount == 0) {
            rvCity.addItemDecoration(ListDividerDecoration())
        }

        // The click handler reads from this adapter, so a tap resolves to the city within this
        // group, not an outer position.
        val adapter = CityAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            onCitySelected?.invoke(adapter.getItem(position))
        }
        // A key missing from groups, or groups still null, passes null here.
        adapter.setNewInstance(groups?.get(key)?.toMutableList())
        rvCity.adapter = adapter
    }

}
