package com.cyvodex.app.base.view

import android.content.Context
import android.view.View
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * @Title: ClassicsRefreshFooter
 */
class ClassicsRefreshFooter(context: Context) : ClassicsFooter(context) {

    override fun setNoMoreData(success: Boolean): Boolean {
        // Hides the progress view before delegating; the result of super.setNoMoreData is returned unchanged.
        mProgressView.visibility = View.GONE
        return super.setNoMoreData(success)
    }
}
