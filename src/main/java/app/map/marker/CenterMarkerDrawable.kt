/*
 * Draws an animated map centre pin: a bitmap standing over a translucent oval shadow, laid out in
 * tenths of the drawable's height. onBoundsChange fixes the geometry, a 200 ms linear animator
 * moves progress between 0 and 1, and draw reads progress to lift the pin and widen the shadow.
 * expand and collapse play that animation up or down, and each frame invalidates the drawable.
 */
package app.map.marker

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.AnimationDrawable
import android.view.animation.LinearInterpolator
import app.startup.AppInitializer
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.module.map.R
import kotlin.math.max

class CenterMarkerDrawable : AnimationDrawable() {

    /**
     * Decoded from application resources on first access, not at construction.
     */
    private val bitmap by lazy {
        BitmapFactory.decodeResource(
            AppInitializer.getApplication().resources, R.drawable.map_ic_center
        )
    }

    private val bitmapBounds by lazy { Rect(0, 0, bitmap.width, bitmap.height) }

    private val shadowPaint = Paint().apply {
        strokeWidth = 0f
        color = Color.parseColor("#44000000")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val bitmapPaint = Paint()

    private val center = PointF()

    private var dstRect = Rect()

    private var baseSize: Float = 0f
    private var unitHeight: Int = 0

    private var progress = 0f //0 ~ 1

    private var active: Boolean = false

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidateSelf()
        }
        interpolator = LinearInterpolator()
        duration = 200L
    }

    /**
     * With unitHeight 10 and progress 0.5, the shadow is 30 wide and 15 tall around center, and
     * the pin top sits 7 below bounds.top instead of 15 at rest.
     */
    override fun draw(canvas: Canvas) {
        //绘制下方阴影
        canvas.drawOval(
            RectF(
                center.x - baseSize * (1 + progress),
                center.y - baseSize * (1 + progress) / 2,
                center.x + baseSize * (1 + progress),
                center.y + baseSize * (1 + progress) / 2
            ), shadowPaint
        )
        //图像区域随进度上移
        dstRect.offsetTo(
            dstRect.left, bounds.top + (1.5 * unitHeight * (1 - progress)).toInt()
        )
        //绘制坐标
        canvas.drawBitmap(bitmap, bitmapBounds, dstRect, bitmapPaint)
    }

    /**
     * The active flag makes repeated calls do nothing; cancel stops a running collapse before
     * replaying 0 to 1.
     */
    fun expand() {
        if (active) return
        active = true
        animator.apply {
            cancel()
            setFloatValues(0f, 1f)
            start()
        }
    }

    /**
     * Mirror of expand: it acts only from the expanded state and animates progress from 1 back to
     * 0.
     */
    fun collapse() {
        if (!active) return
        active = false
        animator.apply {
            cancel()
            setFloatValues(1f, 0f)
            start()
        }
    }

    override fun getMinimumHeight(): Int {
        return max(
            super.getMinimumHeight(), SizeUtils.dp2px(30f)
        )
    }

    override fun getMinimumWidth(): Int {
        return max(
            super.getMinimumWidth(), SizeUtils.dp2px(30f)
        )
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isRunning(): Boolean = animator.isRunning

    /**
     * With height 100, unitHeight is 10, the shadow centre sits 10 above the bottom, and the pin
     * spans top+15 to top+85, 70 tall, with its width scaled by the bitmap's width-to-height
     * ratio.
     */
    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        if (bounds == null) return
        unitHeight = bounds.height() / 10
        //坐标中心点
        center.set(bounds.centerX().toFloat(), (bounds.bottom - unitHeight).toFloat())
        baseSize = unitHeight.toFloat()
        //图像区域
        dstRect.set(
            bounds.centerX() - (unitHeight * 7) * bitmapBounds.width() / bitmapBounds.height() / 2,
            bounds.top + (1.5f * unitHeight).toInt(),
            bounds.centerX() + (unitHeight * 7) * bitmapBounds.width() / bitmapBounds.height() / 2,
            bounds.top + (8.5f * unitHeight).toInt()
        )
    }

    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        bitmapPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
        bitmapPaint.colorFilter = colorFilter
    }

    /**
     * Replays whatever range expand or collapse last set; stop ends the animator, so progress
     * jumps to that range's final value.
     */
    override fun start() {
        animator.start()
    }

    override fun stop() {
        animator.end()
    }
}
