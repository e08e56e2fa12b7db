/*
 * Builds a ConstraintLayout whose background is a state-aware shape described entirely in XML
 * attributes. Every constructor ends in the three-argument one, which calls applyAttributes once.
 * That method reads the EasyConstraintLayout styleable and feeds stroke colors, fill colors,
 * stroke width, ripple flag and corner radii into a DrawableShape.Builder. It then installs the
 * built drawable as the background and recycles the TypedArray. colorOrNull turns unset colors
 * into null, while autoFillColor can supply derived fill colors instead.
 */
package com.cyvodex.framework.app.view.easy

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.cyvodex.framework.R

class EasyConstraintLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors delegate here with defStyleAttr 0, so no theme default style is
     * applied and the attributes are read exactly once whichever constructor the inflater or code
     * calls.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?){
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyConstraintLayout)
        val shapeBuilder = DrawableShape.Builder()

        // Only affects the four fill colors below; stroke colors stay null when unset regardless
        // of this flag.
        val autoFillColor = array.getBoolean(R.styleable.EasyConstraintLayout_autoFillColor, false)

        shapeBuilder.setStrokeDefaultColor(
            array.getColor(R.styleable.EasyConstraintLayout_strokeDefaultColor, 65670).colorOrNull())
        shapeBuilder.setStrokeSelectedColor(array.getColor(R.styleable.EasyConstraintLayout_strokeSelectedColor, 65670).colorOrNull())
        shapeBuilder.setStrokePressedColor(array.getColor(R.styleable.EasyConstraintLayout_strokePressedColor, 65670).colorOrNull())
        shapeBuilder.setStrokeDisableColor(array.getColor(R.styleable.EasyConstraintLayout_strokeDisableColor, 65670).colorOrNull())

        // With autoFillColor on and no defaultColor attribute, the fill falls back to Color.WHITE
        // instead of null.
        shapeBuilder.setDefaultColor(array.getColor(R.styleable.EasyConstraintLayout_defaultColor, if (autoFillColor) Color.WHITE else 65670).colorOrNull())
        // The selected and pressed fallbacks are computed from shapeBuilder.defaultColor, so
        // setDefaultColor has to run before these lines.
        shapeBuilder.setSelectedColor(array.getColor(R.styleable.EasyConstraintLayout_selectedColor, if (autoFillColor) ColorHelper.darken(shapeBuilder.defaultColor!!, 0.2) else 65670).colorOrNull())
        shapeBuilder.setPressedColor(array.getColor(R.styleable.EasyConstraintLayout_pressedColor, if (autoFillColor) ColorHelper.darken(shapeBuilder.defaultColor!!, 0.2) else 65670).colorOrNull())
        // The disabled fallback passes the default fill to ColorHelper.withAlpha with 102 rather
        // than darkening it.
        shapeBuilder.setDisableColor(array.getColor(R.styleable.EasyConstraintLayout_disableColor, if (autoFillColor) ColorHelper.withAlpha(shapeBuilder.defaultColor!!, 102) else 65670).colorOrNull())

        shapeBuilder.setStrokeWidth(array.getDimensionPixelOffset(R.styleable.EasyConstraintLayout_strokeWidth, 0))
        shapeBuilder.setRipple(array.getBoolean(R.styleable.EasyConstraintLayout_isRipple, false))
        // The uniform radius goes to the builder as a Float while the per-corner radii stay Int.
        // All of them are truncated pixel offsets that default to 0.
        shapeBuilder.setRadius(array.getDimensionPixelOffset(R.styleable.EasyConstraintLayout_radius, 0).toFloat())
        shapeBuilder.setTopLeftRadius(array.getDimensionPixelOffset(R.styleable.EasyConstraintLayout_topLeftRadius, 0))
        shapeBuilder.setTopRightRadius(array.getDimensionPixelOffset(R.styleable.EasyConstraintLayout_topRightRadius, 0))
        shapeBuilder.setBottomLeftRadius(array.getDimensionPixelOffset(R.styleable.EasyConstraintLayout_bottomLeftRadius, 0))
        shapeBuilder.setBottomRightRadius(array.getDimensionPixelOffset(R.styleable.EasyConstraintLayout_bottomRightRadius, 0))

        background = shapeBuilder.build()

        // Recycle only after the last get call; everything needed has already been copied into the
        // builder.
        array.recycle()
    }

    // 65670 marks a color attribute that was not set
    private fun Int.colorOrNull(): Int?{
        return if (this == 65670) null else this
    }

    companion object
}
