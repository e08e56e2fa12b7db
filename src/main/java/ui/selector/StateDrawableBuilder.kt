/*
 * Collects fill colors, stroke colors, a stroke width, a shape and corner radii, then turns them
 * into a drawable for view states. createDrawable calls createStateDrawable to make one
 * GradientDrawable for each state that has a fill or stroke color. It joins several of them into a
 * StateListDrawable through DrawableStateHelper and can wrap the result in a RippleDrawable. All
 * properties are plain mutable fields that are read only when createDrawable runs, so they must be
 * set before that call.
 */
package ui.selector

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.content.res.ColorStateList
import android.os.Build

class StateDrawableBuilder {
    /**
     * Becomes the GradientDrawable shape only for 0 to 3 (rectangle, oval, line, ring). Any other
     * value keeps the default rectangle but also skips the corner radii, which apply only when
     * this is 0.
     */
    var shape = 0

    /**
     * The property setter is renamed on the JVM so it does not clash with the explicit
     * setEnabledColor function below; the same holds for each renamed setter here.
     */
    @set:JvmName("assignEnabledColor") var enabledColor: Int? = null

    @set:JvmName("assignPressedColor") var pressedColor: Int? = null

    @set:JvmName("assignSelectedColor") var selectedColor: Int? = null

    @set:JvmName("assignDisabledColor") var disabledColor: Int? = null

    /**
     * A nonzero value rounds all corners alike and overrides the four per-corner radii.
     */
    @set:JvmName("assignCornerRadius") var cornerRadius = 0f

    @set:JvmName("assignTopLeftRadius") var topLeftRadius = 0f

    @set:JvmName("assignTopRightRadius") var topRightRadius = 0f

    @set:JvmName("assignBottomLeftRadius") var bottomLeftRadius = 0f

    @set:JvmName("assignBottomRightRadius") var bottomRightRadius = 0f

    /**
     * One width is shared by the stroke of every state; a state gets a stroke only if its stroke
     * color is set.
     */
    @set:JvmName("assignStrokeWidth") var strokeWidth = 0

    @set:JvmName("assignEnabledStrokeColor") var enabledStrokeColor: Int? = null

    @set:JvmName("assignPressedStrokeColor") var pressedStrokeColor: Int? = null

    @set:JvmName("assignSelectedStrokeColor") var selectedStrokeColor: Int? = null

    @set:JvmName("assignDisabledStrokeColor") var disabledStrokeColor: Int? = null

    @set:JvmName("assignRippleEnabled") var isRippleEnabled = false

