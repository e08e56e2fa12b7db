package com.cyvodex.app.base.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * 标题栏：a Toolbar with a centred title and views added at its start (back, avatar, name) and at
 * its end (menu image or text). Added views get Toolbar.LayoutParams as high as the bar; init
 * then styles them.
 */
class EasyToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    val titleView: TextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 18f
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    init {
        setContentInsetsAbsolute(0, 0)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * The title goes to the centred titleView, not to the Toolbar's own title.
     */
    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun getTitle(): CharSequence? = titleView.text

    /**
     * Height of the bar (its ?attr/actionBarSize), known before the first layout.
     */
    val childViewHeight: Int
        @JvmName("childViewHeight") get() = when {
            height > 0 -> height
            (layoutParams?.height ?: 0) > 0 -> layoutParams.height
            else -> minimumHeight
        }

    fun getChildViewHeight() = childViewHeight

    fun <V : View> addLeftView(view: V, init: (V) -> Unit): V = add(view, childViewHeight, Gravity.START, init)

    fun <V : View> addRightView(view: V, init: (V) -> Unit): V = add(view, LayoutParams.WRAP_CONTENT, Gravity.END, init)

    private fun <V : View> add(view: V, width: Int, gravity: Int, init: (V) -> Unit): V {
        addView(view, LayoutParams(width, childViewHeight, gravity or Gravity.CENTER_VERTICAL))
        init(view)
        return view
    }

    fun addLeftImage(init: (ImageView) -> Unit): ImageView = addLeftView(createImage(), init)

    fun addRightImage(init: (ImageView) -> Unit): ImageView = add(createImage(), childViewHeight, Gravity.END, init)

    fun addRightText(init: (TextView) -> Unit): TextView = addRightView(TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 14f
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }, init)

    private fun createImage() = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_INSIDE }

    // The names the callers give the start image (mostly the back button).
    fun setupLeftIcon(init: (ImageView) -> Unit) = addLeftImage(init)
    fun configLeftIcon(init: (ImageView) -> Unit) = addLeftImage(init)
    fun setLeftIcon(init: (ImageView) -> Unit) = addLeftImage(init)
    fun leftIcon(init: (ImageView) -> Unit) = addLeftImage(init)
    fun addLeftButton(init: (ImageView) -> Unit) = addLeftImage(init)
    fun setLeftButtonInit(init: (ImageView) -> Unit) = addLeftImage(init)
    fun setupBackIcon(init: (ImageView) -> Unit) = addLeftImage(init)
    fun configureBackButton(init: (ImageView) -> Unit) = addLeftImage(init)
    fun setupNavigationView(init: (ImageView) -> Unit) = addLeftImage(init)
    fun replaceNavigationIcon(init: (ImageView) -> Unit) = addLeftImage(init)
    fun setLeftView(init: ImageView.() -> Unit) = addLeftImage(init)

    // The names the callers give the end image and text.
    fun addRightButton(init: (ImageView) -> Unit) = addRightImage(init)
    fun setupRightText(init: (TextView) -> Unit) = addRightText(init)
    fun configRightText(init: (TextView) -> Unit) = addRightText(init)
    fun setupMenuView(init: (TextView) -> Unit) = addRightText(init)
    fun setRightView(init: TextView.() -> Unit) = addRightText(init)
}
