/*
 * Loads paged progress rows for a batch view and holds the labels shown with them. A Filter is
 * copied into the shared batchParam and kept in filter. loadData then reads both to choose an
 * endpoint, maps the JSON reply through ResultMapper and passes the stream to the paged base class
 * through refresh. applyFilter therefore has to run before loadData for the filter to take effect,
 * which is why showWarning and reloadWithFilter both apply it first.
 */
package app.inspection.batch2

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.delayAtLeast
import app.binding.toJson2
import app.imagepicker.PagedViewModel
import app.info.AppInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchProgress>() {

    /**
     * This is one mutable instance that starts at the current time with religionCode 0.
     * applyFilter changes its fields, and every loadData serialises it again through toMap.
     */
    private val batchParam = CyteRexBatchParam(
        date1 = System.currentTimeMillis(),
        project_ID = AppInfo.getVersionName(),
        religionCode = 0
    )

    /**
     * It is only changed through applyFilter, so filter and batchParam stay in step.
     */
    var filter: Filter? = null
        private set
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<CharSequence?>()
    val hint = MutableLiveData<CharSequence?>()

    // Turns the raw JSON response into a list result, carrying the optional extras along.
    object ResultMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {

        override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            // A non-OK code, or data that is not a JSON object, becomes a list result built with
            // null.
            return if (result.code != ResultEnum.OK || result.data !is JsonObject) {
                result.toListResult(null)
            } else {
                (result.data as JsonObject).let {
                    // A missing key gives a null array, and so a null list. A parse failure here
                    // is not caught, unlike the one for Extras below.
                    val rawArray: Array<CyteRexBatchProgress>? =
                        it["CyteRexBatchProgressRawList"]?.let {
                            Gson().fromJson(it,
                                Array<CyteRexBatchProgress>::class.java)
                        }
                    // Bad extras are logged and dropped as null, so the row list is still
                    // returned.
                    val extras: Extras? = it["Extras"]?.let {
                        val source = it.toJson2()
                        try {
                            Gson().fromJson(source, Extras::class.java)
                        } catch (ex: Exception) {
                            LogUtils.d("json to object error\n$source")
                            null
                        }
                    }
                    result.toListResult(rawArray?.toList(), extras)
                }
            }
        }
    }

    fun applyFilter(filter: Filter?) {
        this.filter = filter
        // date1 only changes when the filter has a time, otherwise the previous date stays. The
        // next two fields are overwritten even with null, so passing a null filter clears them.
        filter?.time?.let {
            batchParam.date1 = it.toLong()
        }
        batchParam.organization_ID = filter?.organization?.organization_ID
        batchParam.religionCode = filter?.religionCode
    }

    override fun loadData() {
        val service = ApiFactory.createService(CyteRexBatchApi::class.java)
        // The endpoint depends on the hierarchy level of the filtered organization.
        val apiResult = when (filter?.hierarchy) {
            2 -> service.progressOfAreas(batchParam.toMap())
            4 -> service.progressOfTowns(batchParam.toMap())
            else -> service.progressOfCitys(batchParam.toMap())
        }.map(ResultMapper)
        refresh(apiResult.delayAtLeast())
    }

    override fun release() {
    }

    fun showWarning(filter: Filter?, type: Int): CyteRexBatchViewModel {
        applyFilter(filter)
        // Type 1 and type 2 get their own labels, and every other value falls through to the third
        // pair. The same mapping is used for the subtitle.
        title.value = when (type) {
            1 -> "晾晒台：重点隐患"
            2 -> "晾晒台：超时未改"
            else -> "晾晒台：隐患过多"
        }
        subtitle.value = when (type) {
            1 -> "重点指标存在隐患"
            2 -> "隐患超时未整改"
            else -> "隐患过多场所"
        }
        // It returns itself so a caller can chain a call straight after setting the labels.
        return this
    }

    fun reloadWithFilter(filter: Filter?) {
        applyFilter(filter)
        // The filter is applied before refreshState is set, so batchParam already holds the new
        // values when that state changes.
        refreshState.value = 1
    }
}
