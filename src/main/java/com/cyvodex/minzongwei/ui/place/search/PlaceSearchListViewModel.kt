/*
 * Holds the paged search results for the place search screen. search turns a Filter, a type and a
 * keyword into a CyteRexBatchParam, then calls refresh. requestFirstPage and requestNextPage send
 * that param's map to getCyteRexBatchList and convert each Result of JsonObject into a typed list
 * result. The first page uses BatchsResultParser and later pages use BatchsResultMapper. updateRaw
 * patches rows in place and republishes listData only when a row matched.
 */
package com.cyvodex.minzongwei.ui.place.search

import b.a.b.b_2
import b.a.d.e_2

import com.blankj.utilcode.util.h
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.constant.AppConstants
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.model.param.CyteRexBatchParam
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi

class PlaceSearchListViewModel : ListViewModel<CyteRexBatchsRaw>() {

    /**
     * Keeps the handle of the latest request. Each page request calls a() on the previous handle
     * before starting a new request.
     */
    private var disposable: b_2? = null
    /**
     * The param persists between calls, so later pages reuse the last search's filter and keyword.
     * Before any search it is a default CyteRexBatchParam.
     */
    private var param: CyteRexBatchParam = CyteRexBatchParam()
    /**
     * Types 1 and 2 differ only in project_ID. Type 3 leaves the second positional argument at its
     * default, while types 4 and 5 pass 0. Any other type gets a default param with no filter
     * values, and the keyword is still set.
     */
    fun search(filter: Filter, type: Int, keyword: String) {
        when (type) {
            1, 2 -> {
                param = CyteRexBatchParam(
                    filter.time,
                    13,
                    "all",
                    organization_ID = filter.organization.organization_ID,
                    religionCode = filter.religionCode
                )
                // For example, type 2 takes the else branch and gets constructionSafetyProjectId.
                if (type == 1) {
                    param.project_ID = AppConstants.ProjectConfig.fireSafetyProjectId()
                } else {
                    param.project_ID = AppConstants.ProjectConfig.constructionSafetyProjectId()
                }
            }
            3 -> {
                param = CyteRexBatchParam(filter.time, stage = "all", organization_ID = filter.organization.organization_ID, religionCode = filter.religionCode)
            }
            4, 5 -> {
                param = CyteRexBatchParam(filter.time, 0, "all", organization_ID = filter.organization.organization_ID, religionCode = filter.religionCode)
            }
            else -> {
                param = CyteRexBatchParam()
            }
        }
        // This is set after the when because every branch replaces param, which would discard a
        // keyword set earlier.
        param.keyword = keyword
        refresh()
    }

    override fun refresh() {
        // Setting the state to 1 makes the activity pass true to smartRefreshLayout.b.
        state.value = 1
    }

    override fun loadMore() {
        state.value = 1
    }

    override fun requestFirstPage() {
        disposable?.a()
        // The first page always asks for page 1 with the inherited pageSize. The chain gets
        // applySchedulers before being registered through addDisposable.
        val o = ApiFactory.createService(InspectionApi::class.java).getCyteRexBatchList(1, pageSize, param.toMap()).c(BatchsResultParser.instance)
        disposable = addDisposable(o.applySchedulers())
    }

    override fun requestNextPage() {
        disposable?.a()
        // This uses the inherited page counter, and bindLoadMore handles the result.
        val o = ApiFactory.createService(InspectionApi::class.java).getCyteRexBatchList(page, pageSize, param.toMap()).c(BatchsResultMapper.instance)
        bindLoadMore(o)
    }

    fun updateRaw(raw: CyteRexBatchsRaw?) {
        // A null raw is ignored.
        if (raw == null) return
        var changed = false
        // Every row with the same place_ID is updated. When raw.place_ID is null, no row is
        // updated.
        items.forEach {
            if (raw.place_ID != null && it.place_ID == raw.place_ID) {
                changed = true
                it.passedItemCount = raw.passedItemCount
                it.notCheckedItemCount = raw.notCheckedItemCount
                it.notPassedItemCount = raw.notPassedItemCount
                it.scores = raw.scores
            }
        }
        // The same list instance is reassigned, so observers are notified only when at least one
        // row matched. If two rows share the place_ID, both are patched and one update is posted.
        if (changed) {
            listData.value = items
        }
    }

    /**
     * A response is parsed only when code is 1 and data is a JsonObject. The value from json.a for
     * the list key goes through e_2().a into an array of CyteRexBatchsRaw, and stays null if that
     * value is null. If converting Extras throws t, the text is logged through h.a and extras
     * becomes null, so the list is still returned.
     */
    private class BatchsResultParser : e_2<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        companion object {
            val instance = BatchsResultParser()
        }

        override fun a(item: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            if (item.code == 1 && (item.data is JsonObject)) {
                val json = item.data as JsonObject
                val arrayStr = json.a("CyteRexBatchsRawList")
                val result = arrayStr?.let {
                    com.google.gson.e_2().a(it, Array<CyteRexBatchsRaw>::class.java)
                }
                val extrasStr = json.a("Extras")
                val extras = extrasStr?.toJsonString()?.let { str ->
                    try {
                        com.google.gson.e_2().a(str, Extras::class.java)
                    } catch (e: t) {
                        h.a("json to object error\n$str")
                        null
                    }
                }
                return item.toListResult(result?.toList(), extras)
            }
            // A code other than 1, or data that is not a JsonObject, gives a result with a null
            // list.
            return item.toListResult(null)
        }
    }

    /**
     * This applies the same conversion as BatchsResultParser, and it is the mapper used for pages
     * after the first.
     */
    private class BatchsResultMapper : e_2<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        companion object {
            val instance = BatchsResultMapper()
        }

        override fun a(item: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            if (item.code == 1 && (item.data is JsonObject)) {
                val json = item.data as JsonObject
                val arrayStr = json.a("CyteRexBatchsRawList")
                val result = arrayStr?.let {
                    com.google.gson.e_2().a(it, Array<CyteRexBatchsRaw>::class.java)
                }
                val extrasStr = json.a("Extras")
                val extras = extrasStr?.toJsonString()?.let { str ->
                    try {
                        com.google.gson.e_2().a(str, Extras::class.java)
                    } catch (e: t) {
                        h.a("json to object error\n$str")
                        null
                    }
                }
                // The list may be null when the list key is absent. It is returned together with
                // whatever Extras parsed.
                return item.toListResult(result?.toList(), extras)
            }
            return item.toListResult(null)
        }
    }

}
