/*
 * Shows a filter's display name in a padded white frame, and opens FilterDialog when the frame or
 * its label is tapped. bindFilter must run first, because taps are ignored while no filter is
 * stored. When the dialog confirms, filterChangeListener receives the new filter and a flag that
 * is true if the complete location name or the indicator item id differs from the bound filter.
 * Confirming does not replace the stored filter, so later comparisons still use the filter last
 * passed to bindFilter.
 */
package com.cyvodex.app.base.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding.setOnSingleClickListener
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.R
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.model.virtual.FilterTypeEnum

/**
 * 筛选条件view控件
 */
class FilterView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    private var filter: Filter? = null
    private var filterType = FilterTypeEnum.TIME_LOCATION

    /**
     * 过滤器变化时回调事件
     */
    var filterChangeListener: ((Filter, Boolean) -> Unit)? = null

    /**
     * This two-argument form is the one used when the view is inflated from XML. It passes a
     * default style attribute of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    init {
        setBackgroundResource(R.color.white)
        View.inflate(context, R.layout.view_filter, this)

        findViewById<TextView>(R.id.tv_filter_tag).setOnSingleClickListener { showFilterDialog() }
        setOnSingleClickListener { showFilterDialog() }
        setPadding(
            SizeUtils.dp2px(12f), SizeUtils.dp2px(16f), SizeUtils.dp2px(12f), SizeUtils.dp2px(8f)
        )
    }

    /**
     * 绑定过滤器
     */
    fun bindFilter(filter: Filter, filterType: Int) {
        this.filter = filter
        this.filterType = filterType
        // The type is also written onto the filter object itself, so the filter carries the same
        // type that is handed to the dialog.
        this.filter?.filterType = filterType
        setText(filter)
    }

    /**
     * 显示筛选对话框
     */
    private fun showFilterDialog() {
        (context as? FragmentActivity)?.let { activity ->
            filter?.let {
                // The dialog opens only when the context is a FragmentActivity and a filter is
                // bound.
                FilterDialog.showFilterDialog(activity, it, filterType)
                    .setOnFilterConfirmedListener { filterData ->
                        // 完整位置名称或指标项发生变化均视为筛选条件变化
                        val isNameChanged =
                            filterData.locationCompleteName() != filter?.locationCompleteName()
                        // For example, if the indicator id goes from 1 to 2 while the location
                        // name stays the same, the flag is still true. If both indicator items are
                        // null, the ids compare equal.
                        val isIndicatorItemChanged =
                            filterData.indicatorItem?.itemId != filter?.indicatorItem?.itemId
                        filterChangeListener?.invoke(filterData, isNameChanged || isIndicatorItemChanged)
                    }
            }
        }

    }

    /**
     * 设置过滤器信息
     */
    fun setText(filter: Filter) {
        findViewById<TextView>(R.id.tv_filter_tag).text = filter.showName()
    }


}
