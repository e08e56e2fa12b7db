package com.cyvodex.framework.app.view.multiLayout

import android.view.View

/**
 * Taps on a picture layout: the add cell, a picture's delete mark, a picture.
 */
interface OnMultiLayoutListener {
    fun onAddClick()

    fun onDeleteClick(position: Int)

    fun onClick(position: Int, view: View)
}
