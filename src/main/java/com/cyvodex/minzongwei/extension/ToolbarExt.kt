package com.cyvodex.minzongwei.extension

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.binding.setupCloseAction
import com.cyvodex.app.base.ui.EasyToolbar

/**
 * The old toolbar's names for adding the left (back) image; init sets it up.
 */
fun EasyToolbar.setLeftImage(init: ImageView.() -> Unit) = addLeftImage { it.init() }

fun EasyToolbar.left(init: ImageView.() -> Unit) = addLeftImage { it.init() }

fun EasyToolbar.setBackIcon(init: ImageView.() -> Unit) = addLeftImage { it.init() }

fun EasyToolbar.setBackArrowInitializer(init: (ImageView) -> Unit) = addLeftImage(init)

/**
 * Adds an image at the right end of the toolbar; init sets it up.
 */
fun EasyToolbar.setRight(init: ImageView.() -> Unit) = addRightImage { it.init() }

fun addCloseAction(toolbar: EasyToolbar, manager: FragmentManager, onClose: () -> Unit) =
        toolbar.setupCloseAction(manager, onClose)
