/*
 * Binds each Academy into an item_academy row: it loads the cover, sets the name, and fills three
 * count labels, each behind a one-character prefix.
 */
package com.cyvodex.minzongwei.ui.academy.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.minzongwei.model.test.Academy

class AcademyAdapter :
    BaseQuickAdapter<Academy, BaseViewHolder>(R.layout.item_academy) {

    override fun convert(helper: BaseViewHolder, item: Academy) {
        helper.getView<ImageView>(R.id.civ_academy).loadImage(item.cover)
        helper.setText(R.id.tv_academy_name, item.name)
        // A null count shows as 0, so a null teacherNum renders "师 0"; the two lines below do the
        // same.
        helper.setText(R.id.tv_academy_teacher_num, "师 ${item.teacherNum ?: 0}")
        helper.setText(R.id.tv_academy_student_num, "生 ${item.studentNum ?: 0}")
        helper.setText(R.id.tv_academy_manager_num, "管 ${item.managerNum ?: 0}")
    }

}
