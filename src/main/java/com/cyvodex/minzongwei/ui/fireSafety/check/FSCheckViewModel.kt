/*
 * Keeps the editable state of one fire safety check item in LiveData fields and turns it back into
 * a new CyteRexItem. loadInspectionItem fills summary, photos, minimum photo count, rectification
 * flag, request and deadline from an existing item. applyResultOption and showDatePicker then
 * change the summary and the deadline. submit copies the current values into a fresh item and
 * hands it to the caller's callback. When needReorganize is true, submit parses reorganizeDeadline
 * as yyyy-MM-dd, the form that loadInspectionItem and showDatePicker both write.
 */
package com.cyvodex.minzongwei.ui.fireSafety.check

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.net.Uri
import android.widget.DatePicker
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.model.entity.CyteRexItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FSCheckViewModel : BaseViewModel() {
    val photoUris = arrayListOf<Uri>()
    private val dateFormat = "yyyy-MM-dd"
    /**
     * Index 0 is the pass text and index 1 the fail text; applyResultOption picks between them.
     */
    private val statusOptions = listOf("该项检查结果 【合格】", "该项检查结果 【不合格】")
    val minPictures = MutableLiveData<Int>()

    var summary = MutableLiveData<String>()
    var needReorganize = MutableLiveData<Boolean>()
    var reorganizeRequest = MutableLiveData<String>()
    var reorganizeDeadline = MutableLiveData<String>()

    init {
        minPictures.value = 0
    }

    fun loadInspectionItem(item: CyteRexItem) {
        summary.value = item.summary
        // Each call appends to photoUris without clearing it first.
        item.commonFilesOfCheck?.forEach {
            photoUris.add(Uri.parse(it.url))
        }
        item.indicatorLevel2?.minPictures?.let {
            minPictures.value = it
        }

        // A deadline that formats to a 1970 date is treated as unset
        fun isDeadlineValid(): Boolean {
            val date = item.reorganizeDeadline?.formatDate(dateFormat)
            return !date.isNullOrEmpty() && !date.contains("1970")
        }
        val deadline = item.reorganizeDeadline
        // A missing, empty or 1970 deadline defaults to one month from now, so an item loaded on
        // the 15th shows the 15th of the next month.
        if (deadline == null || deadline.isEmpty() || !isDeadlineValid()) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, +1)
            val date = calendar.time
            reorganizeDeadline.value = date.formatDate(dateFormat)
        } else {
            reorganizeDeadline.value = item.reorganizeDeadline?.formatDate(dateFormat)
        }

        // status 8 leaves needReorganize unchanged
        when(item.status) {
            8 -> 1
            // Status 4 is the same value submit writes when rectification is needed.
            4 -> needReorganize.value = true
            else -> needReorganize.value = false
        }
        reorganizeRequest.value = item.reorganizeRequest
        item.reorganizeDeadline
    }

    fun applyResultOption(advice: Boolean) {
        // Only an empty summary or one of the preset texts is replaced, so text the user typed
        // stays as it is.
        if (summary.value.isNullOrEmpty() || statusOptions.contains(summary.value)) {
            if (advice) summary.value = statusOptions[0]
            else summary.value = statusOptions[1]
        }
    }

    fun submit(checkInfo: (CyteRexItem) -> Unit) {
        val item = CyteRexItem()
        item.summary = this.summary.value
        item.inspector = AccountManager.instance.account()
        // Status 1 means passed; it becomes 4 below when rectification is needed.
        item.status = 1

        if (needReorganize.value == true) {
            item.status = 4
            item.reorganizeRequest = reorganizeRequest.value
            // The displayed yyyy-MM-dd text is parsed back and then formatted again with
            // formatDate's default pattern.
            val date = SimpleDateFormat(dateFormat, Locale.CHINA).parse(reorganizeDeadline.value)
            item.reorganizeDeadline = date.formatDate()
        }

        checkInfo(item)
    }

    /**
     * 选择整改截止日期
     */
    fun showDatePicker(context: Context) {
        val calendar = Calendar.getInstance()

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val listener = object: DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                val date = Calendar.getInstance()
                date.set(Calendar.YEAR, year)
                date.set(Calendar.MONTH, month)
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // date carries the current time of day, so today is not before calendar and is
                // accepted; earlier days show a toast and leave the deadline unchanged.
                if (date.before(calendar)) {
                    showToast("不能选择过去的日期")
                    return
                }
                reorganizeDeadline.value = date.time.formatDate(dateFormat)
            }
        }
        DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day).show()
    }
}
