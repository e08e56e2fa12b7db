/*
 * Loads one place and its inspection items, then keeps three status-filtered item lists and their
 * counts in LiveData for observers. load stores the place id, timestamp and tag and calls
 * fetchData, which merges two API requests whose JSON is turned into typed results by PlaceMapper
 * and InspectionItemsMapper. Each emitted result is routed by its data type, either to place or
 * through applyItems, which fills the rectifying, qualified and unqualified lists and counts.
 * updateItem works only on lists already filled this way and moves one item between them when its
 * status changes.
 */
package com.cyvodex.minzongwei.ui.fireSafety.detail

import android.arch.lifecycle.MutableLiveData
import b.a.Observable
import b.a.d.Function
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.AppConstants
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.applyDefaultSchedulers
import com.cyvodex.minzongwei.extension.jsonToString
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeWithCallbacks
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.Place
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem
import com.cyvodex.minzongwei.model.entity.CyteRexItem
import com.cyvodex.minzongwei.model.entity.CyteRexItemsRaw
import com.cyvodex.minzongwei.model.param.CyteRexItemParam
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.a.InspectionApi2
import com.cyvodex.minzongwei.network.a.PlaceApi

class FireSafetyViewModel : BaseViewModel() {

    /**
     * Defaults to the construction time, so a fetch that runs before load gets a timestamp uses
     * the moment the view model was created.
     */
    private var timestamp = System.currentTimeMillis()
    private var sourceTag: String? = null
    var placeId: String? = null
        private set
    val place = MutableLiveData<Place>()
    val loadStatus = MutableLiveData<String>()
    val rectifyingData = MutableLiveData<List<CyteRexGroupItem>>()
    val qualifiedData = MutableLiveData<List<CyteRexGroupItem>>()
    val unQualifiedData = MutableLiveData<List<CyteRexGroupItem>>()
    //待整改数量，合格数量，不合格数量
    val counts = MutableLiveData<IntArray>()

    fun load(placeID: String, timestamp: Long, sourceTag: String?) {
        this.placeId = placeID
        this.timestamp = timestamp
        // A null tag keeps the previously stored tag rather than clearing it.
        if (sourceTag != null) this.sourceTag = sourceTag

        fetchData()
    }

    fun fetchData() {
        // Without a place id set by load this returns before changing loadStatus, so calling
        // fetchData first does nothing; later calls repeat the last load with the same parameters.
        val placeId = this.placeId ?: return

        loadStatus.value = "loading"

        val placeSource = ApiFactory.create(PlaceApi::class.java)
                .getPlace(placeId)
                .map(PlaceMapper)

        // status mask: 1 | 4 | 8 | 16 | 32 | 64
        val param = CyteRexItemParam(
                AppConstants.ProjectConfig.getProjectId(),
                timestamp,
                placeId,
                125)
        // The filter param is built with a status mask of 125, the sum 1+4+8+16+32+64 of the six
        // statuses that applyItems sorts into lists.
        val inspectionSource = ApiFactory.create(InspectionApi2::class.java)
                .getInspectionItems(1, 50, param.toMap())
                .map(InspectionItemsMapper)

        // Both sources emit into one stream, so the callbacks below may see either result first
        // and must tell them apart by type.
        val observable = Observable.merge(placeSource, inspectionSource)
        // Each result is checked by the runtime type of its data: a Place updates place, and a
        // list goes to applyItems. A result whose data is null, as the mappers produce on a failed
        // code, updates neither.
        addDisposable(observable.applyDefaultSchedulers().subscribeWithCallbacks(
                {
                    msg, throwable ->
                    showToast(msg)
                    loadStatus.value = "error"
                },
                null,
                {
                    loadStatus.value = "content"
                },
                { result ->
                    (result.data as? Place)?.let{ place.value = it }
                    (result.data as? List<CyteRexItemsRaw>)?.applyItems()
                }))
    }

