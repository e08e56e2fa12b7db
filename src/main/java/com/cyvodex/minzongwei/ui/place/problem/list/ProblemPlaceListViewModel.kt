/*
 * Loads paged place batch records for the problem list, filtered by the parameters held in
 * batchParam. Callers set the filter, keyword, status and project before refreshing. loadFirstPage
 * and loadNextPage both serialise batchParam with toMap, so any change applies only from the next
 * request. Raw JSON responses pass through a mapper that pulls out the record array and the Extras
 * block, and the first page also publishes the total count.
 */
package com.cyvodex.minzongwei.ui.place.problem.list

import android.arch.lifecycle.m
import b.a.d.e_2
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.constant.AppConstants
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.jsonToString
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.model.param.CyteRexBatchParam
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi

class ProblemPlaceListViewModel : ListViewModel<CyteRexBatchsRaw>() {

    /**
     * Created once per view model and changed in place by the setters below.
     */
    private val batchParam = CyteRexBatchParam(System.currentTimeMillis(), 8, "all", AppConstants.ProjectConfig.defaultProjectId())

    val totalCount = m<Int>()

    private var filter: Filter? = null

    /**
     * A null filter clears the date, organization and religion fields, so the next load is not
     * filtered on any of them.
     */
    fun setFilter(filter: Filter?) {
        this.filter = filter
        batchParam.date1 = filter?.time
        batchParam.organization_ID = filter?.organization?.organization_ID
        batchParam.religionCode = filter?.religionCode
    }

    /**
     * Does not reload; a refresh must follow before the keyword takes effect.
     */
    fun setKeyword(keyword: String?) {
        batchParam.keyword = keyword
    }

    fun applyFilter(filter: Filter, status: Int, projectType: Int?) {
        this.setFilter(filter)
        batchParam.status = status
        // Project type 1 selects the default project and 2 the alternate project; any other value,
        // including null, keeps the current project_ID.
        if (projectType == 1) {
            batchParam.project_ID = AppConstants.ProjectConfig.defaultProjectId()
        } else if (projectType == 2) {
            batchParam.project_ID = AppConstants.ProjectConfig.alternateProjectId()
        }
        refresh()
    }

    /**
     * The first page is always requested as page 1.
     */
    override fun loadFirstPage() = ApiFactory.createService(InspectionApi::class.java)
            .getCyteRexBatchs(1, pageSize, batchParam.toMap())
            .c(PlaceListResultMapper)
            .applySchedulers()
            .a {
                // Becomes null when the result carries no Extras.
                totalCount.value = it.extras?.cyteRexBatchsTotalCounts
            }
            .let { bindRefresh(it) }

    override fun loadNextPage() = ApiFactory.createService(InspectionApi::class.java)
            .getCyteRexBatchs(page, pageSize, batchParam.toMap())
            .c(PlaceListResponseMapper)
            .let { bindLoadMore(it) }

    /**
     * Maps a successful response (code 1 with an object body) to the record list plus the parsed
     * Extras; any other response yields a result with a null list. If the Extras block fails to
     * parse, it is logged and dropped, but the list is still returned. A missing
     * CyteRexBatchsRawList key gives a null list.
     */
    private object PlaceListResultMapper : e_2<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {

        override fun a(response: Result<JsonObject>) = mapResponse(response)

        private fun mapResponse(response: Result<JsonObject>) = when {
            response.code == 1 && response.data is JsonObject -> {
                val data = response.data as JsonObject
                val placeListString = data.a("CyteRexBatchsRawList")?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }
                val extrasString = data.a("Extras")?.let { it.jsonToString() }
                val extras = extrasString?.let {
                    return@let try {
                        Gson().fromJson(extrasString, Extras::class.java)
                    } catch (e: t) {
                        h.a("json to object error\n$extrasString")
                        null
                    }
                }

                response.toListResult(placeListString?.toList(), extras)
            }
            else -> response.toListResult(null)
        }
    }

    /**
     * Does the same mapping as PlaceListResultMapper, for the pages after the first.
     */
    private object PlaceListResponseMapper : e_2<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {

        override fun a(response: Result<JsonObject>) = mapResponse(response)

        private fun mapResponse(response: Result<JsonObject>) = when {
            response.code == 1 && response.data is JsonObject -> {
                val data = response.data as JsonObject
                val placeListString = data.a("CyteRexBatchsRawList")?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }
                val extrasString = data.a("Extras")?.let { it.jsonToString() }
                val extras = extrasString?.let {
                    return@let try {
                        Gson().fromJson(extrasString, Extras::class.java)
                    } catch (e: t) {
                        h.a("json to object error\n$extrasString")
                        null
                    }
                }

                response.toListResult(placeListString?.toList(), extras)
            }
            else -> response.toListResult(null)
        }
    }

}
