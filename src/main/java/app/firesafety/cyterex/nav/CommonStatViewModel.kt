/*
 * Loads batch progress for the common statistics screen and holds the texts shown for a chosen
 * status type. showStatus or reload applies a filter to the shared request parameters. loadData
 * then reads those parameters and the filter's hierarchy to pick the towns, areas or cities
 * endpoint. The response is parsed by CommonStatMapper, passed through delayAtLeast and handed to
 * the paged base class through refresh.
 */
package app.firesafety.cyterex.nav

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.delayAtLeast
import app.binding.toJson2
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

class CommonStatViewModel : PagedViewModel<CyteRexBatchProgress>() {

    val toastMessage = MutableLiveData<String>()
    val summaryText = MutableLiveData<CharSequence>()
    val progressText = MutableLiveData<CharSequence>()

    /**
     * Starts from the current time and the user's organization. applyFilter overwrites the
     * organization and religion code, but keeps date1 when the filter has no time.
     */
    private val batchParam = CyteRexBatchParam(
        date1 = System.currentTimeMillis(),
        organization_ID = UserManager.instance.organization.organization_ID,
        religionCode = 0
    )

    var filter: Filter? = null

    override fun loadData() {
        val base = ApiFactory.createService(CyteRexBatchApi::class.java)
        // Hierarchy 4 selects towns and 2 selects areas. Any other value, including a null filter,
        // selects cities.
        val observable = when (filter?.getHierarchy()) {
            4 -> base.progressOfTowns(batchParam.toMap())
            2 -> base.progressOfAreas(batchParam.toMap())
            else -> base.progressOfCitys(batchParam.toMap())
        }.map(CommonStatMapper).delayAtLeast()

        refresh(observable)

    }

    fun applyFilter(filter: Filter?){
        this.filter = filter
        // A null time leaves the previous date1 in place. The organization and religion code, by
        // contrast, become null along with the filter.
        filter?.time?.let {
            batchParam.date1 = it.toLong()
        }
        batchParam.organization_ID = filter?.organization?.organization_ID
        batchParam.religionCode = filter?.getReligionCode()
    }

    /**
     * The filter is applied before refreshState changes, so a load started by that change sees the
     * new parameters.
     */
    fun reload(filter: Filter?){
        applyFilter(filter)
        refreshState.value = 1
    }

    /**
     * Type 1 labels key-indicator hazards, type 2 hazards not rectified in time, and any other
     * value places with too many hazards. It returns this so it can be chained after construction.
     */
    fun showStatus(filter: Filter?,type: Int) : CommonStatViewModel {
        applyFilter(filter)
        toastMessage.value = when(type) {
            1 -> "晾晒台：重点隐患"
            2 -> "晾晒台：超时未改"
            else -> "晾晒台：隐患过多"
        }
        summaryText.value = when (type){
            1 -> "重点指标存在隐患"
            2 -> "隐患超时未整改"
            else -> "隐患过多场所"
        }
        return this
    }

    override fun release() {

    }

    object CommonStatMapper :
        Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
        override fun apply(it: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            // Parses the same way as BatchProgressMapper, but the list keeps the order the server
            // sent.
            return if (it.code != ResultEnum.OK || it.data !is JsonObject) {
                it.toListResult(null)
            } else {
                val jsonObject = it.data as JsonObject
                it.toListResult(
                    list = jsonObject.get("CyteRexBatchProgressRawList")?.let {
                        Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java)
                    }?.toList(),
                    extras = jsonObject.get("Extras")?.run {
                        val json = toJson2(this)
                        // A failure to parse Extras is logged and gives null extras, while the
                        // list is still returned.
                        try {
                            Gson().fromJson(json, Extras::class.java)
                        } catch (e: Exception) {
                            LogUtils.e("json to object error\n$json")
                            null
                        }
                    }
                )
            }
        }
    }
}
