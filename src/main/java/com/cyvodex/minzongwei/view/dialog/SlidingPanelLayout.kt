/*
 * Hosts a header view and a draggable RecyclerView panel, letting the user drag the panel between
 * a collapsed position near the bottom and an expanded position just under the header, or drag it
 * down to close. onInterceptTouchEvent decides when a vertical gesture belongs to the panel,
 * onTouchEvent feeds it to a ViewDragHelper, and DragCallback moves the header along with the
 * panel and picks where to settle on release. The expanded flag, stickyHeight and collapsedTop are
 * shared by the drag callbacks and onLayout, and both heights stay zero until the first layout
 * pass.
 */
package com.cyvodex.minzongwei.view.dialog

import android.content.Context
import android.support.v4.widget.ViewDragHelper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.h
import com.cyvodex.minzongwei.R
import kotlin.KotlinNullPointerException
import kotlin.math.abs

@Suppress("MemberVisibilityCanBePrivate")
class SlidingPanelLayout @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    companion object {

    }
    private lateinit var stickyView: View
    private lateinit var slideView: RecyclerView
    private var stickyHeight: Int = 0
    /**
     * Panel top while collapsed, equal to height minus slideOffset; for example, a height of 1800
     * and a slideOffset of 700 give 1100.
     */
    private var collapsedTop: Int = 0
    private var expanded: Boolean = false
    /**
     * Top of the panel when the current drag began. Because every intercepted move is replayed as
     * a down, the view is captured again and again; the captured flag keeps the first value for
     * the whole gesture.
     */
    private var capturedTop: Int = 0
    private var downY: Float = 0.toFloat()
    /**
     * Set when onInterceptTouchEvent claims a move, so that onTouchEvent rewrites that event
     * before the helper sees it.
     */
    private var dragIntercepted: Boolean = false
    private var captured: Boolean = false
    private var dragCloseListener: DragCloseListener? = null
    private val drawHelper by lazy {
        ViewDragHelper.create(this, 1F, DragCallback())
    }
    /**
     * Visible height of the collapsed panel; the layout attribute read in init replaces it.
     */
    private var slideOffset = d_2.a(280f)
    private val gestureDetector = GestureDetector(this.context,
            object: GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    dragCloseListener?.onDragClose()
                    return true
                }
            })
    interface DragCloseListener {
        fun onDragClose()
    }
    init {
        val typeArray = context!!.obtainStyledAttributes(attrs, R.styleable.SlidingPanelLayout)
        // Index 0 is the first attribute of the SlidingPanelLayout styleable, and the current
        // value is kept when that attribute is absent.
        slideOffset = typeArray.getDimensionPixelOffset(0, slideOffset)
        typeArray.recycle()
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 0) throw KotlinNullPointerException("must have two child")
        // Child 1 must be the RecyclerView and child 0 is the header. The header starts hidden
        // because the panel starts collapsed.
        val child = getChildAt(1)
        if (child !is RecyclerView) throw ClassCastException("slide child must be recyclerView")
        slideView = child
        stickyView = getChildAt(0)
        stickyView.visibility = View.INVISIBLE
    }
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        h.a("slidingPanelLayout", "action=${ev.action}")
        // The helper always sees the event first, so it records the down position even for moves
        // this method claims itself.
        val intercepted = drawHelper.shouldInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                // while collapsed, a vertical move past the threshold is taken by the panel
                if (abs(ev.y - downY) > 30 && ev.action == MotionEvent.ACTION_MOVE && !expanded) {
                    dragIntercepted = true
                    return true
                }
                // When expanded, a downward move is claimed only if the layout manager's o()
                // returns 0; otherwise the list keeps the event and scrolls.
                if (ev.y - downY > 0) {
                    val manager = slideView.layoutManager
                    if (manager is LinearLayoutManager) {
                        val findFirstVis = manager.o()
                        if (findFirstVis == 0) {
                            dragIntercepted = true
                            return true
                        }
                    }
                }
            }
        }
        return intercepted
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // an intercepted move is handed to the drag helper as a fresh down event
        if (dragIntercepted)event?.action = MotionEvent.ACTION_DOWN
        event?.let {
            drawHelper.processTouchEvent(it)
        }
        // the intercepted event is consumed here
        if (dragIntercepted) {
            dragIntercepted = false
            return true
        }
        //process gesture click listener
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun computeScroll() {
        super.computeScroll()
        // continueSettling advances the settle animation, and invalidate schedules another
        // computeScroll until it finishes.
        if (drawHelper.continueSettling(true)) {
            invalidate()
        }
    }

    fun setOnDragCloseListener(listener: DragCloseListener) {
        this.dragCloseListener = listener
    }
    fun setOnDragCloseListener(onClose: () -> Unit) {
        dragCloseListener = object : DragCloseListener {
            override fun onDragClose() {
                onClose()
            }

        }
    }
    private inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the RecyclerView can be dragged, so the header is never moved by the helper.
            return child is RecyclerView
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // The header is shown and shifted up by the panel's distance from the expanded top
            // while that distance is less than one header height. With stickyHeight 150, a top of
            // 200 puts the header at y -50, and a top of 300 hides it.
            val distance = abs(top - stickyHeight)
            stickyView.visibility = if (distance < stickyHeight) View.VISIBLE else View.INVISIBLE
            if (distance < stickyHeight) {
                stickyView.y = (-distance).toFloat()
            }
            invalidate()
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            if (!captured) {
                capturedTop = capturedChild.top
                captured = true
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            captured = false
            // The settle target depends on how far the panel moved since capture and on the
            // release velocity. When expanded with collapsedTop 1100, a drag of more than 275 px
            // down collapses the panel unless it is flung upward faster than 1000 px/s.
            val detaTop = releasedChild.top - capturedTop
            if (expanded) {
                if (detaTop > collapsedTop / 4 && yvel > -1000) {
                    drawHelper.settleCapturedViewAt(0, collapsedTop)
                    expanded = false
                    stickyView.visibility = View.INVISIBLE
                    h.a("slidingLayout", "置顶情况下滑动恢复默认")
                } else {
                    drawHelper.settleCapturedViewAt(0, stickyHeight)
                    h.a("slidingLayout", "置顶情况下滑动恢复置顶")
                }
            } else {
                // With height 1800 and slideOffset 700, moving more than 275 px up expands the
                // panel. Moving more than 175 px down calls the close listener without settling.
                // Any other release returns the panel to collapsed.
                if (detaTop < -(height - slideOffset) / 4 && yvel < 1000) {
                    drawHelper.settleCapturedViewAt(0, stickyHeight)
                    expanded = true
                    stickyView.visibility = View.VISIBLE
                    h.a("slidingLayout", "默认情况下滑动到置顶")
                } else if (detaTop > slideOffset / 4 && yvel > -1000) {
                    h.a("slidingLayout", "默认情况下滑动到关闭")
                    dragCloseListener?.onDragClose()
                } else {
                    expanded = false
                    stickyView.visibility = View.INVISIBLE
                    h.a("slidingLayout", "默认情况下滑动到恢复到默认")
                    drawHelper.settleCapturedViewAt(0, collapsedTop)
                }
            }
            invalidate()
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The panel top can never rise above the bottom of the header; there is no lower
            // bound.
            return Math.max(top, stickyHeight)
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Both heights are taken only on the first layout, while stickyHeight is still zero,
            // so later size changes do not update them.
            if (i == 0 && stickyHeight == 0) {
                stickyHeight = child.measuredHeight
                collapsedTop = height - slideOffset
            }
            if (child.visibility != GONE) {
                var childTop = 0
                val childWidth = child.measuredWidth
                var childHeight = child.measuredHeight
                if (child == slideView) {
                    // Every layout puts the panel at the expanded or collapsed position, following
                    // the expanded flag.
                    childTop = if (expanded) stickyHeight else height - slideOffset
                    // The panel's height is cut by the header height, so a panel measured to the
                    // full height ends at the bottom edge when expanded.
                    childHeight -= stickyHeight
                }
                // Every visible child is placed at the left edge with its measured width, and the
                // header sits at top 0.
                child.layout(0, childTop, 0 + childWidth, childTop + childHeight)
            }
        }
    }
}
