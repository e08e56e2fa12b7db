/*
 * Extends ImageView with three features read from the EasyImageView styleable. A selector image is
 * assembled from four state drawables, and a shape background is built as in the layout classes.
 * An optional width:height ratio makes onMeasure derive the height from the width. applyAttributes
 * runs once from the three-argument constructor and stores the parsed ratio in the public ratio
 * field. onMeasure consults that field on every measure pass.
 */
package com.cyvodex.framework.app.view.easy

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.cyvodex.framework.R

class EasyImageView: ImageView {

    /**
     * Height divided by width. When non-null it overrides normal measuring, and it stays null if
     * the attribute is missing or cannot be parsed.
     */
    var ratio: Float? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?){
        val array = context.obtainStyledAttributes(attrs, R.styleable.EasyImageView)
        // Drawables are obtained before recycle and only used afterwards, when the selector image
        // is built at the end of this method.
        val defaultDrawable = array?.getDrawable(R.styleable.EasyImageView_defaultDrawable)
        val pressedDrawable = array?.getDrawable(R.styleable.EasyImageView_pressedDrawable)
        val selectedDrawable = array?.getDrawable(R.styleable.EasyImageView_selectedDrawable)
        val disabledDrawable = array?.getDrawable(R.styleable.EasyImageView_disabledDrawable)

        // ratio is given as "width:height"
        array?.getString(R.styleable.EasyImageView_ratio)?.let {
            // Only the first colon splits the value. For example, "16:9" gives width 16 and height
            // 9, so ratio = 9 / 16 = 0.5625. A value without a colon, or with a non-numeric side,
            // leaves ratio unchanged.
            val splitIndex = it.indexOf(":")
            if (splitIndex != -1) {
                val width = it.substring(0, splitIndex).toFloatOrNull()
                val height = it.substring(splitIndex + 1).toFloatOrNull()
                if (width != null && height != null) {
                    ratio = height / width
                }
            }
        }


        val shapeBuilder = DrawableShape.Builder()

        // Missing fill colors get fallbacks only when this flag is true; stroke colors never do.
        val autoFillColor = array.getBoolean(R.styleable.EasyImageView_autoFillColor, false)

        shapeBuilder.setStrokeDefaultColor(
            array.getColor(R.styleable.EasyImageView_strokeDefaultColor, 65670).colorOrNull())
        shapeBuilder.setStrokeSelectedColor(array.getColor(R.styleable.EasyImageView_strokeSelectedColor, 65670).colorOrNull())
        shapeBuilder.setStrokePressedColor(array.getColor(R.styleable.EasyImageView_strokePressedColor, 65670).colorOrNull())
        shapeBuilder.setStrokeDisableColor(array.getColor(R.styleable.EasyImageView_strokeDisableColor, 65670).colorOrNull())

        shapeBuilder.setDefaultColor(array.getColor(R.styleable.EasyImageView_defaultColor, if (autoFillColor) Color.WHITE else 65670).colorOrNull())
        // These fallbacks are computed from shapeBuilder.defaultColor, which is why
        // setDefaultColor comes first.
        shapeBuilder.setSelectedColor(array.getColor(R.styleable.EasyImageView_selectedColor, if (autoFillColor) ColorHelper.darken(shapeBuilder.defaultColor!!, 0.2) else 65670).colorOrNull())
        shapeBuilder.setPressedColor(array.getColor(R.styleable.EasyImageView_pressedColor, if (autoFillColor) ColorHelper.darken(shapeBuilder.defaultColor!!, 0.2) else 65670).colorOrNull())
        shapeBuilder.setDisableColor(array.getColor(R.styleable.EasyImageView_disableColor, if (autoFillColor) ColorHelper.withAlpha(shapeBuilder.defaultColor!!, 102) else 65670).colorOrNull())

        shapeBuilder.setStrokeWidth(array.getDimensionPixelOffset(R.styleable.EasyImageView_strokeWidth, 0))
        shapeBuilder.setRipple(array.getBoolean(R.styleable.EasyImageView_isRipple, false))
        // The radius is a truncated pixel offset passed as Float, while the corner radii are
        // passed as Int; the default is 0.
        shapeBuilder.setRadius(array.getDimensionPixelOffset(R.styleable.EasyImageView_radius, 0).toFloat())
        shapeBuilder.setTopLeftRadius(array.getDimensionPixelOffset(R.styleable.EasyImageView_topLeftRadius, 0))
        shapeBuilder.setTopRightRadius(array.getDimensionPixelOffset(R.styleable.EasyImageView_topRightRadius, 0))
        shapeBuilder.setBottomLeftRadius(array.getDimensionPixelOffset(R.styleable.EasyImageView_bottomLeftRadius, 0))
        shapeBuilder.setBottomRightRadius(array.getDimensionPixelOffset(R.styleable.EasyImageView_bottomRightRadius, 0))

        background = shapeBuilder.build()

        array?.recycle()

        // The four state drawables are combined into one image, which replaces the current one
        // only when SelectorHelper returns non-null.
        val drawable = SelectorHelper.createDrawable(defaultDrawable, selectedDrawable, pressedDrawable, disabledDrawable)

        if (drawable != null) {
            setImageDrawable(drawable)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a ratio the ImageView measures as usual, honoring both specs and the image size.
        if (ratio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The width is taken from the spec size whatever its mode, and the height spec is
            // ignored.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = width * ratio!!
            // The height is truncated to Int. For example, width 320 with ratio 0.5625 gives 180.
            setMeasuredDimension(width, height.toInt())
        }
    }

    // 65670 marks a color attribute that was not set
    private fun Int.colorOrNull(): Int?{
        return if (this == 65670) null else this
    }

    companion object
}
