/*
 * Shows a statistics list screen whose data-binding layout gets a StatisticsViewModel and a
 * LstTextAdapter, then tells the user in a dialog that the feature is coming soon. All six item
 * cards share one debounced click handler. That handler shows a "coming soon" toast and then
 * branches on which card's root view was tapped.
 */
package com.cyvodex.module.notice.lst

import android.os.Bundle
import android.view.View
import app.binding.ActivityUtils
import app.notice.binding2.NoticeBindingBase
import app.notice.viewmodel.StatisticsViewModel
import com.cyvodex.module.notice.R
import app.toast.ToastFacade
import app.toast.showAlertDialog
import com.blankj.utilcode.util.ClickUtils
import net.cyvodex.lib.base.BaseBindActivity

class LstActivity : BaseBindActivity<NoticeBindingBase>() {

    /**
     * Created lazily, so the view model is first obtained when init reads it.
     */
    private val viewModel: StatisticsViewModel by lazy {
        ActivityUtils.getActivityViewModel(this, StatisticsViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.notice_activity_lst
    }

    override fun init(savedInstanceState: Bundle?) {
        mBinding.run {
            setViewModel(this@LstActivity.viewModel)
            setAdapter(LstTextAdapter())
        }

        bindClickListeners()

        viewModel.run {
            self()

            resetPlaceholders()
        }

        // Runs on every init, including after recreation, because savedInstanceState is not
        // checked. The texts read "Notice", "This feature is coming soon" and "Got it".
        showAlertDialog("提示","该功能即将开放",
            "知道了", null,null,null,false)
    }

    private fun bindClickListeners() {
        mBinding.run {
            // Global debouncing applies one shared window to all six cards, so rapid repeat taps
            // on any of them are dropped together.
            ClickUtils.applyGlobalDebouncing(
                arrayOf<View?>(
                    itemFour?.root,itemFive?.root,itemSix?.root,
                    itemOne?.root,itemTwo?.root,itemThree?.root
                ), {
                    ToastFacade.showShort("该功能即将开放...")

                    // Compares the clicked view by identity against each card root. The toast
                    // above fires whichever card was tapped.
                    when (it) {
                        mBinding.itemFour?.root -> {

                        }
                        mBinding.itemFive?.root -> {

                        }
                        mBinding.itemSix?.root -> {

                        }
                        mBinding.itemOne?.root -> {

                        }
                        mBinding.itemTwo?.root -> {

                        }
                        mBinding.itemThree?.root -> {

                        }
                    }
                })
        }
    }
}
