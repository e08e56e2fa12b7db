/*
 * Builds a TextView whose compound drawables, background and text colors come from the
 * EasyTextView styled attributes, read once in the constructor by applyAttributes. The three
 * drawable fields hold the start, end and top drawables so that each setCompoundDrawables call
 * passes all of them again; the bottom slot is always null. applyAttributes sets the top drawable
 * first and then goes through setDrawStart and setDrawEnd, which reuse the stored top. Color
 * attributes fall back to NONE_COLOR, and toColorOrNull turns that fallback into null, meaning
 * "not set".
 */
package com.cyvodex.framework.app.view.easy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import com.cyvodex.framework.R

/**
 * @desc    : 优化版TextView
 */
class EasyTextView : TextView {

    /**
     * setCompoundDrawables replaces every side at once, so the side and top drawables are kept here
     * to carry the other sides across calls.
     */
    private var startDrawable: Drawable? = null
    private var endDrawable: Drawable? = null
    private var topDrawable: Drawable? = null

    /**
     * The one- and two-argument constructors chain down to the three-argument one, so
     * applyAttributes runs whichever one a caller or inflater uses.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // 设置默认可点击
        isClickable = true
        applyAttributes(attrs)
    }

    /**动态修改左边Drawable*/
    fun setDrawStart(drawable: Drawable?, width: Int? = null, height: Int? = null, tint: Int? = null) {
        // A null drawable returns at once and leaves the current start drawable and the stored
        // fields as they were.
        drawable ?: return
        tint?.let { android.support.v4.a.a.a_2.a(drawable, it) }
        // Bounds are set only when both sizes are given and neither is -1, the fallback
        // applyAttributes uses for unset size attributes; otherwise the drawable keeps whatever
        // bounds it had, and setCompoundDrawables uses them unchanged.
        if (null != width && null != height && width != -1 && height != -1) {
            drawable.setBounds(0, 0, width, height)
        }
        startDrawable = drawable
        // The stored top and end drawables are passed again so that changing the start side does
        // not clear them.
        setCompoundDrawables(startDrawable, topDrawable, endDrawable, null)
    }

    /**动态修改右边Drawable*/
    fun setDrawEnd(drawable: Drawable?, width: Int? = null, height: Int? = null, tint: Int? = null) {
        // Works like setDrawStart, but it stores into and replaces only the end slot.
        drawable ?: return
        tint?.let { android.support.v4.a.a.a_2.a(drawable, it) }
        if (null != width && null != height && width != -1 && height != -1) {
            drawable.setBounds(0, 0, width, height)
        }
        endDrawable = drawable
        setCompoundDrawables(startDrawable, topDrawable, endDrawable, null)
    }

