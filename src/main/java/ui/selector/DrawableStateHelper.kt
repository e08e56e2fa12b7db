/*
 * Builds a ColorStateList or StateListDrawable from up to four optional values for selected,
 * pressed, disabled and default states. Both methods add entries in the same order and skip null
 * inputs.
 */
package ui.selector

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

object DrawableStateHelper {
    fun createColorStateList(enabled: Int?, selected: Int?, pressed: Int?, disabled: Int?) : ColorStateList? {
        // Null only when all four values are missing.
        if (enabled == null && selected == null && pressed == null && disabled == null) {
            return null
        }

        val colors = mutableListOf<Int>()
        val states = mutableListOf<IntArray>()

        // 选中
        selected?.let {
            colors.add(it)
            // Selected and pressed also require enabled, so a view that is selected but disabled
            // falls through to the disabled entry.
            states.add(intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled))
        }

        // 按下
        pressed?.let {
            colors.add(it)
            states.add(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled))
        }

        // 禁用
        disabled?.let {
            colors.add(it)
            // A negated attribute matches only while the view lacks that state.
            states.add(intArrayOf(-android.R.attr.state_enabled))
        }

        // 正常
        enabled?.let {
            colors.add(it)
            // The empty set matches any state, so it stays last, because lookups take the first
            // match. For example, with selected red and default gray, an unselected view gets
            // gray.
            states.add(intArrayOf())
        }

        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }

    fun createStateListDrawable(
        enabled: Drawable?,
        selected: Drawable?,
        pressed: Drawable? = null,
        disabled: Drawable? = null
    ): StateListDrawable? {
        if (enabled == null && selected == null && pressed == null && disabled == null) {
            return null
        }
        return StateListDrawable().apply {
            // 选中
            selected?.let {
                addState(
                    intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled), it
                )
            }

            // 按下
            pressed?.let { addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), it) }

            // 禁用
            disabled?.let {
                addState(
                    intArrayOf(-android.R.attr.state_enabled), it
                )
            }

            // 正常
            enabled?.let { addState(intArrayOf(), it) }
        }
    }
}
