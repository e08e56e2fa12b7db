/*
 * Loads problem statistics per indicator for a Filter and exposes them as a paged list through
 * ListViewModel. applyFilter copies the filter's fields into one shared IndicatorParam, and every
 * loadData request sends that object as its query map. The response JSON is unpacked into a list
 * and optional Extras, wrapped back into a list Result, and passed to bindRefresh.
 */
package com.cyvodex.minzongwei.ui.statistics.problem.discover

import android.annotation.SuppressLint
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.toJsonText
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.param.IndicatorParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import app.api.IndicatorApi

class ProblemDiscoverViewModel : ListViewModel<IndicatorStatOfProblem>() {

    var filter: Filter? = null
        private set

    /**
     * A single instance that applyFilter changes and loadData reads, so each request uses the most
     * recently applied filter.
     */
    private val indicatorParam: IndicatorParam = IndicatorParam()


    /**
     * A null filter sets the date, religion code and organization ID to null, while status is set
     * to 4 in every case.
     */
    fun applyFilter(filter: Filter?) {
        this.filter = filter
        indicatorParam.date1 = this.filter?.time
        indicatorParam.religionCode = this.filter?.religionCode
        indicatorParam.organization_ID = this.filter?.organization?.organization_ID
        indicatorParam.status = 4
    }

    /**
     * 使用新的筛选条件刷新数据
     */
    fun refreshWithFilter(filter: Filter) {
        applyFilter(filter)
        refresh()
    }

    /**
     * 使用新的筛选条件加载数据
     */
    fun reloadWithFilter(filter: Filter) {
        applyFilter(filter)
        // Setting this to 1 turns load-more back on in the activity before the new data is
        // fetched.
        footerState.value = 1
        loadData()
    }


    /**
     * The filter and request parameters are kept when the list is cleared.
     */
    override fun onDataCleared() {
    }

    @SuppressLint("CheckResult")
    override fun loadData() {
        val observable = ApiFactory.createService(IndicatorApi::class.java)
                .statOfProblemList(indicatorParam.toMap())
                .map(Function<Result<JsonObject>, Result<List<IndicatorStatOfProblem>>> { result ->
                    if (result.code != ResultEnum.OK || result.data !is JsonObject) {
                        return@Function result.toListResult(null)
                    }
                    val json = result.data as JsonObject
                    // A missing list key gives a null list instead of an error.
                    val list = json.get("IndicatorStatOfProblemRawList")?.let {
                        Gson().fromJson(it, Array<IndicatorStatOfProblem>::class.java)
                    }
                    // Extras is converted to text and then parsed; on a JSON syntax error it is
                    // logged, extras becomes null, and the list is still returned.
                    val extras: Extras? = json.get("Extras")?.let {
                        toJsonText(it)
                    }?.let {
                        try {
                            Gson().fromJson(it, Extras::class.java)
                        } catch (e: JsonSyntaxException) {
                            LogUtils.v("json to object error\n$it")
                            null
                        }
                    }
                    return@Function result.toListResult(list?.toList(), extras)
                })
        // Nothing is subscribed here; the mapped observable is passed to bindRefresh.
        bindRefresh(observable)
    }
}
