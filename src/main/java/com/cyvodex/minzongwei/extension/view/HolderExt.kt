package com.cyvodex.minzongwei.extension.view

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A colour of the app's resources, in the context of the holder's item view.
 */
fun BaseViewHolder.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(itemView.context, id)