    // status 8: rectifying; 1, 32: qualified; 4, 16, 64: unqualified
    private fun List<CyteRexItemsRaw>?.applyItems() {
        // Each status maps to one list and one running count, and all six LiveData values are set
        // together only after every raw entry is read.
        val rectifyingItems = ArrayList<CyteRexGroupItem>()
        val qualifiedItems = ArrayList<CyteRexGroupItem>()
        val unQualifiedItems = ArrayList<CyteRexGroupItem>()
        var rectifyingCount = 0       //待整改 total count
        var qualifiedCount = 0       //合格 total count
        var unQualifiedCount = 0       //不合格 total count

        var groupTotalCount: Int
        // A null list returns before posting anything, so earlier lists and counts stay as they
        // were.
        if (this == null) return
        forEach {
            itemRaw ->
            groupTotalCount = 0 //group相关item总数
            // The count for an entry adds the sizes of every group inside it, while only the first
            // group's items go into the list. For example, a status 8 entry with groups of 3 and 2
            // items adds 5 to rectifyingCount but only 3 items to rectifyingItems.
            itemRaw.items?.forEach { qualifiedGroupItem ->
                groupTotalCount += qualifiedGroupItem.items?.size ?: 0
            }
            // Entries with any status outside the three sets are skipped and add nothing to counts
            // or lists.
            when (itemRaw.status) {
                8 -> {
                    rectifyingCount += groupTotalCount
                    itemRaw.items?.firstOrNull()?.items?.let { rectifyingItems.addAll(it) }
                }
                1, 32 -> {
                    qualifiedCount += groupTotalCount
                    itemRaw.items?.firstOrNull()?.items?.let { qualifiedItems.addAll(it) }
                }
                4, 16, 64 -> {
                    unQualifiedCount += groupTotalCount
                    itemRaw.items?.firstOrNull()?.items?.let { unQualifiedItems.addAll(it) }
                }
                else -> return@forEach
            }
        }

        counts.value = intArrayOf(rectifyingCount, qualifiedCount, unQualifiedCount)

        rectifyingData.value = rectifyingItems
        qualifiedData.value = qualifiedItems
        unQualifiedData.value = unQualifiedItems
    }

    fun updateItem(inspectItem: CyteRexItem) {
        var recyclerItem: CyteRexGroupItem? = null

        // The inner break stops only that list's scan, so if the id appears in more than one list,
        // the match in the last list searched is the one kept.
        for (mutable in arrayListOf(rectifyingData, qualifiedData, unQualifiedData)) {
            val items = mutable.value ?: continue
            for (item in items) {
                if (item.indicatorLevel2_ID == inspectItem.indicatorLevel2?.indicatorLevel2_ID) {
                    recyclerItem = item
                    break
                }
            }
        }

        if (recyclerItem == null) return


        // The old status has to be read before the assignments below overwrite it, because both
        // the removal and the count decrement depend on it.
        val originStatus: Int?
        with(recyclerItem) {
            originStatus = status
        }


        when (originStatus) {
            // Each branch copies the list, removes the element equal to recyclerItem and assigns
            // the copy, so observers receive a new list instance.
            8 -> rectifyingData.let {
                val newData = it.value?.toMutableList()
                newData?.remove(recyclerItem)
                it.value = newData
            }
            1, 32 -> qualifiedData.let {
                val newData = it.value?.toMutableList()
                newData?.remove(recyclerItem)
                it.value = newData
            }
            4, 16, 64 -> unQualifiedData.let {
                val newData = it.value?.toMutableList()
                newData?.remove(recyclerItem)
                it.value = newData
            }
            else -> {
            }
        }

        // Only a rectifying, qualified or unqualified status puts the item back, at the head of its
        // list. Any other status drops it from every list while its old count is still reduced.
        when (inspectItem.status) {
            // The item gets the new status and scores and is inserted at index 0. If the old and
            // new status fall in the same set, it is removed and re-added there, which moves it to
            // the head.
            8 -> rectifyingData.let {
                val newData = (it.value ?: mutableListOf()).toMutableList()
                with(recyclerItem) {
                    status = inspectItem.status
                    scores = inspectItem.scores
                }
                newData.add(0, recyclerItem)
                it.value = newData
            }
            1, 32 -> qualifiedData.let {
                val newData = (it.value ?: mutableListOf()).toMutableList()
                with(recyclerItem) {
                    status = inspectItem.status
                    scores = inspectItem.scores
                }
                newData.add(0, recyclerItem)
                it.value = newData
            }
            4, 16, 64 -> unQualifiedData.let {
                val newData = (it.value ?: mutableListOf()).toMutableList()
                with(recyclerItem) {
                    status = inspectItem.status
                    scores = inspectItem.scores
                }
                newData.add(0, recyclerItem)
                it.value = newData
            }
            else -> {

            }
        }
        // Counts are changed only if applyItems has already set them. For example, moving from
        // status 4 to 32 turns [2, 5, 3] into [2, 6, 2], and moving from 1 to 32 leaves the counts
        // as they were.
        counts.value?.let { intArray ->
            when (originStatus) {
                8 -> intArray[0] = intArray[0] - 1
                1, 32 -> intArray[1] = intArray[1] - 1
                4, 16, 64 -> intArray[2] = intArray[2] - 1
            }
            when (inspectItem.status) {
                8 -> intArray[0] = intArray[0] + 1
                1, 32 -> intArray[1] = intArray[1] + 1
                4, 16, 64 -> intArray[2] = intArray[2] + 1
            }
            counts.value = intArray
        }
    }

