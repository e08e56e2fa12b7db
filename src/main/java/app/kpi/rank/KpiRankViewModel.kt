/*
 * Loads an unpaged ranking of inspections for one organization and one date. The filter supplies a
 * time and an organizationId. onRefresh formats the time as a yyyy-MM-dd string and calls
 * rankByInspection with a fixed religion ID. KpiRankResultMapper parses the response before
 * refresh receives it. applyFilter and updateFilter both store the filter first, because onRefresh
 * reads it only when it runs.
 */
package app.kpi.rank

import app.api.KpiApi
import app.binding.BindingUtils
import app.binding.delayAtLeast
import app.imagepicker.PagedViewModel
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.KPIRankByInspection
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function
import java.text.SimpleDateFormat

/**
 * Extends PagedViewModel, but every result arrives in one request.
 */
class KpiRankViewModel : PagedViewModel<KPIRankByInspection>() {

    /**
     * 检查记录列表过滤条件参数对象
     */
    private var filter: Filter? = null

    override fun onRefresh() {
        val systemTime = filter?.time
        val organizationId = filter?.organizationId
        // If time or organizationId is missing, no request is made and refresh is never called, so
        // the list keeps its previous content.
        if (systemTime != null && organizationId != null) {
            val date1 = systemTime.toLong()
            // The date follows the device's default time zone, because the SimpleDateFormat is
            // created without one.
            val dateString = TimeUtils.millis2String(date1, SimpleDateFormat("yyyy-MM-dd"))
            val religionID = "00000000-CA4D-4342-B71B-1C05693163BD"
            val single = ApiFactory.createService(KpiApi::class.java)
                .rankByInspection(religionID,dateString,organizationId)
                .map(KpiRankResultMapper)
                .delayAtLeast()
            refresh(single)
        }
    }

    override fun onLoadMore() {
    }

    /**
     * 将请求返回的Result封装转换成KPIRankByInspection列表
     */
    internal object KpiRankResultMapper : Function<Result<JsonObject>, Result<List<KPIRankByInspection>>> {
        @Throws(Exception::class)
        override fun apply(value: Result<JsonObject>): Result<List<KPIRankByInspection>> {
            if (value.code != ResultEnum.OK || value.data !is JsonObject) {
                return value.toListResult(null)
            }
            val dataHolder = value.data as JsonObject
            // A missing KPIRankByInspectionsRawList key yields a null list. Malformed JSON under
            // that key throws from apply.
            val dataList: Array<KPIRankByInspection>? = dataHolder.get("KPIRankByInspectionsRawList")
                ?.let { Gson().fromJson(it, Array<KPIRankByInspection>::class.java) }
            val extra: Extras? = dataHolder.get("Extras")?.let { BindingUtils.toJson2(it) }?.let { extra ->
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

    fun applyFilter(filter: Filter?) {
        this.filter = filter
        // refreshState is set to 1 before onRefresh runs; updateFilter instead reloads through
        // reloadDeprecated.
        refreshState.value = 1
        onRefresh()
    }

    fun updateFilter(filter: Filter?) {
        this.filter = filter
        reloadDeprecated()
    }
}
