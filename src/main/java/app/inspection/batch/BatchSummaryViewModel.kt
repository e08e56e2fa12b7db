/*
 * Loads batch progress rows for the level below the filtered organization. The selected
 * organization's row becomes a header showing its place total and unchecked count, and the
 * remaining rows are listed in reverse. applyFilter copies a Filter into the shared param;
 * withFilter applies it during setup, and filterAndReload also sets refreshState to 1. loadData
 * delegates to loadProgress, which chooses an endpoint by hierarchy, maps the JsonObject reply
 * with its own ProgressResultMapper and passes the request to refresh.
 */
package app.inspection.batch

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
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

class BatchSummaryViewModel : PagedViewModel<CyteRexBatchProgress>() {
    /**
     * Built once and changed in place by applyFilter, so each request sends the latest date,
     * organization and religionCode.
     */
    val param = CyteRexBatchParam(System.currentTimeMillis(), project_ID = AppInfo.getVersionName(), religionCode = 0)
    val nickname = MutableLiveData<CharSequence>()
    val summary = MutableLiveData<CharSequence>()

    fun loadProgress() {
        val api = ApiFactory.createService(CyteRexBatchApi::class.java)
        // CITY calls progressOfAreas, AREA calls progressOfTowns, and any other or null hierarchy
        // calls progressOfCitys.
        val request = (if (filter?.hierarchy == OrganizationLevelEnum.CITY) {
            api.progressOfAreas(param.toMap())
        } else if (filter?.hierarchy == OrganizationLevelEnum.AREA) {
            api.progressOfTowns(param.toMap())
        } else {
            api.progressOfCitys(param.toMap())
        }).map(ProgressResultMapper.instance).ioToMain().doOnNext { result ->
            if (result.data == null) return@doOnNext
            // find keeps the first row whose organization_ID equals the filter's organizationId;
            // without a match, the header LiveData and the list order are left unchanged.
            result.data?.find {
                it.organization_ID == filter?.organizationId
            }?.also { progress ->
                nickname.value = progress.nickname
                // Each setForegroundColor colors the number appended just before it: primary for
                // the place total and red for the unchecked count.
                summary.value = SpanUtils().apply {
                    append("${progress.placeTotals ?: 0}")
                    setForegroundColor(getColor(R.color.colorPrimary))
                    append(" 所  ")
                    // The unchecked count is placeTotals minus finished, with nulls as 0; for
                    // example, 10 places and 7 finished give 3, and finished above the total gives
                    // a negative number.
                    append("${(progress.placeTotals ?: 0) - (progress.finished ?: 0)}")
                    setForegroundColor(getColor(R.color.red_FF4C52))
                    append(" 项未查")
                }.create()
                // the selected organization's own row is shown in the summary, the rest in reverse order
                result.data = result.data?.toMutableList().apply {
                    // remove drops the first element equal to progress; for example, [A, B, C]
                    // with B matching becomes [C, A] after reversed.
                    this?.remove(progress)
                }?.reversed()
            }
        }.observeOn(AndroidSchedulers.mainThread())

        refresh(request)
    }

    override fun loadMore() {
    }

    override fun loadData() {
        loadProgress()
    }

    /**
     * Read by loadProgress for hierarchy and organizationId; a null filter selects the city-level
     * endpoint and matches only rows with a null organization_ID.
     */
    var filter: Filter? = null

    /**
     * Each field is assigned through a safe call, so a null filter clears date1, organization_ID
     * and religionCode.
     */
    fun applyFilter(param: Filter?) {
        this.filter = param
        this.param.date1 = param?.time
        this.param.organization_ID = param?.organization?.organization_ID
        this.param.religionCode = param?.religionCode
    }

    /**
     * Returns this, so the filter can be applied in the same expression that creates the model.
     */
    fun withFilter(param: Filter?): BatchSummaryViewModel {
        applyFilter(param)
        return this
    }

    fun filterAndReload(param: Filter?) {
        applyFilter(param)
        refreshState.value = 1
    }

    /**
     * Non-OK codes or non-object data give a null list; otherwise the raw list array and the
     * optional Extras are parsed.
     */
    class ProgressResultMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
        override fun apply(raw: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            return when {
                raw.code != ResultEnum.OK || raw.data !is JsonObject -> {
                    raw.toListResult(null)
                }
                else -> {
                    val dataJson: JsonObject = raw.data as JsonObject
                    val batchSummaryData = dataJson.get("CyteRexBatchProgressRawList")?.let {
                        Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java)
                    }
                    val extras = dataJson.get("Extras")?.let {
                        toJson2(it)?.let { json ->
                            try {
                                Gson().fromJson(json, Extras::class.java)
                            } catch (e: Exception) {
                                // A bad Extras payload is logged and replaced by null, leaving the
                                // parsed list intact; a failure parsing the list array is not
                                // caught here.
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
             * Stateless shared instance; apply builds a new Gson on every call.
             */
            val instance = ProgressResultMapper()
        }

    }
}
