/*
 * Draws a progress arc: a full arc of arcAngle degrees in the unfinished color, with a part in
 * proportion to progress/max drawn over it in the finished color. Attributes from the ArcProgress
 * styleable set the starting values. Each property setter requests a redraw through the overridden
 * invalidate, which first copies the stroke width and color into the shared paint. Measuring falls
 * back to a 100dp minimum and fixes the arc's bounding rectangle, and a Bundle keeps the stroke,
 * max, progress and colors across state restoration.
 */
package net.cyvodex.module.census.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import net.cyvodex.module.census.R

class ArcProgress : View {

    private var paint: Paint? = Paint()
    private val arcRect = RectF()

    /**
     * Returned as both suggested minimums, so resolveSize in onMeasure uses it whenever the parent
     * leaves the size unconstrained.
     */
    private val minSize = SizeUtils.dp2px(100f) // 最小宽高，像素单位

    // 圆弧起始角
    private var startAngle = 0f

    // 是否初始化完成
    private var initialized = false

    // 圆弧角度数量
    private var arcAngle = 0f
        set(value) {
            field = value
            invalidate()
        }

    var max = 0
        set(value) {
            // Zero or negative values are dropped and the previous max stays.
            if (value > 0) {
                field = value
                invalidate()
            }
        }

    var progress = 0f
        set(value) {
            field = value
            // Values above max wrap around: with max 100, a value of 250 becomes 50, while exactly
            // 100 stays 100 and draws the full arc.
            if (value > max) {
                field %= max
            }
            invalidate()
        }

    var strokeWidth = 0f
        set(value) {
            field = value
            invalidate()
        }

    var finishedStrokeColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    var unfinishedStrokeColor = Color.GREEN
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With a null context no attributes are read and initialized stays false, so the
        // overridden invalidate never redraws.
        context ?: return

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress)
        finishedStrokeColor =
            attributes.getColor(R.styleable.ArcProgress_arc_finished_color, Color.GRAY)
        unfinishedStrokeColor =
            attributes.getColor(R.styleable.ArcProgress_arc_unfinished_color, Color.GREEN)
        arcAngle = attributes.getFloat(R.styleable.ArcProgress_arc_angle, 270f)
        // max is read before progress so the progress setter wraps against the styled max rather
        // than the initial 0.
        max = attributes.getInt(R.styleable.ArcProgress_arc_max, 100)
        startAngle = attributes.getFloat(R.styleable.ArcProgress_arc_start_angle, 0f)
        progress = attributes.getFloat(R.styleable.ArcProgress_arc_progress, 0f)
        strokeWidth = attributes.getDimension(
            R.styleable.ArcProgress_arc_stroke_width,
            SizeUtils.dp2px(4f).toFloat()
        )
        attributes.recycle()

        // Setters called above skip invalidate until this flag is set; initPaint then applies the
        // final stroke width once.
        initialized = true
        initPaint()
    }

    // 初始化画笔
    fun initPaint() {
        // 初始化画笔
        paint?.apply {
            color = unfinishedStrokeColor
            isAntiAlias = true
            strokeWidth = this@ArcProgress.strokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun getSuggestedMinimumHeight(): Int = minSize

    override fun getSuggestedMinimumWidth(): Int = minSize

    /**
     * Every setter goes through here, so the paint matches the current stroke width before each
     * requested redraw.
     */
    override fun invalidate() {
        if (initialized.not()) return
        initPaint()
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 计算当前进度的弧度值
        val sweepAngle = (progress / max) * arcAngle
        // 绘制底部的未完成的弧度
        paint?.color = unfinishedStrokeColor
        // Angles follow Canvas.drawArc and are measured clockwise from the 3 o'clock direction;
        // progress 25 of max 100 on a 270-degree arc gives a 67.5-degree finished sweep, drawn
        // over this full background arc.
        canvas.drawArc(arcRect, startAngle, arcAngle, false, paint!!)
        // 绘制已完成的弧度
        paint?.color = finishedStrokeColor
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val measuredHeight = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)

        val width = measuredWidth
        val height = measuredHeight

        // The rectangle is inset by half the stroke so the stroked arc stays inside the view:
        // width 300 with stroke 10 gives left 5 and right 295. It is recomputed only here, on
        // measure.
        arcRect.set(
            strokeWidth / 2f,
            strokeWidth / 2f,
            width - strokeWidth / 2f,
            height - strokeWidth / 2f
        )
    }


    /**
     * Start angle and arc angle are not stored, so after recreation they come from the layout
     * attributes.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("saved_instance", super.onSaveInstanceState())
        bundle.putFloat("stroke_width", strokeWidth)
        bundle.putInt("max", max)
        bundle.putFloat("progress", progress)
        bundle.putInt("finished_stroke_color", finishedStrokeColor)
        bundle.putInt("unfinished_stroke_color", unfinishedStrokeColor)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            strokeWidth = state.getFloat("stroke_width")
            max = state.getInt("max")
            // max is restored before progress so the wrap in the progress setter uses the saved
            // max.
            progress = state.getFloat("progress")
            finishedStrokeColor = state.getInt("finished_stroke_color")
            unfinishedStrokeColor = state.getInt("unfinished_stroke_color")
            initPaint()
            super.onRestoreInstanceState(state.getParcelable("saved_instance"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
