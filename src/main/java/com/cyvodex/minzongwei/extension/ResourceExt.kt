package com.cyvodex.minzongwei.extension

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

object ResourceExt {

    /**
     * A drawable of the app's resources, in the context of the holder's item view.
     */
    fun drawableFor(helper: BaseViewHolder, @DrawableRes res: Int): Drawable? =
            ContextCompat.getDrawable(helper.itemView.context, res)
}
