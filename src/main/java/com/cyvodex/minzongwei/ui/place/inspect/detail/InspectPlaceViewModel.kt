/*
 * Holds the state of one place's inspection screen: the place record, a status string, three lists
 * of indicator groups split by status (unchecked, passed, to rectify) and a three-slot count
 * array. setPlace should be called before refresh, which starts the place request and the item
 * request side by side. The item response goes through ItemsListMapper, and loadGroups sorts the
 * resulting records into the three lists and counts. updateItem then moves one indicator item
 * between lists and adjusts the counts, and publishBatch builds a CyteRexBatchsRaw from the passed
 * scores and counts and posts it on the companion holder.
 */
package com.cyvodex.minzongwei.ui.place.inspect.detail

import android.arch.lifecycle.m
import b.a.d.e
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.ioMain
import com.cyvodex.minzongwei.extension.jsonToString
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.bind.NotifyLiveData
import com.cyvodex.minzongwei.model.entity.Place
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.model.entity.CyteRexGroup
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem
import com.cyvodex.minzongwei.model.entity.CyteRexItem
import com.cyvodex.minzongwei.model.entity.CyteRexItemsRaw
import com.cyvodex.minzongwei.model.param.CyteRexItemParam
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi2
import com.cyvodex.minzongwei.network.api.PlaceApi
import java.util.ConcurrentModificationException
import java.util.Date

class InspectPlaceViewModel : BaseViewModel() {

    /**
     * Null until setPlace runs; loadPlace does nothing while it is null, and loadInspectItems
     * sends an empty string in its place.
     */
    private var placeId: String? = null
    private var extraKey: String? = null

    private val placeLive = m<Place>()
    private val statusLive = m<String>()
    private val uncheckedGroups = m<List<CyteRexGroup>>()
    private val passedGroups = m<List<CyteRexGroup>>()
    private val rectifiedGroups = m<List<CyteRexGroup>>()
    /**
     * Slot 0 counts unchecked items, slot 1 passed and slot 2 to-rectify. loadGroups fills it,
     * updateItem adjusts it and publishBatch reads it.
     */
    private val countsLive = m<IntArray>()

    /**
     * Defaults to the creation time of the view model. It is sent with the item query and becomes
     * the batch's inspection day.
     */
    private var timestamp = System.currentTimeMillis()

    val placeLiveData: m<Place>
        get() = placeLive

    val statusLiveData: m<String>
        get() = statusLive

    val uncheckedList: m<List<CyteRexGroup>>
        get() = uncheckedGroups


    val passedList: m<List<CyteRexGroup>>
        get() = passedGroups


    val rectifiedList: m<List<CyteRexGroup>>
        get() = rectifiedGroups

    val counts: m<IntArray>
        get() = countsLive

    val id: String?
        get() = placeId

