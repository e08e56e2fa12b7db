/*
 * Drives a screen that shows colored hazard counts and a problem ranking for one filter.
 * applyFilter copies a Filter into one shared request parameter, and loadData sends that parameter
 * to two endpoints in turn. StatsMapper and ProblemsMapper parse each raw JsonObject response and
 * tag it with a key. The subscriber routes on that key: stats fill the four counters and
 * refreshCounts rebuilds the LiveData texts, while the ranking replaces items and is published.
 * Apply a filter before loadData so the request carries it.
 */
package app.firesafety.kpi.rank

import androidx.lifecycle.MutableLiveData
import app.api.KpiApi
import app.api.CyteRexBatchApi
import app.binding.getColor
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.binding.toJson2
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import app.toast.ToastFacade
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.KPIRankByProblemsRaw
import com.cyvodex.app.base.model.entity.CyteRexBatchSummaryStatsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.firesafety.R
import io.reactivex.Observable
import io.reactivex.functions.Function

class KpiRankViewModel : PagedViewModel<KPIRankByProblemsRaw>() {

    /**
     * Built once and changed in place by applyFilter, so every later loadData sends the last
     * applied values; its first constructor argument is the time the view model was created.
     */
    private val batchParam = CyteRexBatchParam(System.currentTimeMillis(), null, null, ModuleInfo.description, null, 0)

    private var filter: Filter? = null
    fun getFilter() = filter

    /**
     * Applies the filter but does not load; returning this lets it be chained when the view model
     * is set up.
     */
    fun withFilter(filter: Filter?): KpiRankViewModel {
        applyFilter(filter)
        return this
    }

    /**
     * Applies the filter, then sets refreshState to 1; loadData later resets it to 0 when its
     * requests finish.
     */
    fun reloadWithFilter(filter: Filter?) {
        applyFilter(filter)
        refreshState.value = 1
    }

    /**
     * A null filter sets date1, organization_ID and religionCode to null rather than keeping their
     * old values.
     */
    fun applyFilter(filter: Filter?) {
        this.filter = filter
        batchParam.apply {
            date1 = filter?.time
            organization_ID = filter?.organization?.organization_ID
            religionCode = filter?.getReligionCode()
        }
    }

    private var notPassedCount = 0
    fun setNotPassedCount(notPassedCount: Int) { this.notPassedCount = notPassedCount }
    private var recheckFailedCount = 0
    fun setRecheckFailedCount(recheckFailedCount: Int) { this.recheckFailedCount = recheckFailedCount }
    private var waitingRecheckCount = 0
    fun setWaitingRecheckCount(waitingRecheckCount: Int) { this.waitingRecheckCount = waitingRecheckCount }
    private var recheckPassedCount = 0
    fun setRecheckPassedCount(recheckPassedCount: Int) { this.recheckPassedCount = recheckPassedCount }

    /**
     * Each text is a number followed by a label on a new line, and only the number gets the color
     * and size 18. Found counts all four counters, and to-rectify counts not-passed plus
     * recheck-failed. For counters 3, 2, 1 and 4 this gives found 10, to rectify 5, to recheck 1
     * and rectified 4.
     */
    fun refreshCounts() {
        foundCount.value = SpanUtils().apply {
            append((notPassedCount + recheckFailedCount + waitingRecheckCount + recheckPassedCount).toString())
            setForegroundColor(getColor(R.color.text_color_content))
            setFontSize(18, true)
            append("\n查出隐患")
        }.create()
        toRectifyCount.value = SpanUtils().apply {
            append((notPassedCount + recheckFailedCount).toString())
            setForegroundColor(getColor(R.color.red_FF4C52))
            setFontSize(18, true)
            append("\n待整改")
        }.create()
        toRecheckCount.value = SpanUtils().apply {
            append(waitingRecheckCount.toString())
            setForegroundColor(getColor(R.color.yellow_FFC800))
            setFontSize(18, true)
            append("\n待复核")
        }.create()
        rectifiedCount.value = SpanUtils().apply {
            append(recheckPassedCount.toString())
            setForegroundColor(getColor(R.color.green_15BC55))
            setFontSize(18, true)
            append("\n已整改")
        }.create()
        // Unlike found, this leaves out recheckPassedCount and has no styling, so the example
        // counters give "6".
        totalCount.value = (notPassedCount + recheckFailedCount + waitingRecheckCount).toString()
    }

