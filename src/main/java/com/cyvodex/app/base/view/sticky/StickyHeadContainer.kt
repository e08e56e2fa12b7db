package com.cyvodex.app.base.view.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the sticky header view (its first child) over a list: StickyHeadDecoration shifts it by
 * scrollChild while the next header pushes it up, and onDataChange asks the DataCallback to fill
 * it for the header position now on top.
 */
class StickyHeadContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var lastOffset = Int.MIN_VALUE
    private var lastStickyHeadPosition = Int.MIN_VALUE
    private var dataCallback: DataCallback? = null

    interface DataCallback {
        fun onDataChange(pos: Int)
    }

    fun setDataCallback(dataCallback: DataCallback) {
        this.dataCallback = dataCallback
    }

    fun scrollChild(offset: Int) {
        if (lastOffset != offset) {
            getChildAt(0)?.translationY = offset.toFloat()
        }
        lastOffset = offset
    }

    fun getChildHeight(): Int = getChildAt(0)?.height ?: 0

    /**
     * The callback runs only when the header position changes.
     */
    fun onDataChange(stickyHeadPosition: Int) {
        if (lastStickyHeadPosition != stickyHeadPosition) {
            dataCallback?.onDataChange(stickyHeadPosition)
        }
        lastStickyHeadPosition = stickyHeadPosition
    }

    fun reset() {
        lastStickyHeadPosition = Int.MIN_VALUE
    }
}