    val key: String?
        get() = extraKey

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this class and outlives any
         * single view model.
         */
        val batchLiveData=NotifyLiveData<CyteRexBatchsRaw>()
    }

    fun setPlace(placeID: String, timestamp: Long, extraKey: String? = null) {
        placeId = placeID
        this.timestamp = timestamp
        // A null key keeps the key from an earlier call rather than clearing it.
        if (extraKey != null) {
            this.extraKey = extraKey
        }
    }

    /**
     * Only the item request moves the status on to "content" or "error"; loadPlace never touches
     * statusLive.
     */
    fun refresh() {
        statusLive.value = "loading"
        loadPlace()
        loadInspectItems()
    }

    fun loadPlace() {
        placeId?.let {
            val placeService = ApiFactory.createService(PlaceApi::class.java)

            // Runs only when placeId is set; on success the place from the mapped result is
            // published.
            val place = placeService.getPlace(it)
                    .c(PlaceMapper)
            addDisposable(subscribeResult(
                    place.ioMain(),
                    onSuccess = {
                        placeLiveData.value = it.data
                    }))
        }
    }


    fun loadInspectItems() {

        val param = CyteRexItemParam(placeID = placeId
                ?: "", timestamp = timestamp, checkStatus = 13)
        val service = ApiFactory.createService(InspectionApi2::class.java)
        val observable = service.getInspectionItemsRawList(1, 50, param.toMap())
                .c(ItemsListMapper)
                .ioMain()

        // On success "content" is set before loadGroups fills the lists, so observers of the
        // status may run while the lists still hold older data.
        addDisposable(subscribeResult(observable,
                onError = { msg, _ ->
                    showToast(msg)
                    statusLiveData.value = "error"
                },
                onSuccess = {
                    statusLiveData.value = "content"
                    loadGroups(it.data)
                }))

    }

    /**
     * Finds the stored copy of inspectItem by indicatorLevel2_ID, removes it from its current
     * list, copies over the new score and status, and inserts it into the passed or rectified
     * list. If no list holds a match, nothing changes.
     */
    fun updateItem(inspectItem: CyteRexItem) {
        try {
            var find = false
            var sourceGroups: m<List<CyteRexGroup>>? = null
            var srcGroup: CyteRexGroup? = null
            var srcGroupItem: CyteRexGroupItem? = null
            // A matched item with a null status is treated as 8, unchecked.
            var srcSts = 8
            // Only the first match within each list counts; a match in a later list wins.
            for (groups in arrayListOf(uncheckedGroups, passedGroups, rectifiedGroups)) {
                find = false
                groups.value?.forEach { mm ->
                    if (find) return@forEach
                    mm.items?.forEach { group ->
                        if (!find && group.indicatorLevel2_ID == inspectItem.indicatorLevel2?.indicatorLevel2_ID) {
                            find = true
                            sourceGroups = groups
                            srcGroup = mm
                            srcGroupItem = group
                            srcSts = group.status ?: 8
                        }
                    }
                }
            }

            // If the item is the last one in its group, the whole group is dropped from a copy of
            // the list. Otherwise the group's item list is replaced by a copy without it.
            // Reassigning value pushes the change to observers.
            if (sourceGroups != null && srcGroup != null && srcGroupItem != null) {
                var list = sourceGroups!!.value
                if (srcGroup!!.items?.size == 1) {
                    list = list?.toMutableList()
                    list?.remove(srcGroup!!)
                } else {
                    val ls = srcGroup!!.items?.toMutableList()
                    ls?.remove(srcGroupItem!!)
                    srcGroup!!.items = ls
                }
                sourceGroups!!.value = list
                // The new status is copied only after removal, so the destination below is chosen
                // by the new status, not the old one.
                srcGroupItem!!.scores = inspectItem.scores
                srcGroupItem!!.status = inspectItem.status
            }

            if (srcGroup != null && srcGroupItem != null) {
                // Status 1 goes to passed and every other status goes to rectified. For example,
                // an unchecked item updated to status 4 lands in rectified.
                var destGroups = if (srcGroupItem?.status == 1) {
                    passedGroups.value ?: emptyList<CyteRexGroup>()
                } else {
                    rectifiedGroups.value ?: emptyList()
                }
                var found = false
                // The loop does not stop at the first match, so every group with the same name
                // gets the item at its front.
                for (g in destGroups) {
                    if (g.groupName == srcGroup?.groupName) {
                        val ls = g.items?.toMutableList()
                        ls?.add(0, srcGroupItem!!)
                        g.items = ls
                        found = true
                    }
                }
                // With no same-named group, a new one holding only this item is appended to the
                // end of a copy of the list.
                if (!found) {
                    val item = CyteRexGroup(srcGroup!!.groupName)
                    item.items = listOf(srcGroupItem!!)
                    val ls = ArrayList<CyteRexGroup>()
                    ls.addAll(destGroups)
                    ls.add(item)
                    destGroups = ls
                }
                if (srcGroupItem?.status == 1) {
                    passedGroups.value = destGroups
                } else {
                    rectifiedGroups.value = destGroups
                }
            }

            // Runs only when a match was found. It decrements the slot of the old status and
            // increments slot 1 or 2 by the new one. For example, counts [5,2,0] with an unchecked
            // item updated to 4 become [4,2,1]. An old status other than 8, 1 or 4 decrements
            // nothing. The same array is reassigned to notify observers.
            if (sourceGroups != null) countsLive.value?.let {
                when (srcSts) {
                    8 -> {
                        it[0] -= 1
                    }
                    1 -> {
                        it[1] -= 1
                    }
                    4 -> {
                        it[2] -= 1
                    }
                }
                if (inspectItem.status == 1) {
                    it[1] += 1
                } else {
                    it[2] += 1
                }
                countsLive.value = it
            }

        } catch (e: ConcurrentModificationException) {
        }
    }

    /**
     * The score is the sum of the scores of all items in the passed groups, with null scores
     * counted as 0. Passed items scoring 3, null and 5 give 8. Counts that are not yet loaded are
     * sent as 0.
     */
    fun publishBatch() {
        val cs = countsLive.value
        val sc = passedGroups.value
        var score = 0
        sc?.forEach { group ->
            group.items?.forEach { item ->
                score += item.scores ?: 0
            }
        }
        val batch = CyteRexBatchsRaw(place_ID = placeId,
                inspection_Day = Date(timestamp),
                inspection_Score = score,
                uncheckCount = cs?.get(0) ?: 0,
                upToStandardCount = cs?.get(1) ?: 0,
                toRectifyCount = cs?.get(2) ?: 0)
        batchLiveData.value = batch
    }

    /**
     * Only a response with code 1 and a JsonObject payload is parsed. The "Place" member becomes
     * the body and "Extras" is turned into a string and parsed separately. Any other response
     * becomes a result with a null body.
     */
    private object PlaceMapper : e<Result<JsonObject>, Result<Place>> {
        override fun a(it: Result<JsonObject>): Result<Place> {
            return if (it.code == 1 && it.data is JsonObject) {
                val o = it.data as JsonObject

                val body = o.a("Place")?.let {
                    Gson().fromJson(it, Place::class.java)
                }
                var extras: Extras? = null
                o.a("Extras")?.let {
                    jsonToString(it)?.let { str ->
                        try {
                            extras = Gson().fromJson(str, Extras::class.java)

                        } catch (jsonParse: t) {
                            h.a(
                                    "json to object error\n$str"
                            )
                        }
                    }
                }
                it.toObjectResult(body, extras)
            } else {
                it.toObjectResult(null)
            }
        }
    }

    /**
     * Works like PlaceMapper, but reads the "CyteRexItemsRawList" member as an array and returns
     * it as a list. A parse failure in Extras again leaves extras null without dropping the list.
     */
    private object ItemsListMapper : e<Result<JsonObject>, Result<List<CyteRexItemsRaw>>> {


        override fun a(it: Result<JsonObject>): Result<List<CyteRexItemsRaw>> {
            return if (it.code == 1 && it.data is JsonObject) {
                val o = it.data as JsonObject

                val body = o.a("CyteRexItemsRawList")?.let {
                    Gson().fromJson(it, Array<CyteRexItemsRaw>::class.java)
                }
                var extras: Extras? = null
                o.a("Extras")?.let {
                    jsonToString(it)?.let { str ->
                        try {
                            extras = Gson().fromJson(str, Extras::class.java)
                        } catch (jsonParse: t) {
                            h.a(
                                    "json to object error\n$str"
                            )
                        }
                    }
                }
                it.toListResult(body?.toList(), extras)
            } else {
                it.toListResult(null)
            }

        }
    }

    /**
     * A null list leaves all three lists and the counts as they were. Otherwise they are rebuilt
     * from scratch, which discards moves made earlier by updateItem.
     */
    private fun loadGroups(items: List<CyteRexItemsRaw>?) {
        items?.let {
            val counts = IntArray(3) { 0 }
            val uncheckeds = arrayListOf<CyteRexGroup>()
            val passed = arrayListOf<CyteRexGroup>()
            val rectified = arrayListOf<CyteRexGroup>()

            // Groups with the same status are concatenated and their counts summed. Two
            // status-1 records with 3 and 2 items leave counts[1] at 5. Records with other
            // statuses are ignored.
            it.forEach { place ->
                val count = place.items?.sumBy { group -> group.items?.size ?: 0 } ?: 0

                // status codes: 8 unchecked, 1 passed, 4 to rectify
                when (place.status) {
                    8 -> {
                        // Groups are appended, not merged, so same-named groups from two records
                        // both appear in the list.
                        uncheckeds.addAll(place.items ?: emptyList())
                        counts[0] += count
                    }
                    1 -> {
                        passed.addAll(place.items ?: emptyList())
                        counts[1] += count
                    }
                    4 -> {
                        rectified.addAll(place.items ?: emptyList())
                        counts[2] += count
                    }
                }
            }
            // The three lists are assigned before the counts, so a counts observer sees lists that
            // match it.
            uncheckedGroups.value = uncheckeds
            passedGroups.value = passed
            rectifiedGroups.value = rectified
            countsLive.value = counts
        }
    }

}
