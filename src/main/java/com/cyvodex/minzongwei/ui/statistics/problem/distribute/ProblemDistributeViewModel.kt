/*
 * Loads problem-count rows for the distribution screen, either per organization at the filter's
 * hierarchy or per place for one indicator. loadIndicator is the entry point. It puts the
 * indicator name into titleLiveData, stores the indicator id and the filter in the shared
 * indicatorParam, records the mode and calls refresh. loadData then routes on the stored mode.
 * Both loaders send indicatorParam as a map and unpack a raw-list key and an "Extras" key from the
 * response. loadMore is empty, so no paging happens.
 */
package com.cyvodex.minzongwei.ui.statistics.problem.distribute

import android.arch.lifecycle.m
import com.google.gson.n
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.gsonObj
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.extension.withDelay
import com.cyvodex.minzongwei.manager.organization.OrganizationDict
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.entity.BaseEntity
import com.cyvodex.minzongwei.model.entity.IndicatorStatOfPlacesByProblem
import com.cyvodex.minzongwei.model.entity.IndicatorStatOfProblem
import com.cyvodex.minzongwei.model.param.IndicatorParam
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.StatisticsApi

class ProblemDistributeViewModel : ListViewModel<BaseEntity>() {

    private val titleLiveData = m<String>()
    fun getTitle() = titleLiveData

    /**
     * One parameter object is reused across loads. setFilter overwrites date, religion code,
     * organization and status. indicatorLevel2_ID changes only in loadIndicator, so
     * setFilterAndRefresh keeps the last indicator.
     */
    private val indicatorParam = IndicatorParam()
    private var filter: Filter? = null
    fun getFilter() = filter

    /**
     * A null filter clears date, religion code and organization. status is set to 4 on every call.
     */
    fun setFilter(filter: Filter?) {
        this.filter = filter
        indicatorParam.date1 = filter?.time
        indicatorParam.religionCode = filter?.religionCode
        indicatorParam.organization_ID = filter?.organization?.organization_ID
        indicatorParam.status = 4
    }

    private var isIndicatorMode = false

    /**
     * The indicator id and mode must be set before refresh, since loadData reads both.
     */
    fun loadIndicator(filter: Filter, indicator: IndicatorStatOfProblem?, isIndicatorMode: Boolean) {
        titleLiveData.value = indicator?.indicatorLevel2Name
        indicatorParam.indicatorLevel2_ID = indicator?.indicatorLevel2_ID
        setFilter(filter)
        this.isIndicatorMode = isIndicatorMode
        refresh()
    }

    override fun loadMore() {

    }

    /**
     * isIndicatorMode true loads per-place stats; false loads organization stats for the filter's
     * hierarchy.
     */
    override fun loadData() {
        if (isIndicatorMode) {
            loadPlacesStat()
        } else {
            loadListByHierarchy()
        }
    }

    private fun loadListByHierarchy() {
        // Hierarchy 1 uses the city endpoint, 2 the area endpoint and 4 the town endpoint. Any
        // other value, including null or 8, falls back to the city endpoint.
        val observable = when (filter?.hierarchy) {
            1 -> ApiFactory.createService(StatisticsApi::class.java).getCityStatsByProblem(indicatorParam.toMap())
            2 -> ApiFactory.createService(StatisticsApi::class.java).getAreaStatsByProblem(indicatorParam.toMap())
            4 -> ApiFactory.createService(StatisticsApi::class.java).getTownStatsByProblem(indicatorParam.toMap())
            else -> ApiFactory.createService(StatisticsApi::class.java).getCityStatsByProblem(indicatorParam.toMap())
        }.c {
            // The key must follow the same hierarchy choice as the endpoint. For example,
            // hierarchy 2 reads "IndicatorStatOfAreasByProblemRawList"; a mismatched key yields no
            // rows.
            val key = when (filter?.hierarchy) {
                1 -> "IndicatorStatOfCitysByProblemRawList"
                2 -> "IndicatorStatOfAreasByProblemRawList"
                4 -> "IndicatorStatOfTownsByProblemRawList"
                else -> "IndicatorStatOfCitysByProblemRawList"
            }
            val list = ArrayList<OrganizationDict>()
            // A code other than 1, or data of another type, gives a result with a null list.
            val result = if (it.code == 1 && it.data is n) {
                val jsonObject = it.data as n
                val statsJsonArray = jsonObject.a(key)
                val stats = statsJsonArray?.gsonObj(Array<OrganizationDict>::class.java)
                // Extras is turned back into a JSON string and then parsed into Extras.
                val extrasJsonStr = jsonObject.a("Extras")?.toJsonString()
                val extras = extrasJsonStr?.gsonObj(Extras::class.java)
                it.toListResult(stats?.toList(), extras)
            } else {
                it.toListResult(null)
            }
            // The value returned is a fresh result built only from the copied list, not the result
            // above that carried extras.
            result.data?.forEach { item -> list.add(item) }
            it.toListResult(list)
        }
        // Organization loads go through withDelay; place loads are added without it.
        addDisposable(observable.withDelay())
    }

    private fun loadPlacesStat() {
        val observable = ApiFactory.createService(StatisticsApi::class.java).getPlaceStatsByProblem(indicatorParam.toMap()).c {
            val list = ArrayList<BaseEntity>()
            val result = if (it.code == 1 && it.data is n) {
                val jsonObject = it.data as n
                val statsJsonArray = jsonObject.a("IndicatorStatOfPlacesByProblemRawList")
                val stats = statsJsonArray?.gsonObj(Array<IndicatorStatOfPlacesByProblem>::class.java)
                val extrasJsonStr = jsonObject.a("Extras")?.toJsonString()
                val extras = extrasJsonStr?.gsonObj(Extras::class.java)
                it.toListResult(stats?.toList(), extras)
            } else {
                it.toListResult(null)
            }
            result.data?.forEach { item ->
                list.add(item)
            }
            it.toListResult(list)
        }
        addDisposable(observable)
    }

    /**
     * Does not call refresh; it only stores the filter and sets footerState to 1.
     */
    fun setFilterAndRefresh(filter: Filter) {
        setFilter(filter)
        footerState.value = 1
    }

}
