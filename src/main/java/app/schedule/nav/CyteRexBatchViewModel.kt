/*
 * Loads paged batch-progress rows for the current filter. Setting filter copies its time,
 * organization and religion code into batchParam. loadData picks one of three CyteRexBatchApi
 * queries by the filter's hierarchy, sends batchParam as a map, and turns the JSON reply into a
 * list through ProgressListMapper before passing the stream to refresh. The filter must therefore
 * be set before loadData runs for the query to use it; applyFilter sets it and also sets
 * refreshState.
 */
package app.schedule.nav

import app.api.CyteRexBatchApi
import app.binding.delayAtLeast
import app.binding.toJson2
import app.imagepicker.PagedViewModel
import app.firesafety.ModuleInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchProgress>() {

    var filter: Filter? = null
        set(value) {
            field = value
            // date1 changes only when the new filter has a time, so a filter without one keeps the
            // earlier date. organization_ID and religionCode below are overwritten even when the
            // new value is null.
            value?.time?.toLong()?.let {
                batchParam.date1 = it
            }
            batchParam.organization_ID = value?.organization?.organization_ID
            batchParam.religionCode = value?.getReligionCode()
        }

    /**
     * date1 starts at the time the view model is created; a filter with a time replaces it.
     */
    val batchParam = CyteRexBatchParam(
        date1 = System.currentTimeMillis(),
        project_ID = ModuleInfo.description,
        religionCode = 0
    )

    override fun release() {
    }

    override fun loadData() {
        // the filter's hierarchy level picks which progress query is used
        val call = when(filter?.getHierarchy()){
            // Hierarchy 2 uses progressOfAreas and 4 uses progressOfTowns. Any other value,
            // including a null filter, uses progressOfCitys.
            2 -> {
                ApiFactory.createService(CyteRexBatchApi::class.java).progressOfAreas(batchParam.toMap())
            }
            4 ->  ApiFactory.createService(CyteRexBatchApi::class.java).progressOfTowns(batchParam.toMap())
            else ->  ApiFactory.createService(CyteRexBatchApi::class.java).progressOfCitys(batchParam.toMap())
        }

        // The query is only assembled here; the mapping and delayAtLeast are applied to the stream
        // before refresh receives it.
        val source = call.map(ProgressListMapper)
        refresh(source.delayAtLeast())

    }

    object ProgressListMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
        override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            val result : Result<List<CyteRexBatchProgress>>
            // Only code 1 with JsonObject data is parsed. Any other code, or a null or non-object
            // body, gives a list result with null data.
            when(t.code){
                1 -> {
                    if (t.data is JsonObject) {
                        val r = t.data as JsonObject
                        // A missing CyteRexBatchProgressRawList key yields null data
                        // rather than an empty list.
                        val progressArray = r.get("CyteRexBatchProgressRawList")
                            ?.let { Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java) }

                        // A bad Extras value is logged and becomes null while the progress list is
                        // kept. A Gson failure on the progress array above is not caught and
                        // leaves apply as an exception.
                        val extras = (r.get("Extras"))?.let { toJson2(it) }?.let {
                            try {
                                Gson().fromJson(it, Extras::class.java)
                            } catch (e: Exception) {
                                LogUtils.e("json to object error\n$it")
                                null
                            }
                        }
                        result = t.toListResult(list = progressArray?.toList(), extras = extras)
                    } else {
                        result = t.toListResult(null)
                    }
                }
                else -> result = t.toListResult(null)
            }
            return result
        }
    }

    /**
     * Sets the filter without touching refreshState and returns this, so it can be chained when
     * the view model is set up.
     */
    fun withFilter(filter1: Filter): CyteRexBatchViewModel {
        filter = filter1
        return this
    }
    fun applyFilter(filter1: Filter) {
        filter = filter1
        // Set after the filter, so the setter has already written the new values into batchParam
        // by the time refreshState changes.
        refreshState.value = 1
    }
}
