/*
 * Loads inspection batches page by page for the list screen, turning a Filter into the single
 * CyteRexBatchParam sent with every request. refreshWithFilter and resetWithFilter update that
 * param before any loading. loadFirstPage asks for page 1 and loadNextPage for the inherited page
 * counter, and both unwrap the same JSON shape into a list plus optional Extras. updateBatch
 * patches rows already held in items and republishes them through listData.
 */
package com.cyvodex.minzongwei.ui.place.inspect.list

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.model.param.CyteRexBatchParam
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi

class InspectPlaceListViewModel : ListViewModel<CyteRexBatchsRaw>() {
    /**
     * Readable from outside but set only through applyFilter; null until the first call.
     */
    var filter: Filter? = null
        private set

    /**
     * One param object is reused by every request, so values set by applyFilter and
     * refreshWithFilter carry over across pages until they are replaced.
     */
    private val batchParam = CyteRexBatchParam(System.currentTimeMillis(), 0, "inspections")

    fun applyFilter(filter: Filter?) {
        this.filter = filter
        // A null filter sets all three fields to null rather than keeping the previous values.
        batchParam.date1 = filter?.time
        batchParam.organization_ID = filter?.organization?.organization_ID
        batchParam.religionCode = filter?.religionCode
    }

    fun refreshWithFilter(filter: Filter, isFormProcess: Boolean) {
        applyFilter(filter)
        // listBy is set only here, so resetWithFilter keeps whichever value was chosen last.
        batchParam.listBy = if (isFormProcess) "inspections" else "all"
        refresh()
    }

    /** 加载第一页 */
    override fun loadFirstPage() {
        val observable = ApiFactory.create(InspectionApi::class.java)
            .cyteRexBatchs(1, pageSize, batchParam.toMap())
            .map { result ->
                if (result.code != 1 || result.data !is JsonObject) {
                    result.toListResult(null)
                } else {
                    val json = result.data as JsonObject
                    // A missing list key leaves list null; otherwise the array is turned into a
                    // List at the toListResult call.
                    val list = json.get("CyteRexBatchsRawList")?.let {
                        Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java)
                    }
                    // Extras is turned back into a string and parsed on its own. A
                    // JsonSyntaxException is logged and yields null extras, so bad Extras does not
                    // discard the parsed list.
                    val extras = json.get("Extras")?.toJsonString()?.let { s ->
                        try {
                            Gson().fromJson(s, Extras::class.java)
                        } catch (e: JsonSyntaxException) {
                            LogUtils.a("json to object error\n$s")
                            null
                        }
                    }
                    result.toListResult(list?.toList(), extras)
                }
            }
        // A first-page result goes through bindRefresh, while the next-page result below goes
        // through bindLoadMore.
        bindRefresh(observable)
    }

    /** 加载更多 */
    override fun loadNextPage() {
        // Same parsing as loadFirstPage; only the page number and the final bind call differ.
        val observable = ApiFactory.create(InspectionApi::class.java)
            .cyteRexBatchs(page, pageSize, batchParam.toMap())
            .map { result ->
                if (result.code != 1 || result.data !is JsonObject) {
                    result.toListResult(null)
                } else {
                    val json = result.data as JsonObject
                    val list = json.get("CyteRexBatchsRawList")?.let {
                        Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java)
                    }
                    val extras = json.get("Extras")?.toJsonString()?.let { s ->
                        try {
                            Gson().fromJson(s, Extras::class.java)
                        } catch (e: JsonSyntaxException) {
                            LogUtils.a("json to object error\n$s")
                            null
                        }
                    }
                    result.toListResult(list?.toList(), extras)
                }
            }
        bindLoadMore(observable)
    }

    /**
     * Copies the four counts onto every row sharing place_ID. A null batch or place_ID is ignored.
     */
    fun updateBatch(batch: CyteRexBatchsRaw?) {
        if (batch == null) return
        var refresh = false
        // Every row with a matching place_ID is updated, not just the first. The null check on
        // batch.place_ID means rows whose place_ID is null are never matched.
        items.forEach {
            if (batch.place_ID != null && it.place_ID == batch.place_ID) {
                refresh = true
                it.passedItemCount = batch.passedItemCount
                it.notCheckedItemCount = batch.notCheckedItemCount
                it.notPassedItemCount = batch.notPassedItemCount
                it.scores = batch.scores
            }
        }
        // listData is reassigned only when at least one row changed, and it receives the same
        // items list.
        if (refresh) {
            listData.value = items
        }
    }

    fun resetWithFilter(filter: Filter) {
        applyFilter(filter)
        // Unlike refreshWithFilter, this does not call refresh and leaves listBy unchanged; it
        // only sets footerState to 1 after the param is updated.
        footerState.value = 1
    }
}
