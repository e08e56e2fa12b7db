/*
 * Binds each appeal string to an item_place_appeal row. The string fills the content text, and
 * every row gets the same fixed time text.
 */
package com.cyvodex.minzongwei.ui.appeal.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R

class AppealAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_place_appeal){
    override fun convert(helper: BaseViewHolder, item: String) {
        bindItem(helper, item)
    }

    /**
     * Called by convert for every row that is bound.
     */
    protected fun bindItem(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_appeal_content, item)
        helper.setText(R.id.tv_appeal_time, "2018.03.05")
    }

}
