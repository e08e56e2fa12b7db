/*
 * Holds the state of one inspection screen. setup stores the place id, inspection time, optional
 * indicatorLevel2Id and home-page flag, and must run before loadPlaceAndItems, which returns early
 * without a place id. loadPlaceAndItems merges a place request with an item-list request. The two
 * mappers turn each JsonObject reply into a typed Result, and the subscriber routes a Place to
 * place and an item list to loadRawItems, which splits items into not-checked, passed and
 * not-passed lists with counts. updateItemStatus later moves one group item between those lists,
 * and publishBatchResult copies the counts into a batch record.
 */
package app.inspection.place

import androidx.lifecycle.MutableLiveData
import app.api.PlaceApi
import app.api.CyteRexItemApi
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.binding.toJson2
import app.firesafety.navigation.CyteRexHolder
import app.firesafety.ModuleInfo
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.entity.extend.CyteRexGroupItem
import com.cyvodex.app.base.model.entity.extend.CyteRexItemsRaw
import com.cyvodex.app.base.model.param.CyteRexItemParam
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.Observable
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

class CyteRexViewModel : BaseViewModel() {

    //<editor-fold desc="字段">
    var placeId: String? = null
    var indicatorLevel2Id: String? = null
    /**
     * Defaults to the creation time until setup replaces it, and is sent in the item query.
     */
    private var inspectionTime: Long = System.currentTimeMillis()
    /**
     * When true, the loaded Place has its homePage cleared before it is published.
     */
    private var hideHomePage = false

    val place = MutableLiveData<Place>()
    /**
     * Takes "loading", "error" or "content"; publishBatchResult acts only in "content".
     */
    val loadState = MutableLiveData<String>()
    //未检查项
    val notCheckedItems = MutableLiveData<List<CyteRexGroupItem>>()
    //已通过项
    val passedItems = MutableLiveData<List<CyteRexGroupItem>>()
    //未通过项
    val notPassedItems = MutableLiveData<List<CyteRexGroupItem>>()
    //未检查项,已通过项,未通过项 的数量
    val itemCounts = MutableLiveData<IntArray>()
    /**
     * Set only by loadRawItems: 0 when any item is unchecked, else 2 when any item failed, else 1.
     */
    val overallStatus = MutableLiveData<Int>()
    //</editor-fold>


    fun setup(
        placeId: String,
        inspectionTime: Long,
        indicatorLevel2Id: String?,
        hideHomePage: Boolean
    ): CyteRexViewModel = this.apply {
        this.placeId = placeId
        this.inspectionTime = inspectionTime
        this.hideHomePage = hideHomePage
        this.indicatorLevel2Id = indicatorLevel2Id
    }

    /**
     * Items are matched by indicatorLevel2_ID across the three lists; if several lists hold a
     * match, the last one searched (notPassedItems) wins, and with no match nothing changes.
     */
    fun updateItemStatus(item: CyteRexItem) {
        var groupItem: CyteRexGroupItem? = null
        listOf(notCheckedItems, passedItems, notPassedItems).forEach {
            it.value?.find { x -> x.indicatorLevel2_ID == item.indicatorLevel2?.indicatorLevel2_ID }?.let { found ->
                groupItem = found
            }
        }
        val removedItem = groupItem ?: return
        // 移动前的状态,用于更新数量
        val oldStatus = removedItem.status
        // Removal works on a copied list so observers receive a new value; a status other than 8,
        // 1, 32, 4, 16 or 64 removes nothing.
        when (removedItem.status) {
            8 -> {//未检查
                notCheckedItems.value = notCheckedItems.value?.toMutableList()?.apply { remove(removedItem) }
            }
            1, 32 -> {
                passedItems.value = passedItems.value?.toMutableList()?.apply { remove(removedItem) }
            }
            4, 16, 64 -> {
                notPassedItems.value = notPassedItems.value?.toMutableList()?.apply { remove(removedItem) }
            }
        }

        // The item is inserted at the head of the target list with the new status and scores
        // copied in, so a move from 8 to 4 makes it first in notPassedItems; a new status outside
        // these cases leaves it in no list.
        when (item.status) {
            8 -> {//未检查
                val list = (notCheckedItems.value ?: mutableListOf()).toMutableList()
                removedItem.run {
                    this.status = item.status
                    this.scores = item.scores
                }
                list.add(0, removedItem)
                notCheckedItems.value = list
            }
            1, 32 -> {
                val list = (passedItems.value ?: mutableListOf()).toMutableList()
                removedItem.run {
                    this.status = item.status
                    this.scores = item.scores
                }
                list.add(0, removedItem)
                passedItems.value = list
            }
            4, 16, 64 -> {
                val list = (notPassedItems.value ?: mutableListOf()).toMutableList()
                removedItem.run {
                    this.status = item.status
                    this.scores = item.scores
                }
                list.add(0, removedItem)
                notPassedItems.value = list
            }
        }

        // The array is changed in place, so counts [3,5,1] become [2,5,2] for a move from 8 to 4,
        // and reassigning the same array notifies observers again; nothing happens if counts were
        // never loaded.
        itemCounts.value?.let { counts ->
            when (oldStatus) {
                8 -> counts[0]--
                1, 32 -> counts[1]--
                4, 16, 64 -> counts[2]--
            }
            when (item.status) {
                8 -> counts[0]++
                1, 32 -> counts[1]++
                4, 16, 64 -> counts[2]++
            }
            itemCounts.value = counts
        }
    }

