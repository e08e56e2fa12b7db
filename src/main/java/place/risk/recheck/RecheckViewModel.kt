/*
 * Turns one building's recheck fields into LiveData for display. Call `setBuilding` and then
 * `loadData`. The building starts as an empty `CyteRexBuilding`, so calling `loadData` first works
 * on empty fields instead of throwing. `loadData` sets the pass state first, because the tag text
 * and icon are derived from it.
 */
package place.risk.recheck

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.binding.formatDate
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.module.syrato.R
import com.blankj.utilcode.util.SpanUtils

class RecheckViewModel : BaseViewModel() {
    private var building: CyteRexBuilding = CyteRexBuilding()
    private val passed = MutableLiveData<Boolean>()
    private val tagText = MutableLiveData<CharSequence>()
    private val images = MutableLiveData<List<Uri>>()
    private val content = MutableLiveData<String>()
    private val checkerName = MutableLiveData<CharSequence>()
    private val checkTime = MutableLiveData<String>()

    val passedLiveData: MutableLiveData<Boolean>
        get() = passed

    val tagTextLiveData: MutableLiveData<CharSequence>
        get() = tagText

    val imagesLiveData: MutableLiveData<List<Uri>>
        get() = images

    val contentLiveData: MutableLiveData<String>
        get() = content

    val checkerNameLiveData: MutableLiveData<CharSequence>
        get() = checkerName

    val checkTimeText: MutableLiveData<String>
        get() = checkTime

    fun setBuilding(building: CyteRexBuilding): RecheckViewModel {
        this.building = building
        return this
    }

    fun loadData() {
        // Only statuses 32 and 64 give a pass state. Any other status leaves it null.
        passed.value = when (building.status) {
            32 -> true
            64 -> false
            else -> null
        }
        // Photos with a null url are skipped, and a null file list gives an empty list.
        val files = arrayListOf<Uri>()
        building.commonFilesOfRecheck?.forEach { v ->
            v.url?.let { files.add(Uri.parse(it)) }
        }
        images.value = files
        content.value = building.recheckContent
        checkerName.value = building.rechecker?.nameWithSmallType
        // The date is formatted as yyyy-MM-dd, and the suffix is appended after a space. A null
        // recheck time gives null text.
        checkTime.value = building.recheckTime?.let { it.formatDate("yyyy-MM-dd") }?.let { "$it 复核" }
        // A null pass state is treated like a failure here, which matches the red color the
        // fragment chooses.
        val t = if (passed.value == true) {
            "通过 "
        } else {
            "不通过 "
        }
        val drawableId = if (passed.value == true) {
            R.drawable.inb_ic_recheck_success_tag
        } else {
            R.drawable.inb_ic_recheck_failed_tag
        }
        // The tag is built as text followed by an inline drawable. Both are chosen from the same
        // pass flag, so the label and the icon always agree.
        tagText.value = SpanUtils().apply {
            append(t)
            appendImage(drawableId, 2)
        }.create()
    }
}
