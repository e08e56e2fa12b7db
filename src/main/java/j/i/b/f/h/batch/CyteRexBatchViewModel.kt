/*
 * Loads batch items page by page from CyteRexBatchApi for a PagedViewModel. One params object
 * holds the query state and is read by both onRefresh and onLoadMore. updateQueryParams,
 * applyFilter and filterAndReload change params before a reload, and applyFilter also switches
 * listBy. Each raw JsonObject reply passes through RefreshMapper or LoadMoreMapper into a list
 * Result with optional Extras. mergeBatchItem copies fresh counts into loaded items and
 * republishes the list.
 */
package j.i.b.f.h.batch

import app.binding.toJson2
import app.api.CyteRexBatchApi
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
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchsRaw>() {
    /**
     * Starts with the creation time, 0 and listBy "inspections". Because it is mutated in place,
     * the next refresh or load-more always uses the latest filter.
     */
    private val params = CyteRexBatchParam(System.currentTimeMillis(), 0, "inspections")
    var filter: Filter? = null


    /**
     * Reads the array under "CyteRexBatchsRawList" and the object under "Extras". A non-OK code or
     * non-object data gives toListResult(null), and a missing list key passes null data with
     * whatever Extras parsed.
     */
    class LoadMoreMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val dataJson: JsonObject? = result.data
                val listJson = dataJson?.get("CyteRexBatchsRawList")
                val extraJson = dataJson?.get("Extras")
                val data = listJson?.let {
                    Gson().fromJson(
                        it,
                        Array<CyteRexBatchsRaw>::class.java
                    )
                }
                val extras = extraJson?.let { json ->
                    val jsonStr = json.toJson2()
                    // Only the Extras parse is guarded: a malformed Extras is logged and becomes
                    // null, so the item list is still returned.
                    try {
                        Gson().fromJson<Extras>(
                            jsonStr,
                            Extras::class.java
                        )
                    } catch (ignore: Exception) {
                        LogUtils.d("json to object error\n$jsonStr")
                        null
                    }
                }
                return result.toListResult(data?.toList(), extras)
            } else {
                return result.toListResult(null)
            }
        }

        companion object {
            /**
             * The mapper holds no fields, so this one instance is reused for every load-more
             * request.
             */
            val instance = LoadMoreMapper()
        }
    }

    /**
     * Parses replies exactly as LoadMoreMapper does, but is applied to page-1 refresh requests.
     */
    class RefreshMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun apply(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val dataJson: JsonObject? = result.data
                val listJson = dataJson?.get("CyteRexBatchsRawList")
                val extraJson = dataJson?.get("Extras")
                val data = listJson?.let {
                    Gson().fromJson(
                        it,
                        Array<CyteRexBatchsRaw>::class.java
                    )
                }
                val extras = extraJson?.let { json ->
                    val jsonStr = json.toJson2()
                    try {
                        Gson().fromJson<Extras>(
                            jsonStr,
                            Extras::class.java
                        )
                    } catch (ignore: Exception) {
                        LogUtils.d("json to object error\n$jsonStr")
                        null
                    }
                }
                return result.toListResult(data?.toList(), extras)
            } else {
                return result.toListResult(null)
            }
        }

        companion object {
            val instance = RefreshMapper()
        }
    }

    /**
     * Every loaded item whose place_ID equals the incoming one gets its passed, not-checked and
     * not-passed counts and its scores overwritten. The loop doesn't stop at the first match, and
     * two null IDs also match. The list is republished only if something matched, so observers see
     * no change otherwise.
     */
    fun mergeBatchItem(item: CyteRexBatchsRaw?) {
        if (item == null) {
            return
        }
        var flag = false
        items.forEach {
            if (it.place_ID == item.place_ID) {
                flag = true
                it.passedItemCount = item.passedItemCount
                it.notCheckedItemCount = item.notCheckedItemCount
                it.notPassedItemCount = item.notPassedItemCount
                it.scores = item.scores
            }
        }
        if (flag) {
            itemsLiveData.value = items
        }
    }

    fun applyFilter(filter: Filter?, inspectionsOnly: Boolean) {
        updateQueryParams(filter)
        // true lists "inspections", false lists "all"; the reload then picks up both the filter
        // and this mode.
        this.params.listBy = if (inspectionsOnly) "inspections" else "all"
        reloadDeprecated()
    }


    override fun onRefresh() {
        // Refresh always requests page 1 with the current params.
        refresh(ApiFactory.create(CyteRexBatchApi::class.java)
            .listBatches(
                1,
                pageSize,
                params.toMap()
            )
            .map(RefreshMapper.instance))
    }

    override fun onLoadMore() {
        // page comes from PagedViewModel, so load-more continues from where the last page ended.
        loadMore(ApiFactory.create(CyteRexBatchApi::class.java)
            .listBatches(
                page,
                pageSize,
                params.toMap()
            )
            .map(LoadMoreMapper.instance))
    }

    /**
     * Unlike applyFilter, listBy is left unchanged, and the reload is triggered by setting
     * refreshState to 1 instead of calling a reload method.
     */
    fun filterAndReload(filter: Filter?) {
        updateQueryParams(filter)
        refreshState.value = 1
    }

    /**
     * 把Filter参数转换为Api需要的参数
     */
    fun updateQueryParams(filter: Filter?) {
        // A null filter resets date1, organization_ID and religionCode to null, which clears those
        // query conditions.
        this.filter = filter
        params.date1 = filter?.time
        params.organization_ID = filter?.organization?.organization_ID
        //宗教编码
        params.religionCode = filter?.religionCode
    }
}
