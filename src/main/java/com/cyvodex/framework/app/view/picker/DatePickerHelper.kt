package com.cyvodex.framework.app.view.picker

import android.content.Context
import java.util.Calendar

object DatePickerHelper {

    interface OnDateSelectListener {
        fun onDateSelect(calendar: Calendar)
    }

    /**
     * Lets the user pick a day between min and max, starting at selected.
     */
    fun showDatePicker(context: Context, min: Calendar, max: Calendar, selected: Calendar, listener: OnDateSelectListener) =
            PickerUtils.showDatePicker(context, min, max, selected) { listener.onDateSelect(it) }
}
