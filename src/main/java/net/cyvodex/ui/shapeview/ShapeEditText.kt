/*
 * Gives an EditText a state-dependent background and, optionally, state-dependent text colours,
 * all from XML attributes. applyAttributes reads values from the ShapeEditText styleable into a
 * StateDrawableBuilder: stroke and fill colours for the enabled, selected, pressed and disabled
 * states, stroke width, ripple flag and corner radii. It installs the resulting drawable as the
 * background. There is no autoFillColor attribute here, so every unset colour stays transparent.
 */
package net.cyvodex.ui.shapeview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.EditText
import ui.selector.DrawableStateHelper
import ui.selector.StateDrawableBuilder
import ui.selector.toNullableColor

class ShapeEditText : EditText {
    /**
     * Falls back to the platform editTextStyle, so the view keeps the theme's standard EditText
     * styling for everything these attributes don't override.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs,
        android.R.attr.editTextStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeEditText)

        val builder = StateDrawableBuilder()

        builder.enabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeEditText_strokeDefaultColor,
                    Color.TRANSPARENT
                )
            )
        builder.selectedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeEditText_strokeSelectedColor,
                    Color.TRANSPARENT
                )
            )
        builder.pressedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeEditText_strokePressedColor,
                    Color.TRANSPARENT
                )
            )
        builder.disabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeEditText_strokeDisableColor,
                    Color.TRANSPARENT
                )
            )

        // Fill colours default to transparent rather than to anything derived from another state.
        builder.enabledColor =
            toNullableColor(array.getColor(R.styleable.ShapeEditText_defaultColor, Color.TRANSPARENT))
        builder.selectedColor = toNullableColor(
            array.getColor(
                R.styleable.ShapeEditText_selectedColor,
                Color.TRANSPARENT
            )
        )
        builder.pressedColor =
            toNullableColor(array.getColor(R.styleable.ShapeEditText_pressedColor, Color.TRANSPARENT))
        builder.disabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeEditText_disableColor,
                    Color.TRANSPARENT
                )
            )

        // Pixel offsets are truncated to whole pixels; corner radii are then widened to Float.
        builder.strokeWidth = array.getDimensionPixelOffset(R.styleable.ShapeEditText_strokeWidth, 0)
        builder.isRippleEnabled = array.getBoolean(R.styleable.ShapeEditText_isRipple, false)

        builder.cornerRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeEditText_radius, 0).toFloat()
        builder.topLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeEditText_topLeftRadius, 0).toFloat()
        builder.topRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeEditText_topRightRadius, 0).toFloat()
        builder.bottomLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeEditText_bottomLeftRadius, 0).toFloat()
        builder.bottomRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeEditText_bottomRightRadius, 0).toFloat()

        // Replaces the background supplied by editTextStyle.
        background = builder.createDrawable()

        // Text state colours are read after the background is built but before recycle, which must
        // stay last.
        val textSelectedColor =
            toNullableColor(array.getColor(R.styleable.ShapeEditText_textSelectedColor, Color.TRANSPARENT))
        val textPressedColor =
            toNullableColor(array.getColor(R.styleable.ShapeEditText_textPressedColor, Color.TRANSPARENT))
        val textDisableColor =
            toNullableColor(array.getColor(R.styleable.ShapeEditText_textDisableColor, Color.TRANSPARENT))

        // The text colour is replaced only when at least one text state colour is set. Otherwise
        // the colours from the style and XML stay untouched.
        if (textSelectedColor != null || textPressedColor != null || textDisableColor != null) {
            // currentTextColor has already been resolved by the EditText constructor from the
            // style and textColor, and it is passed here as the base colour.
            setTextColor(
                DrawableStateHelper.createColorStateList(
                    currentTextColor, textSelectedColor, textPressedColor, textDisableColor
                )
            )
        }

        array.recycle()
    }
}
