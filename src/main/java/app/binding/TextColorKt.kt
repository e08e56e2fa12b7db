@file:JvmName("TextColorKt")

package app.binding

import androidx.annotation.ColorInt
import com.blankj.utilcode.util.SpanUtils

/**
 * Only a positive count sets the foreground color. Null, zero or negative counts do nothing.
 */
fun SpanUtils.setColorIfPositive(count: Int?, @ColorInt color: Int) {
    if (count != null && count > 0) {
        setForegroundColor(color)
        return
    }
}
