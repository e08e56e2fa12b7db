/*
 * Shows a filter's name in the inflated tv_condition text and opens a FilterDialog on click.
 * bindFilter must run before any click or setSummaryText call, because both read the lateinit
 * filter. On confirmation the view compares the returned filter's location and indicator with the
 * bound filter's. It rewrites its own text only when neither changed and autoChangeText is set. It
 * then reports the returned filter with a flag telling whether either one changed.
 */
package com.cyvodex.app.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyvodex.app.base.R
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.view.dialog.FilterDialog

/**
 * @Title: condition
 */
class ConditionView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * 筛选结果是否作为文本直接填入
     */
    var autoChangeText: Boolean = true

    private lateinit var filter: Filter

    var filterChangeListener: ((Filter, Boolean) -> Unit)? = null

    /**
     * Only bindFilter changes this; it is passed to the dialog as its mode.
     */
    private var selectMode = 1

    /**
     * 绑定筛选项
     */
    fun bindFilter(filter: Filter, filterType: Int, mode: Int = 2) {
        // The mode parameter defaults to 2, replacing the field's initial 1.
        selectMode = mode
        filter.filterType = filterType
        this.filter = filter
        setText(filter.showName())
    }

    /**
     * 设置摘要内容
     */
    fun setSummaryText(summary: String) {
        setText("$summary / ${filter.showName()}")
    }

    /**
     * 打开筛选弹窗
     */
    private fun showFilterDialog() {
        val fragmentManager = (context as? FragmentActivity)
                ?.supportFragmentManager
                ?.let {
                    // Prefers the primary navigation fragment's child manager and otherwise uses
                    // the activity's; a context that is not a FragmentActivity opens no dialog.
                    it.primaryNavigationFragment?.childFragmentManager ?: it
                }
        fragmentManager?.also {
            FilterDialog.createAndShow(it.beginTransaction(), filter, filter.filterType, selectMode)
                    .setOnFilterConfirmedListener {
                        // Compares against the filter given to bindFilter, since this method does
                        // not reassign the field.
                        val locationChanged = it.locationCompleteName() != filter.locationCompleteName()
                        val indicatorChanged = it.indicatorItem?.itemId != filter.indicatorItem?.itemId
                        if (autoChangeText && !locationChanged && !indicatorChanged) {
                            setText(it.showName())
                        }
                        // The second argument is true when the location, the indicator or both
                        // differ.
                        filterChangeListener?.invoke(
                                it,
                                locationChanged || indicatorChanged
                        )
                    }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflation happens here, after the XML children exist, so tv_condition is found only from
        // this point on.
        inflate(context, R.layout.view_condition, this)
        setOnClickListener { showFilterDialog() }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Also sets the listener on tv_condition so taps on the text reach it; the ?. skips this
        // before inflation.
        findViewById<View>(R.id.tv_condition)?.setOnClickListener(l)
    }

    fun setText(text: CharSequence?) {
        findViewById<TextView>(R.id.tv_condition).text = text
    }

}
