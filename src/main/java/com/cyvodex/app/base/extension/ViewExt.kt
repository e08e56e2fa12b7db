/*
 * Layout helpers for views: padding and margin setters, status-bar insets, and fitting TabLayout
 * tabs to their labels. Tab fitting runs in a posted task, and reflex then reads each tab's
 * private text view through reflection. It measures the label and resizes the tab to the label
 * plus padding, centred in an equal share of the TabLayout width.
 */
package com.cyvodex.app.base.extension

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.google.android.material.tabs.TabLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import java.lang.reflect.Field

/**
 * 设置Top的Padding
 */
fun View.setTopPadding(top: Int) {
	setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

/**
 * 设置Bottom的Padding
 */
fun View.setBottomPadding(bottom: Int) {
	setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

/**
 * 设置文字Item的StartMargin
 */
fun View.setStartMargin(margin: Int) {
	(layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
		marginStart = margin
	}?.let {
		// Reassigning layoutParams makes the view request a new layout; if the params are not
		// MarginLayoutParams, nothing changes.
		layoutParams = it
	}
}

/**
 * 适配StatusBar高度
 */
fun View.applyStatusBarHeight() {
	val statusBarHeight = BarUtils.getStatusBarHeight()
	layoutParams.apply {
		// WRAP_CONTENT and MATCH_PARENT are negative flags; adding to them would corrupt them. return@apply leaves only
		// this block, so the padding below still applies.
		if (this.height == ViewGroup.LayoutParams.WRAP_CONTENT || this.height == ViewGroup.LayoutParams.MATCH_PARENT) return@apply
		// Growing a fixed height by the status bar height and padding the top by the same amount
		// keeps the content area its original size, only pushed below the bar.
		this.height = this.height + statusBarHeight
		layoutParams = this
	}
	setPadding(paddingStart, paddingTop + statusBarHeight, paddingEnd, paddingBottom)
}

/**
 * TabLayout 按照内容自动调整宽度
 */
fun TabLayout.post(){
	// Posting defers the resize until the queued layout pass has run, so the tab strip and its
	// children exist.
	post{
		// 反射的方法
		reflex(this)
	}
}

fun TabLayout.postReflex() = post()

@JvmName("postReflexOf")
fun postReflex(tabLayout: TabLayout) = tabLayout.post()

@Keep
fun reflex(tabLayout: TabLayout) {
	try {
		//拿到tabLayout的第一个子View，即放置各个tab的LinearLayout
		val mTabStrip = tabLayout.getChildAt(0) as LinearLayout
		// Width is 0 before layout, so the screen width stands in.
		val tabLayoutWidth = if (tabLayout.width == 0) ScreenUtils.getScreenWidth() else tabLayout.width
		if (mTabStrip.childCount == 0) return
		// Each tab's equal slot; with a 1080 px TabLayout and 4 tabs, padding is 270.
		val padding = tabLayoutWidth / mTabStrip.childCount
		val len = mTabStrip.childCount
		for (i in 0 until len) {
			val view = mTabStrip.getChildAt(i)
			//拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
			var mTextViewField: Field?
			mTextViewField = try {
				view.javaClass.getDeclaredField("textView")
			} catch (e: Exception) {
				// If neither field exists, the NoSuchFieldException from this lookup reaches the
				// outer catch and ends the loop, leaving later tabs unchanged.
				view.javaClass.getDeclaredField("mTextView")
			}
			mTextViewField!!.isAccessible = true
			val mTextView = mTextViewField!![view] as TextView
			view.setPadding(0, 0, 0, 0)
			val label = mTextView.text ?: ""
			//测量文字宽度，测不出时再measure一次取测量宽度
			var mTextViewWidth = (mTextView.paint.measureText(label, 0, label.length)).toInt()
			if (mTextViewWidth == 0) {
				mTextView.measure(0, 0)
				mTextViewWidth = mTextView.measuredWidth
			}
			var width = mTextViewWidth + SizeUtils.dp2px(24F)
			LogUtils.dTag("TablayoutReflex", "width=${width}")
			if (width >= padding) {
				width = padding
			}
			// The tab width is the label width plus 24dp, capped at the slot; e.g. 100 px of text
			// plus 72 px at 3x density gives 172, so p = (270 - 172) / 2 = 49 on each side.
			val p = (padding - width) / 2
			//Tabitem的宽度就是字的宽度加上两边距离
			val layoutParams = view.layoutParams as LinearLayout.LayoutParams
			layoutParams.width = width
			layoutParams.leftMargin = p
			layoutParams.rightMargin = p
			view.layoutParams = layoutParams
			view.invalidate()
		}
	} catch (e: NoSuchFieldException) {
		LogUtils.dTag("TablayoutReflex", "catch1")
		e.printStackTrace()
	} catch (e: IllegalAccessException) {
		LogUtils.dTag("TablayoutReflex", "catch2")
		e.printStackTrace()
	}
}
