/*
 * Draws a loading spinner that redraws itself every frame; once startTick is called, it draws a
 * closed circle with a check mark traced in over 500 ms. onSizeChanged fits the square arc bounds
 * and the tick path to the view. onDraw picks the spinning or the ticking picture from the ticking
 * flag, and the animator only moves tickProgress and asks for redraws.
 */
package net.cyvodex.ui.loadingdialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A spinning arc while loading. startTick closes the arc into a circle and draws a check mark in
 * it, telling the listener when the tick starts and when it is complete.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface TickCompleteListener {
        fun onTickStart()

        fun onTickComplete()
    }

    private var listener: TickCompleteListener? = null

    private val density = context.resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // 3 dp in pixels; the arc bounds are inset by this width so the round stroke is not
        // clipped.
        strokeWidth = 3 * density
        color = Color.WHITE
    }

    private val arcBounds = RectF()

    private val tickPath = Path()

    private val tickSegment = Path()

    /**
     * Taken at construction, so the spin starts at angle 0 when the view is created.
     */
    private val startTime = SystemClock.uptimeMillis()

    /**
     * 0 while spinning; from 0 to 1 while the tick is drawn.
     */
    private var tickProgress = 0f

    private var ticking = false

    private var animator: ValueAnimator? = null

    fun setTickCompleteListener(listener: TickCompleteListener?) {
        this.listener = listener
    }

    /**
     * Stops the spinning and draws the check mark; a second call while ticking does nothing.
     */
    fun startTick() {
        if (ticking) return
        ticking = true
        listener?.onTickStart()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener {
                tickProgress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onTickComplete()
                }
            })
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The arc fits the smaller side of the padded area, centred and inset by the stroke width
        // on every side. With a 100×100 view, no padding and a 3 px stroke, the bounds run from 3
        // to 97 on both axes.
        val size = min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (w - paddingLeft - paddingRight - size) / 2 + paint.strokeWidth
        val top = paddingTop + (h - paddingTop - paddingBottom - size) / 2 + paint.strokeWidth
        arcBounds.set(left, top, left + size - 2 * paint.strokeWidth, top + size - 2 * paint.strokeWidth)
        tickPath.reset()
        // The check mark's three points are fractions of the arc bounds, so the mark scales with
        // the view.
        tickPath.moveTo(arcBounds.left + arcBounds.width() * 0.27f, arcBounds.top + arcBounds.height() * 0.52f)
        tickPath.lineTo(arcBounds.left + arcBounds.width() * 0.45f, arcBounds.top + arcBounds.height() * 0.68f)
        tickPath.lineTo(arcBounds.left + arcBounds.width() * 0.74f, arcBounds.top + arcBounds.height() * 0.36f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!ticking) {
            // One turn per second, with an arc of 270 degrees.
            val angle = (SystemClock.uptimeMillis() - startTime) % 1000 * 360f / 1000
            // After 2250 ms, 2250 % 1000 = 250, and 250 × 360 / 1000 gives 90 degrees as the arc's
            // start.
            canvas.drawArc(arcBounds, angle, 270f, false, paint)
            // Asks for frames only while spinning; once ticking, redraws come from the animator's
            // updates.
            postInvalidateOnAnimation()
            return
        }
        canvas.drawArc(arcBounds, 0f, 360f, false, paint)
        val measure = PathMeasure(tickPath, false)
        tickSegment.reset()
        // Draws the first tickProgress share of the path, so at 0.5 half of the check's length
        // shows.
        measure.getSegment(0f, measure.length * tickProgress, tickSegment, true)
        canvas.drawPath(tickSegment, paint)
    }

    override fun onDetachedFromWindow() {
        // Cancelling a ValueAnimator also calls onAnimationEnd, so the listener still hears
        // onTickComplete when the view is detached mid-tick.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
