/*
 * Draws a count badge: a white, centered 10sp label on a rounded background whose color comes from
 * the BadgeView_backGroundColor attribute, with #FF4C52 as the default. The constructor reads the
 * styled attributes. A one-shot global layout listener then records the measured height plus 4dp
 * as the minimum width, so short text stays round. setText applies that width, padding based on
 * the text length and a fully rounded background, and hides the view when the text is empty.
 */
package com.cyvodex.app.base.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.cyvodex.app.base.R
import ui.selector.StateDrawableBuilder

/**
 * 当前圆圈text的宽度是根据text的长度决定
 */
class BadgeView : TextView {

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        context?.let {
            val typedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.BadgeView)
            typedArray?.let {
                val light = StateDrawableBuilder()
                backgroundColor = typedArray.getColor(R.styleable.BadgeView_backGroundColor, Color.parseColor("#FF4C52"))
                light.setEnabledColor(backgroundColor)
                light.setCornerRadius(typedArray.getDimensionPixelOffset(R.styleable.BadgeView_minSize, dpToPx(6f)))
                background = light.createDrawable()
                typedArray.recycle()
            }
        }
        setTextSize(10F)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        includeFontPadding = false
        //view加载完成才能拿到view的高，但是圆形只有在高度等于宽度才能显示，则需要在加载完成设置最小宽度为高度
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The height is known only after layout; for example, a 16px height at density 2
                // gives 16 + 8 = 24px.
                badgeMinWidth = height + dpToPx(4F)
                if (text.isNotEmpty()) {
                    minWidth = badgeMinWidth
                }
                // Removed so that the width comes from the first layout only; later size changes
                // do not update it.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Stays null if the constructor's context is null; otherwise it holds the attribute color or
     * its default.
     */
    private var backgroundColor: Int? = null

    private var badgeMinWidth = 0

    private fun dpToPx(dp: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel; for example, 5dp at density 1.5 gives 7.5 + 0.5
        // = 8.
        return (dp * scale + 0.5f).toInt()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // INVISIBLE hides the badge but keeps its layout space.
        if (text?.length == 0 || text == null) {
            visibility = View.INVISIBLE
        } else {
            val padding = text.length
            // Padding grows with integer division of the length: 3 characters give 1dp left and
            // 1dp right, and 7 characters give 2dp left and 3dp right.
            setPadding(dpToPx((padding / 3).toFloat()), 0, dpToPx((padding / 2).toFloat()), 0)
            // Stays 0, so no minimum applies, until the first layout listener has run.
            minWidth = badgeMinWidth

            val builder = StateDrawableBuilder()
            builder.setEnabledColor(backgroundColor)
            // Replaces the constructor's attribute-based radius whenever text is shown.
            builder.setCornerRadius(dpToPx(50f))
            background = builder.createDrawable()
            visibility = View.VISIBLE
        }
    }

}
