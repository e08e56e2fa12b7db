/*
 * Loads batch progress rows for the organization level below the one in the filter, and moves the
 * selected organization's own row into header LiveData. A Filter is copied into the shared request
 * param by applyFilter. withFilter does this during setup, and filterAndReload also sets
 * refreshState to 1. loadData picks an endpoint by the filter's hierarchy and maps the JsonObject
 * reply to a list through ProgressResultMapper. In doOnNext it then fills nickname, summary and
 * notPassedCount from the matching row and drops that row before passing the request to refresh.
 */
package app.inspection.batch

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.delayAtLeast
import app.binding.getColor
import app.binding.ioToMain
import app.binding.toJson2
import app.imagepicker.PagedViewModel
import app.info.AppInfo
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.syrato.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

class BatchProgressViewModel : PagedViewModel<CyteRexBatchProgress>() {
    /**
     * Last applied filter; loadData reads its hierarchy and organizationId, and a null filter
     * falls through to the city-level call.
     */
    var filter: Filter? = null
    /**
     * Not-passed item total of the selected organization's row, set to 0 when that row has no
     * value.
     */
    val notPassedCount = MutableLiveData<Int>()
    val nickname = MutableLiveData<CharSequence>()
    val summary = MutableLiveData<CharSequence>()

    override fun loadMore() {

    }

    /**
     * Applies the filter and returns this instance, so it can be chained right after construction.
     */
    fun withFilter(param: Filter?): BatchProgressViewModel {
        applyFilter(param)
        return this
    }

    /**
     * Each field is assigned through a safe call, so a null filter clears date1, organization_ID
     * and religionCode in param.
     */
    fun applyFilter(param: Filter?) {
        this.filter = param
        this.param.date1 = param?.time
        this.param.organization_ID = param?.organization?.organization_ID
        this.param.religionCode = param?.religionCode
    }

    /**
     * Built once and changed in place by applyFilter, so every later loadData call sends the
     * latest filter values.
     */
    val param = CyteRexBatchParam(System.currentTimeMillis(), project_ID = AppInfo.getVersionName(), religionCode = 0)

    fun filterAndReload(param: Filter?) {
        applyFilter(param)
        // The param is updated before refreshState changes, so any load caused by this change
        // reads the new values.
        refreshState.value = 1
    }

    override fun loadData() {
        val api = ApiFactory.createService(CyteRexBatchApi::class.java)
        // A CITY hierarchy queries progressOfAreas, AREA queries progressOfTowns, and anything
        // else, including a null filter, queries progressOfCitys.
        val request = (if (filter?.hierarchy == OrganizationLevelEnum.CITY) {
            api.progressOfAreas(param.toMap())
        } else if (filter?.hierarchy == OrganizationLevelEnum.AREA) {
            api.progressOfTowns(param.toMap())
        } else {
            api.progressOfCitys(param.toMap())
        }).delayAtLeast().map(ProgressResultMapper.instance).ioToMain().doOnNext { result ->
            if (result.data == null) return@doOnNext
            // Stays -1 unless a row's organization_ID equals the filter's organizationId; with
            // several matches the last index wins, and the LiveData values come from that row.
            var organizationTargetPosition = -1
            result.data?.forEachIndexed { index, e ->
                if (e.organization_ID == filter?.organizationId) {
                    nickname.value = e.nickname
                    // Each setForegroundColor colors the text appended just before it: the place
                    // total in the primary color and the not-passed total in red, with null counts
                    // shown as 0.
                    summary.value = SpanUtils().apply {
                        append(" ${e.placeTotals ?: 0} ")
                        setForegroundColor(getColor(R.color.colorPrimary))
                        append("所 ")
                        append(" ${e.notPassedItemTotals ?: 0} ")
                        setForegroundColor(getColor(R.color.red_FF4C52))
                        append("隐患")
                    }.create()
                    notPassedCount.value = e.notPassedItemTotals ?: 0
                    organizationTargetPosition = index
                }
            }
            // the selected organization's own row is shown in the summary, not in the list
            if (organizationTargetPosition != -1) {
                // Works on a mutable copy and removes by index; for example, rows [A, B, C] with B
                // matching become [A, C], and with no match the list stays as returned.
                result.data = result.data?.toMutableList().apply {
                    this?.removeAt(organizationTargetPosition)
                }
            }
        }.observeOn(AndroidSchedulers.mainThread())

        refresh(request)
    }

    /**
     * Turns the raw reply into a list Result: a non-OK code or non-object data gives a null list;
     * otherwise CyteRexBatchProgressRawList is read as an array, and Extras is parsed when
     * present.
     */
    class ProgressResultMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
        override fun apply(raw: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            return when {
                raw.code != ResultEnum.OK || raw.data !is JsonObject -> {
                    raw.toListResult(null)
                }
                else -> {
                    val dataJson: JsonObject = raw.data as JsonObject
                    // A missing key gives a null list; only the Extras parse below is wrapped in
                    // try, so a failure here propagates out of apply.
                    val batchSummaryData = dataJson.get("CyteRexBatchProgressRawList")?.let {
                        Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java)
                    }
                    val extras = dataJson.get("Extras")?.let {
                        toJson2(it)?.let { json ->
                            try {
                                Gson().fromJson(json, Extras::class.java)
                            } catch (e: Exception) {
                                // Logs the JSON that failed and yields null, so the result still
                                // carries the list, just without extras.
                                null.apply {
                                    LogUtils.e("json to object error\n$json")
                                }
                            }
                        }
                    }
                    raw.toListResult(batchSummaryData?.toList(), extras)
                }
            }
        }

        companion object {
            /**
             * Single shared mapper; apply keeps no state and creates its own Gson on each call.
             */
            val instance = ProgressResultMapper()
        }

    }
}
