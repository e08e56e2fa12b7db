/*
 * Extends EditText with a shape background and optional per-state text colors, both taken from the
 * EasyEditText styleable. applyAttributes reads text colors for the selected, pressed and disabled
 * states. It also reads stroke and fill colors for four states, stroke width, ripple and radii,
 * builds the background through DrawableShape.Builder and then swaps in a text ColorStateList.
 * Unset colors become null via colorOrNull, and this view has no autoFillColor fallback.
 */
package com.cyvodex.framework.app.view.easy

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.EditText
import com.cyvodex.framework.R

class EasyEditText: EditText {

    constructor(context: Context) : this(context, null)

    /**
     * Uses the platform editTextStyle as the default style, so an unstyled instance keeps the
     * normal EditText look before the custom background replaces it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?){
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyEditText)

        // The three text state colors are read first but applied only at the end, after the
        // background has been set.
        val textSelectedColor = array.getColor(R.styleable.EasyEditText_textSelectedColor, 65552).colorOrNull()
        val textPressedColor = array.getColor(R.styleable.EasyEditText_textPressedColor, 65552).colorOrNull()
        val textDisableColor = array.getColor(R.styleable.EasyEditText_textDisableColor, 65552).colorOrNull()

        val shapeBuilder = DrawableShape.Builder()
        shapeBuilder.setStrokeDefaultColor(
            array.getColor(R.styleable.EasyEditText_strokeDefaultColor, 65552).colorOrNull())
        shapeBuilder.setStrokeSelectedColor(array.getColor(R.styleable.EasyEditText_strokeSelectedColor, 65552).colorOrNull())
        shapeBuilder.setStrokePressedColor(array.getColor(R.styleable.EasyEditText_strokePressedColor, 65552).colorOrNull())
        shapeBuilder.setStrokeDisableColor(array.getColor(R.styleable.EasyEditText_strokeDisableColor, 65552).colorOrNull())

        // Unlike the layout classes there is no autoFillColor here, so any fill color left unset
        // is passed on as null.
        shapeBuilder.setDefaultColor(array.getColor(R.styleable.EasyEditText_defaultColor, 65552).colorOrNull())
        shapeBuilder.setSelectedColor(array.getColor(R.styleable.EasyEditText_selectedColor, 65552).colorOrNull())
        shapeBuilder.setPressedColor(array.getColor(R.styleable.EasyEditText_pressedColor, 65552).colorOrNull())
        shapeBuilder.setDisableColor(array.getColor(R.styleable.EasyEditText_disableColor, 65552).colorOrNull())

        shapeBuilder.setStrokeWidth(array.getDimensionPixelOffset(R.styleable.EasyEditText_strokeWidth, 0))
        shapeBuilder.setRipple(array.getBoolean(R.styleable.EasyEditText_isRipple, false))
        // The radius is read as a truncated pixel offset and converted to Float. The corner radii
        // below stay Int, and all default to 0.
        shapeBuilder.setRadius(array.getDimensionPixelOffset(R.styleable.EasyEditText_radius, 0).toFloat())
        shapeBuilder.setTopLeftRadius(array.getDimensionPixelOffset(R.styleable.EasyEditText_topLeftRadius, 0))
        shapeBuilder.setTopRightRadius(array.getDimensionPixelOffset(R.styleable.EasyEditText_topRightRadius, 0))
        shapeBuilder.setBottomLeftRadius(array.getDimensionPixelOffset(R.styleable.EasyEditText_bottomLeftRadius, 0))
        shapeBuilder.setBottomRightRadius(array.getDimensionPixelOffset(R.styleable.EasyEditText_bottomRightRadius, 0))

        background = shapeBuilder.build()

        // The text color list is replaced only when at least one state color was given. Its normal
        // state reuses currentTextColor, which already holds the color the superclass resolved
        // from the theme and XML.
        if (textSelectedColor != null || textPressedColor != null || textDisableColor != null) {
            setTextColor(SelectorHelper.createColorStateList(currentTextColor, textSelectedColor, textPressedColor, textDisableColor))
        }

        // Recycle after every attribute has been read; none of the values above depend on the
        // array afterwards.
        array.recycle()
    }

    // 65552 marks a color attribute that was not set
    private fun Int.colorOrNull(): Int?{
        return if (this == 65552) null else this
    }

    companion object
}
