/*
 * Hosts a sticky header at child index 0, made invisible on inflate, and a RecyclerView at index
 * 1. The RecyclerView's top edge sits slideBottomOffset pixels above the bottom edge. A lazily
 * supplied ViewDragHelper sees every intercepted event, and a local rule also claims vertical
 * moves over 30px or downward pulls at the list top. When that rule claims a gesture, the next
 * onTouchEvent hands the helper that event rewritten as ACTION_DOWN. computeScroll then keeps the
 * helper's settle animation running frame by frame.
 */
package net.cyvodex.ui.imagebrowse

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class SlidingPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Reads drawHelperLazy.value on every access, so drawHelperLazy, like gestureDetector, must be
     * assigned before the first draw or touch, or lateinit access throws.
     */
    private val drawHelper get() = drawHelperLazy.value
    lateinit var drawHelperLazy: Lazy<ViewDragHelper>
    lateinit var gestureDetector: GestureDetector

    lateinit var stickyView: View //最多只有两个子view，并假设吸附view在第一个位置
    lateinit var slideView: RecyclerView
     /**
      * Captured once from child 0's measured height on the first layout pass, then kept while it
      * is nonzero, so later size changes of the sticky view are ignored.
      */
     var stickyHeight = 0//吸附view的高度
    /** slideView距底部offset距离  */
      var slideBottomOffset = 0
    /**
     * While true, the local 30px rule in onInterceptTouchEvent does not intercept.
     */
    var settling = false
     var downY = 0f
      /**
       * Set only by the local intercept rule and cleared by the next onTouchEvent call.
       */
      var intercepted = false//滑动事件要自己处理

    fun setOnDragCloseListener(function: () -> Unit) {
    }

    fun setOnDragCloseListener(listener: DragCloseListener?) {

    }

    /**
     * continueSettling returns true until the helper's animation ends; invalidate causes another
     * draw, which calls computeScroll again, forming the per-frame loop.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (drawHelper.continueSettling(true)) {
            invalidate()
        }
    }



    /**
     * With no children this throws KotlinNullPointerException; with one child getChildAt(1) is
     * null, fails the type check and throws ClassCastException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 0) {
            throw KotlinNullPointerException("must have two child")
        }
        val child = getChildAt(1)
        if (child is RecyclerView) {
            slideView = child
        } else {
            throw ClassCastException("slide child must be recyclerView")
        }
        stickyView = getChildAt(0)
        stickyView.visibility = INVISIBLE
    }

    /**
     * The helper always receives the event first so it keeps its own drag state, and either
     * decision intercepts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val ineterceptedDragHelper = drawHelper.shouldInterceptTouchEvent(ev)
        val ineterceptedRecyclerView: Boolean = when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                false
            }
            // Example: down at y=500, move to 540 gives 40 > 30, so the move intercepts in either
            // direction; a move to 520 falls through to the downward check.
            MotionEvent.ACTION_MOVE -> if (abs(ev.y - downY) > 30 && ev.action == MotionEvent.ACTION_MOVE && !settling) {
                true //上下滑动，拦截recyclerView
            } else if (ev.y - downY > 0) {//下拉recyclerView顶部，拦截
                // Intercepts only when item 0 is fully visible, meaning the list is at its top;
                // other layout managers never intercept here.
                val manager = slideView.layoutManager
                if (manager is LinearLayoutManager) {
                    manager.findFirstCompletelyVisibleItemPosition() == 0
                } else {
                    false
                }
            } else {
                false
            }
            else -> false
        }
        if (ineterceptedRecyclerView) {
            intercepted = true
        }
        return ineterceptedDragHelper || ineterceptedRecyclerView
    }

    /**
     * Children index 0 and ≥2 sit at top 0; the slide view is shortened by stickyHeight, e.g. 1920
     * − 200 = 1720 tall starting at 1320.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // This runs before the GONE check, so stickyHeight is taken even from a GONE sticky
            // view.
            if (i == 0 && stickyHeight == 0) { //第一次layout要获取stickyView的高度
                stickyHeight = child.measuredHeight
                height
            }
            if (child.visibility == GONE) {
                continue
            }
            val childWidth = child.measuredWidth
            var childHeight = child.measuredHeight
            val left = 0
            var top = 0
            if (child == slideView) {
                top = height - slideBottomOffset
                childHeight -= stickyHeight
            }
            child.layout(left, top, left + childWidth, top + childHeight)
        }
    }

    /**
     * Rewriting the event to ACTION_DOWN lets the helper begin capturing from the point where
     * interception happened; that event then skips gestureDetector and FrameLayout handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (intercepted && event!=null) {
            event.action = MotionEvent.ACTION_DOWN
        }
        if (event != null) {
            drawHelper.processTouchEvent(event)
        }
        if (intercepted) {
            intercepted = false
            return true
        }
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * Single-callback type taken by one setOnDragCloseListener overload; the other takes a Kotlin
     * lambda.
     */
    internal interface DragCloseListener {
        fun onClose()
    }
}