    private fun applyAttributes(set: AttributeSet?) {
        val ta = context.obtainStyledAttributes(set, R.styleable.EasyTextView)
        // 顶部
        val defaultTopDrawable = ta.getDrawable(R.styleable.EasyTextView_drawTopDefault)
        val selectedTopDrawable = ta.getDrawable(R.styleable.EasyTextView_drawTopSelected)
        // The selected-state drawable is used only when a default one also exists; otherwise the
        // default alone, possibly null, becomes the top drawable.
        val topDrawable = if (null != defaultTopDrawable && null != selectedTopDrawable) {
            StateFactory.createStateDrawable(defaultTopDrawable, selectedTopDrawable)
        } else defaultTopDrawable
        if (null != topDrawable) {
            // It is sized to its intrinsic width and height because setCompoundDrawables draws
            // with the bounds the drawable already has.
            topDrawable.setBounds(0, 0, topDrawable.intrinsicWidth, topDrawable.intrinsicHeight)
            // The local value shadows the field, so this. is needed to store it for later
            // setDrawStart and setDrawEnd calls.
            this.topDrawable = topDrawable
            setCompoundDrawables(null, topDrawable, null, null)
        }
        // 左边
        val drawStart = ta.getDrawable(R.styleable.EasyTextView_drawStart)
        // 右边
        val drawEnd = ta.getDrawable(R.styleable.EasyTextView_drawEnd)
        // -1 marks a size as unset and makes setDrawStart or setDrawEnd skip setBounds.
        val startDrawableWidth = ta.getDimensionPixelOffset(R.styleable.EasyTextView_drawStartWidth, -1)
        val startDrawableHeight = ta.getDimensionPixelOffset(R.styleable.EasyTextView_drawStartHeight, -1)
        val endDrawableWidth = ta.getDimensionPixelOffset(R.styleable.EasyTextView_drawEndWidth, -1)
        val endDrawableHeight = ta.getDimensionPixelOffset(R.styleable.EasyTextView_drawEndHeight, -1)
        val drawStartTint = ta.getColor(R.styleable.EasyTextView_drawStartTint, NONE_COLOR)
        val drawEndTint = ta.getColor(R.styleable.EasyTextView_drawEndTint, NONE_COLOR)
        // An unset tint becomes null, so no tint is applied. An absent start or end drawable makes
        // these calls return without change.
        setDrawStart(drawStart, startDrawableWidth, startDrawableHeight, drawStartTint.toColorOrNull())
        setDrawEnd(drawEnd, endDrawableWidth, endDrawableHeight, drawEndTint.toColorOrNull())

        // 背景样式
        val backgroundBuilder = DrawableShape.Builder()
        // 是否自动填充所有颜色
        val autoFillColor = ta.getBoolean(R.styleable.EasyTextView_autoFillColor, false)
        // 描邊
        backgroundBuilder.strokeDefaultColor = ta.getColor(R.styleable.EasyTextView_strokeDefaultColor, NONE_COLOR).toColorOrNull()
        backgroundBuilder.strokeSelectedColor = ta.getColor(R.styleable.EasyTextView_strokeSelectedColor, NONE_COLOR).toColorOrNull()
        backgroundBuilder.strokePressedColor = ta.getColor(R.styleable.EasyTextView_strokePressedColor, NONE_COLOR).toColorOrNull()
        backgroundBuilder.strokeDisableColor = ta.getColor(R.styleable.EasyTextView_strokeDisableColor, NONE_COLOR).toColorOrNull()

        // 填充
        backgroundBuilder.defaultColor = ta.getColor(R.styleable.EasyTextView_defaultColor, if (autoFillColor) Color.WHITE else NONE_COLOR).toColorOrNull()
        // With autoFillColor, the unset selected and pressed colors come from defaultColor passed
        // to ColorHelper.adjustLightness with .2.
        backgroundBuilder.selectedColor = ta.getColor(R.styleable.EasyTextView_selectedColor, if (autoFillColor) ColorHelper.adjustLightness(backgroundBuilder.defaultColor!!, .2) else NONE_COLOR).toColorOrNull()
        backgroundBuilder.pressedColor = ta.getColor(R.styleable.EasyTextView_pressedColor, if (autoFillColor) ColorHelper.adjustLightness(backgroundBuilder.defaultColor!!, .2) else NONE_COLOR).toColorOrNull()
        // With autoFillColor, an unset disabled color comes from defaultColor passed to
        // ColorHelper.withAlpha with 102.
        backgroundBuilder.disableColor = ta.getColor(R.styleable.EasyTextView_disableColor, if (autoFillColor) ColorHelper.withAlpha(backgroundBuilder.defaultColor!!, 102) else NONE_COLOR).toColorOrNull()

        backgroundBuilder.strokeWidth = ta.getDimensionPixelOffset(R.styleable.EasyTextView_strokeWidth, 0)
        backgroundBuilder.isRipple = ta.getBoolean(R.styleable.EasyTextView_isRipple, false)
        // The shared radius is stored as a float, while the four corner radii stay as ints; all of
        // them default to 0.
        backgroundBuilder.radius = ta.getDimensionPixelOffset(R.styleable.EasyTextView_radius, 0).toFloat()
        backgroundBuilder.topLeftRadius = ta.getDimensionPixelOffset(R.styleable.EasyTextView_topLeftRadius, 0)
        backgroundBuilder.topRightRadius = ta.getDimensionPixelOffset(R.styleable.EasyTextView_topRightRadius, 0)
        backgroundBuilder.bottomLeftRadius = ta.getDimensionPixelOffset(R.styleable.EasyTextView_bottomLeftRadius, 0)
        backgroundBuilder.bottomRightRadius = ta.getDimensionPixelOffset(R.styleable.EasyTextView_bottomRightRadius, 0)
        // The background is replaced by the builder's result even when no background attribute was
        // given.
        background = backgroundBuilder.build()

        // 文字状态颜色选择器
        val textSelectedColor = ta.getColor(R.styleable.EasyTextView_textSelectedColor, NONE_COLOR).toColorOrNull()
        val textPressedColor = ta.getColor(R.styleable.EasyTextView_textPressedColor, NONE_COLOR).toColorOrNull()
        val textDisableColor = ta.getColor(R.styleable.EasyTextView_textDisableColor, NONE_COLOR).toColorOrNull()
        // A state color list is built only when at least one state color is set; currentTextColor,
        // the color left by the super constructor, serves as the default.
        if (null != textSelectedColor || null != textPressedColor || null != textDisableColor) {
            setTextColor(StateFactory.createColorStateList(currentTextColor, textSelectedColor, textPressedColor, textDisableColor))
        }
        // recycle comes after the last attribute read, because the array must not be used once it
        // is recycled.
        ta.recycle()
    }

    /**
     * 将[NONE_COLOR]当做空颜色处理
     */
    private fun Int.toColorOrNull(): Int? {
        // A color attribute set to exactly NONE_COLOR is treated as if it were absent.
        return if (this == NONE_COLOR) null else this
    }

    companion object {
        /**空颜色*/
        private const val NONE_COLOR = 0x00010086
    }

}
