/*
 * Loads an inspection ranking for the filter's time and organization in a single request. loadMore
 * does nothing, so the whole list comes from loadData. setFilter or refreshWithFilter store the
 * filter, and loadData reads it only when it runs. KpiRankResultMapper unwraps the list and Extras
 * from the JsonObject before refresh receives them.
 */
package app.ui.inspection.rank

import app.api.KpiApi
import app.binding.toJson2
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.KPIRankByInspection
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function
import java.text.SimpleDateFormat

class InspectionRankViewModel: PagedViewModel<KPIRankByInspection>() {

    private var filter: Filter? = null

    /**
     * Stores the filter without starting a load and returns this for chaining.
     */
    fun setFilter(filter: Filter?): InspectionRankViewModel {
        this.filter = filter
        return this
    }

    /**
     * Stores the filter like setFilter, and also sets refreshState.
     */
    fun refreshWithFilter(filter: Filter?) {
        this.filter = filter
        refreshState.value = 1
    }

    override fun loadData() {
        // With no filter, or a filter lacking time or organizationId, the function returns before
        // any request. refresh is then never called and the current list stays as it is.
        filter?.let { filter->
            val time = filter.time ?: return
            val code = filter.organizationId ?: return
            val api = ApiFactory.obtain(KpiApi::class.java)
            // The time in milliseconds is sent as a yyyy-MM-dd date string, built by
            // SimpleDateFormat with the device's default time zone.
            api.rankByInspection(
                    ModuleInfo.description,
                    TimeUtils.millis2String(
                            time,
                            SimpleDateFormat("yyyy-MM-dd")
                    ),
                    code)
                    .map(KpiRankResultMapper)
                    .run { refresh(this) }
        }
    }


    /**
     * The ranking has no further pages.
     */
    override fun loadMore() {}

    /**
     * Returns the list-less result when the call failed or data is not a JsonObject. Otherwise it
     * parses "KPIRankByInspectionsRawList" and "Extras", and only a failure to parse Extras is
     * logged and replaced by null.
     */
    private object KpiRankResultMapper : Function<Result<JsonObject>, Result<List<KPIRankByInspection>>> {
        override fun apply(t: Result<JsonObject>): Result<List<KPIRankByInspection>> {
            var result: Result<List<KPIRankByInspection>>
            if (t.code != ResultEnum.OK || t.data !is JsonObject) {
                result = t.toListResult(null)
            } else {
                val data = t.data as JsonObject
                result = t.toListResult(
                        list = data.get("KPIRankByInspectionsRawList")
                                ?.run { Gson().fromJson(this, Array<KPIRankByInspection>::class.java) }
                                ?.toList(),
                        extras = data.get("Extras")?.run { toJson2() }?.run {
                            try {
                                Gson().fromJson(this, Extras::class.java)
                            } catch (e: Exception) {
                                LogUtils.d("json to object error\n$this")
                                null
                            }
                        }
                )
            }
            return result
        }
    }

    fun getFilter(): Filter? {
        return filter
    }

}
