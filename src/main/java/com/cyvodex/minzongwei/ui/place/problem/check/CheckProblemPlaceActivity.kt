/*
 * Shows a problem's details as a stack of fragments chosen by the integer check_type extra, which
 * defaults to 1. initView sets up the toolbar and then builds one fragment transaction, in which
 * the number of filled containers grows with the type: one for type 1, two for types 2 and 3, and
 * three for types 4 and 5. It also registers a soft-keyboard listener, which onDestroy removes.
 */
package com.cyvodex.minzongwei.ui.place.problem.check

import android.os.Bundle
import com.blankj.utilcode.util.KeyboardUtils
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import kotlinx.android.synthetic.main.activity_place_problem_check.*

/**
 * 检查或复查问题详情
 */
class CheckProblemPlaceActivity : BaseActivity() {
   /**
    * 传入参数
    * @param check_type Int 检查类型
    */
    override fun getLayoutId(): Int = R.layout.activity_place_problem_check

    override fun initView(savedInstanceState: Bundle?) {
        // Any value outside 1 to 5 matches no branch, so the transaction commits with no fragments
        // and the containers stay empty.
        val checkType = intent.getIntExtra("check_type", 1)

        //toolbar
        (toolbar as EasyToolbar).apply {
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener {
                    onBackPressed()
                }
            }
            title = "问题详情"
        }

        //Fragment
        supportFragmentManager.beginTransaction().apply {
            // Each higher type adds or swaps a lower section: 2 puts ProblemApplyFragment under
            // the solve section, 3 uses ProblemSolveApplyFragment there instead, 4 adds
            // ProblemCheckFragment below it, and 5 uses ProblemRecheckFragment in that last slot.
            when (checkType) {
                1-> {
                    // Every branch passes checkType on to ProblemSolveFragment, the only fragment
                    // here that receives the type.
                    replace(R.id.fl_problem_solve, ProblemSolveFragment.newInstance(checkType))
                }
                2 -> {
                    replace(R.id.fl_problem_solve, ProblemSolveFragment.newInstance(checkType))
                    replace(R.id.fl_problem_solve_apply, ProblemApplyFragment.newInstance())
                }
                3 -> {
                    replace(R.id.fl_problem_solve, ProblemSolveFragment.newInstance(checkType))
                    replace(R.id.fl_problem_solve_apply, ProblemSolveApplyFragment.newInstance())
                }
                4 -> {
                    replace(R.id.fl_problem_solve, ProblemSolveFragment.newInstance(checkType))
                    replace(R.id.fl_problem_solve_apply, ProblemSolveApplyFragment.newInstance())
                    replace(R.id.fl_problem_solve_check, ProblemCheckFragment.newInstance())
                }
                5 -> {
                    replace(R.id.fl_problem_solve, ProblemSolveFragment.newInstance(checkType))
                    replace(R.id.fl_problem_solve_apply, ProblemSolveApplyFragment.newInstance())
                    replace(R.id.fl_problem_solve_check, ProblemRecheckFragment.newInstance())
                }
            }
        }.commit()

        //soft keyboard: pad the bottom by the keyboard height
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // The bottom padding follows the height that KeyboardUtils reports, which keeps
            // content above the keyboard while it is shown.
            contentView.setPadding(0, 0, 0, it)
        }
    }
    override fun onDestroy() {
        // The listener registered in initView is removed here, before super.onDestroy, so it does
        // not outlive the activity.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    companion object
}
