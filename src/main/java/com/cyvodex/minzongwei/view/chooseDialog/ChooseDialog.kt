package com.cyvodex.minzongwei.view.chooseDialog

import android.content.Context
import app.dialog.select.ChooserDialog

/**
 * A list of texts to pick one from, the current one marked; over main's ChooserDialog.
 */
class ChooseDialog(private val context: Context) {

    interface ChooseListener {
        fun onChoose(checkStr: String)
    }

    fun show(list: List<String>, checked: String?, listener: ChooseListener) {
        ChooserDialog.show(context, list, checked) { item, _ -> listener.onChoose(item) }
    }

    fun showChoices(list: List<String>, checked: String?, listener: ChooseListener) = show(list, checked, listener)
}
