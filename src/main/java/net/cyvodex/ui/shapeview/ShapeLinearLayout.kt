/*
 * Gives a LinearLayout a background that follows enabled, selected, pressed and disabled state,
 * configured entirely in XML. When the view is constructed, applyAttributes copies values from the
 * ShapeLinearLayout styleable into a StateDrawableBuilder: per-state stroke and fill colours,
 * stroke width, ripple flag, a uniform radius and four corner radii. It then sets the drawable the
 * builder creates as the background. With autoFillColor set, missing fills get defaults: white
 * when enabled, and colours derived from the enabled fill for the other states.
 */
package net.cyvodex.ui.shapeview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import ui.selector.ColorAdjuster
import ui.selector.StateDrawableBuilder
import ui.selector.toNullableColor

class ShapeLinearLayout : LinearLayout {
    /**
     * Inflation goes through this constructor. It passes defStyle 0, so no theme default style is
     * consulted.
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
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout)

        val builder = StateDrawableBuilder()

        // Read first because it decides the fallback values of the fills below; stroke colours
        // ignore it.
        val isAutoFillColor = array.getBoolean(R.styleable.ShapeLinearLayout_autoFillColor, false)

        builder.enabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeLinearLayout_strokeDefaultColor,
                    Color.TRANSPARENT
                )
            )
        builder.selectedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeLinearLayout_strokeSelectedColor,
                    Color.TRANSPARENT
                )
            )
        builder.pressedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeLinearLayout_strokePressedColor,
                    Color.TRANSPARENT
                )
            )
        builder.disabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeLinearLayout_strokeDisableColor,
                    Color.TRANSPARENT
                )
            )

        builder.enabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeLinearLayout_defaultColor,
                    if (isAutoFillColor) Color.WHITE else Color.TRANSPARENT
                )
            )
        // This is only a fallback: the enabled fill shaded with 0.2 when autoFillColor is on and
        // the enabled fill is non-null, transparent otherwise. An explicit selectedColor always
        // wins.
        builder.selectedColor = toNullableColor(array.getColor(
            R.styleable.ShapeLinearLayout_selectedColor,
            if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.shade(
                builder.enabledColor!!,
                0.2
            ) else Color.TRANSPARENT
        )
        )
        builder.pressedColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeLinearLayout_pressedColor,
                    if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.shade(
                        builder.enabledColor!!,
                        0.2
                    ) else Color.TRANSPARENT
                )
            )
        // Follows the same fallback rule, but goes through ColorAdjuster.withAlpha with 0x66. The
        // disabled fallback therefore differs from the selected and pressed ones.
        builder.disabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeLinearLayout_disableColor,
                    if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.withAlpha(
                        builder.enabledColor!!,
                        0x66
                    ) else Color.TRANSPARENT
                )
            )

        // Truncated to whole pixels by getDimensionPixelOffset.
        builder.strokeWidth =
            array.getDimensionPixelOffset(R.styleable.ShapeLinearLayout_strokeWidth, 0)
        builder.isRippleEnabled = array.getBoolean(R.styleable.ShapeLinearLayout_isRipple, false)

        builder.cornerRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeLinearLayout_radius, 0).toFloat()
        builder.topLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeLinearLayout_topLeftRadius, 0).toFloat()
        builder.topRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeLinearLayout_topRightRadius, 0).toFloat()
        builder.bottomLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeLinearLayout_bottomLeftRadius, 0).toFloat()
        builder.bottomRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeLinearLayout_bottomRightRadius, 0).toFloat()

        // Replaces any background the super constructor applied from android:background.
        background = builder.createDrawable()

        // Must stay after the last attribute read.
        array.recycle()
    }
}
