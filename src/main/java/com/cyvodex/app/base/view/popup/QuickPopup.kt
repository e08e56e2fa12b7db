package com.cyvodex.app.base.view.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * A full-screen popup: a coloured mask with the content view at its bottom. Tapping the mask
 * closes it; the content and the mask run their own show and dismiss animations.
 */
open class QuickPopup(private val context: Context) {

    private val maskView = FrameLayout(context)
    private var contentView: View? = null
    private var showAnimation = 0
    private var dismissAnimation = 0
    private var maskShowAnimation = 0
    private var maskDismissAnimation = 0
    private var dismissing = false

    private val popupWindow = PopupWindow(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
        setBackgroundDrawable(ColorDrawable(0))
    }

    init {
        maskView.setOnClickListener { dismiss() }
    }

    fun configMask(color: Int) {
        maskView.setBackgroundColor(color)
    }

    fun setMaskColor(color: Int) = configMask(color)

    fun setAnimations(show: Int, dismiss: Int, maskShow: Int, maskDismiss: Int) {
        showAnimation = show
        dismissAnimation = dismiss
        maskShowAnimation = maskShow
        maskDismissAnimation = maskDismiss
    }

    /**
     * Inflates the content (as wide as width) at the bottom of the mask and hands it to init.
     */
    fun configShowView(layoutRes: Int, width: Int, init: (QuickPopup, View) -> Unit) {
        val root = LayoutInflater.from(context).inflate(layoutRes, maskView, false)
        // Taps on the content stay in the content instead of closing the popup.
        root.isClickable = true
        maskView.removeAllViews()
        maskView.addView(root, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        contentView = root
        init(this, root)
    }

    fun showAt(anchor: View, gravity: Int) {
        dismissing = false
        popupWindow.showAtLocation(anchor, gravity, 0, 0)
        animate(maskView, maskShowAnimation)
        contentView?.let { animate(it, showAnimation) }
    }

    fun dismiss() {
        if (!popupWindow.isShowing || dismissing) return
        val content = contentView
        if (content == null || dismissAnimation == 0) {
            popupWindow.dismiss()
            return
        }
        dismissing = true
        animate(maskView, maskDismissAnimation)
        animate(content, dismissAnimation)?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                maskView.post { popupWindow.dismiss() }
            }
        })
    }

    private fun animate(view: View, anim: Int): Animation? {
        if (anim == 0) return null
        return AnimationUtils.loadAnimation(context, anim).also { view.startAnimation(it) }
    }
}
