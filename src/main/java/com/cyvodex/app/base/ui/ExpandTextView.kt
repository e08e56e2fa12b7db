/*
 * Collapses long text to maxCollapsedLines lines after each setText and reports this through
 * collapseListener with true. showFullText lifts the line limit and turns off further collapsing.
 */
package com.cyvodex.app.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 折叠/展开TextView
 */
class ExpandTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * 最大行号
     */
    var maxCollapsedLines = 5

    /**
     * 需要折叠
     */
    var needCollapse = true

    /**
     * 折叠监听
     */
    var collapseListener: ((Boolean) -> Unit)? = null

    /**
     * 展示(内容)全文
     */
    fun showFullText() {
        //展示全文后禁止折叠
        needCollapse = false
        // Not reset by later setText calls, because needCollapse is now false.
        maxLines = Int.MAX_VALUE
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)

        //折叠：控制TextView的最大行数
        post {
            if (lineCount > maxCollapsedLines && needCollapse) {
                maxLines = maxCollapsedLines
                collapseListener?.invoke(true)//通知折叠状态改变
            }
        }
    }
}
