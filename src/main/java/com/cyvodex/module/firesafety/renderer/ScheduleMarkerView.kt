/*
 * Chart marker that shows a fixed title and is placed horizontally centred above the highlighted
 * point.
 */
package com.cyvodex.module.firesafety.renderer

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.cyvodex.module.firesafety.R

class ScheduleMarkerView(context: Context) : MarkerView(context, R.layout.fs_view_marker) {

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        // The title is set before super, and it is the same for every entry.
        this.findViewById<TextView>(R.id.tv_title).text = "测试数据"
        super.refreshContent(entry, highlight)
    }

    private var offset: MPPointF? = null

    /**
     * The offset is computed once, on the first call after the view is measured, and is not
     * recomputed afterwards. A width of 200 and a height of 80 give (-100, -80), which puts the
     * marker's bottom centre on the point.
     */
    override fun getOffset(): MPPointF {
        if (offset == null) {
            offset = MPPointF((-width / 2).toFloat(), -height.toFloat())
        }
        return offset ?: super.getOffset()
    }
}
