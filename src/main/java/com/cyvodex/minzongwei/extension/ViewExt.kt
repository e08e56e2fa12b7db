/*
 * Extension functions for views. reflex reads each TabLayout tab's private textView by reflection
 * and shrinks the tab to its title width plus padding. It centres the tab inside an equal share of
 * the layout's width using matching left and right margins. reflexOnPost and setupTabLayout defer
 * that work until the layout has a width. The margin helpers change the start margin only when the
 * view's layout params support margins.
 */
package com.cyvodex.minzongwei.extension

import androidx.annotation.Keep
import com.google.android.material.tabs.TabLayout
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

fun TabLayout.reflexOnPost() {
    // Posting delays the work until after layout, when width and the tab children are known.
    post { reflex() }
}

@Keep
fun TabLayout.reflex() {
    try {
        // Takes the first child to be the tab strip; a different child type throws
        // ClassCastException, which the catches below do not handle.
        val tabLayout = getChildAt(0) as LinearLayout

        if (tabLayout.childCount == 0) return
        // Each tab gets an equal slot, for example 1080 px across 4 tabs gives 270.
        val width = width / tabLayout.childCount

        for (i in 0 until tabLayout.childCount) {
            val tabView = tabLayout.getChildAt(i)

            val textViewField = tabView.javaClass.getDeclaredField("textView")
            textViewField.isAccessible = true
            val mTextView = textViewField.get(tabView) as TextView

            tabView.setPadding(0, 0, 0, 0)

            val text = mTextView.text ?: ""
            var textWidth = mTextView.paint.measureText(text, 0, text.length).toInt()

            // If the paint reports zero width, the text view is measured unconstrained and its
            // measured width is used.
            if (textWidth == 0) {
                mTextView.measure(0, 0)
                textWidth = mTextView.measuredWidth
            }

            textWidth += SizeUtils.dp2px(16f)

            LogUtils.vTag("TablayoutReflex", "width=$textWidth")

            // The width is clamped to the slot. Text of 200 px in a 270 slot yields width 200 with
            // 35 px margins; text wider than the slot fills it with zero margins.
            textWidth.let {
                if (it >= width) {
                    width
                } else {
                    it
                }
            }.apply {
                val left = (width - this) / 2
                val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = this
                layoutParams.leftMargin = left
                layoutParams.rightMargin = left
                tabView.layoutParams = layoutParams
                tabView.invalidate()
            }
        }
    } catch (e: NoSuchFieldException) {
        LogUtils.vTag("TablayoutReflex", "catch1")
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        LogUtils.vTag("TablayoutReflex", "catch2")
        e.printStackTrace()
    }
}

fun View.setMarginStartPx(margin: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    if (layoutParams != null) {
        // The margin is applied only when the params are margin params; otherwise the call does
        // nothing.
        layoutParams.setMarginStart(margin)
        this.layoutParams = layoutParams
    }
}

fun View.setDpMargin(margin: Int) = setMarginStartPx(margin)

/**
 * Fits the tab indicators to their titles once the tabs are laid out.
 */
fun TabLayout.setupTabLayout() = reflexOnPost()
