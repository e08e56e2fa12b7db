/*
 * Binds each Lesson to one item_academy_lesson row. It loads the cover through loadImage, shows
 * the name, and adds Chinese labels to the class-hour count and the teacher count ("人" after the
 * number).
 */
package com.cyvodex.minzongwei.ui.academy.lesson

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.minzongwei.model.test.Lesson

class LessonAdapter : BaseQuickAdapter<Lesson, BaseViewHolder>(R.layout.item_academy_lesson) {

    override fun convert(helper: BaseViewHolder, item: Lesson) {
        val lessonCover = helper.getView<ImageView>(R.id.iv_lesson_cover)
        lessonCover.loadImage(item.cover)
        helper.setText(R.id.tv_lesson_name, item.name)
        helper.setText(R.id.tv_lesson_hour, "课时：${item.hour}")
        helper.setText(R.id.tv_teacher_num, "教师：${item.teacherNum}人")
    }
}
