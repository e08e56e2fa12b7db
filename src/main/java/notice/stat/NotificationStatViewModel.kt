/*
 * Loads per-organization event statistics for the current filter and turns them into EventStat
 * rows for the paged list. loadData picks one of three EventApi calls by filter.hierarchy. It
 * unpacks the EventStatRawList array and an optional Extras object from the JSON body, then hands
 * the mapped stream to refresh. buildEventStats sums every row's total and sets that sum as each
 * row's progressMax, so each row is scaled against the whole. applyFilter and updateFilter both
 * set the filter before loading, because loadData reads it.
 */
package notice.stat

import app.api.EventApi
import app.binding.BindingUtils
import app.binding.delayAtLeast
import app.imagepicker.PagedViewModel
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.virtual.EventStat
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory

class NotificationStatViewModel : PagedViewModel<EventStat>() {

    var filter: Filter? = null

    fun updateFilter(f: Filter) {
        filter = f
        // The filter must be assigned first, because the reload reads it through loadData.
        reloadDeprecated()
    }

    override fun loadData() {
        // With no filter, status defaults to 1, and the organization and type IDs are null.
        val status = filter?.status ?: 1
        val api = ApiFactory.createService(EventApi::class.java)
        val f = filter?.organization?.organization_ID
        val t = filter?.eventTypeID
        // Hierarchy 2 calls statsOfAreas and 4 calls statsOfTowns. Any other value, null included,
        // calls statsOfCitys.
        val flowable = when (filter?.hierarchy) {
            2 -> {
                api.statsOfAreas(f, status, t)
            }
            4 -> {
                api.statsOfTowns(f, status, t)
            }
            else -> {
                api.statsOfCitys(f, status, t)
            }
        }
        .map {
            val listResult: Result<List<OrganizationDict>>
            // Only an OK code with a JSON object body is parsed. Otherwise the result carries null
            // data and ends as an empty list.
            if (it.code == ResultEnum.OK && it.data is JsonObject) {

                val dataJson = (it.data as JsonObject)
                val list = dataJson["EventStatRawList"]?.let { json ->
                    Gson().fromJson(json, Array<OrganizationDict>::class.java)
                }
                val extra = dataJson["Extras"]?.let { json ->
                    val jsonElement = BindingUtils.toJson2(json)
                    // A malformed Extras block is logged and dropped rather than failing the load,
                    // and the parsed row list is still used.
                    try {
                        Gson().fromJson(jsonElement, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.e("json to object error\n$jsonElement")
                        null
                    }
                }
                listResult = it.toListResult(list?.toList(), extra)
            } else {
                listResult = it.toListResult(null)
            }
            val list = listResult.data?.let { list ->
                buildEventStats(list)
            } ?: emptyList()
            listResult.toListResult(list)
        }.delayAtLeast()

        refresh(flowable)
    }

    override fun loadMore() {}

    fun applyFilter(filter: Filter?) {
        filter ?: return
        this.filter = filter
        // Setting 1 enables pull-to-refresh in NotificationStatFragment before the load starts.
        this.refreshState.value = 1
        loadData()
    }

    /**
     * 将各单位的数据转换为统计项，并设置统计总数
     */
    fun buildEventStats(list: List<OrganizationDict>): List<EventStat> {

        val eventStatList = arrayListOf<EventStat>()
        var totalSum = 0
        val listSize = list.size

        (0 until listSize).forEach { i ->
            val dict = list[i]

            LogUtils.i(Gson().toJson(dict))
            val stat = dict.toEventStat()
            // Rows without an organizationDict add 0. For example, totals of 3, 5 and 2 give
            // totalSum 10, and every row's progressMax becomes 10.
            totalSum += stat.organizationDict?.totals ?: 0
            eventStatList.add(stat)
        }

        // update sum properties
        eventStatList.forEach { stat ->
            stat.progressMax = totalSum
        }

        return eventStatList
    }

    fun OrganizationDict.toEventStat(): EventStat {
        val dict = this
        return EventStat()
            .apply {
                organizationDict = dict
            }
            .apply {
                count = dict.totals
            }
            .apply {
                // The label is nickname when it is non-empty, otherwise name. When nickname is
                // null, address keeps its default even if name is set.
                dict.nickname?.let { name ->
                    if (name.isNotEmpty()) {
                        address = name
                    } else {
                        dict.name?.let { fullName ->
                            address = fullName
                        }
                    }
                }
            }
    }

}
