/*
 * Adds spacing between the cells of a grid list and can paint that spacing in one colour.
 * getSpacingRect splits each gap between neighbouring cells across the two cells, so the shares
 * add up to the full spacing and outer edges get none. Every cell gives up the same total width
 * and height, which keeps the columns equally wide. getItemOffsets applies that rect as the cell's
 * offsets, and onDraw recomputes it for each attached child to paint strips into the gaps with one
 * shared paint. Only GridLayoutManager and a vertical StaggeredGridLayoutManager get spacing.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * RV 空格式线，画空白的间距，不画view
 */
class GridSpacingDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int,
                            @ColorInt private val color: Int = 0) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
    }

    /**
     * 获取边距rect
     * @position 位置
     */
    private fun getSpacingRect(parent: RecyclerView, position: Int, spanCount: Int, itemCount: Int): Rect {
        val rect = Rect()
        val layoutMgr = parent.layoutManager
        // Any other layout manager gets an empty rect, so it has no offsets and nothing is drawn
        // for it. Returning here also keeps the divisions below from running with a span count of
        // -1.
        if (layoutMgr !is GridLayoutManager && ((layoutMgr is StaggeredGridLayoutManager
                        && layoutMgr.orientation == StaggeredGridLayoutManager.VERTICAL).not())) return rect

        // Example: 7 items, 3 spans gives 3; 6 items, 3 spans gives 2.
        val lastRows = (itemCount + spanCount - 1) / spanCount
        // Row and column are 1-based and are computed as if each item fills exactly one span.
        val currentRow = position / spanCount + 1
        val currentCol = position % spanCount + 1

        // A row's bottom share plus the next row's top share always equals verticalSpacing: with 3
        // rows and spacing 30, row 1 gets 0/20, row 2 gets 10/10 and row 3 gets 20/0.
        val topSpacing = verticalSpacing * (currentRow - 1).toFloat() / lastRows
        val bottomSpacing = verticalSpacing * (lastRows - currentRow).toFloat() / lastRows
        // Columns split horizontalSpacing the same way, so every cell loses (spanCount - 1) /
        // spanCount of it in total and the columns stay equally wide.
        val leftSpacing = horizontalSpacing * (currentCol - 1).toFloat() / spanCount
        val rightSpacing = horizontalSpacing * (spanCount - currentCol).toFloat() / spanCount

        // Non-zero shares below one pixel are raised to 1, so truncation to Int never removes a
        // gap that should exist.
        if (topSpacing != 0f) rect.top = maxOf(topSpacing.toInt(), 1)
        if (bottomSpacing != 0f) rect.bottom = maxOf(bottomSpacing.toInt(), 1)
        if (leftSpacing != 0f) rect.left = maxOf(leftSpacing.toInt(), 1)
        if (rightSpacing != 0f) rect.right = maxOf(rightSpacing.toInt(), 1)
        return rect
    }

    private fun getSpanCount(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager
        return when (layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> -1
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = getSpanCount(parent)
        // Layout managers that are not grids get no offsets.
        if (spanCount == -1) return
        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildLayoutPosition(view)
        val offsetRect = getSpacingRect(parent, position, spanCount, itemCount)
        outRect.top = offsetRect.top
        outRect.left = offsetRect.left
        outRect.right = offsetRect.right
        outRect.bottom = offsetRect.bottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = getSpanCount(parent)
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            // only the attached children can be drawn
            val child = parent.getChildAt(i) ?: continue
            val offsetRect = getSpacingRect(parent, parent.getChildLayoutPosition(child), spanCount, itemCount)
            val offset = RectF(offsetRect)

            val contentRect = Rect(child.left, child.top, child.right, child.bottom)
            val contentBounds = RectF(contentRect)

            // The right strip spans the full horizontalSpacing, covering this cell's right share
            // plus the neighbour's left share. It extends up and down by this cell's own offsets,
            // so it meets the strips in the row gaps. Last-column cells have no right share and
            // draw none.
            if (offset.right != 0f) {
                val left = contentBounds.right
                val right = contentBounds.right + horizontalSpacing
                val top = contentBounds.top - offset.top
                val bottom = contentBounds.bottom + offset.bottom
                c.drawRect(left, top, right, bottom, paint)
            }

            // The bottom strip covers the whole row gap and stretches sideways over the cell's
            // left and right shares, so it also fills the corners; last-row cells draw none.
            if (offset.bottom != 0f) {
                val left = child.left - offset.left
                val right = contentBounds.right + offset.right
                val top = contentBounds.bottom
                val bottom = contentBounds.bottom + verticalSpacing
                c.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
