/*
 * Shows each Academy's name and lesson progress bar in a grid. It tracks one selected position,
 * and once a row is selected, every other row is drawn with the dark drawable.
 */
package com.cyvodex.minzongwei.ui.academy.lesson

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.ResourceExt
import com.cyvodex.minzongwei.model.test.Academy

class LessonProportionAdapter : BaseQuickAdapter<Academy, BaseViewHolder>(R.layout.item_lesson_proportion) {
    /**
     * -1 means no row is selected, so every row uses the normal drawable.
     */
    private var selectedPosition = -1
    override fun convert(helper: BaseViewHolder, item: Academy) {
        helper.setText(R.id.tv_academy_name, item.name)
        val proBar = helper.getView<ProgressBar>(R.id.progress_lesson)
        // A null progress is shown as an empty bar.
        proBar.progress = item.progress ?: 0
        // once an item is selected, all other items use the dark drawable
        val res = when {
            selectedPosition == -1 -> R.drawable.progress_lesson
            selectedPosition != helper.adapterPosition -> R.drawable.progress_lesson_drak
            else -> R.drawable.progress_lesson
        }
        proBar.progressDrawable = ResourceExt.drawableFor(helper, res)
    }

    /**
     * Skips redundant refreshes. A real change rebinds every row so that each row's drawable is
     * chosen again.
     */
    fun setSelectedPosition(position: Int) {
        if (position != selectedPosition) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
