/*
 * Pages through inspection batches ranked by scores. onRefresh asks for page 1 and onLoadMore asks
 * for the inherited page value, both with pageSize and the query map built from params. Each
 * response passes through a mapper that parses the CyteRexBatchsRawList array and an optional
 * Extras object, then goes to refresh or loadMore in PagedViewModel. setFilterParams copies filter
 * fields into params, and updateItemScores patches loaded items in place when a batch's scores
 * change.
 */
package app.inspection.batch3

import app.api.CyteRexBatchApi
import app.binding.BindingUtils
import app.imagepicker.PagedViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

/**
 * 场所检查批次分数统计数据视图模型类
 */
class CyteRexBatchViewModel :
    PagedViewModel<CyteRexBatchsRaw>() {

    /**
     * 检查记录列表过滤条件参数对象
     */
    private var filter: Filter? = null

    /**
     * api请求url参数对象
     */
    val params = CyteRexBatchParam(System.currentTimeMillis(), null, "all")

    /**
     * 加载第一页数据
     */
    override fun onRefresh() {
        // The page number is fixed at 1, so a refresh always restarts from the first page wherever
        // loading had reached.
        val single = ApiFactory.createService(CyteRexBatchApi::class.java)
            .listBatchesByScores(1,pageSize,params.toMap())
            .map(CyteRexBatchFirstPageMapper)
        refresh(single)
    }


    /**
     * 将第一页请求返回的Result封装转换成PlaceInspectionBatchsRaw列表
     */
    internal object CyteRexBatchFirstPageMapper :
        Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        @Throws(Exception::class)
        override fun apply(value: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            // A non-OK code or a non-object payload produces a null list without touching the
            // JSON.
            if (value.code != ResultEnum.OK || value.data !is JsonObject) {
                return value.toListResult(null)
            }
            val dataHolder = value.data as JsonObject
            // An absent list key gives null. A malformed array throws from apply, and the Rx chain
            // ends in error.
            val dataList: Array<CyteRexBatchsRaw>? =
                dataHolder.get("CyteRexBatchsRawList")?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }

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
     * 加载下一页数据
     */
    override fun onLoadMore() {
        // page is kept by PagedViewModel, so this requests whichever page the base class tracks
        // after the last load.
        val single = ApiFactory.createService(CyteRexBatchApi::class.java)
            .listBatchesByScores(page,pageSize,params.toMap())
            .map(CyteRexBatchPageMapper)
        loadMore(single)
    }

    /**
     * 局部刷新批次对应的场所分数
     */
    fun updateItemScores(cyteRexBatchsRaw: CyteRexBatchsRaw?) {
        // A null argument leaves both the items and the LiveData untouched.
        if (cyteRexBatchsRaw == null) return
        // The loop never breaks, so every item with the same place_ID is updated. For example, two
        // loaded rows for one place both receive the new scores and counts.
        for ((i, item) in items.withIndex()) {
            if (item.place_ID == cyteRexBatchsRaw.place_ID) {
                items[i].scores = cyteRexBatchsRaw.scores
                items[i].notPassedItemCount = cyteRexBatchsRaw.notPassedItemCount
                items[i].passedItemCount = cyteRexBatchsRaw.passedItemCount
                items[i].notCheckedItemCount = cyteRexBatchsRaw.notCheckedItemCount
            }
        }
        // The field writes above change items without any signal. Reassigning the list to
        // itemsLiveData is what lets observers see the new scores.
        itemsLiveData.value = items
    }

    /**
     * 将请求返回的Result封装转换成PlaceInspectionBatchsRaw列表
     */
    internal object CyteRexBatchPageMapper :
        Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        @Throws(Exception::class)
        override fun apply(value: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            // The parsing is identical to CyteRexBatchFirstPageMapper; only the caller, loadMore,
            // differs.
            if (value.code != ResultEnum.OK || value.data !is JsonObject) {
                return value.toListResult(null)
            }
            val dataHolder = value.data as JsonObject
            val dataList: Array<CyteRexBatchsRaw>? =
                dataHolder.get("CyteRexBatchsRawList")?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }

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
     * 刷新指定过滤条件下的页面数据
     */
    fun refreshWithFilter(searchFilter: Filter?) {
        setFilterParams(searchFilter)
        // The new filter is stored in params before reloadDeprecated runs, so the reload uses it.
        reloadDeprecated()
    }


    /**
     * 应用新的过滤条件并重置页面数据
     */
    fun applyFilterAndReset(searchFilter: Filter?) {
        setFilterParams(searchFilter)
        // This method only updates params and sets refreshState to 1; no request is started here.
        refreshState.value = 1
    }

    fun getFilter(): Filter? {
        return filter
    }

    fun setFilterParams(searchFilter: Filter?) {
        filter = searchFilter
        // A null filter clears date1, organization_ID and religionCode in params.
        params.apply {
            date1 = filter?.time
            organization_ID = filter?.organization?.organization_ID
            religionCode = filter?.religionCode
        }
    }
}