    fun loadPlaceAndItems() {
        val id = placeId ?: return
        loadState.value = "loading"
        val readSource = ApiFactory.instance.create(PlaceApi::class.java)
            .readPlace(id)
            .map(PlaceResultMapper())
        val items = CyteRexItemParam(
            ModuleInfo.description,
            inspectionTime,
            id,
            125
        )
        val listSource = ApiFactory.instance.create(CyteRexItemApi::class.java)
            .listItems(1, 50, items.toMap())
            .map(InspectionItemsMapper())

        // merge forwards each mapped result as it arrives, in either order, and completes only
        // after both sources complete.
        addDisposable(Observable.merge<Result<*>>(readSource, listSource)
            .ioToMain()
            .subscribeWithHandlers(
                { s, _ ->
                    ToastFacade.showShort(s)
                    loadState.value = "error"
                },
                onComplete = {
                    loadState.value = "content"
                }
            ) { x: Result<*> ->
                (x.data as? Place)?.run {
                    if (hideHomePage) this.homePage = null//如果隐藏了
                    place.value = this
                }
                (x.data as? List<CyteRexItemsRaw>)?.run {
                    loadRawItems(this)
                }
            })
    }

    /**
     * Each raw entry carries one status and nested groups; all its group items go to the matching
     * list, and their total size is added to that count.
     */
    private fun loadRawItems(list: List<CyteRexItemsRaw>?) {
        if (list == null) return
        val notChecked = arrayListOf<CyteRexGroupItem>()
        val passed = arrayListOf<CyteRexGroupItem>()
        val notPassed = arrayListOf<CyteRexGroupItem>()
        var notCheckedCount = 0
        var passedCount = 0
        var notPassedCount = 0

        list.forEach {
            // For example, an entry with status 32 holding groups of 2 and 3 items adds 5 to
            // passedCount; entries with any other status are ignored.
            val count = it.items?.sumBy { x -> x.items?.size ?: 0 } ?: 0
            when (it.status) {
                8 -> {//未检查
                    notCheckedCount += count
                    it.items?.forEach { g -> g.items?.let { notChecked.addAll(it) } }
                }
                1, 32 -> {
                    passedCount += count
                    it.items?.forEach { g -> g.items?.let { passed.addAll(it) } }
                }
                4, 16, 64 -> {
                    notPassedCount += count
                    it.items?.forEach { g -> g.items?.let { notPassed.addAll(it) } }
                }
            }
        }
        itemCounts.value = intArrayOf(notCheckedCount, passedCount, notPassedCount)
        notCheckedItems.value = notChecked
        passedItems.value = passed
        notPassedItems.value = notPassed

        // Unchecked items outrank failed ones here: counts [1,0,4] give 0, [0,3,4] give 2 and
        // [0,3,0] give 1.
        overallStatus.value = when {
            notCheckedCount != 0 -> 0//未检查
            notPassedCount != 0 -> 2
            else -> 1
        }
    }

    /**
     * 根据检查项数量组装PlaceInspectionBatchsRaw并发布
     */
    fun publishBatchResult(raw: CyteRexBatchsRaw) {
        // Nothing is published while loading or after an error, so the counts come from a
        // completed load.
        if (loadState.value != "content") {
            return
        }
        val counts = itemCounts.value
        raw.notCheckedItemCount = counts?.get(0) ?: 0//"未检查项"
        raw.passedItemCount = counts?.get(1) ?: 0//"通过项"
        raw.notPassedItemCount = counts?.get(2) ?: 0//"未通过项"

        // Unlike overallStatus, failed items take precedence: counts [0,2,1] give 4, [2,3,0] give
        // 8 and [0,5,0] give 1.
        val status = when {
            //存在未通过项则待整改,否则存在未检查项为未检查
            raw.notCheckedItemCount == 0 && raw.notPassedItemCount == 0 -> 1//已通过
            raw.notPassedItemCount != 0 -> 4//待整改
            else -> 8//未检查
        }
        raw.status = status
        // The record goes to a shared holder rather than back to the caller.
        CyteRexHolder.inspectionCache.value = raw
    }

    /**
     * An OK object reply has its "Place" and "Extras" entries read; Extras that fail to parse are
     * logged and treated as null, while a Place parse failure is not caught here. Other replies
     * yield a result with null data.
     */
    class PlaceResultMapper : Function<Result<JsonObject>, Result<Place>> {
        override fun apply(it: Result<JsonObject>): Result<Place> =
            if (it.code == ResultEnum.OK && it.data is JsonObject) {
                val raw = it.data as JsonObject
                val place = raw["Place"]?.let {
                    Gson().fromJson(it, Place::class.java)
                }
                val extras = raw["Extras"]?.let {
                    val json = it.toJson2()
                    json?.let {
                        try {
                            Gson().fromJson(json, Extras::class.java)
                        } catch (e: Exception) {
                            LogUtils.e("json to object error\n$json")
                            null
                        }
                    }
                }
                it.toObjectResult(place, extras)
            } else {
                it.toObjectResult(null)
            }
    }

    /**
     * Follows the same pattern as PlaceResultMapper, but reads "CyteRexItemsRawList" as an array
     * and converts it to a List before building the result.
     */
    class InspectionItemsMapper : Function<Result<JsonObject>, Result<List<CyteRexItemsRaw>>> {
        override fun apply(it: Result<JsonObject>): Result<List<CyteRexItemsRaw>> =
            if (it.code == ResultEnum.OK && it.data is JsonObject) {
                val raw = it.data as JsonObject
                val list = raw["CyteRexItemsRawList"]?.let {
                    Gson().fromJson(it, Array<CyteRexItemsRaw>::class.java)
                }
                val extras = raw["Extras"]?.let {
                    val json = it.toJson2()
                    json?.let {
                        try {
                            Gson().fromJson(json, Extras::class.java)
                        } catch (e: Exception) {
                            LogUtils.e("json to object error\n$json")
                            null
                        }
                    }
                }
                it.toListResult(list?.toList(), extras)
            } else {
                it.toListResult(null)
            }
    }
}
