package com.cyvodex.minzongwei.view.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a blank gap of [spaceDp] dp between the items of a vertical list.
 */
class SpaceItemDecoration(context: Context, spaceDp: Float = 8f) : RecyclerView.ItemDecoration() {

    private val space = (spaceDp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space
        }
    }
}
