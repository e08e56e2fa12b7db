/*
 * Turns one CyteRexBuilding into display-ready LiveData values: plain texts, image URIs, formatted
 * dates, and two styled multi-line texts. Callers must call setBuilding before loadData;
 * setBuilding returns this so the two chain. loadData also reads two JSON dictionaries from
 * DictConfigManager, parsed as SelectItem arrays, to find descriptions for the risk level and the
 * reorganize request.
 */
package app.syrato.riskcheckcomplete

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.binding.formatDate
import app.binding.getColor
import app.binding.reformatUtc
import app.common.callback.store.DictConfigManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.model.entity.SelectItem
import com.cyvodex.module.syrato.R

class CompleteRiskCheckViewModel : BaseViewModel() {

    val buildingName = MutableLiveData<String>()
    val buildingInfos = MutableLiveData<String>()
    val images = MutableLiveData<List<Uri>>()
    val summary = MutableLiveData<String>()
    val riskLevelText = MutableLiveData<CharSequence>()
    val inspectorName = MutableLiveData<CharSequence>()
    val checkDate = MutableLiveData<String>()
    val reorganizeDeadline = MutableLiveData<String>()
    val reorganizeRequest = MutableLiveData<CharSequence>()

    /**
     * Starts as an empty building, so calling loadData before setBuilding shows that object's
     * defaults.
     */
    private var building = CyteRexBuilding()

    fun setBuilding(building: CyteRexBuilding): CompleteRiskCheckViewModel {
        this.building = building
        return this
    }

    fun loadData() {
        val dictJson = DictConfigManager.getManager().get("RiskLevelCodes")
        // Any exception while parsing is logged and yields null. The description lookup then falls
        // back to an empty string instead of failing.
        val jsonList = try {
            Gson().fromJson(dictJson, Array<SelectItem>::class.java).toList()
        } catch (e: Exception) {
            LogUtils.d("string to list error\n$dictJson")
            null
        }
        // Codes map as 1→A, 2→B, 4→C, 8→D. Any other code, for example 0 or 3, shows as E.
        val riskLevelStr = when (building.riskLevelCode) {
            1 -> "A"
            4 -> "C"
            2 -> "B"
            8 -> "D"
            else -> "E"
        }
        buildingName.value = building.buildingName
        buildingInfos.value = building.buildingInfos
        // A null file list gives an empty list, and files whose url is null are skipped.
        images.value = mutableListOf<Uri>().apply {
            (building.commonFilesOfCheck)?.forEach {
                it.url?.let { url ->
                    Uri.parse(url)?.apply {
                        add(this)
                    }
                }
            }
        }
        summary.value = building.summary
        // Builds three parts: the level line at size 14 in the content colour, a blank line at
        // size 4 used as a small gap, then the dictionary description. For code 2 with a matching
        // item, this shows "B 级" followed by that item's desc.
        riskLevelText.value = SpanUtils().apply {
            append("风险等级：$riskLevelStr 级${"\n"}")
            setFontSize(14, true)
            setForegroundColor(getColor(R.color.text_color_content))
            append(" ${"\n"}")
            setFontSize(4, true)
            val dispName = jsonList?.firstOrNull { it.code == building.riskLevelCode }?.desc ?: ""
            append(dispName)
        }.create()

        inspectorName.value = building.inspector?.nameWithSmallType
        // A missing check time leaves the text null rather than showing a bare suffix.
        checkDate.value = building.checkTime?.formatDate("yyyy-MM-dd")?.let { "$it 检查" }
        // Likewise, with no deadline the text is null.
        reorganizeDeadline.value = building.reorganizeDeadline?.reformatUtc("yyyy-MM-dd")?.let { "$it 日前落实整改" }

        val dictJson2 = DictConfigManager.getManager().get("ReorganizeRequests")
        val jsonList2 = try {
            Gson().fromJson(dictJson2, Array<SelectItem>::class.java).toList()
        } catch (e: Exception) {
            LogUtils.d("string to list error\n$dictJson2")
            null
        }
        // Matching here is by name, not code. When a match is found, the shown name is the
        // building's own value; when nothing matches, both name and description are empty even if
        // the building has a request.
        val reorganizeRequestSelectItem = jsonList2?.firstOrNull { it.name == building.reorganizeRequest }
        val reorganizeRequestStr = reorganizeRequestSelectItem?.name ?: ""
        val reorganizeRequestDesc = reorganizeRequestSelectItem?.desc ?: ""
        reorganizeRequest.value = SpanUtils()
            .append("整改要求： $reorganizeRequestStr${"\n"}")
            .setFontSize(14, true)
            .setForegroundColor(getColor(R.color.text_color_content))
            .append(" ${"\n"}")
            .setFontSize(4, true)
            .append(reorganizeRequestDesc)
            .create()
    }
}
