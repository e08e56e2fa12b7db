/*
 * Binds each String item straight into a row, so the row layout's root must be a TextView or the
 * cast in convert throws ClassCastException.
 */
package com.cyvodex.module.notice.lst

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.notice.R

class LstTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.notice_item_text) {
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
