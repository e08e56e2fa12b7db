/*
 * Loads inspection batches for one place page by page through InspectionApi. filterByPlaceId
 * stores the place ID in filterParam, which is kept for the life of the view model, and then calls
 * refresh. Both loaders send that filter's map and pageSize, so the ID must be set before any page
 * is requested. Each response is a Result wrapping a JsonObject. One of two mapper objects with
 * identical parsing turns it into a Result holding a list and paging Extras, which is then passed
 * to bindRefresh or bindLoadMore.
 */
package com.cyvodex.minzongwei.ui.place.inspect.batch

import b.a.d.e_2
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.model.param.CyteRexBatchParam
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi

/**
 * 例月检查ViewModel
 */
class PlaceInspectBatchViewModel : ListViewModel<CyteRexBatchsRaw>() {

    /** 筛选参数 */
    private val filterParam = CyteRexBatchParam()


    /**
     * Calling this again replaces the previous place ID, and the next request uses the new one.
     */
    fun filterByPlaceId(placeId: String) {
        filterParam.place_ID = placeId
        refresh()
    }

    /**
     * Always requests page 1, whatever the current page value, and binds the result as a refresh.
     */
    override fun loadFirstPage() {
        ApiFactory
                .create(InspectionApi::class.java)
                .getCyteRexBatchs(1, pageSize, filterParam.toMap())
                .c(CyteRexListFallbackMapper)
                .let { bindRefresh(it) }
    }

    /**
     * Requests whatever page the inherited page field holds at the moment of the call.
     */
    override fun loadNextPage() {
        ApiFactory
                .create(InspectionApi::class.java)
                .getCyteRexBatchs(page, pageSize, filterParam.toMap())
                .c(CyteRexListMapper)
                .let { bindLoadMore(it) }
    }

    /** 加载下一页时的数据映射 */
    internal object CyteRexListMapper : e_2<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun a(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            return mapToListResult(t)
        }

        /**
         * Shared by both loaders' results, so a change here alters next-page parsing only and
         * leaves the first-page mapper as it is.
         */
        private fun mapToListResult(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            val data = result.data
            // A code other than 1, or data that is not a JsonObject, goes to toListResult with a
            // null list. For example, code 0 with a valid body is still not parsed.
            return if (result.code != 1 || data !is JsonObject) {
                result.toListResult(null)
            } else {
                // 列表数据
                val listJsonString = data.a("CyteRexBatchsRawList")
                // If the CyteRexBatchsRawList key is absent, list stays null. The array is turned
                // into a List only when the result is built.
                val list = listJsonString?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }

                // 分页信息
                val extrasJsonString = data.a("Extras")?.toJsonString()
                // If parsing throws the caught exception, the text is passed to h.a and extra
                // becomes null, so the parsed list is still returned without paging info.
                val extra = extrasJsonString?.let {
                    try {
                        Gson().fromJson(it, Extras::class.java)
                    } catch (e: t) {
                        h.a("json to object error\n$it")
                        null
                    }
                }
                // Extras may be null here even when the list is present.
                result.toListResult(list?.toList(), extra)
            }
        }
    }


    /** 加载首页时的数据映射 */
    internal object CyteRexListFallbackMapper : e_2<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun a(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            return mapToListResult(t)
        }

        /**
         * This is the same mapping as CyteRexListMapper. The two differ only in which
         * loader uses them.
         */
        private fun mapToListResult(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            val data = result.data
            // Uses the same rules as CyteRexListMapper, so any change to the response format must
            // be made in both objects.
            return if (result.code != 1 || data !is JsonObject) {
                result.toListResult(null)
            } else {
                // 列表数据
                val listJsonString = data.a("CyteRexBatchsRawList")
                val list = listJsonString?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }

                // 分页信息
                val extrasJsonString = data.a("Extras")?.toJsonString()
                val extra = extrasJsonString?.let {
                    try {
                        Gson().fromJson(it, Extras::class.java)
                    } catch (e: t) {
                        h.a("json to object error\n$it")
                        null
                    }
                }
                result.toListResult(list?.toList(), extra)
            }
        }
    }
}
