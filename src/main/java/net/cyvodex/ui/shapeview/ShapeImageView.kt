/*
 * Extends ImageView with a state-dependent background, a state-dependent image and an optional
 * fixed aspect ratio, all taken from XML attributes. applyAttributes reads the per-state image
 * drawables and a ratio string. It fills a StateDrawableBuilder with stroke and fill colours,
 * stroke width, ripple flag and radii for the background, and finally combines the image drawables
 * through DrawableStateHelper. When a ratio was parsed, onMeasure derives the height from the
 * width instead of from the image.
 */
package net.cyvodex.ui.shapeview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import ui.selector.ColorAdjuster
import ui.selector.DrawableStateHelper
import ui.selector.StateDrawableBuilder
import ui.selector.toNullableColor

class ShapeImageView : ImageView {
    /**
     * Height divided by width, or null for ordinary ImageView measuring. It is read only in
     * onMeasure, so a change at runtime takes effect on the next measure pass.
     */
    var ratio: Float? = null

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView)

        // The four image drawables are taken out before array.recycle() and only combined after
        // it.
        val defaultImgDrawable: Drawable? = array.getDrawable(R.styleable.ShapeImageView_defaultDrawable)
        val pressedImgDrawable: Drawable? = array.getDrawable(R.styleable.ShapeImageView_pressedDrawable)
        val selectedImgDrawable: Drawable? = array.getDrawable(R.styleable.ShapeImageView_selectedDrawable)
        val disabledImgDrawable: Drawable? = array.getDrawable(R.styleable.ShapeImageView_disabledDrawable)

        val ratioStr = array.getString(R.styleable.ShapeImageView_ratio)

        // "width:height" -> height / width
        if (ratioStr != null) {
            // Only the first colon splits the string, and anything that is not a number on either
            // side leaves ratio null. Example: "16:9" gives 9 / 16 = 0.5625.
            val index = ratioStr.indexOf(":")
            if (index != -1) {
                val r1 = ratioStr.substring(0, index).toFloatOrNull()
                val r2 = ratioStr.substring(index + 1).toFloatOrNull()

                if (r1 != null && r2 != null) {
                    ratio = r2 / r1
                }
            }
        }

        val builder = StateDrawableBuilder()

        // Turns on derived fallbacks: the enabled fill becomes white, selected and pressed are
        // shaded from it by 0.2, and disabled goes through ColorAdjuster.withAlpha.
        val isAutoFillColor = array.getBoolean(R.styleable.ShapeImageView_autoFillColor, false)

        builder.enabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeImageView_strokeDefaultColor,
                    Color.TRANSPARENT
                )
            )
        builder.selectedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeImageView_strokeSelectedColor,
                    Color.TRANSPARENT
                )
            )
        builder.pressedStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeImageView_strokePressedColor,
                    Color.TRANSPARENT
                )
            )
        builder.disabledStrokeColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeImageView_strokeDisableColor,
                    Color.TRANSPARENT
                )
            )

        // Assigned before the derived fills, which read it.
        builder.enabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeImageView_defaultColor,
                    if (isAutoFillColor) Color.WHITE else Color.TRANSPARENT
                )
            )
        builder.selectedColor = toNullableColor(array.getColor(
            R.styleable.ShapeImageView_selectedColor,
            if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.shade(
                builder.enabledColor!!,
                0.2
            ) else Color.TRANSPARENT
        )
        )
        builder.pressedColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeImageView_pressedColor,
                    if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.shade(
                        builder.enabledColor!!,
                        0.2
                    ) else Color.TRANSPARENT
                )
            )
        builder.disabledColor =
            toNullableColor(
                array.getColor(
                    R.styleable.ShapeImageView_disableColor,
                    if (isAutoFillColor && builder.enabledColor != null) ColorAdjuster.withAlpha(
                        builder.enabledColor!!,
                        0x66
                    ) else Color.TRANSPARENT
                )
            )

        // Dimensions are truncated to whole pixels; radii are then widened to Float.
        builder.strokeWidth =
            array.getDimensionPixelOffset(R.styleable.ShapeImageView_strokeWidth, 0)
        builder.isRippleEnabled = array.getBoolean(R.styleable.ShapeImageView_isRipple, false)

        builder.cornerRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeImageView_radius, 0).toFloat()
        builder.topLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeImageView_topLeftRadius, 0).toFloat()
        builder.topRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeImageView_topRightRadius, 0).toFloat()
        builder.bottomLeftRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeImageView_bottomLeftRadius, 0).toFloat()
        builder.bottomRightRadius =
            array.getDimensionPixelOffset(R.styleable.ShapeImageView_bottomRightRadius, 0).toFloat()

        // The shape is drawn as the background behind the image; the image itself is set
        // separately below.
        background = builder.createDrawable()

        array.recycle()

        // If this returns null, the image that the ImageView constructor set from src is kept.
        val imageDrawable =
            DrawableStateHelper.createStateListDrawable(
                defaultImgDrawable,
                selectedImgDrawable, pressedImgDrawable, disabledImgDrawable
            )

        if (imageDrawable != null) {
            setImageDrawable(imageDrawable)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a ratio, measuring is left entirely to ImageView.
        if (ratio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Only the size part of the width spec is used, whatever its mode. With ratio 0.5625,
            // a 320px width gives a 180px height.
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)

            // We have a fixed aspect ratio, ignore the requested height.
            val newHeight = (widthSize.toFloat() * ratio!!).toInt()
            setMeasuredDimension(widthSize, newHeight)
        }
    }
}
