/*
 * Wraps the image pager in a frame that lets the user drag the content downward to dismiss it,
 * using a ViewDragHelper. onInterceptTouchEvent takes over a mostly vertical single-finger swipe.
 * onTouchEvent feeds events to the helper, which calls DragCallback to capture the child, track
 * its position and handle release. While dragging, the other children are hidden and the child
 * shrinks as the frame's background fades. On release the close listener is called, or the child
 * settles back through computeScroll.
 */
package net.cyvodex.ui.imagebrowse

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.customview.widget.ViewDragHelper
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class ImageBrowseLayout(context: Context?, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Created lazily with DragCallback on first use by a touch or scroll call.
     */
    private val drawHelper: ViewDragHelper by lazy { ViewDragHelper.create(this, DragCallback()) }

    //在ViewDragHelper中是否是拖拽状态
    private var dragging = false
    /**
     * Position of the captured child when the drag began; the release threshold, fading and
     * scaling are measured from it.
     */
    private var capturedTop = 0
    private var capturedLeft = 0

    private var lastX = 0f
    private var lastY = 0f

    /**
     * Set when this layout steals a swipe mid-gesture, so onTouchEvent can restart the gesture for
     * the helper.
     */
    private var touchCancelled = false
    private var dragCloseListener: SlidingPanelLayout.DragCloseListener? = null


    override fun computeScroll() {
        super.computeScroll()
        // Steps the settle animation started in onViewReleased; invalidating keeps computeScroll
        // called each frame until the animation ends.
        if (drawHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 0) {
            // A layout without children fails here at inflation.
            throw KotlinNullPointerException("must have one child")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Log.v("browseTouch", "onInterceptTouchEvent")
        val onInterceptTouchEvent = drawHelper.shouldInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A single finger moving down more than 30 px and more than twice its horizontal
                // distance is taken over: from (100,100) to (120,150), dy 50 beats both 40 and 30.
                // Other moves defer to the helper's own decision.
                if (ev.pointerCount == 1 && (ev.y - lastY) > abs(ev.x - lastX) * 2 && (ev.y - lastY) > 30) {
                    touchCancelled = true
                    return true
                }
            }
        }
        return onInterceptTouchEvent
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.v("viewDragHelper", "onLayout")
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (touchCancelled) {
            // The first event seen after stealing arrives as a move, so it is rewritten to
            // ACTION_DOWN for the helper to begin capture at that point.
            event?.action = MotionEvent.ACTION_DOWN
            touchCancelled = false
        }
        // Events with more than one pointer are not passed to the helper and are reported as
        // unhandled.
        val processTouchEvent = (event?.pointerCount ?: 0) <= 1
        if (processTouchEvent) {
            try {
                event?.let { drawHelper.processTouchEvent(it) }
            } catch (e: Exception) {

            }
        }
        Log.v("browseTouch", "onTouchEvent=${processTouchEvent}")
        return processTouchEvent
    }

    fun setDragCloseListener(function: () -> Unit) {
        dragCloseListener = object : SlidingPanelLayout.DragCloseListener {
            override fun onClose() {
                function()
            }
        }
    }

    inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only an ImageView or ViewPager child can be dragged.
            return child is ImageView || child is ViewPager
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            val childCount = this@ImageBrowseLayout.childCount
            // Every child other than the captured one is hidden while dragging.
            for (i in 0..childCount) {
                val child = this@ImageBrowseLayout.getChildAt(i)
                if (child != null && child != capturedChild) {
                    child.visibility = GONE
                }
            }
            // Only the first capture of a drag records the start position, so a recapture before
            // release keeps the original reference.
            if (!dragging) {
                dragging = true
                capturedTop = capturedChild.top
                capturedLeft = capturedChild.left
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The child cannot move above the top padding; sideways movement is free.
            return max(top, paddingTop)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return left
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            invalidate()

            // Fading and scaling follow the downward distance as a fraction of this layout's
            // height. With height 1000 and 300 px down, alpha is 0.7^4 ≈ 0.24 (background 61) and
            // scale is 0.7^2 = 0.49, and the scale stays at 0.49 beyond 300 px. Moves above the
            // start give values over 1, and background alpha is capped at 255.
            val alphaPercent = Math.max(1 - (top - capturedTop) / height.toFloat(), 0f)
            val alpha = alphaPercent.toDouble().pow(4.0)
            val scaleDown = Math.max(1 - (top - capturedTop) / height.toFloat(), 0.7f).toDouble().pow(2.0)
                .toFloat()
            changedView.scaleX = scaleDown
            changedView.scaleY = scaleDown
            background.alpha = min((255 * alpha).toInt(), 255)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            dragging = false
            val listener = dragCloseListener
            // A release more than a tenth of the height below the start closes the screen (over
            // 100 px on a height of 1000). Otherwise the child settles back to its captured left
            // and top.
            if (releasedChild.top - capturedTop > height / 10 && listener != null) {
                listener.onClose()
            } else {
                drawHelper.settleCapturedViewAt(capturedLeft, capturedTop)
                invalidate()
                val childCount = this@ImageBrowseLayout.childCount
                for (i in 0..childCount) {
                    // Children hidden at capture become visible again only on this path.
                    this@ImageBrowseLayout.getChildAt(i)?.visibility = VISIBLE
                }
            }
        }

    }
}
