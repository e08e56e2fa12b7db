/*
 * Loads one problem's statistics as a paged list of BaseEntity rows, either per organization or
 * per place. setProblem stores the problem's level-2 ID and name, applies the filter to the shared
 * params object and starts a load; refreshWithFilter reapplies a new filter. loadData picks the
 * request from placeListMode and the filter's hierarchy, maps each JSON response to a list result,
 * wraps it with delayAtLeast and passes it to refresh.
 */
package app.inspection.stat.problem.statistics

import androidx.lifecycle.MutableLiveData
import app.binding.BindingUtils
import app.binding.delayAtLeast
import app.imagepicker.PagedViewModel
import com.blankj.utilcode.util.LogUtils
import app.api.IndicatorApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.param.IndicatorParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory

/**
 * 问题统计 ViewModel
 */
class ProblemStatisticsViewModel : PagedViewModel<BaseEntity>() {
    /**
     * Mutated in place by setProblem and applyFilter; every request sends its current map.
     */
    val params = IndicatorParam()
    var filter: Filter? = null

    /**
     * Read by each loadData call, so it has to be set before a load starts, as setProblem does.
     */
    var placeListMode = false

    val title = MutableLiveData<String?>()

    fun setProblem(filter: Filter?, problem: IndicatorStatOfProblem?, isPlaceList: Boolean) {
        title.value = problem?.indicatorLevel2Name
        params.indicatorLevel2_ID = problem?.indicatorLevel2_ID

        applyFilter(filter)
        placeListMode = isPlaceList

        // The load starts only after the filter and mode are stored.
        reloadDeprecated()
    }

    private fun applyFilter(filter: Filter?) {
        this.filter = filter

        params.date1 = filter?.time
        params.religionCode = filter?.religionCode
        params.organization_ID = filter?.organization?.organization_ID
        params.status = 4
    }

    fun refreshWithFilter(filter: Filter?) {
        applyFilter(filter)
        // The fragment observes this value and enables load more when it is 1.
        refreshState.value = 1
    }

    @SuppressWarnings("CheckResult")
    override fun loadData() {
        if (placeListMode) {
            loadPlaces()
        } else {
            loadStatistics()
        }
    }

    private fun loadPlaces() {
        val request = ApiFactory.createService(IndicatorApi::class.java)
            .statOfPlacesByProblem(params.toMap())
            .map(PlaceStatsMapper)
            .delayAtLeast()

        refresh(request)
    }

    @SuppressWarnings("CheckResult")
    private fun loadStatistics() {
        // Read once, so the response is parsed with the key of the endpoint it came from.
        val filter = filter
        val request = ApiFactory.createService(IndicatorApi::class.java).let {
            // Hierarchy 2 uses the area endpoint, 4 the town endpoint, and any other value, null
            // included, the city endpoint; for example, hierarchy 3 calls statOfCitysByProblem.
            when (filter?.hierarchy) {
                2 -> it.statOfAreasByProblem(params.toMap())
                4 -> it.statOfTownsByProblem(params.toMap())
                else -> it.statOfCitysByProblem(params.toMap())
            }
        }.map { res: Result<JsonObject?> ->
            val collectionName = when (filter?.hierarchy) {
                2 -> "IndicatorStatOfAreasByProblemRawList"
                4 -> "IndicatorStatOfTownsByProblemRawList"
                else -> "IndicatorStatOfCitysByProblemRawList"
            }

            val list: MutableList<BaseEntity> = ArrayList()
            // A non-OK code or a non-object payload yields an empty list; a missing key leaves
            // dicts null with the same outcome.
            val raw = if (res.code == ResultEnum.OK && res.data is JsonObject) {
                val rawValues = res.data as JsonObject
                val elements = rawValues.get(collectionName)
                val dicts = if (elements != null) Gson().fromJson(
                    elements,
                    Array<OrganizationDict>::class.java
                ) else null
                val array = rawValues.get("Extras")
                var extra: Extras? = null
                array?.let { BindingUtils.toJson2(it) }?.let {
                    // A failed Extras parse is only logged, leaving extra null.
                    try {
                        extra = Gson().fromJson(it, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.d("json to object error\n$it")
                    }
                }

                res.toListResult(dicts?.toList(), extra)
            } else {
                res.toListResult(null)
            }

            raw.data?.let {
                list.addAll(it)
            }

            res.toListResult(list)
        }.delayAtLeast()

        refresh(request)
    }

    override fun release() {
    }
}
