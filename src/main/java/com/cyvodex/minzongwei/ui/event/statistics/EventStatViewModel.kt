/*
 * Fetches event counts per organization for the statistics screen and turns them into EventStat
 * rows. The current Filter picks the endpoint, the status, the organization and the event type,
 * and applyFilter and updateFilter both store a new filter and reload. Each response is parsed
 * from raw JSON into OrganizationDict entries, then buildEventStats converts them and gives every
 * row a shared progress maximum. All rows come from one refresh request, since load-more does
 * nothing.
 */
package com.cyvodex.minzongwei.ui.event.statistics

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.virtual.EventStat
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import app.api.EventApi as ApiService

class EventStatViewModel : ListViewModel<EventStat>() {

    private var filter: Filter? = null

    fun applyFilter(filter: Filter) {
        this.filter = filter
        refresh()
    }

    override fun onRefresh() {
        // With no filter yet, status falls back to 1 and the organization and event type are null.
        val status = filter?.status ?: 1
        val api = ApiFactory.createService(ApiService::class.java)
        // Hierarchy 2 asks for area stats and 4 for town stats; any other value, null included,
        // asks for city stats.
        val request = when (filter?.hierarchy) {
            2 -> api.statsOfAreas(filter?.organization?.organization_ID, status, filter?.eventTypeID)
            4 -> api.statsOfTowns(filter?.organization?.organization_ID, status, filter?.eventTypeID)
            else -> api.statsOfCitys(filter?.organization?.organization_ID, status, filter?.eventTypeID)
        }
        val observable = request
                .map { t ->
                    val result: Result<List<OrganizationDict>>
                    if (t.code == ResultEnum.OK && t.data is JsonObject) {
                        val json = t.data as JsonObject
                        val event = json.get("EventStatRawList")?.let { Gson().fromJson(it, Array<OrganizationDict>::class.java) }
                        val extras = json.get("Extras")?.toJsonString()?.let {
                            try {
                                Gson().fromJson(it, Extras::class.java)
                            } catch (e: JsonSyntaxException) {
                                LogUtils.v("json to object error\n$it")
                                null
                            }
                        }
                        result = t.toListResult(event?.toList(), extras)
                    } else {
                        result = t.toListResult(null)
                    }

                    // When the parsed list is null, the rows become an empty list.
                    result.toListResult(result.data?.let { buildEventStats(it) } ?: listOf())
                }
                .applySchedulers()
        this.bindRefresh(observable)
    }

    override fun onLoadMore() {

    }

    /**
     * Unlike applyFilter, this ignores null, sets footerState to 1 and calls onRefresh directly
     * instead of refresh().
     */
    fun updateFilter(filter: Filter?) {
        if (filter == null) return
        this.filter = filter
        this.footerState.value = 1
        onRefresh()
    }

    /**
     * Two passes are needed because the shared maximum is known only after every row's totals are
     * summed. For totals 3, 5 and 2, max is 10 and the bars show 3/10, 5/10 and 2/10; an empty
     * list gives no rows.
     */
    private fun buildEventStats(list: List<OrganizationDict>): List<EventStat> {
        val newList = mutableListOf<EventStat>()
        var max = 0
        for (organizationDict in list) {
            LogUtils.d(Gson().toJson(organizationDict).toString())

            val stat = buildEventStat(organizationDict)
            max += stat.organizationDict?.totals ?: 0
            newList.add(stat)
        }
        // 刷新进度
        for (stat in newList) {
            stat.progressMax = max
        }
        return newList
    }

    private fun buildEventStat(organizationDict: OrganizationDict): EventStat {
        val stat = EventStat()
        stat.organizationDict = organizationDict
        stat.count = organizationDict.totals
        // The display name is the nickname when it is non-empty, otherwise the name; if both are
        // missing, address keeps EventStat's default.
        val nickname = organizationDict.nickname
        if (nickname != null && nickname.isNotEmpty()) {
            stat.address = nickname
        } else organizationDict.name?.let { stat.address = it }

        return stat
    }
}
