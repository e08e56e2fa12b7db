/*
 * Backs a paged list of place inspection batches, with a running total count, on top of
 * PagedViewModel. All requests read the shared queryParam, which setFilter, setKeyword and
 * applyFilter change. refresh asks for page 1 and loadMore asks for the current page. Both turn
 * the raw JSON reply into a list result through an identical mapper, and only refresh copies the
 * total from the reply's extras into totalCount. updateItem patches the loaded list and the total
 * in place when a single batch changes elsewhere, so no reload is needed.
 */
package app.syrato.ui.pager

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.BindingUtils
import app.binding.ioToMain
import app.imagepicker.PagedViewModel
import app.module.base.common.config.ProjectConfig
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.functions.Function
import kotlin.math.max

/**
 * <pre>
 *     desc   : 场所检查批次列表
 * </pre>
 */
class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchsRaw>() {

    /**
     * Created once per view model, so its timestamp is fixed at construction and every later
     * request reuses and changes this same object.
     */
    val queryParam = CyteRexBatchParam(System.currentTimeMillis(), 8, "all", ProjectConfig.primaryProject())

    val totalCount = MutableLiveData<Int>()
    @JvmField
    var filter: Filter? = null

    /**
     * Applies the filter fields and status together, then reloads so the list matches the new
     * query.
     */
    fun applyFilter(filter: Filter?, status: Int, inspectionType: Int?) {
        setFilter(filter)
        queryParam.status = status
        reloadDeprecated()
    }

    /**
     * 获取数据
     */
    override fun refresh() {
        // Always requests page 1. After mapping, the total is taken from the extras, and missing
        // extras leave totalCount null.
        val single =
                ApiFactory.createService<CyteRexBatchApi>()
                        .listBatches(1, pageSize, queryParam.toMap())
                        .map(RefreshMapper.instance)
                        .ioToMain().doOnNext { result: Result<List<CyteRexBatchsRaw>> ->
                            this.totalCount.value = result.extras?.cyteRexBatchsTotalCounts
                        }
        refresh(single)
    }

    override fun loadMore() {
        // Unlike refresh, this path does not touch totalCount.
        val single =
                ApiFactory.createService<CyteRexBatchApi>()
                        .listBatches(this.page, this.pageSize, queryParam.toMap())
                        .map(LoadMoreMapper.instance)
        loadMore(single)
    }

    /**
     * Items are matched by place_ID, and because the loop never breaks, the last match wins. A
     * matching item with a different status is removed and the total drops by one. One with the
     * same status is replaced. An unmatched item is put at the top only if its status equals the
     * query status. For example, a total of 5 becomes 4 after a removal; a null total counts as 0,
     * and max keeps it from going below 0.
     */
    fun updateItem(inspection: CyteRexBatchsRaw?) {
        var changed = false
        if (inspection != null) {
            var index = -1
            for (i in items.indices) {
                if (items[i].place_ID.equals(inspection.place_ID)) {
                    index = i
                }
            }
            if (index != -1 && items[index].status != inspection.status) {
                items.removeAt(index)
                totalCount.value = max(0, (totalCount.value ?: 0) - 1)
                changed = true
            } else if (index != -1 && items[index].status == inspection.status) {
                items[index] = inspection
                changed = true
            } else if (index == -1 && inspection.status == queryParam.status) {
                items.add(0, inspection)
                totalCount.value = max(0, (totalCount.value ?: 0) + 1)
                changed = true
            }
        }
        if (changed) {
            // Listeners are notified only when the list actually changed.
            itemsLiveData.value = items
        }
    }

    /******************************** 筛选器 *************************************/

    fun setFilter(filter: Filter?) {
        // A null filter clears the date, organization and religionCode query fields. No reload
        // happens here.
        this.filter = filter
        queryParam.date1 = filter?.time
        queryParam.organization_ID = filter?.organization?.organization_ID
        queryParam.religionCode = filter?.religionCode
    }

    /******************************** 搜索 *************************************/

    fun setKeyword(keyword: String?) {
        // Only stored; it takes effect on the next request.
        queryParam.keyword = keyword
    }

    /**
     * An OK reply whose data is a JSON object yields the parsed list plus extras, and anything
     * else yields a null list. A missing list key also gives a null list. A missing Extras key
     * leaves extras null, and unparsable extras are logged and also left null.
     */
    private class RefreshMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            return if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val jsonObject = result.data
                var list: List<CyteRexBatchsRaw>? = null
                val jsonValuePlace = jsonObject!!.get("CyteRexBatchsRawList")
                if (jsonValuePlace != null) {
                    list = Gson().fromJson(jsonValuePlace, Array<CyteRexBatchsRaw>::class.java)?.toList()
                }
                var extras: Extras? = null
                val jsonValueExtras = jsonObject.get("Extras")
                if (jsonValueExtras != null) {
                    val extrasJson = BindingUtils.toJson2(jsonValueExtras)
                    extras = try {
                        Gson().fromJson(extrasJson, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.d("json to object error\n$extrasJson")
                        null
                    }
                }
                result.toListResult(list, extras)
            } else result.toListResult(null)
        }

        companion object {

            /**
             * The mapper keeps no state, so one shared instance serves every refresh.
             */
            val instance = RefreshMapper()
        }
    }

    /**
     * Uses exactly the same mapping rules as RefreshMapper.
     */
    private class LoadMoreMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            return if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val jsonObject = result.data
                var list: List<CyteRexBatchsRaw>? = null
                val jsonValuePlace = jsonObject!!.get("CyteRexBatchsRawList")
                if (jsonValuePlace != null) {
                    list = Gson().fromJson(jsonValuePlace, Array<CyteRexBatchsRaw>::class.java)?.toList()
                }
                var extras: Extras? = null
                val jsonValueExtras = jsonObject.get("Extras")
                if (jsonValueExtras != null) {
                    val extrasJson = BindingUtils.toJson2(jsonValueExtras)
                    extras = try {
                        Gson().fromJson(extrasJson, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.d("json to object error\n$extrasJson")
                        null
                    }
                }
                result.toListResult(list, extras)
            } else result.toListResult(null)
        }

        companion object {

            /**
             * One shared stateless instance serves every loadMore.
             */
            val instance = LoadMoreMapper()
        }
    }
}
