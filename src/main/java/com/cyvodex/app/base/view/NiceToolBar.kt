/*
 * Stacks three views in a FrameLayout: a 48 dp wide back image at the start, a single-line title
 * in the centre and a 48 dp wide menu image at the end. Both images fill the bar's height and
 * start GONE. Assigning backClickListener shows or hides the back image, and setMenuClickListener
 * shows the menu image.
 */
package com.cyvodex.app.base.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyvodex.app.base.R

/**
 * 标题栏：back button at the start, centred title, menu button at the end. The back and menu
 * buttons show once a click listener is set.
 */
class NiceToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val backView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.ic_toolbar_back)
        visibility = View.GONE
    }

    val titleTextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 18f
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    val menuView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.main_v1_ic_menu_more)
        visibility = View.GONE
    }

    /**
     * The setter keeps the back image's visibility in step with the listener: null hides it, and
     * any lambda shows it. The JvmName keeps this setter's Java name apart from
     * setBackClickListener below.
     */
    var backClickListener: (() -> Unit)? = null
        @JvmName("backClickListenerValue") set(value) {
            field = value
            backView.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    init {
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(backView, LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(menuView, LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // The click reads the field on every tap, so a listener set later takes effect without
        // registering again.
        backView.setOnClickListener { backClickListener?.invoke() }
    }

    fun setBackClickListener(listener: () -> Unit) {
        backClickListener = listener
    }

    /**
     * Each call replaces the previous menu listener and makes the image visible; nothing in this
     * class hides it again.
     */
    fun setMenuClickListener(listener: () -> Unit) {
        menuView.visibility = View.VISIBLE
        menuView.setOnClickListener { listener() }
    }
}
