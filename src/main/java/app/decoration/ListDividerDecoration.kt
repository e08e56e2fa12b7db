/*
 * Draws thin divider lines between the items of a linear list and reserves room for them through
 * item offsets. In vertical mode getItemOffsets gives each item a bottom gap of dividerSize; in
 * horizontal mode it gives a right gap. onDraw paints rectangles into those gaps, dispatching on
 * orientation to drawVertical or drawHorizontal. showTopDivider and showLastDivider are read on
 * every layout and draw pass; they add a line above the first item and keep the line after the
 * last. leftInset only moves the start of vertical-mode lines.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 列表间距装饰器
 */
open class ListDividerDecoration(private val orientation: Int = RecyclerView.VERTICAL /* Vertical是垂直，
        Horizontal是水平 */,
        @ColorInt private val dividerColor: Int = Color.parseColor("#F2F2F2"),
        private val dividerSize: Int = SizeUtils.dp2px(0.5f)) : RecyclerView.ItemDecoration() {
    private var useTopColor = false
    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setTopOffset below; the same applies to topColor and leftInset.
     */
    @set:JvmName("assignTopOffset") var topOffset = 0
    @set:JvmName("assignTopColor") var topColor: Int = dividerColor
    @set:JvmName("assignLeftInset") var leftInset = 0
    private var showTopDivider = false
    private var showLastDivider = false

    private val dividerPaint = Paint().apply {
        color = dividerColor
    }

    fun setShowLastDivider(showLastDivider: Boolean) {
        this.showLastDivider = showLastDivider
    }

    fun setShowTopDivider(showTopDivider: Boolean) {
        this.showTopDivider = showTopDivider
    }

    fun setLeftInset(leftInset: Int) {
        this.leftInset = leftInset
    }

    fun setTopOffset(topOffset: Int) {
        this.topOffset = topOffset
    }

    /**
     * 绘制竖线
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        // A single attached child gets no bar in horizontal mode, whatever the flags say.
        if (childCount == 1) return
        // Bars run the full inner height of the list, from the top padding to the bottom padding.
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each bar starts past the child's right margin and fills the dividerSize right offset
            // reserved in getItemOffsets.
            val left = child.right + params.rightMargin
            val right = left + dividerSize
            // Without showLastDivider the child holding the last adapter position is skipped,
            // leaving its reserved right space blank.
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1 && !showLastDivider) continue
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }
    }

    /**
     * 绘制水平线
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        // One attached child with neither flag set draws nothing.
        if (childCount == 1 && !showTopDivider && !showLastDivider) return
        // Lines are indented by leftInset on the left only and stop at the right padding.
        val left = parent.paddingLeft + leftInset
        val right = parent.width - parent.paddingRight
        // Without showLastDivider the last attached child gets no bottom line, unless it is the only one.
        val loopCount = if (showLastDivider || childCount == 1) childCount else childCount - 1
        for (i in 0 until loopCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line fills the dividerSize bottom gap that getItemOffsets reserves below each
            // item.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerSize
            // Top lines are drawn only for the first attached child; with showTopDivider the line
            // fills the dividerSize top offset given to adapter position 0.
            if (i == 0) {
                if (useTopColor) {
                    // useTopColor takes priority over showTopDivider, as it does in
                    // getItemOffsets, and paints the topOffset band in topColor with a new Paint.
                    val paint = Paint()
                    paint.color = topColor
                    c.drawRect(left.toFloat(), (child.top - topOffset).toFloat(), right.toFloat(), child.top.toFloat(), paint)
                } else if (showTopDivider) {
                    c.drawRect(left.toFloat(), (child.top - dividerSize).toFloat(), right.toFloat(), child.top.toFloat(),
                            dividerPaint)
                }
            }
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }

    }

    fun setTopColor(color: Int) {
        topColor = color
    }

    /**
     * 设置item的偏移
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) {
            var bottom = dividerSize
            val top: Int
            val position = parent.getChildAdapterPosition(view)
            // Position 0 is checked first, so in a one-item list that item keeps its bottom gap
            // even without showLastDivider.
            if (position == 0) {
                top = if (useTopColor) {
                    topOffset
                } else if (showTopDivider) {
                    dividerSize
                } else {
                    0
                }
            } else if (position + 1 == parent.adapter?.itemCount) {
                top = 0
                bottom = if (showLastDivider) bottom else 0
            } else {
                top = 0
            }
            outRect.set(0, top, 0, bottom)
        } else {
            // Horizontal mode reserves dividerSize to the right of every item, including the last;
            // the indexed assignment calls Rect.set(0, 0, dividerSize, 0).
            outRect[0, 0, dividerSize] = 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(canvas, parent)
        } else {
            drawHorizontal(canvas, parent)
        }
    }


}
