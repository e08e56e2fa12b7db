/*
 * Shows the detail screen for one Academy. start() puts the Academy in the "academy" extra, and
 * initUi reads it back to set the toolbar title. The toolbar's left view closes the screen. A
 * click on the lesson-proportion view reads the same extra again and opens LessonDetailActivity
 * for that Academy.
 */
package com.cyvodex.minzongwei.ui.academy.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.model.test.Academy
import com.cyvodex.minzongwei.ui.academy.lesson.LessonDetailActivity

/**
 * 学校简介页面
 */
class AcademyDetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_academy_detail

    override fun initUi(savedInstanceState: Bundle?) {
        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        toolbar.apply {
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }

            // The extra is used directly, so the screen expects to be opened through start(),
            // which always sets it.
            val mAcademy = intent.getParcelableExtra<Academy>("academy")
            toolbar.setTitle(mAcademy.name)
        }
    }

    override fun onWidgetClick(v: View) {
        when(v.id) {
            // LessonDetailActivity.start stores this Academy under its own "name" key, so the two
            // screens' extra keys need not match.
            R.id.tv_academy_lesson_proportion -> LessonDetailActivity.start(this, intent.getParcelableExtra("academy"))
        }
    }

    companion object {
        /**
         * This is the only place the "academy" extra is written. Both reads in this class depend
         * on this key.
         */
        fun start(context: Context, academy: Academy) {
            val intent = Intent(context, AcademyDetailActivity::class.java)
            intent.putExtra("academy", academy)
            context.startActivity(intent)
        }
    }
}
