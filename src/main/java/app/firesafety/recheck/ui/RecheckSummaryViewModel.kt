/*
 * Converts a stored recheck item into display values: image URIs, content, a dated submission
 * line, reviewer and rechecker text, a pass flag and a result label with an icon.
 * setInspectionItem must be called before load, which reads the item from a lateinit field.
 */
package app.firesafety.recheck.ui

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.module.firesafety.R
import app.binding.reformatUtc
import com.blankj.utilcode.util.SpanUtils
import app.viewmodel.BaseViewModel

class RecheckSummaryViewModel : BaseViewModel() {
    val imageUris = MutableLiveData<List<Uri>>()
    val recheckContent = MutableLiveData<String>()  // 复核情况
    val recheckTime = MutableLiveData<String>()
    val reviewer = MutableLiveData<CharSequence>()
    val rechecker = MutableLiveData<CharSequence>()
    private lateinit var inspectionItem: CyteRexItem
    val resultLabel = MutableLiveData<CharSequence>()
    val passed = MutableLiveData<Boolean>()

    fun setInspectionItem(inspectionItem: CyteRexItem): RecheckSummaryViewModel {
        this.inspectionItem = inspectionItem
        return this
    }

    fun load() {
        val commonFiles = mutableListOf<Uri>()
        // Files without a url are skipped.
        this.inspectionItem.commonFilesOfRecheck?.forEach {
            it.url?.toUri()?.let { uri -> commonFiles.add(uri) }
        }
        imageUris.value = commonFiles
        recheckContent.value = this.inspectionItem.recheckContent
        // Yields the date as yyyy-MM-dd followed by 提交复核, or null when there is no recheck time.
        recheckTime.value = this.inspectionItem.recheckTime?.reformatUtc("yyyy-MM-dd")?.let {
            "$it 提交复核"
        }

        // The prefix is built as a span, and the rechecker's name is appended to it afterwards.
        this.rechecker.value = SpanUtils().run {
            append("复核人：")
            create()
        }.append(this.inspectionItem.rechecker?.nameWithSmallType)

        reviewer.value = this.inspectionItem.reviewer?.nameWithSmallType
        // Only status 32 counts as passed; 64, null or any other code shows the failed text and
        // icon.
        passed.value = this.inspectionItem.status == 32
        val resultText: String
        val resultIcon: Int
        if (passed.value == true) {
            resultText = "合格 "
            resultIcon = R.drawable.inspection_ic_success_tag
        } else {
            resultText = "不合格 "
            resultIcon = R.drawable.inspection_ic_failed_tag
        }
        this.resultLabel.value = SpanUtils().run {
            append(resultText)
            appendImage(resultIcon, 2)
            create()
        }
    }
}
