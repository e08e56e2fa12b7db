/*
 * Turns one CyteRexItem into display-ready LiveData for the completed-check screen.
 * setInspectionItem must be called first. populate then reads the item and writes every field in
 * one pass, and calling it again recomputes all values from the current item.
 */
package place.inspection.check

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import app.binding.reformatUtc
import app.binding.getColor
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.module.firesafety.R
import com.blankj.utilcode.util.SpanUtils
import app.viewmodel.BaseViewModel

/**
 * 已提交检查Fragment的ViewModel
 */
class CheckCompleteViewModel : BaseViewModel() {

    /**
     * Reading this before setInspectionItem throws UninitializedPropertyAccessException.
     */
    private lateinit var inspectionItem: CyteRexItem

    fun setInspectionItem(inspectionItem: CyteRexItem): CheckCompleteViewModel {
        this.inspectionItem = inspectionItem
        return this
    }

    val images = MutableLiveData<List<Uri>>()
    val summary = MutableLiveData<String>()
    val checkTimeText = MutableLiveData<String>()
    val inspectorName = MutableLiveData<CharSequence>()
    val passed = MutableLiveData<Boolean>()
    val resultText = MutableLiveData<CharSequence>()
    val requestText = MutableLiveData<CharSequence>()
    val deadlineText = MutableLiveData<String>()

    fun populate() {
        // Files with a null url are skipped, and a null file list gives an empty list, so images
        // is always set, possibly to an empty list.
        val fs = mutableListOf<Uri>()
        inspectionItem.commonFilesOfCheck?.forEach {
            it.url?.toUri()?.let { it1 -> fs.add(it1) }
        }
        images.value = fs
        summary.value = inspectionItem.summary
        // A null checkTime, or a null result from reformatUtc, leaves the text null rather than
        // showing only the suffix.
        checkTimeText.value = inspectionItem.checkTime?.reformatUtc("yyyy-MM-dd")?.let { "$it 提交检查" }
        inspectorName.value = inspectionItem.inspector?.nameWithSmallType
        // Only status 1 counts as passed; any other value, including null, shows the failed text
        // and icon.
        passed.value = inspectionItem.status == 1
        resultText.value = SpanUtils().run {
            // passed was assigned on the line above, so this reads the current result rather than
            // a stale one.
            append(if (passed.value == true) "合格 " else "不合格 ")
            appendImage(if (passed.value == true) R.drawable.inspection_ic_success_tag else R.drawable.inspection_ic_failed_tag, 2)
            create()
        }
        // The heading is bold and coloured. The following newline is sized at 4dp to act as a
        // small gap, and a null request still shows the heading with an empty body.
        requestText.value = SpanUtils().run {
            append("整改要求：\n")
            setForegroundColor(getColor(R.color.gray_42))
            setBold()
            append("\n")
            setFontSize(4, true)
            append(inspectionItem.reorganizeRequest ?: "")
            create()
        }
        // Same null handling as checkTimeText: no deadline means a null text.
        deadlineText.value = inspectionItem.reorganizeDeadline?.reformatUtc("yyyy-MM-dd")?.let { "$it 日前落实整改" }
    }
}
