/*
 * Loads the schedule progress list for one organization level. updateFilter copies the filter into
 * the shared batchParam, and loadData sends that to the city, district or street endpoint chosen
 * by the filter's hierarchy. The response goes through pack and ProgressResultMapper before
 * ListViewModel's request handles it. reloadWithFilter updates and refreshes, while
 * resetWithFilter updates and sets status to 1 without loading.
 */
package com.cyvodex.minzongwei.ui.statistics.schedule

import b.a.d.e_2
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.app.ProjectConfig
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.pack
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.CyteRexBatchProgress
import com.cyvodex.minzongwei.model.param.CyteRexBatchParam
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi

class ScheduleProgressViewModel : ListViewModel<CyteRexBatchProgress>() {

    private var filter: Filter? = null
    /**
     * One object reused for every request; religionCode stays 0 and date stays at creation time
     * until updateFilter writes them.
     */
    private val batchParam = CyteRexBatchParam(date = System.currentTimeMillis(), religionCode = 0)

    override fun loadData() {
        val api = ApiFactory.create(InspectionApi::class.java)
        // Hierarchy 2 picks the city endpoint, 4 the district one, and anything else, including a
        // null filter, the street one.
        val apiFeature = when (filter?.hierarchy) {
            2 -> {
                api.loadCityScheduleProgress(batchParam.toMap())
            }

            4 -> {
                api.loadDistrictScheduleProgress(batchParam.toMap())
            }
            else -> api.loadStreetScheduleProgress(batchParam.toMap())
        }
        apiFeature
            .pack()
            .c(ProgressResultMapper)
            .let { request(it) }
    }

    fun updateFilter(filter: Filter?) {
        this.filter = filter
        // A null filter or time leaves date1 unchanged, but organization_ID and religionCode are
        // still overwritten, to null when the filter is null.
        filter?.run {
            time?.run {
                batchParam.date1 = this
            }
        }
        batchParam.organization_ID = filter?.organization?.organization_ID
        batchParam.religionCode = this.filter?.religionCode
        batchParam.project_ID = ProjectConfig.projectId
    }

    fun reloadWithFilter(filter: Filter) {
        updateFilter(filter)
        refresh()
    }

    fun resetWithFilter(filter: Filter) {
        updateFilter(filter)
        status.value = 1
    }

    override fun onCleared4() {

    }

    private object ProgressResultMapper : e_2<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
        override fun a(it: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            // Only code 1 with JsonObject data is parsed; anything else becomes an empty list
            // result.
            return if (it.code == 1 && it.data is JsonObject) {
                val json = it.data as JsonObject
                // When the lookup under this key yields a value, Gson builds an array that is
                // turned into a list below; otherwise the list is null.
                val listDataRaw = json.a("CyteRexBatchProgressRawList")?.let {
                    Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java)
                }
                val extrasRaw = json.a("Extras")?.toJsonString()
                val extras = if (extrasRaw != null) {
                    // An Extras parse error is logged with the raw text and gives null extras, so
                    // the list is still returned.
                    try {
                        Gson().fromJson(extrasRaw, Extras::class.java)
                    } catch (e: t) {
                        LogUtils.a("json to object error\n$extrasRaw")
                        null
                    }
                } else {
                     null
                }

                it.toListResult(listDataRaw?.toList(), extras)
            } else {
                it.toListResult(null)
            }
        }
    }
}