    /**
     * Turns the raw place response into a Result of Place. Any code other than 1 or any data that
     * is not a JsonObject passes null data on.
     */
    private object PlaceMapper : Function<Result<JsonObject>, Result<Place>> {
        override fun apply(it: Result<JsonObject>): Result<Place> {
            return if (it.code != 1 || it.data !is JsonObject)
                it.toObjectResult(null)
            else {
                val json = it.data as JsonObject
                val placeJson = json["Place"]
                // A missing "Place" key gives null data. Unlike the extras, this parse is not
                // wrapped in try, so a parse error leaves apply and the stream reports it as an
                // error.
                val data = if (placeJson != null) Gson().fromJson(placeJson, Place::class.java) else null
                val extrasJson = json["Extras"]
                val extrasString = extrasJson?.jsonToString()
                val extras = if (extrasJson == null || extrasString == null) null else
                    try {
                        // If the extras text fails to parse, it is logged through h.a and the
                        // extras become null, while the place data is still returned.
                        Gson().fromJson(extrasString, Extras::class.java)
                    } catch (e: t) { h.a("json to object error\n"+extrasString);null }
                it.toObjectResult(data, extras)
            }
        }
    }

    /**
     * Does the same as PlaceMapper for the item list, reading "CyteRexItemsRawList" as an array
     * and handing it on as a List.
     */
    private object InspectionItemsMapper : Function<Result<JsonObject>, Result<List<CyteRexItemsRaw>>> {
        override fun apply(it: Result<JsonObject>): Result<List<CyteRexItemsRaw>> {
            return if (it.code != 1 || it.data !is JsonObject)
                it.toListResult(null)
            else {
                val json = it.data as JsonObject
                val dataJson = json["CyteRexItemsRawList"]
                // A missing list key gives null data, which the callback in fetchData then
                // ignores.
                val data: Array<CyteRexItemsRaw>? = if (dataJson != null) Gson().fromJson<Array<CyteRexItemsRaw>>(dataJson, Array<CyteRexItemsRaw>::class.java) else null
                val extraJson = json["Extras"]
                val extraJsonString = extraJson?.jsonToString()
                val extras = if (extraJson == null || extraJsonString == null) null else
                    try { Gson().fromJson(extraJsonString, Extras::class.java) } catch (e: t) { h.a("json to object error\n"+extraJsonString); null }
                it.toListResult(data?.toList(), extras)
            }
        }
    }
}
