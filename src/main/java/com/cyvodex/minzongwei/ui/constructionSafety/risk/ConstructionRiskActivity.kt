/*
 * Hosts the construction-risk screens in one container, starting with a ConstructionRiskFragment
 * in add or non-add mode. A progress dialog helper observes the view model's loadState, and its
 * callback applies the pending risk type and replaces the screen with a non-add fragment.
 * showPreviewFragment pushes a preview over whatever fragment is on top.
 */
package com.cyvodex.minzongwei.ui.constructionSafety.risk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.viewModelOf
import com.cyvodex.minzongwei.ui.dialog.ProgressWithTickDialogFragment

class ConstructionRiskActivity : BaseActivity() {

    companion object {
        /**
         * isAdd travels as an extra that initFragment reads back, and a missing extra counts as
         * true.
         */
        fun start(context: Context, isAdd: Boolean) {
            val intent = Intent(context, ConstructionRiskActivity::class.java)
            intent.putExtra("isAdd", isAdd)
            context.startActivity(intent)
        }
    }

    val viewModel by lazy { viewModelOf(ConstructionRiskViewModel::class.java) }

    override fun initFragment(savedInstanceState: Bundle?) {
        val isAdd = intent.getBooleanExtra("isAdd", true)
        supportFragmentManager.beginTransaction()
                .replace(com.cyvodex.pinganzongjiao.R.id.fl_content, ConstructionRiskFragment.newInstance(isAdd), "ConstructionRisk")
                .commit()
        ProgressWithTickDialogFragment.show(fm = supportFragmentManager, progressTitle = "提交中", tickTitle = "提交成功") {
            viewModel.applyPendingType()
            showDetailFragment()
        }.observe(this, viewModel.loadState)
    }

    private fun showDetailFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
        // The tag finds the fragment added earlier, and the new fragment reuses the tag so the
        // next swap finds it too.
        supportFragmentManager.findFragmentByTag("ConstructionRisk")?.let {
            ft.remove(it)
        }
        ft.add(com.cyvodex.pinganzongjiao.R.id.fl_content, ConstructionRiskFragment.newInstance(false), "ConstructionRisk")
        ft.commit()
    }

    fun showPreviewFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.open_enter, R.anim.open_exit, R.anim.close_enter, R.anim.close_exit)
        ft.remove(FragmentUtils.getTop(supportFragmentManager))
        ft.add(com.cyvodex.pinganzongjiao.R.id.fl_content, ConstructionRiskPreviewFragment.newInstance())
        // Back pops this transaction, which removes the preview and restores the fragment removed
        // above.
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun getLayoutId(): Int = R.layout.activity_common_fragment
}
