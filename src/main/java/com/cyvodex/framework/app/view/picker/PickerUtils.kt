package com.cyvodex.framework.app.view.picker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

object PickerUtils {

    /**
     * Lets the user pick a day between min and max, starting at selected; onPick gets the picked
     * day (keeping selected's time of day).
     */
    fun showDatePicker(context: Context, min: Calendar, max: Calendar, selected: Calendar, onPick: (Calendar) -> Unit) {
        val dialog = DatePickerDialog(context, { _, year, month, dayOfMonth ->
            val picked = selected.clone() as Calendar
            picked.set(year, month, dayOfMonth)
            onPick(picked)
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = min.timeInMillis
        dialog.datePicker.maxDate = max.timeInMillis
        dialog.show()
    }
}
