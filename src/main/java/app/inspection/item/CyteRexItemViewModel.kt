/*
 * Holds the inspection items of one place, split into unfinished, passed and failed groups, plus
 * their counts and the tab to show. loadRawItems returns a request that the caller subscribes to;
 * splitGroups then fills the three lists from the raw entries. updateItem later moves one edited
 * item from its current group into the passed or failed list, keeping the counts in step. Each
 * list update is a LiveData assignment, so observers are notified.
 */
package app.inspection.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.CyteRexItemApi
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.CyteRexGroup
import com.cyvodex.app.base.model.entity.CyteRexGroupItem
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.entity.CyteRexItemsRaw
import com.cyvodex.app.base.model.param.CyteRexItemParam
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.Observable
import java.util.ConcurrentModificationException

class CyteRexItemViewModel : ViewModel() {

    /**
     * Holds the groups of raw entries with status 8; splitGroups sets it and updateItem edits it.
     */
    val unfinishedGroups = MutableLiveData<List<CyteRexGroup>>()

    /**
     * Status 1 entries go to passedGroups and status 4 entries to failedGroups.
     */
    val passedGroups = MutableLiveData<List<CyteRexGroup>>()
    val failedGroups = MutableLiveData<List<CyteRexGroup>>()

    // First: unfinished, Second: passed , Third :failed
    val counts = MutableLiveData<IntArray>()

    /**
     * Tab index 0, 1 or 2, matching the positions in counts.
     */
    val selectedTab = MutableLiveData<Int>()

    /**
     * Both fields are set from the arguments of the latest loadRawItems call.
     */
    var placeId: String? = null
    var batchNo: String? = null

    /**
     * The fields are set before the request is built, so they keep this call's values even if the
     * request later fails. scheduleID is sent as date1.
     */
    fun loadRawItems(placeId: String, scheduleID: Long, batchNo: String?):
        Observable<Result<List<CyteRexItemsRaw>>> {

        this.placeId = placeId
        this.batchNo = batchNo

        val param = CyteRexItemParam(
                date1 = scheduleID,
                place_ID = placeId,
                status = 13
        )

        return ApiFactory.createService(CyteRexItemApi::class.java)
                .listItems(1, 50, param.toMap())
                .map(ItemListMapper)
    }

    fun updateItem(item: CyteRexItem) {
        try {
            // Remove item from original group
            var originGroupItem: CyteRexGroupItem? = null
            // 8 stands for the unfinished status. If no list holds the item, the counts are left
            // unchanged.
            var lastStatus = 8
            var lastGroupLiveData: MutableLiveData<List<CyteRexGroup>>? = null
            var lastGroup: CyteRexGroup? = null
            // Lists are searched as unfinished, passed, failed. break@outer leaves only the group
            // loop of the current list, so the search goes on with the next list; an ID found in a
            // later list overrides an earlier match.
            for (groupsLiveData in listOf(unfinishedGroups, passedGroups, failedGroups)) {
                val groups = groupsLiveData.value ?: continue
                outer@ for (group in groups) {
                    val items = group.items ?: continue
                    for (i in items) {
                        if (i.indicatorLevel2_ID == item.indicatorLevel2?.indicatorLevel2_ID) {
                            originGroupItem = i
                            lastGroup = group
                            lastGroupLiveData = groupsLiveData
                            lastStatus = i.status ?: 8
                            break@outer
                        }
                    }
                }
            }

            if (lastGroupLiveData != null && lastGroup != null && originGroupItem != null) {
                val groupList = lastGroupLiveData.value
                val lastGroupItems = lastGroup.items
                // A group whose only item is the one being moved is dropped from a copy of the
                // list. Otherwise the group gets a copy of its items without that item, and the
                // same list is assigned again so observers still fire.
                lastGroupLiveData.value = if (lastGroupItems != null && lastGroupItems.size == 1) {
                    groupList?.toMutableList()?.apply { remove(lastGroup) }
                } else {
                    lastGroup.items?.toMutableList()?.apply { remove(originGroupItem) }?.let {
                        lastGroup.items = it
                    }
                    groupList
                }

                // The moved object is the element already stored in the lists; only the scores and
                // status of the incoming item are copied onto it.
                originGroupItem.scores = item.scores
                originGroupItem.status = item.status
            }

            if (lastGroup != null && originGroupItem != null) {
                // Insert item to group based on new status
                var newList = if (originGroupItem.status == 1) {
                    passedGroups.value ?: emptyList()
                } else {
                    failedGroups.value ?: emptyList()
                }

                var existGroup = false
                // Matching is by groupName, and the item is put first in each group with that
                // name. Those groups are changed in place.
                newList.forEach {
                    if (it.groupName == lastGroup.groupName) {
                        it.items = it.items?.toMutableList()?.apply {
                            add(0, originGroupItem)
                        }
                        existGroup = true
                    }
                }

                // With no group of that name, a new one-item group is added at the end of a fresh
                // ArrayList.
                if (!existGroup) {
                    val newGroup = CyteRexGroup(lastGroup.groupName)
                    newGroup.items = listOf(originGroupItem)

                    val newArray = ArrayList<CyteRexGroup>()
                    newArray.addAll(newList)
                    newArray.add(newGroup)

                    newList = newArray
                }

                if (originGroupItem.status == 1) {
                    passedGroups.value = newList
                } else {
                    failedGroups.value = newList
                }
            }

            // Adjust counts
            if (lastGroupLiveData != null) counts.value?.let {
                // Remove from previous status count
                when (lastStatus) {
                    // A previous status other than 8, 1 or 4 leaves every count unchanged here,
                    // but the new status is still added.
                    8 -> it[0]--
                    1 -> it[1]--
                    4 -> it[2]--
                }

                // Add to new status count
                if (item.status == 1) {
                    it[1]++
                } else {
                    it[2]++
                }
                counts.value = it
            }
        } catch (e: ConcurrentModificationException) {
            // list changed while iterating; the update is skipped
        }
    }

    /**
     * Replaces all three group lists, the counts and the selected tab from freshly fetched raw
     * entries.
     */
    fun splitGroups(items: List<CyteRexItemsRaw>) {

        // Positions 0, 1 and 2 hold the numbers of unfinished, passed and failed items, not
        // groups.
        val countsResult = intArrayOf(0, 0, 0)

        val unfinished = ArrayList<CyteRexGroup>()
        val passed = ArrayList<CyteRexGroup>()
        val failed = ArrayList<CyteRexGroup>()

        // total adds up the items of every group in the entry, with null lists counted as 0.
        // Example: groups with 2 and 3 items give 5.
        items.forEach { item ->
            val total = item.items?.map { it.items?.size ?: 0 }?.sum() ?: 0
            // Groups from raw entries with the same status accumulate, and so do their counts.
            // Statuses other than 8, 1 and 4 are ignored.
            when (item.status) {
                8 -> {
                    item.items?.let { unfinished.addAll(it) }
                    countsResult[0] += total
                }
                1 -> {
                    item.items?.let { passed.addAll(it) }
                    countsResult[1] += total
                }
                4 -> {
                    item.items?.let { failed.addAll(it) }
                    countsResult[2] += total
                }
            }
        }

        unfinishedGroups.value = unfinished
        passedGroups.value = passed
        failedGroups.value = failed

        counts.value = countsResult

        // Unfinished items win, then failed, then passed. Example: counts [0, 2, 1] select tab 2.
        selectedTab.value = when {
            countsResult[0] != 0 -> 0
            countsResult[2] != 0 -> 2
            else -> 1
        }
    }

}
