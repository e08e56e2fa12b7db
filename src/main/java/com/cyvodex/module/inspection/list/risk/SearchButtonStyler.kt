/*
 * Acts as a function object that receives the toolbar's right TextView, styles it as a white
 * search label and, on click, opens search for the risk list with the held filter.
 */
package com.cyvodex.module.inspection.list.risk

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.inspection.route.CyteRexRouter
import com.cyvodex.app.base.model.virtual.Filter

class SearchButtonStyler(
    private val activity: InspectionPlaceSafelyRiskActivity,
    private val problemType: Int,
    private val filter: Filter
) : (TextView) -> Unit {

    override fun invoke(button: TextView) {
        styleSearchButton(button)
    }

    private fun styleSearchButton(button: TextView) {
        with(button) {
            setTextColor(Color.WHITE)
            text = "搜索"
            setOnClickListener(SearchClickListener())
        }
    }

    inner class SearchClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Problem type 1 is passed as 1 and every other value as 2; for example, 3 becomes 2.
            val problemType = if (problemType == 1) {
                1
            } else {
                2
            }

            CyteRexRouter.openSearch(activity, problemType, filter)
        }
    }
}
