/*
 * Shows the toolbar menu when the observed value is true, and hides it when the value is false or
 * null.
 */
package com.cyvodex.module.syrato.place.detail.risk

import android.view.View
import androidx.lifecycle.Observer
import com.cyvodex.app.base.view.NiceToolBar

class MenuVisibilityObserver(
    private val bar: NiceToolBar,
) : Observer<Boolean> {
    override fun onChanged(show: Boolean?) {
        bar.menuView.visibility =
            if (show == true) View.VISIBLE else View.GONE
    }
}
