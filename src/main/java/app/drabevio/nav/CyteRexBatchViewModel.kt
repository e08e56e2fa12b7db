/*
 * Loads paged inspection-batch progress records per organization and calls the city, area or town
 * endpoint according to the filter's hierarchy. applyFilter copies the filter into the shared
 * request parameters that loadData sends, and changeFilter also resets paging to page 1.
 * ProgressListMapper turns each response's JSON object into a list result. loadData then takes the
 * record matching the filter's organization out of that list and shows it through the nickname,
 * summary and pageNo LiveData. The rest of the list goes to refresh.
 */
package app.drabevio.nav

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.toJson2
import app.binding.delayAtLeast
import app.binding.getColor
import app.binding.ioToMain
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.firesafety.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

//检查批次
class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchProgress>() { // 单位进度
    /**
     * Until applyFilter runs, requests use the current time, religion code 0 and this module's project
     * id.
     */
    private val batchParam = CyteRexBatchParam(
        date1 = System.currentTimeMillis(),
        religionCode = 0,
        project_ID = ModuleInfo.description
    )

    //筛选条件，时间，组织机构，宗教类型
    var filter: Filter? = null
        /**
         * Only applyFilter writes this, so it stays in step with batchParam.
         */
        private set

    //当前组织的未通过项数
    var pageNoLiveData = MutableLiveData<Int>()

    /**
     * Holds the nickname of the record whose organization_ID equals the filter's organization id.
     * It keeps its old value when no record matches.
     */
    val nicknameLiveData = MutableLiveData<CharSequence>()

    /**
     * Holds styled text such as " 12 所  3 隐患", with the place total in the primary color and the
     * not-passed total in red. A null total shows as 0.
     */
    val summaryLiveData = MutableLiveData<CharSequence>()

    //设置筛选条件参数
    fun applyFilter(filter: Filter?) {
        this.filter = filter
        // A null filter sets all three fields to null rather than back to their initial defaults.
        batchParam.date1 = filter?.time
        batchParam.organization_ID = filter?.organization?.organization_ID
        batchParam.religionCode = filter?.getReligionCode()
    }

    /**
     * Chainable variant of applyFilter that returns this same instance and, unlike changeFilter,
     * leaves page as it is.
     */
    fun withFilter(filter: Filter?): CyteRexBatchViewModel {
        applyFilter(filter)
        return this
    }

    //更新筛选条件并从第一页重新加载
    fun changeFilter(filter: Filter?) {
        applyFilter(filter)
        page = 1
    }

    override fun loadData() {
        val cyteRexBatchApi =
            ApiFactory.createService(CyteRexBatchApi::class.java)
        // Hierarchy 2 uses the area endpoint and 4 uses the town endpoint. Any other value,
        // including 3 or a null filter, falls back to the city endpoint.
        val api = when (filter?.getHierarchy()) {
            2 -> cyteRexBatchApi.progressOfAreas(
                batchParam.toMap()
            )
            4 -> cyteRexBatchApi.progressOfTowns(
                batchParam.toMap()
            )
            else -> cyteRexBatchApi.progressOfCitys(batchParam.toMap())
        }
        api.delayAtLeast()
            .map(ProgressListMapper)
            .ioToMain()
            .doOnNext { result ->
                var fillterId = -1
                // Every record is checked, so when several match the filter's organization, the
                // last one sets the LiveData and its index is the only one removed.
                result.data?.let{
                    for ((index, record) in it.withIndex()) {
                        if (record.organization_ID == filter?.getOrganizationId()) {
                            nicknameLiveData.value = record.nickname
                            summaryLiveData.value = SpanUtils()
                                .append(" ${record.placeTotals ?: 0} ")
                                .setForegroundColor(getColor(R.color.colorPrimary))
                                .append("所 ")
                                .append(" ${record.notPassedItemTotals ?: 0} ")
                                .setForegroundColor(getColor(R.color.red_FF4C52))
                                .append("隐患")
                                .create()
                            // A null notPassedItemTotals is published as 0.
                            pageNoLiveData.value = (record.notPassedItemTotals ?: 0)
                            fillterId = index
                        }
                    }
                }
                //当前组织的统计已显示在标题中，从列表中移除
                if (fillterId != -1) {
                    // The list is copied to a mutable list before removeAt, so the mapped list
                    // itself is never changed. The index is still valid because nothing changes
                    // the list between the scan and this removal.
                    result.data = result.data?.toMutableList()?.apply { removeAt(fillterId) }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .let { refresh(it) }
    }

    /**
     * A missing "CyteRexBatchProgressRawList" or "Extras" key gives null for that part. A non-OK
     * code or non-object data yields a list result with null data.
     */
    object ProgressListMapper :
        Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
        override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            return if (t.code == ResultEnum.OK && t.data is JsonObject) {
                val jsonObject = t.data as JsonObject
                val progressListJson =
                    jsonObject.get("CyteRexBatchProgressRawList")
                val progressList = if (progressListJson == null) null else Gson().fromJson(
                    progressListJson,
                    Array<CyteRexBatchProgress>::class.java
                )
                val extrasJson = jsonObject.get("Extras")
                val extras = if (extrasJson == null) null else {
                    val json = toJson2(extrasJson)
                    // When toJson2 returns null or Gson fails to parse, extras becomes null and
                    // only the parse failure is logged. The progress list is still returned.
                    if (json == null) null else try {
                        Gson().fromJson(json, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.e("json to object error\n$json")
                        null
                    }
                }

                t.toListResult(progressList?.toList(), extras)
            } else t.toListResult<CyteRexBatchProgress>(null)
        }
    }

    override fun release() {
    }

}
