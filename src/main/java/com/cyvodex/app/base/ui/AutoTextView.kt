/*
 * Shrinks the paint's text size one pixel at a time until the text fits the content width, running
 * before each setText so the new text is drawn at the reduced size.
 */
package com.cyvodex.app.base.ui

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.LogUtils

/**
 * @Title: AutoText
 */
class AutoTextView(context: Context) : AppCompatTextView(context) {

    /**
     * 自己测量文本宽度，动态主动调整文本尺寸，以保证文本完全显示.
     */
    private fun fitText(text: CharSequence?) {
        if (text == null) return
        // Takes the larger of the laid-out width and maxWidth, minus horizontal padding; for
        // example, width 0 before layout with maxWidth 200 and 10px padding on each side gives
        // 180.
        val contentWidth = width.coerceAtLeast(maxWidth) - paddingLeft - paddingRight
        val textWidth = paint.measureText(text, 0, text.length)
        if (textWidth > contentWidth) {
            paint.textSize = paint.textSize - 1
            LogUtils.d()
            // Recurses at the smaller size until the measured width fits, and the reduced size
            // carries over to later texts.
            fitText(text)
        }
    }

    /**
     * 在设置文本的时候调整文本大小.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        fitText(text)
        super.setText(text, type)
    }
}
