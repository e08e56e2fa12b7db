package com.cyvodex.minzongwei.ui.statistics.problem.discover

import android.annotation.SuppressLint
import b.a.d.e_2
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.applyDefaults
import com.cyvodex.minzongwei.extension.toJsonText
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.IndicatorStatOfProblem
import com.cyvodex.minzongwei.model.param.IndicatorParam
import com.cyvodex.minzongwei.model.virtual.Filter
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.StatisticsApi

class ProblemDiscoverViewModel : ListViewModel<IndicatorStatOfProblem>() {

    /**
     * This changes only through applyFilter.
     */
    var filter: Filter? = null
        private set

    private val indicatorParam: IndicatorParam = IndicatorParam()


    /**
     * A null filter clears date, religion and organization, but status is always set to 4.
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
        // This loads directly instead of calling refresh(). Setting footerState to 1 reaches the
        // refresh layout through the activity's observer.
        footerState.value = 1
        loadData()
    }


    /**
     * There is no extra state to clear.
     */
    override fun onDataCleared() {
    }

    @SuppressLint("CheckResult")
    override fun loadData() {
        val observable = ApiFactory.createService(StatisticsApi::class.java)
                .getIndicatorStatOfProblem(indicatorParam.toMap())
                .c(e_2 { result: Result<JsonObject> ->
                    if (result.code != 1 || result.data !is JsonObject) {
                        return@e_2 result.toListResult(null)
                    }
                    val json = result.data as JsonObject
                    // A missing list key leaves the list null.
                    val list = json.get("IndicatorStatOfProblemRawList")?.let {
                        Gson().fromJson(it, Array<IndicatorStatOfProblem>::class.java)
                    }
                    // If Extras fails to parse, the error is logged and the extras become null.
                    // The list is still returned.
                    val extras: Extras? = json.get("Extras")?.let {
                        toJsonText(it)
                    }?.let {
                        try {
                            Gson().fromJson(it, Extras::class.java)
                        } catch (e: JsonSyntaxException) {
                            h.a("json to object error\n$it")
                            null
                        }
                    }
                    return@e_2 result.toListResult(list?.toList(), extras)
                })
                .applyDefaults()
        addDisposable(observable)
    }
}
