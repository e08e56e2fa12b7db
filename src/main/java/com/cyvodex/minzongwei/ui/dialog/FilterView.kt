/*
 * Shows the bound Filter as one line of tag text, and opens a FilterDialog when the view is
 * clicked. bind must run first: a click does nothing while filter is null, and displayFlags picks
 * which parts setText builds. The dialog's callback passes the chosen Filter to
 * filterChangeListener, along with whether its location name differs from the bound one. The view
 * itself neither stores the chosen filter nor redraws its text.
 */
package com.cyvodex.minzongwei.ui.dialog

import android.content.Context
import android.support.v4.app.j
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.d_2
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.extension.hasFlag
import com.cyvodex.minzongwei.extension.setOnDebouncedClickListener
import com.cyvodex.minzongwei.model.entity.EventStatusEnum
import com.cyvodex.minzongwei.model.virtual.Filter
import java.text.SimpleDateFormat

class FilterView : FrameLayout {
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setBackgroundResource(R.color.white)
        View.inflate(context, R.layout.view_filter, this)
        findViewById<TextView>(R.id.tv_filter_tag).setOnDebouncedClickListener { onTagClicked() }
        // A click anywhere on the view, not only on the tag text, opens the dialog.
        setOnDebouncedClickListener { onTagClicked() }
        setPadding(d_2.a(12f), d_2.a(16f), d_2.a(12f), d_2.a(8f))
    }

    // Bits: 1 type, 2 / 64 status, 4 religion, 8 location, 16 time
    private var displayFlags: Int = 24
    private var filter: Filter? = null
    var filterChangeListener: ((Filter, Boolean) -> Unit)? = null

    fun bind(filter: Filter, flags: Int) {
        this.filter = filter
        this.displayFlags = flags
        setText(filter)
    }

    private fun onTagClicked() {
        val activity = context as? j ?: return
        val filter = filter ?: return
        val dialog = FilterDialog.newInstance(activity, filter, displayFlags)
        dialog.setFilterCallback { f ->
            val shuChanged = f.locationCompleteName() != this.filter?.locationCompleteName()
            dialog.fragmentManager?.b()
            filterChangeListener?.invoke(f, shuChanged)
        }
    }

    fun setText(filter: Filter) {
        var text = ""
        // Parts are appended in a fixed order (time, location, religion, status, type, search),
        // not in bit order.
        if (displayFlags hasFlag 16) {
            filter.time?.let {
                text += " / ${TimeUtils.millis2String(it, SimpleDateFormat("yyyy 年 MM月"))}"
            }
        }
        if (displayFlags hasFlag 8) {
            val r: String = filter.locationCompleteName()
            // An empty location name gets the whole-province label. Otherwise, hierarchy 2 or 4
            // appends ALL_AREA_NAME or ALL_TOWN_NAME, and any other hierarchy leaves the name as
            // it is.
            text += if (r.isEmpty()) {
                " / 全省"
            } else {
                var rh = " / $r"
                if (filter.hierarchy == 2) {
                    rh = rh + " " + Filter.ALL_AREA_NAME
                } else if (filter.hierarchy == 4) {
                    rh = rh + " " + Filter.ALL_TOWN_NAME
                }
                rh
            }
        }

        if (displayFlags hasFlag 4) {
            filter.religion?.let { text += " / ${if (it == "全部") "全部教别" else it}" }
        }

        if (displayFlags hasFlag 2 || displayFlags hasFlag 64) {
            filter.status?.let {
                // Both -1 (code not listed) and 0 show the all-statuses label. For example, index
                // 2 shows names[2], so names must line up with codes.
                val r = EventStatusEnum.codes.indexOf(it)
                text += " / ${
                    when (r) {
                        -1, 0 -> "全部状态"
                        else -> EventStatusEnum.names[r]
                    }
                }"
            }
        }

        if (displayFlags hasFlag 1) {
            // The choice depends on eventType_ID rather than on type. A type with an ID but a null
            // name adds a bare " / ".
            text += if (filter.type?.eventType_ID == null) {
                " / 全部类型"
            } else {
                " / ${filter.type?.name ?: ""}"
            }
        }

        // Search text is added whenever it is not blank, whatever displayFlags holds.
        if (!filter.search.isNullOrBlank()) {
            text += " / ${filter.search}"
        }
        // Every part starts with " / ". For example " / 全省 / x" trims to "/ 全省 / x", and dropping
        // the first character leaves " 全省 / x". When no part is added, the tag shows
        // an empty string.
        findViewById<TextView>(R.id.tv_filter_tag).text = text.trim().drop(1)
    }
}
