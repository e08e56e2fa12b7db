/*
 * Draws a FrameLayout's background from XML attributes as a drawable that changes with enabled,
 * selected, pressed and disabled state. applyAttributes runs from the three-argument constructor
 * and collects values from the ShapeFrameLayout styleable into a StateDrawableBuilder: per-state
 * stroke and fill colours, stroke width, ripple flag and corner radii. It then makes the builder's
 * drawable the background. The autoFillColor flag only changes fallbacks: the enabled fill
 * defaults to white, and the other fills default to colours derived from it.
 */
package net.cyvodex.ui.shapeview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import ui.selector.ColorAdjuster
import ui.selector.StateDrawableBuilder
import ui.selector.toNullableColor

class ShapeFrameLayout : FrameLayout {

    /**
     * LayoutInflater uses this two-argument constructor. It delegates with defStyle 0, so no
     * default style attribute applies.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeFrameLayout)

        val builder = StateDrawableBuilder()

        val isAutoFillColor = array.getBoolean(R.styleable.ShapeFrameLayout_autoFillColor, false)

        // Stroke colours never get an autoFillColor fallback; unset ones are transparent before
        // toNullableColor.
        builder.enabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeFrameLayout_strokeDefaultColor,
                    Color.TRANSPARENT
                )
            )
        builder.selectedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeFrameLayout_strokeSelectedColor,
                    Color.TRANSPARENT
                )
            )
        builder.pressedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeFrameLayout_strokePressedColor,
                    Color.TRANSPARENT
                )
            )
        builder.disabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeFrameLayout_strokeDisableColor,
                    Color.TRANSPARENT
                )
            )

        // Assigned first because the three fill fallbacks below read it.
        builder.enabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeFrameLayout_defaultColor,
                    if (isAutoFillColor) Color.WHITE else Color.TRANSPARENT
                )
            )
        // Selected and pressed fills share the same fallback, ColorAdjuster.shade of the enabled
        // fill with 0.2. With autoFillColor on and no explicit colours, both states therefore get
        // the same fill.
        builder.selectedColor = toNullableColor(array.getColor(
            R.styleable.ShapeFrameLayout_selectedColor,
            if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.shade(
                builder.enabledColor!!,
                0.2
            ) else Color.TRANSPARENT
        )
        )
        builder.pressedColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeFrameLayout_pressedColor,
                    if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.shade(
                        builder.enabledColor!!,
                        0.2
                    ) else Color.TRANSPARENT
                )
            )
        // The disabled fallback is derived from the enabled fill through ColorAdjuster.withAlpha
        // rather than shade.
        builder.disabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeFrameLayout_disableColor,
                    if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.withAlpha(
                        builder.enabledColor!!,
                        0x66
                    ) else Color.TRANSPARENT
                )
            )

        // Whole pixels only: getDimensionPixelOffset drops the fraction, so 2.7px becomes 2.
        builder.strokeWidth =
            array.getDimensionPixelOffset(R.styleable.ShapeFrameLayout_strokeWidth, 0)
        builder.isRippleEnabled = array.getBoolean(R.styleable.ShapeFrameLayout_isRipple, false)

        builder.cornerRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeFrameLayout_radius, 0).toFloat()
        builder.topLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeFrameLayout_topLeftRadius, 0).toFloat()
        builder.topRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeFrameLayout_topRightRadius, 0).toFloat()
        builder.bottomLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeFrameLayout_bottomLeftRadius, 0).toFloat()
        builder.bottomRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeFrameLayout_bottomRightRadius, 0).toFloat()

        background = builder.createDrawable()

        // Recycling must come after the last read from array.
        array.recycle()
    }
}
