/*
 * Binds each Place to one publicity list row: its cover image, name, address, reason and date.
 */
package com.cyvodex.module.notice.publicity.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.module.notice.R
import app.binding.formatDate
import app.binding.loadWithSize

class PublicityAdapter : BaseQuickAdapter<Place, BaseViewHolder>(R.layout.notice_item_publicity) {

    override fun convert(holder: BaseViewHolder, place: Place) {
        loadWithSize(holder.getView<ImageView>(R.id.iv_place), place.cover)
        // Null nickname becomes an empty string, so the row never shows stale text from a recycled
        // holder.
        holder.setText(R.id.tv_place_name, place.nickname ?: "")
        holder.setText(R.id.tv_place_address, place.completeAddress())
        holder.setText(R.id.tv_place_reason, place.cancelInspectionReason ?: "暂无原因")
        // Only year and month are shown; a missing time falls back to placeholder text, as the
        // reason does above.
        holder.setText(R.id.tv_date, place.cancelInspectionTime?.formatDate("yyyy-MM") ?: "暂无时间")
    }
}
