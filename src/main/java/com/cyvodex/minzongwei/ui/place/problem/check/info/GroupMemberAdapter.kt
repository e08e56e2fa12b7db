/*
 * Binds each member string into the tv_name view of an item_group_member row. convert only
 * delegates to bindMember, so any change to how a row is filled belongs in bindMember.
 */
package com.cyvodex.minzongwei.ui.place.problem.check.info

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R

class GroupMemberAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_member) {
    override fun convert(holder: BaseViewHolder, item: String) {
        bindMember(holder, item)
    }

    protected fun bindMember(holder: BaseViewHolder, member: String) {
        holder.setText(R.id.tv_name, member)
    }
}
