/*
 * Loads the organization KPI ranking for the current filter's date and organization id into a
 * ListViewModel list. setFilter stores the filter and goes through refresh. changeFilter stores
 * it, sets footerState to 1 and calls loadData directly. The response passes through ResultMapper,
 * which turns a Result<JsonObject> into a Result holding the rank list and optional Extras.
 */
package com.cyvodex.minzongwei.ui.statistics.organization

import b.a.d.e_2
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.asJson
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.KPIRankByInspection
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.StatisticsService
import java.text.SimpleDateFormat

class OrganizationScoreViewModel : ListViewModel<KPIRankByInspection>() {

    private var filter: Filter? = null

    fun setFilter(filter: Filter) {
        this.filter = filter
        refresh()
    }

    override fun onCleared2() {

    }

    override fun loadData() {
        val time = filter?.time
        val organizationId = filter?.organizationId
        // Nothing is requested until the filter has both a time and an organization id; the time
        // is formatted as yyyy-MM-dd in the device's default time zone.
        if (time != null && organizationId != null) {
            addDisposable(ApiFactory.createService(StatisticsService::class.java)
                    .getOrganizationKPIRank("00000000-CA4D-4342-B71B-1C05693163BD", TimeUtils.millis2String(time, SimpleDateFormat("yyyy-MM-dd")), organizationId)
                    .c(ResultMapper)
                    .applySchedulers()
            )

        }
    }

    fun changeFilter(filter: Filter) {
        this.filter = filter
        footerState.value = 1
        loadData()
    }

    private object ResultMapper : e_2<Any, Result<List<KPIRankByInspection>>> {
        override fun a(t: Any): Result<List<KPIRankByInspection>> {
            return mapResult(t as Result<JsonObject>)
        }

        private fun mapResult(it: Result<JsonObject>): Result<List<KPIRankByInspection>> {
            // Only code 1 with a JsonObject payload is parsed, and every other response becomes a
            // list result with null data.
            return if (it.code != null && it.code == 1 && it.data is JsonObject) {
                val data = it.data as JsonObject

                // A missing "KPIRankByInspectionsRawList" key leaves items null, and that null
                // list is passed on.
                val items = data.get("KPIRankByInspectionsRawList")?.let {
                    Gson().fromJson(it, Array<KPIRankByInspection>::class.java)
                }

                // 解析Extras
                val extras = data.get("Extras")?.let {
                    it.asJson
                }?.let {
                    // Malformed Extras is logged and dropped as null, so the rank list still comes
                    // through; only JsonSyntaxException is caught.
                    try {
                        Gson().fromJson(it, Extras::class.java)
                    } catch (e: JsonSyntaxException) {
                        h.a("json to object error\n$it")
                        null
                    }
                }
                items?.toList().run { it.toListResult(this, extras) }
            } else {
                it.toListResult(null)
            }
        }
    }
}
