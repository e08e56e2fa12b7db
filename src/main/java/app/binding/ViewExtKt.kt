/*
 * View helpers: resource colors and drawables read through the app context, a bit-flag test, and a
 * click listener that drops quick repeats.
 */
@file:JvmName("ViewExtKt")

package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.cyvodex.app.base.R
import lib.core.app.mapper.AppContext

/**
 * True when either value's bits lie within the other's: 6.hasFlag(2) and 2.hasFlag(6) both hold.
 */
fun Int.hasFlag(flag: Int): Boolean {
    val masked = this and flag
    return masked == this || masked == flag
}

fun getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(AppContext.getContext(), colorRes)
}

/**
 * The color of this color resource id, e.g. R.color.SplitLineBg.color.
 */
val Int.color: Int
    @JvmName("colorOf") get() = getColor(this)

fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(AppContext.getContext(), drawableRes)
}

fun View.setOnSingleClickListener(interval: Long = 300L, onClick: () -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val tag = getTag(R.id.viewClickTime)
        // The last accepted click time sits in a view tag; clicks within interval milliseconds of
        // it are dropped.
        if (tag !is Long || now - tag > interval) {
            setTag(R.id.viewClickTime, now)
            onClick.invoke()
        }
    }
}
