/*
 * Builds a state-dependent background for a ConstraintLayout from XML attributes. The constructors
 * pass the AttributeSet to init, which reads values from the ShapeConstraintLayout styleable into
 * a StateDrawableBuilder: stroke and fill colours for the enabled, selected, pressed and disabled
 * states, stroke width, ripple flag and corner radii. It then sets the drawable the builder
 * creates as the background. With autoFillColor on, unset fills fall back to white and to colours
 * derived from that enabled fill.
 */
package net.cyvodex.ui.shapeview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ui.selector.ColorAdjuster
import ui.selector.StateDrawableBuilder
import ui.selector.toNullableColor

class ShapeConstraintLayout : ConstraintLayout {
    /**
     * Both constructors take a non-null AttributeSet, so creating this view from code needs one. A
     * defStyle of 0 means no theme default style is looked up.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        this.init(attrs)
    }

    fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout)

        val builder = StateDrawableBuilder()

        val isAutoFillColor =
            array.getBoolean(R.styleable.ShapeConstraintLayout_autoFillColor, false)

        // Every colour is read with a transparent fallback and passed through toNullableColor. Its
        // nullable result is what the derived fill defaults check before use.
        builder.enabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeConstraintLayout_strokeDefaultColor,
                    Color.TRANSPARENT
                )
            )
        builder.selectedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeConstraintLayout_strokeSelectedColor,
                    Color.TRANSPARENT
                )
            )
        builder.pressedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeConstraintLayout_strokePressedColor,
                    Color.TRANSPARENT
                )
            )
        builder.disabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeConstraintLayout_strokeDisableColor,
                    Color.TRANSPARENT
                )
            )

        // Must be set before the selected, pressed and disabled fills, since their autoFillColor
        // defaults are derived from it. Without autoFillColor those defaults stay transparent.
        builder.enabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeConstraintLayout_defaultColor,
                    if (isAutoFillColor) Color.WHITE else Color.TRANSPARENT
                )
            )
        // An explicit selectedColor attribute always wins. The enabled fill shaded with 0.2 is
        // only the fallback, used when autoFillColor is on and the enabled fill is non-null.
        builder.selectedColor = toNullableColor(array.getColor(
            R.styleable.ShapeConstraintLayout_selectedColor,
            if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.shade(
                builder.enabledColor!!,
                0.2
            ) else Color.TRANSPARENT
        )
        )
        builder.pressedColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeConstraintLayout_pressedColor,
                    if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.shade(
                        builder.enabledColor!!,
                        0.2
                    ) else Color.TRANSPARENT
                )
            )
        builder.disabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeConstraintLayout_disableColor,
                    if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.withAlpha(
                        builder.enabledColor!!,
                        0x66
                    ) else Color.TRANSPARENT
                )
            )

        // getDimensionPixelOffset truncates to whole pixels, so a 1.5px stroke becomes 1.
        builder.strokeWidth = array.getDimensionPixelOffset(
            R.styleable.ShapeConstraintLayout_strokeWidth,
            0
        )
        builder.isRippleEnabled =
            array.getBoolean(R.styleable.ShapeConstraintLayout_isRipple, false)

        // A uniform radius and four per-corner radii all go to the builder; how they combine is
        // decided in createDrawable.
        builder.cornerRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeConstraintLayout_radius, 0).toFloat()
        builder.topLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeConstraintLayout_topLeftRadius, 0).toFloat()
        builder.topRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeConstraintLayout_topRightRadius, 0).toFloat()
        builder.bottomLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeConstraintLayout_bottomLeftRadius, 0).toFloat()
        builder.bottomRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeConstraintLayout_bottomRightRadius, 0).toFloat()

        background = builder.createDrawable()

        // Recycled only after every attribute has been read; the TypedArray must not be touched
        // past this point.
        array.recycle()
    }
}
