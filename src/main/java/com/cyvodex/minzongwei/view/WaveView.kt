/*
 * Custom View that draws a horizontal line through its vertical center, or, while animating is
 * true, a line whose middle stretch is replaced by 15 quadratic curves with randomly chosen
 * heights. In the animating branch onDraw posts its own redraw after 100 ms, so each frame picks
 * new random peaks, and onDetachedFromWindow removes that pending callback.
 */
package com.cyvodex.minzongwei.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import java.util.Random
import kotlin.math.max

/**
 * 带有光波效果的view
 */
class WaveView : View {
    private val wavePaint: Paint
    private val wavePath: Path
    private var animating: Boolean = false
    private val invalidateAction = { postInvalidate() }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        wavePath = Path()
        wavePaint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width != 0 && height != 0) {
            // Shadows the property: from here height is the vertical center, while this.height is
            // the full view height.
            val height = height / 2
            if (animating) {
                wavePath.reset()
                wavePath.moveTo(0f, height.toFloat())
                var startX = width.toFloat() / 3
                wavePath.lineTo(startX, height.toFloat())

                val maxPeak = this.height / 8
                val minPeak = this.height / 8 * 3
                val waveLength = (width / 3) / 15
                // Worked numbers for a 240 px tall view: maxPeak 30, minPeak 90, easing 2; at i =
                // 0 the range is 23 to 76, at i = 7 it is 30 to 90, so curves grow taller toward
                // the middle.
                val waveIntensityVerticalEasing = this.height / 4 / 15 / 2
                for (i in 0..14) {
                    // alternate the curve direction up/down
                    val multiplier = if (i % 2 == 0) 1 else -1
                    startX += waveLength.toFloat()
                    val minPeak1 = minPeak - Math.abs(7 - i) * waveIntensityVerticalEasing
                    val maxPeak1 = maxPeak - Math.abs(7 - i) * waveIntensityVerticalEasing / 2
                    addWaveCurve(wavePath, startX, height.toFloat(), waveLength,
                            max(maxPeak1, 0), minPeak1, multiplier)
                }

                wavePath.lineTo(width.toFloat(), height.toFloat())
                canvas.drawPath(wavePath, wavePaint)
                postDelayed(invalidateAction, 100)
            } else {
                canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), wavePaint)
            }
        }
    }

    private fun addWaveCurve(
        path: Path,
        startX: Float,
        startY: Float,
        length: Int,
        maxPeak: Int,
        minPeak: Int,
        startYMultiplier: Int
    ) {
        // The control point sits halfway along the segment, offset from the center line by a
        // random amount; a positive multiplier pushes it down the screen, a negative one up.
        path.quadTo(startX + length / 2, startYMultiplier * RandomInRange(maxPeak, minPeak) + startY, startX + length, startY)
    }

    private fun RandomInRange(min: Int, max: Int): Int {
        // Returns a value from min inclusive to max exclusive; Random.nextInt throws
        // IllegalArgumentException unless max is greater than min.
        return Random().nextInt(max - min) + min
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(invalidateAction)
    }
}
