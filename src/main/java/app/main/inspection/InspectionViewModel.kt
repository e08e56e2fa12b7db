/*
 * Loads the current inspection batches for the main screen and exposes them, with a text status,
 * through LiveData. loadBatches sets the status to "loading" and fetches off the main thread. It
 * passes the raw JSON result through InspectionResponseMapper, then on the main thread publishes
 * "empty" or "content" followed by the list, or "error" on failure. updateBatch later patches
 * scores and item counts into the loaded list, so it only has an effect after a load has delivered
 * data.
 */
package app.main.inspection

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.toJson2
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.binding.toFourteenthMillis
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils
import java.util.Date

class InspectionViewModel : BaseViewModel() {
    val batchesLive = MutableLiveData<List<CyteRexBatchsRaw>>()
    val statusLive = MutableLiveData<String>()
    fun updateBatch(batchs: CyteRexBatchsRaw?) {

        if (batchs == null) return

        // toMutableList gives a new list holding the same element objects, so matching elements
        // are changed in place and the reassignment below notifies observers; if nothing has
        // loaded yet, the copy is null and the live value is set to null.
        val newObj = batchesLive.value?.toMutableList()
        newObj?.forEach {
            // Every element with the same place_ID is updated, not only the first one.
            if (it.place_ID == batchs.place_ID) {
                it.scores = batchs.scores
                it.notPassedItemCount = batchs.notPassedItemCount
                it.passedItemCount = batchs.passedItemCount
                it.notCheckedItemCount = batchs.notCheckedItemCount
            }
        }
        batchesLive.value = newObj
    }

    fun loadBatches() {
        // Set before the request so observers, including the pull-to-refresh spinner, see that a
        // load is in progress.
        statusLive.value = "loading"
        val param = CyteRexBatchParam(
            date1 = Date().toFourteenthMillis(),
            finishType = 0, listBy = "inspections"
        ).toMap()
        addDisposable(
            ApiFactory.create(CyteRexBatchApi::class.java)
                .listBatches(1, 5, param)
                .map(InspectionResponseMapper)
                .ioToMain()
                .subscribeWithHandlers(onError = { _, _ ->
                    statusLive.value = "error"
                }, onNext = {
                    setLoading(false)
                    it.data?.let { list ->
                        if (list.isEmpty()) {
                            // The status is published before the list, so status observers run
                            // before list observers for the same response.
                            statusLive.value = "empty"
                        } else {
                            statusLive.value = "content"
                        }
                        batchesLive.value = list
                    }
                })
        )
    }

    fun setLoading(loading: Boolean) {}

    fun refresh() {
        loadBatches()
    }

    /**
     * 将 [Result] 中的 JSON 数据转换为巡查批次列表结果
     */
    object InspectionResponseMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {

        override fun apply(source: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            // A non-OK code, or data that is not a JSON object, is passed on through toListResult
            // with a null list.
            return if (source.code != ResultEnum.OK || source.data !is JsonObject) {
                source.toListResult(null)
            } else {
                val data = source.data as JsonObject
                val raws =
                    data.get("CyteRexBatchsRawList")?.let { return@let Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }
                val extras =
                    data["Extras"]?.let {
                        val json = toJson2(it)
                        json?.let { s ->
                            try {
                                // Failures in parsing Extras are only logged; the batch list is
                                // still returned, with null extras.
                                Gson().fromJson(s, Extras::class.java)
                            } catch (e: Exception) {
                                LogUtils.e("json to object error\n$s")
                                null
                            }
                        }
                    }
                return source.toListResult(raws?.toList(), extras)
            }
        }
    }
}