    fun createDrawable(): Drawable? {
        val drawableList = mutableListOf<Drawable>()

        val selectedDrawable = if (selectedStrokeColor != null || selectedColor != null) {
            createStateDrawable(android.R.attr.state_selected)
        } else null

        val pressedDrawable = if (pressedStrokeColor != null || pressedColor != null) {
            createStateDrawable(android.R.attr.state_pressed)
        } else null

        val disabledDrawable = if (disabledStrokeColor != null || disabledColor != null) {
            createStateDrawable(-android.R.attr.state_enabled)
        } else null

        val enabledDrawable = if (enabledStrokeColor != null || enabledColor != null) {
            createStateDrawable(android.R.attr.state_enabled)
        } else null

        selectedDrawable?.let { drawableList.add(it) }

        pressedDrawable?.let { drawableList.add(it) }

        disabledDrawable?.let { drawableList.add(it) }

        enabledDrawable?.let { drawableList.add(it) }

        // A single state drawable is used as is, outside any state list, so it shows in every
        // state. For example, with only pressedColor set, that fill also shows at rest. No colors
        // at all ends in null.
        val drawable = when (drawableList.size) {
            0 -> null
            1 -> drawableList.first()
            else -> {
                // createStateListDrawable会将参数为null的项不做处理
                DrawableStateHelper.createStateListDrawable(
                    enabledDrawable,
                    selectedDrawable,
                    pressedDrawable,
                    disabledDrawable
                )
            }
        } ?: return null

        // The API level check is strict, so a ripple is added only above Lollipop, from API 22 on.
        return if (isRippleEnabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val color = enabledColor
            // The ripple color comes from enabledColor through ColorAdjuster.shade. Without
            // enabledColor it falls back to selectedColor, then to #aaaaaa.
            val rippleColor = (if (color != null) ColorAdjuster.shade(color, 0.2) else selectedColor)
                ?: Color.parseColor("#aaaaaa")

            // The mask is null, so the ripple is bounded by the state drawable itself.
            RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                drawable,
                null
            )
        } else drawable
    }

    /**
     * The state argument only picks which fill and stroke color pair to apply. An unmatched value
     * gives an uncolored shape that still has the common shape and radii.
     */
    fun createStateDrawable(state: Int): Drawable {
        val drawable = GradientDrawable()

        if (shape == 0 || shape == 1 || shape == 2 || shape == 3) {
            drawable.shape = shape
        }

        when (state) {
            -android.R.attr.state_enabled -> {
                // 反选（禁用）
                disabledColor?.let { drawable.setColor(it) }
                disabledStrokeColor?.let { drawable.setStroke(strokeWidth, it) }
            }
            android.R.attr.state_enabled -> {
                // 可用
                enabledColor?.let { drawable.setColor(it) }
                enabledStrokeColor?.let { drawable.setStroke(strokeWidth, it) }
            }
            android.R.attr.state_selected -> {
                // 选中
                selectedColor?.let { drawable.setColor(it) }
                selectedStrokeColor?.let { drawable.setStroke(strokeWidth, it) }
            }
            android.R.attr.state_pressed -> {
                // 按下
                pressedColor?.let { drawable.setColor(it) }
                pressedStrokeColor?.let { drawable.setStroke(strokeWidth, it) }
            }
            else -> {}
        }

        if (shape == 0) {
            if (cornerRadius != 0f) {
                drawable.cornerRadius = cornerRadius
            } else {
                // The array holds two values, x and y, per corner, in clockwise order from
                // top-left. For example, topLeft 8 and topRight 8 with the rest 0 round only the
                // top edge.
                val radius = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )

                drawable.cornerRadii = radius
            }
        }

        return drawable
    }

    fun setBottomLeftRadius(bottomLeftRadius: Float) {
        this.bottomLeftRadius = bottomLeftRadius
    }

    fun setBottomRightRadius(bottomRightRadius: Float) {
        this.bottomRightRadius = bottomRightRadius
    }

    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
    }

    /**
     * This Int overload converts to the same float radius.
     */
    fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius.toFloat()
    }

    fun setTopLeftRadius(topLeftRadius: Float) {
        this.topLeftRadius = topLeftRadius
    }

    fun setTopRightRadius(topRightRadius: Float) {
        this.topRightRadius = topRightRadius
    }

    /**
     * Null clears the color, so that state gets no drawable unless its stroke color is set.
     */
    fun setEnabledColor(enabledColor: Int?) {
        this.enabledColor = enabledColor
    }

    fun setDisabledColor(disabledColor: Int?) {
        this.disabledColor = disabledColor
    }

    fun setPressedColor(pressedColor: Int?) {
        this.pressedColor = pressedColor
    }

    fun setSelectedColor(selectedColor: Int?) {
        this.selectedColor = selectedColor
    }

    fun setEnabledStrokeColor(enabledStrokeColor: Int?) {
        this.enabledStrokeColor = enabledStrokeColor
    }

    fun setDisabledStrokeColor(disabledStrokeColor: Int?) {
        this.disabledStrokeColor = disabledStrokeColor
    }

    fun setPressedStrokeColor(pressedStrokeColor: Int?) {
        this.pressedStrokeColor = pressedStrokeColor
    }

    fun setSelectedStrokeColor(selectedStrokeColor: Int?) {
        this.selectedStrokeColor = selectedStrokeColor
    }

    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
    }

    fun setRippleEnabled(rippleEnabled: Boolean) {
        this.isRippleEnabled = rippleEnabled
    }
}
