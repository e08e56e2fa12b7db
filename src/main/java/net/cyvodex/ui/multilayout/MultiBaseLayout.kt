/*
 * Places children on a grid of square cells, `span` to a row, with `viewSpace` pixels between
 * cells and the padding around them. onMeasure works out the cell size from the offered width and
 * stores it in cellWidth and cellHeight. onLayout reads those fields, so child positions rely on a
 * measure pass having run first.
 */
package net.cyvodex.ui.multilayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.max

open class MultiBaseLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    var span = 6
    /**
     * Children at this index or later are never positioned by onLayout.
     */
    var maxCount = 6
    private var cellWidth: Int = 0
    private var cellHeight: Int = 0
    var viewSpace = dpToPx(10f)


    fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var index = 0
        val childCount = childCount
        while (index < childCount) {
            if (index >= maxCount) {
                return
            }
            // A GONE child is skipped, but its index still counts, so its cell stays empty instead
            // of later children moving up to fill it.
            if (getChildAt(index).visibility == View.GONE) {
                ++index
                continue
            }

            val xIndex = index % span
            val yIndex = index / span
            val offsetX = xIndex * cellWidth + xIndex * viewSpace + paddingStart
            val offsetY = yIndex * cellHeight + yIndex * viewSpace + paddingTop

            getChildAt(index).layout(offsetX, offsetY, offsetX + cellWidth, offsetY + cellHeight)

            ++index
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val horizontalSpace = viewSpace

        // Cells are square; `span` of them plus the spacing fill the width.
        cellWidth = (viewWidth - (span - 1) * horizontalSpace - paddingStart - paddingEnd) / span
        cellHeight = cellWidth

        // Ceiling division with at least one row. Example: width 1080, span 6, gap 30 and no
        // padding give cells of (1080 - 150) / 6 = 155. Seven children then make (7 + 5) / 6 = 2
        // rows and a height of 2 * 155 + 30 = 340.
        val rows = max((childCount + span - 1) / span, 1)

        val height = cellHeight * rows + max(rows - 1, 0) * viewSpace + paddingTop + paddingBottom

        setMeasuredDimension(viewWidth, height)

        if (childCount != 0) {
            var index = 0
            val childCount = getChildCount()
            while (index < childCount) {
                if (getChildAt(index).visibility == View.GONE) {
                    ++index
                    continue
                }

                getChildAt(index).measure(
                    MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
                )

                ++index
            }
        }
    }
}
