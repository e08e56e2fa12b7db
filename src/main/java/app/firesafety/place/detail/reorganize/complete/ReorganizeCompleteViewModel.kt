/*
 * Copies a CyteRexItem's reorganization fields into LiveData for display. setInspectionItem must
 * come before loadData; otherwise the lateinit field throws UninitializedPropertyAccessException.
 */
package app.firesafety.place.detail.reorganize.complete

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.binding.reformatUtc
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.model.entity.CyteRexItem

class ReorganizeCompleteViewModel : BaseViewModel() {

    private lateinit var inspectionItem: CyteRexItem

    val images = MutableLiveData<List<Uri>>()
    val reorganizeContent = MutableLiveData<String?>()
    val reorganizerName = MutableLiveData<CharSequence?>()
    val reorganizeTimeText = MutableLiveData<String?>()

    fun setInspectionItem(item: CyteRexItem) = apply {
        inspectionItem = item
    }

    fun loadData() {
        // Files with a null url are dropped, and a null file list becomes an empty list.
        images.value = inspectionItem.commonFilesOfReorganize?.mapNotNull { it.url?.let(Uri::parse) } ?: emptyList()
        reorganizeContent.value = inspectionItem.reorganizeContent
        reorganizerName.value = inspectionItem.reorganizer?.nameWithSmallType
        // Shown as "yyyy-MM-dd 提交整改". The value is null when the time is missing or cannot be
        // reformatted.
        reorganizeTimeText.value = inspectionItem.reorganizeTime?.let { time ->
            time.reformatUtc("yyyy-MM-dd")?.let { "$it 提交整改" }
        }
    }

}
