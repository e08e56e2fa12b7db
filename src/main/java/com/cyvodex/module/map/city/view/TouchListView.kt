/*
 * A vertical list of centred text items that reports which item the finger is over while pressing
 * or sliding. setNewData rebuilds the children and clears the cached item bounds. The first touch
 * after a layout or data change measures every child into itemRects. Each DOWN or MOVE then checks
 * the touch point against those bounds and calls touchAction only when the item under the finger
 * changes. UP or CANCEL resets that state, so the same item fires again on the next press.
 */
package com.cyvodex.module.map.city.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import app.toast.getColor
import com.cyvodex.module.map.R

class TouchListView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Cached child bounds, indexed like the children. Emptying the list makes the next touch
     * re-measure them.
     */
    private val itemRects = mutableListOf<Rect>()
    /**
     * Set to -1 when nothing is pressed. It stops repeated callbacks while the finger stays inside
     * one item.
     */
    private var pressedIndex = -1

    var touchAction: ((position: Int) -> Unit)? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Children may have moved, so the old bounds are dropped and re-read on the next touch.
        itemRects.clear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 首次触摸时记录各子项的区域
        if (itemRects.isEmpty()) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // The child's left, top, right and bottom are in this view's coordinates, the same
                // space as event.x and event.y, so contains needs no conversion.
                itemRects.add(Rect(child.left, child.top, child.right, child.bottom))
            }
        }
        LogUtils.d("(" + event.x + "," + event.y + ")")
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                itemRects.forEachIndexed { i, rect ->
                    if (rect.contains(event.x.toInt(), event.y.toInt())) {
                        // For example, sliding within item 3 calls touchAction(3) once, and moving
                        // on to item 4 calls touchAction(4).
                        if (i != pressedIndex) {
                            pressedIndex = i
                            touchAction?.invoke(i)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressedIndex = -1
            }
        }
        // Always consumes the event, so the MOVE and UP events that follow keep coming to this
        // view.
        return true
    }

    fun setNewData(data: List<String>) {
        removeAllViews()
        itemRects.clear()
        data.forEach {
            val itemTv = TextView(context)
            itemTv.gravity = Gravity.CENTER
            itemTv.text = it
            itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            itemTv.setTextColor(getColor(R.color.text_color_des))
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                0
            )
            // A one- or two-character label such as "A" gets weight 1 and shares the leftover
            // height. A longer label such as "ABC" gets its own text height plus 4dp of padding
            // above and below.
            if (it.length > 2) {
                params.height = LayoutParams.WRAP_CONTENT
                itemTv.setPadding(0, SizeUtils.dp2px(4F), 0, SizeUtils.dp2px(4F))
            }else{
                params.weight =1f
            }
            addView(itemTv, params)
        }
    }

}
