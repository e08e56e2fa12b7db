/*
 * Holds the inspection results for one place and splits them into pending, qualified and problem
 * groups for the tab fragments. loadItems records the place and second-level indicator, requests
 * the list and maps the JSON reply through InspectionItemsMapper. splitGroups takes such a list
 * and publishes the three group lists, their item counts and the tab to open first. placeId and
 * indicatorLevel2Id are set only by loadItems, so they stay null until it has run.
 */
package app.inspection.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.CyteRexItemApi
import app.binding.toJson2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.CyteRexGroup
import com.cyvodex.app.base.model.entity.CyteRexItemsRaw
import com.cyvodex.app.base.model.param.CyteRexItemParam
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observable
import io.reactivex.functions.Function

class CyteRexViewModel : ViewModel() {
    /**
     * Read by InspectGroupFragment when it builds its adapter, so a null here reaches the adapter
     * if loadItems has not run before the tab views are created.
     */
    var placeId: String? = null
        private set
    /**
     * Used by InspectGroupFragment.scrollToPlace to find the group to scroll to; null turns
     * scrolling off.
     */
    var indicatorLevel2Id: String? = null
        private set

    /**
     * 待查项 liveData
     */
    val pendingGroups = MutableLiveData<List<CyteRexGroup>>()

    /**
     * 合格项 liveData
     */
    val qualifiedGroups = MutableLiveData<List<CyteRexGroup>>()

    /**
     * 问题项 liveData
     */
    val problemGroups = MutableLiveData<List<CyteRexGroup>>()

    /**
     * Three item totals in the order pending, qualified, problem; each counts the items inside the
     * groups, not the groups themselves.
     */
    val groupCounts = MutableLiveData<IntArray>()

    /**
     * Pager index chosen by splitGroups, which PlaceInspectDetailFragment applies as the current
     * pager item.
     */
    val defaultTab = MutableLiveData<Int>()

    /**
     * 分组
     * @param itemsRawList 原场所检查明细
     */
    fun splitGroups(itemsRawList: List<CyteRexItemsRaw>) {
        val counts = intArrayOf(0, 0, 0)
        val pendingGroups = mutableListOf<CyteRexGroup>()
        val qualifiedGroups = mutableListOf<CyteRexGroup>()
        val problemGroups = mutableListOf<CyteRexGroup>()
        itemsRawList.forEach { itemsRaw ->
            val items = itemsRaw.items

            // Sums items over every group of this entry; a null group list or a null item list
            // adds 0, so groups of 2 and 3 items give 5.
            var count = 0
            items?.forEach { group ->
                count += group.items?.size ?: 0
            }

            // Entries whose status is not 8, 1 or 4 are dropped and counted nowhere.
            when (itemsRaw.status) {
                8 -> { // 待查项
                    items?.let { pendingGroups.addAll(it) }
                    // Counts are added, so with repeated statuses they match every entry's
                    // appended groups.
                    counts[0] += count
                }
                1 -> { // 合格项
                    items?.let { qualifiedGroups.addAll(it) }
                    counts[1] += count
                }
                4 -> { // 问题项
                    items?.let { problemGroups.addAll(it) }
                    counts[2] += count
                }
                else -> {
                }
            }
        }

        // Every LiveData is replaced on each call, so a second call discards the groups from the
        // first.
        this.pendingGroups.value = pendingGroups
        this.qualifiedGroups.value = qualifiedGroups
        this.problemGroups.value = problemGroups
        this.groupCounts.value = counts

        // Pending items win over problem items: counts [2, 0, 5] give 0, [0, 4, 5] give 2, and [0,
        // 4, 0] give 1.
        defaultTab.value = when {
            counts[0] != 0 -> 0 //有待查项显示待查项
            counts[2] != 0 -> 2 //有问题项显示问题项
            else -> 1
        }
    }

    /**
     * 加载指标集列表
     */
    fun loadItems(placeId: String, date: Long, indicatorLevel2Id: String? = null): Observable<Result<List<CyteRexItemsRaw>>> {
        this.placeId = placeId
        this.indicatorLevel2Id = indicatorLevel2Id

        val param = CyteRexItemParam(date1 = date, place_ID = placeId, status = 13)
        // The reply arrives as a raw JsonObject and is turned into typed entries by
        // InspectionItemsMapper before subscribers see it.
        return ApiFactory.createService(CyteRexItemApi::class.java).listItems(1, 50, param.toMap())
                .map(InspectionItemsMapper)
    }

    object InspectionItemsMapper : Function<Result<JsonObject>, Result<List<CyteRexItemsRaw>>> {
        override fun apply(result: Result<JsonObject>): Result<List<CyteRexItemsRaw>> {
            // Only an OK result carrying a JsonObject is parsed; any other result is converted
            // with a null list.
            return if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val json = result.data as JsonObject

                // A missing key leaves beans null, which reaches toListResult as a null list
                // rather than an empty one.
                val j = json.get("CyteRexItemsRawList")
                val beans: Array<CyteRexItemsRaw>? = j?.let {
                    Gson().fromJson(it, Array<CyteRexItemsRaw>::class.java)
                }

                val extrasJson = json.get("Extras")
                val extras: Extras? = extrasJson?.let {
                    val value = it.toJson2()
                    // A malformed Extras value is logged and becomes null instead of failing the
                    // whole result, and the parsed list is still returned.
                    try {
                        Gson().fromJson(value, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.d("json to object error\n" + value)
                        null
                    }
                }

                result.toListResult(beans?.toList(), extras)
            } else {
                result.toListResult(null)
            }
        }

    }

}
