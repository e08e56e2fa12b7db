/*
 * Loads per-indicator problem statistics as one unpaged list. Filter values are copied into
 * params. onRefresh sends params as a query map to statOfProblemList. IndicatorStatResultMapper
 * then turns the JSON payload into list items plus optional Extras before PagedViewModel.refresh
 * receives them. A filter only reaches the request if setFilterParams runs before onRefresh,
 * because params is read only when the call is built.
 */
package app.indicator.problem

import app.api.IndicatorApi
import app.binding.BindingUtils
import app.imagepicker.PagedViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.param.IndicatorParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

/**
 * 指标问题统计数据视图模型类
 */
class IndicatorStatViewModel : PagedViewModel<IndicatorStatOfProblem>() {

    /**
     * 批次列表过滤条件参数对象
     */
    private var filter: Filter? = null

    /**
     * api请求url参数对象
     */
    val params = IndicatorParam()

    override fun onRefresh() {
        val single = ApiFactory.createService(IndicatorApi::class.java)
            .statOfProblemList(params.toMap())
            .map(IndicatorStatResultMapper)
        refresh(single)
    }

    override fun onLoadMore() {
    }
    /**
     * 将请求返回的Result封装转换成IndicatorStatOfProblem列表
     */
    internal object IndicatorStatResultMapper :
        Function<Result<JsonObject>, Result<List<IndicatorStatOfProblem>>> {
        @Throws(Exception::class)
        override fun apply(value: Result<JsonObject>): Result<List<IndicatorStatOfProblem>> {
            // A failed code or a payload that is not a JSON object gives a result with a null
            // list, and no field is read.
            if (value.code != ResultEnum.OK || value.data !is JsonObject) {
                return value.toListResult(null)
            }
            val dataHolder = value.data as JsonObject
            // A missing IndicatorStatOfProblemRawList key gives a null list, not an empty one. A
            // malformed array throws out of apply and reaches the Rx stream as an error.
            val dataList: Array<IndicatorStatOfProblem>? =
                dataHolder.get("IndicatorStatOfProblemRawList")?.let { Gson().fromJson(it, Array<IndicatorStatOfProblem>::class.java) }
            val extra: Extras? =
                dataHolder.get("Extras")?.let { BindingUtils.toJson2(it) }?.let { extra ->
                    try {
                        Gson().fromJson(extra, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.d("json to object error\n$extra")
                        null
                    }
                }
            return value.toListResult(dataList?.toList(), extra)
        }
    }


    /**
     * 应用新的过滤条件并重置页面数据
     */
    fun applyFilterAndReset(searchFilter: Filter?) {
        setFilterParams(searchFilter)
        // This path sets refreshState to 1 and calls onRefresh directly, while applyFilter goes
        // through reloadDeprecated.
        refreshState.value = 1
        onRefresh()
    }

    fun getFilter(): Filter? {
        return filter
    }
    fun setFilterParams(searchFilter: Filter?) {
        filter = searchFilter
        // A null filter clears date1, religionCode and organization_ID, but status is set to 4 on
        // every call whatever the filter holds.
        params.apply {
            date1 = filter?.time
            religionCode = filter?.religionCode
            organization_ID = filter?.organization?.organization_ID
            status = 4
        }
    }

    fun applyFilter(filter: Filter?) {
        setFilterParams(filter)
        reloadDeprecated()
    }

}
