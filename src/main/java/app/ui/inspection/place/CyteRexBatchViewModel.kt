/*
 * Pages batch records for a list screen. loadData fetches page 1 and loadMore fetches the current
 * page, and both send the same mutable batchParam as the query map. Each response goes through a
 * mapper that turns its JsonObject into a list plus optional Extras, then reaches PagedViewModel's
 * refresh or loadMore. Callers change the query through setFilterWithFinishType or
 * refreshWithFilter, which write into batchParam, so the next request picks up the new values.
 */
package app.ui.inspection.place

import app.api.CyteRexBatchApi
import app.binding.ioToMain
import app.binding.toJson2
import app.firesafety.ModuleInfo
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

class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchsRaw>() {

    /**
     * Last filter applied. applyFilter copies its fields into batchParam, so assigning this
     * property directly does not change what is requested.
     */
    var filter: Filter? = null

    /**
     * Every request shares this object, and the filter methods change it in place. It is built
     * once, so its initial time value is the moment the view model was created.
     */
    private val batchParam: CyteRexBatchParam = CyteRexBatchParam(
            System.currentTimeMillis(),
            13,
            "all",
            ModuleInfo.description)

    /**
     * Always asks for page 1, so a refresh restarts paging whatever page was reached.
     */
    override fun loadData() {
        ApiFactory.obtain(CyteRexBatchApi::class.java)
                .listBatches(1, pageSize, batchParam.toMap())
                .map(CyteRexBatchRefreshMapper)
                .run { refresh(ioToMain(this)) }
    }

    override fun loadMore() {
        ApiFactory.obtain(CyteRexBatchApi::class.java)
                .listBatches(page, pageSize, batchParam.toMap())
                .map(CyteRexBatchLoadMoreMapper)
                .run { loadMore(this) }
    }


    /**
     * If code is not OK or data is not a JsonObject, returns the result converted with no list.
     * Otherwise it reads "CyteRexBatchsRawList" (a missing key gives a null list) and "Extras".
     * Only a failure to parse Extras is caught, logged and turned into null; a failure to parse
     * the list is thrown out of apply and reaches the stream as an error.
     */
    private object CyteRexBatchRefreshMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            var result: Result<List<CyteRexBatchsRaw>>
            if (t.code != ResultEnum.OK || t.data !is JsonObject) {
                result = t.toListResult(null)
            } else {
                val data = t.data as JsonObject
                result = t.toListResult(
                        list = data.get("CyteRexBatchsRawList")
                                ?.run { Gson().fromJson(this, Array<CyteRexBatchsRaw>::class.java) }
                                ?.toList(),
                        extras = data.get("Extras")?.run { toJson2() }?.run {
                            try {
                                Gson().fromJson(this,Extras::class.java)
                            } catch (e: Exception) {
                                LogUtils.d("json to object error\n$this")
                                null
                            }
                        }
                )
            }
            return result
        }
    }

    /**
     * Uses the same steps and keys as CyteRexBatchRefreshMapper, but for the load-more stream.
     */
    private object CyteRexBatchLoadMoreMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            var result: Result<List<CyteRexBatchsRaw>>
            if (t.code != ResultEnum.OK || t.data !is JsonObject) {
                result = t.toListResult(null)
            } else {
                val data = t.data as JsonObject
                result = t.toListResult(
                        list = data.get("CyteRexBatchsRawList")
                                ?.run {
                                    Gson().fromJson(
                                            this,
                                            Array<CyteRexBatchsRaw>::class.java
                                    )
                                }
                                ?.toList(),
                        extras = data.get("Extras")?.run { toJson2() }?.run {
                            try {
                                Gson().fromJson(this, Extras::class.java)
                            } catch (e: Exception) {
                                LogUtils.d("json to object error\n$this")
                                null
                            }
                        }
                )
            }
            return result
        }
    }


    /**
     * Maps isFinished to finishType 1 when true or 2 when false, then applies the filter. Returns
     * this so calls can be chained, and does not set refreshState.
     */
    fun setFilterWithFinishType(filter: Filter?, isFinished: Boolean): CyteRexBatchViewModel {
        batchParam.finishType = if (isFinished) {
            1
        } else {
            2
        }
        applyFilter(filter)
        return this
    }

    /**
     * A null filter, or a filter with a null field, writes null into the matching batchParam
     * field. That clears the condition rather than keeping the old value.
     */
    private fun applyFilter(filter: Filter?) {
        this.filter = filter
        batchParam.date1 = this.filter?.time
        batchParam.organization_ID = this.filter?.organization?.organization_ID
        batchParam.religionCode = this.filter?.religionCode
    }

    /**
     * Unlike setFilterWithFinishType, this leaves finishType unchanged and also sets refreshState.
     */
    fun refreshWithFilter(filter: Filter?) {
        applyFilter(filter)
        refreshState.value = 1
    }

}
