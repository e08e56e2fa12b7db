/*
 * Fetches a KPI ranking by inspection for one organization and one day and hands it to the paging
 * base class. A Filter must be set through setFilter or applyFilter before onRefresh can send
 * anything. onRefresh turns the filter into a KpiApi request, maps the response into a list result
 * and passes it to refresh.
 */
package app.organization.rank

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.KPIRankByInspection
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import app.api.KpiApi
import app.imagepicker.PagedViewModel
import app.binding.toJson
import com.blankj.utilcode.util.LogUtils
import app.info.AppInfo
import java.text.SimpleDateFormat

class KpiRankViewModel : PagedViewModel<KPIRankByInspection>() {
    /**
     * Stays uninitialized until setFilter or applyFilter runs, so onRefresh checks isInitialized
     * instead of reading it directly.
     */
    lateinit var filter: Filter
    fun setFilter(filter: Filter): KpiRankViewModel {
        this.filter = filter
        return this
    }

    override fun onRefresh() {
        // nothing to load until a filter has been set
        if (!::filter.isInitialized) return
        // A filter that lacks time or organizationId also ends the refresh without sending a
        // request.
        val time = filter.time ?: return
        val organizationId = filter.organizationId ?: return

        // Only the calendar day of filter.time is sent, formatted as yyyy-MM-dd in the device's
        // default time zone.
        val data = ApiFactory.create(KpiApi::class.java)
                .rankByInspection(
                        AppInfo.versionName,
                        TimeUtils.millis2String(time, SimpleDateFormat("yyyy-MM-dd")),
                        organizationId
                )
                .map { it ->
                    if (it.code == ResultEnum.OK) {
                        // Rows come only from an OK code with a JSON object payload; anything else
                        // falls through to the null-list result below.
                        if (it.data is JsonObject) {
                            val rawData = it.data as JsonObject
                            // A missing list key leaves raw null, so the result carries a null
                            // list rather than an empty one.
                            val raw = rawData.get("KPIRankByInspectionsRawList")?.let { element ->
                                Gson().fromJson(element, Array<KPIRankByInspection>::class.java)
                            }
                            // extras are optional; a malformed value is logged and dropped
                            val extras = rawData.get("Extras")?.let { element ->
                                val json = element.toJson()
                                if (json != null) {
                                    try {
                                        Gson().fromJson(json, Extras::class.java)
                                    } catch (e: Exception) {
                                        LogUtils.e("json to object error\n$json")
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                            return@map it.toListResult(list = raw?.toList(), extras = extras)
                        }
                    }
                    return@map it.toListResult<KPIRankByInspection>(null)
                }

        refresh(data)
    }

    override fun onLoadMore() {

    }

    /**
     * Stores the filter before setting refreshState to 1, so any refresh that follows from that
     * change reads the new filter.
     */
    fun applyFilter(filter: Filter) {
        this.filter = filter
        refreshState.value = 1
    }
}