    // Loads the summary stats and then the problem ranking; each result is told apart by its key.
    override fun loadData() {
        // concat subscribes to the ranking request only after the stats request completes. An
        // error in the stats request ends the stream before the ranking is fetched.
        Observable.concat(
            ApiFactory.create(CyteRexBatchApi::class.java).summaryStats(
                batchParam.toMap()
            ).map(StatsMapper),
            ApiFactory.create(KpiApi::class.java).rankByProblems(
                batchParam.toMap()
            ).map(ProblemsMapper)
        ).`as` { observable ->
            ioToMain(observable)
        }.subscribeWithHandlers(
            onNext = {
                when (it.key) {
                    "problem" -> {
                        (it.data as? List<KPIRankByProblemsRaw>)?.run {
                            // Replaces the whole list because loadMore adds nothing. If the data
                            // is not a list, the old items stay.
                            items.clear()
                            items.addAll(this)
                        }
                        // Runs even when the cast fails, so the current items are published again
                        // and refreshState still becomes 5.
                        itemsLiveData.value = items
                        refreshState.value = 5
                    }
                    "stat" -> {
                        (it.data as? CyteRexBatchSummaryStatsRaw)?.run {
                            // A missing field counts as 0, so refreshCounts always gets numbers.
                            setNotPassedCount(cyteRexBatchNotPassedItems ?: 0)
                            setRecheckFailedCount(
                                cyteRexBatchRecheckedAndNotPassedItems ?: 0
                            )
                            setWaitingRecheckCount(cyteRexBatchWaitingForRecheckItems ?: 0)
                            setRecheckPassedCount(cyteRexBatchRecheckedAndPassedItems ?: 0)
                            refreshCounts()
                        }
                    }
                }
            },
            onError = { message, _ ->
                if (items.isEmpty()) stateText.value = "error"
                ToastFacade.showShort(message)
            },
            onFinally = {
                refreshState.value = 0
            }
        )
    }

    /**
     * There is no paging, so the ranking arrives complete in one loadData response.
     */
    override fun loadMore() {}

    /**
     * These five texts are written only by refreshCounts, which runs after a stats response
     * parses.
     */
    private val foundCount: MutableLiveData<CharSequence> = MutableLiveData()
    fun getFoundCount() = foundCount
    private val toRectifyCount: MutableLiveData<CharSequence> = MutableLiveData()
    fun getToRectifyCount() = toRectifyCount
    private val toRecheckCount: MutableLiveData<CharSequence> = MutableLiveData()
    fun getToRecheckCount() = toRecheckCount
    private val rectifiedCount: MutableLiveData<CharSequence> = MutableLiveData()
    fun getRectifiedCount() = rectifiedCount
    private val totalCount: MutableLiveData<CharSequence> = MutableLiveData()
    fun getTotalCount() = totalCount

    object ProblemsMapper : Function<Result<JsonObject>, Result<List<KPIRankByProblemsRaw>>> {
        override fun apply(s: Result<JsonObject>): Result<List<KPIRankByProblemsRaw>> {
            // A non-OK code or non-object data gives a list result with null data. It still gets
            // the key, so the subscriber's safe cast skips it.
            val result = if (s.code != ResultEnum.OK || s.data !is JsonObject) {
                s.toListResult(null)
            } else {
                val json = s.data as JsonObject
                // A missing list field leaves the list null, so the subscriber keeps its current
                // items.
                val list = json.get("KPIKPIRankByProblemsRawList")?.let {
                    Gson().fromJson(
                        it,
                        Array<KPIRankByProblemsRaw>::class.java
                    )
                }?.toList()
                // Extras is re-serialized with toJson2 and parsed again. A parse failure is logged
                // and becomes null, so the list is still returned.
                val extras = json.get("Extras")?.let { element ->
                    toJson2(element)?.let { text ->
                        try {
                            Gson().fromJson(
                                text,
                                Extras::class.java
                            )
                        } catch (e: Exception) {
                            LogUtils.e("json to object error\n$text")
                            null
                        }
                    }
                }
                s.toListResult(list, extras)
            }
            // The key is set on both branches because onNext tells the two concatenated streams
            // apart only by it.
            result.key = "problem"
            return result
        }
    }

    object StatsMapper :
        Function<Result<JsonObject>, Result<CyteRexBatchSummaryStatsRaw>> {
        override fun apply(s: Result<JsonObject>): Result<CyteRexBatchSummaryStatsRaw> {
            // Follows the ProblemsMapper steps but produces a single object result instead of a
            // list.
            val result = if (s.code != ResultEnum.OK || s.data !is JsonObject) {
                s.toObjectResult<CyteRexBatchSummaryStatsRaw>(null)
            } else {
                val json = s.data as JsonObject
                // A missing stats field gives null data, so refreshCounts is not called and the
                // counters keep their previous values.
                val stats = json.get("CyteRexBatchSummaryStatsRawObject")?.let {
                    Gson().fromJson(
                        it,
                        CyteRexBatchSummaryStatsRaw::class.java
                    )
                }
                val extras = json.get("Extras")?.let { element ->
                    toJson2(element)?.let { text ->
                        try {
                            Gson().fromJson(
                                text,
                                Extras::class.java
                            )
                        } catch (e: Exception) {
                            LogUtils.e("json to object error\n$text")
                            null
                        }
                    }
                }
                s.toObjectResult(stats, extras)
            }
            // This must match the "stat" branch in loadData, or the stats are silently ignored.
            result.key = "stat"
            return result
        }
    }

}
