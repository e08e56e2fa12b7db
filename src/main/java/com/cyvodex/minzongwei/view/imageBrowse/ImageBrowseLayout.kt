/*
 * Root layout of the image browser that turns a single-finger, mostly downward drag into a move of
 * the image or pager and closes the screen when it goes far enough. Interception watches each move
 * and, once it qualifies, routes the gesture to a ViewDragHelper. The helper's callback fades the
 * background and shrinks the view as it travels. On release it either calls the listener set via
 * setDragCloseListener or settles the view back.
 */
package com.cyvodex.minzongwei.view.imageBrowse

import android.content.Context
import android.support.v4.view.ViewPager
import android.support.v4.widget.ViewDragHelper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.minzongwei.view.dialog.SlidingPanelLayout
import kotlin.math.max
import kotlin.math.min

class ImageBrowseLayout : FrameLayout {
    private var closeListener: SlidingPanelLayout.DragCloseListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val drawHelper by lazy {
        ViewDragHelper.create(this, 0.75f,
                DragCallback()
        )
    }
    /**
     * The child's position at the start of a drag; it is kept while captured stays true, so a
     * recapture during settling keeps the original rest position.
     */
    private var captured = false
    private var capturedTop = 0
    private var capturedLeft = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 0) {
            throw KotlinNullPointerException("must have one child")
        }
    }

    fun setDragCloseListener(close: () -> Unit) {
        this.closeListener = object : SlidingPanelLayout.DragCloseListener {
            override fun onDragClose() {
                close()
            }
        }
    }

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        LogUtils.a("browseTouch", "onInterceptTouchEvent")
        val result = drawHelper.shouldInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // a mainly downward single-finger move is taken over for drag-to-close
                if (ev.pointerCount == 1 && ev.y - downY > Math.abs(ev.x - downX) * 2 && ev.y - downY > 30) {
                    // Example: a move of 10 px across and 40 px down passes both checks (40 > 20,
                    // 40 > 30); dragging makes onTouchEvent restart the gesture.
                    dragging = true
                    return true
                } else return result
            }
        }
        return result
    }

    private var dragging = false
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (dragging) {
            // The first event after interception is rewritten as a down so the helper starts its
            // capture at the current finger position.
            event?.action = MotionEvent.ACTION_DOWN
            dragging = false
        }
        // Only gestures with at most one pointer are consumed and handed to the helper.
        val result = event?.pointerCount ?: 0 <= 1
        if (result && event != null)
            try {
                drawHelper.processTouchEvent(event)
            } catch (e: Exception) {

            }
        LogUtils.a("browseTouch", "onTouchEvent=$result")
        return result
    }

    override fun computeScroll() {
        super.computeScroll()
        if (drawHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        LogUtils.a("viewDragHelper", "onLayout")

    }

    inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child is ImageView || child is ViewPager
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            invalidate()
            // Both values fall with the drop below capturedTop relative to the height: at half the
            // height alpha is 255·0.5⁴ ≈ 15 and scale 0.7² = 0.49; scale stays at 0.49 beyond 30 %
            // of the height.
            val alpha = 255 * Math.pow(max(1 - (top - capturedTop).toFloat() / height, 0f).toDouble(), 4.0)
            val dff = Math.pow(max(1 - (top - capturedTop).toFloat() / height, 0.7f).toDouble(), 2.0).toFloat()
            changedView.scaleX = dff
            changedView.scaleY = dff
            background.alpha = min(alpha.toInt(), 255)
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            val childCount = childCount
            // Hides every other child while dragging; the inclusive range reaches one index past
            // the last child, which getChildAt answers with null.
            for (i in 0..childCount) {
                val child: View? = getChildAt(i)
                if (child != null && child != capturedChild) {
                    child.visibility = View.GONE
                }
            }

            if (!captured) {
                captured = true
                capturedTop = capturedChild.top
                capturedLeft = capturedChild.left
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            captured = false
            // Closes past a tenth of the height below the start, e.g. more than 200 px on a 2000
            // px layout; otherwise the view slides back and all children reappear.
            if (releasedChild.top - capturedTop > height / 10 && closeListener != null) {
                closeListener?.onDragClose()
            } else {
                drawHelper.settleCapturedViewAt(capturedLeft, capturedTop)
                invalidate()
                val childCount = childCount
                for (i in 0..childCount) {
                    getChildAt(i)?.visibility = View.VISIBLE
                }
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Keeps the view from rising above the top padding.
            return max(top, paddingTop)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return left
        }


    }
}
