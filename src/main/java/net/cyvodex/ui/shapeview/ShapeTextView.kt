package net.cyvodex.ui.shapeview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import ui.selector.ColorAdjuster
import ui.selector.DrawableStateHelper
import ui.selector.StateDrawableBuilder
import ui.selector.toNullableColor

/**
 * TextView whose stateful background (per-state fill and stroke colours, corner radii), start,
 * end and top drawables and per-state text colours are built from XML attributes.
 */
class ShapeTextView : AppCompatTextView {

    /**
     * setCompoundDrawables replaces every side at once, so the side drawables are kept here to
     * carry the other sides across calls.
     */
    private var startDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var endDrawable: Drawable? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Clickable so that the view can enter the pressed state its pressed colours depend on.
        isClickable = true
        applyAttributes(attrs)
    }

    /**
     * Replaces the start drawable; a null drawable leaves it unchanged. Without a size the
     * drawable keeps its own size.
     */
    fun setDrawStart(drawable: Drawable?, width: Int? = null, height: Int? = null, tint: Int? = null) {
        startDrawable = prepare(drawable, width, height, tint) ?: return
        setCompoundDrawables(startDrawable, topDrawable, endDrawable, null)
    }

    fun setDrawEnd(drawable: Drawable?, width: Int? = null, height: Int? = null, tint: Int? = null) {
        endDrawable = prepare(drawable, width, height, tint) ?: return
        setCompoundDrawables(startDrawable, topDrawable, endDrawable, null)
    }

    fun setDrawTop(drawable: Drawable?, width: Int? = null, height: Int? = null) {
        topDrawable = prepare(drawable, width, height, null) ?: return
        setCompoundDrawables(startDrawable, topDrawable, endDrawable, null)
    }

    private fun prepare(drawable: Drawable?, width: Int?, height: Int?, tint: Int?): Drawable? {
        drawable ?: return null
        tint?.let { DrawableCompat.setTint(drawable, it) }
        // -1 marks a size that was not given.
        if (width != null && height != null && width != -1 && height != -1) {
            drawable.setBounds(0, 0, width, height)
        } else {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        return drawable
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Read only once, at construction.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView)

        // 顶部: a state drawable only when both top drawables are set.
        val defaultTopDrawable = array.getDrawable(R.styleable.ShapeTextView_drawTopDefault)
        val selectedTopDrawable = array.getDrawable(R.styleable.ShapeTextView_drawTopSelected)
        val top = if (defaultTopDrawable != null && selectedTopDrawable != null) {
            DrawableStateHelper.createStateListDrawable(defaultTopDrawable, selectedTopDrawable)
        } else defaultTopDrawable
        setDrawTop(
            top,
            array.getDimensionPixelOffset(R.styleable.ShapeTextView_drawTopWidth, -1),
            array.getDimensionPixelOffset(R.styleable.ShapeTextView_drawTopHeight, -1)
        )
        // 左边 / 右边
        setDrawStart(
            array.getDrawable(R.styleable.ShapeTextView_drawStart),
            array.getDimensionPixelOffset(R.styleable.ShapeTextView_drawStartWidth, -1),
            array.getDimensionPixelOffset(R.styleable.ShapeTextView_drawStartHeight, -1),
            toNullableColor(array.getColor(R.styleable.ShapeTextView_drawStartTint, Color.TRANSPARENT))
        )
        setDrawEnd(
            array.getDrawable(R.styleable.ShapeTextView_drawEnd),
            array.getDimensionPixelOffset(R.styleable.ShapeTextView_drawEndWidth, -1),
            array.getDimensionPixelOffset(R.styleable.ShapeTextView_drawEndHeight, -1),
            toNullableColor(array.getColor(R.styleable.ShapeTextView_drawEndTint, Color.TRANSPARENT))
        )

        // 背景样式
        val builder = StateDrawableBuilder()

        // When true, an unset default fill becomes white and unset state fills derive from it.
        val isAutoFillColor = array.getBoolean(R.styleable.ShapeTextView_autoFillColor, false)

        // 描边
        builder.enabledStrokeColor =
            toNullableColor(array.getColor(R.styleable.ShapeTextView_strokeDefaultColor, Color.TRANSPARENT))
        builder.selectedStrokeColor =
            toNullableColor(array.getColor(R.styleable.ShapeTextView_strokeSelectedColor, Color.TRANSPARENT))
        builder.pressedStrokeColor =
            toNullableColor(array.getColor(R.styleable.ShapeTextView_strokePressedColor, Color.TRANSPARENT))
        builder.disabledStrokeColor =
            toNullableColor(array.getColor(R.styleable.ShapeTextView_strokeDisableColor, Color.TRANSPARENT))

        // 填充: the default fill first, since the state fallbacks derive from it.
        builder.enabledColor = toNullableColor(
            array.getColor(
                R.styleable.ShapeTextView_defaultColor,
                if (isAutoFillColor) Color.WHITE else Color.TRANSPARENT
            )
        )
        val enabledColor = builder.enabledColor
        builder.selectedColor = toNullableColor(
            array.getColor(
                R.styleable.ShapeTextView_selectedColor,
                if (isAutoFillColor && enabledColor != null) ColorAdjuster.shade(enabledColor, 0.2) else Color.TRANSPARENT
            )
        )
        builder.pressedColor = toNullableColor(
            array.getColor(
                R.styleable.ShapeTextView_pressedColor,
                if (isAutoFillColor && enabledColor != null) ColorAdjuster.shade(enabledColor, 0.2) else Color.TRANSPARENT
            )
        )
        // The disabled fallback keeps the default fill's colour at alpha 0x66.
        builder.disabledColor = toNullableColor(
            array.getColor(
                R.styleable.ShapeTextView_disableColor,
                if (isAutoFillColor && enabledColor != null) ColorAdjuster.withAlpha(enabledColor, 0x66) else Color.TRANSPARENT
            )
        )

        builder.strokeWidth = array.getDimensionPixelOffset(R.styleable.ShapeTextView_strokeWidth, 0)
        builder.isRippleEnabled = array.getBoolean(R.styleable.ShapeTextView_isRipple, false)
        builder.cornerRadius = array.getDimensionPixelOffset(R.styleable.ShapeTextView_radius, 0).toFloat()
        builder.topLeftRadius = array.getDimensionPixelOffset(R.styleable.ShapeTextView_topLeftRadius, 0).toFloat()
        builder.topRightRadius = array.getDimensionPixelOffset(R.styleable.ShapeTextView_topRightRadius, 0).toFloat()
        builder.bottomLeftRadius = array.getDimensionPixelOffset(R.styleable.ShapeTextView_bottomLeftRadius, 0).toFloat()
        builder.bottomRightRadius = array.getDimensionPixelOffset(R.styleable.ShapeTextView_bottomRightRadius, 0).toFloat()
        // A view without any colour keeps its own background.
        builder.createDrawable()?.let { background = it }

        // 文字状态颜色: the current text colour stays the default state's.
        val textSelectedColor = toNullableColor(array.getColor(R.styleable.ShapeTextView_textSelectedColor, Color.TRANSPARENT))
        val textPressedColor = toNullableColor(array.getColor(R.styleable.ShapeTextView_textPressedColor, Color.TRANSPARENT))
        val textDisableColor = toNullableColor(array.getColor(R.styleable.ShapeTextView_textDisableColor, Color.TRANSPARENT))
        if (textSelectedColor != null || textPressedColor != null || textDisableColor != null) {
            setTextColor(
                DrawableStateHelper.createColorStateList(currentTextColor, textSelectedColor, textPressedColor, textDisableColor)
            )
        }

        array.recycle()
    }
}
