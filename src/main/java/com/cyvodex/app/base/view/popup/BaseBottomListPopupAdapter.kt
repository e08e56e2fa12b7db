/*
 * Adapter built with layout id 0 that passes every item's binding to delegate.cache.convert;
 * delegate is lateinit, so it must be set before the first item is bound.
 */
package com.cyvodex.app.base.view.popup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.adapter.base.CacheLambda

/**
 * 将条目绑定交给 [delegate] 处理的适配器。
 */
internal class BaseBottomListPopupAdapter protected constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(0) {
    lateinit var delegate: CacheLambda

    override fun convert(holder: BaseViewHolder, item: Any) {
        delegate.cache.convert(holder, item)
    }
}
