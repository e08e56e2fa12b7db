/*
 * Fetches batch summary statistics for the current filter and turns them into pie chart data and
 * styled count texts, published through LiveData. withFilter or refresh copy filter fields into
 * batchParam. loadSummary sends batchParam.toMap() to summaryStats, runs the reply through
 * SummaryResultMapper, switches threads with ioToMain and passes the parsed stats to bindSummary.
 * The contentShown flag, shared by the subscription callbacks, decides whether a request drives
 * the full-screen status string (before the first success) or the loadingState indicator (after
 * it).
 */
package app.firesafety.binding2

import androidx.lifecycle.MutableLiveData

import app.api.CyteRexBatchApi
import app.binding.BindingUtils
import app.binding.getColor
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.firesafety.ModuleInfo
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.CyteRexBatchSummaryStatsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.firesafety.R

import io.reactivex.functions.Function

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import kotlin.math.max

class CyteRexSummaryViewModel : BaseViewModel() {

    /**
     * Last filter applied; only applyFilter assigns it.
     */
    var filter: Filter? = null
    /**
     * One parameter object reused by every request; project_ID is fixed at construction, while
     * applyFilter overwrites the other three fields each time.
     */
    val batchParam = CyteRexBatchParam(project_ID = ModuleInfo.description)

    /**
     * Set true only for reloads after content is shown; onFinally resets it to false after every
     * request.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Becomes true on the first successful response and is never reset in this class, so later
     * requests keep the current content on screen.
     */
    var contentShown = false

    /**
     * Takes "loading", "error" or "content", and only changes before the first success.
     */
    val status = MutableLiveData<String>()

    /**
     * Hazard counters: each text is a styled number followed by a label on a new line.
     */
    val hiddenDangerCountText = MutableLiveData<CharSequence>()
    val toRectifyCountText = MutableLiveData<CharSequence>()
    val toRecheckCountText = MutableLiveData<CharSequence>()
    val rectifiedCountText = MutableLiveData<CharSequence>()

    /**
     * Problem places against passing places, plus their count texts.
     */
    val problemChart = MutableLiveData<PieData>()
    val totalCountText = MutableLiveData<CharSequence>()
    val problemPlaceCountText = MutableLiveData<CharSequence>()

    /**
     * Remaining against inspected places, with counts and percentages.
     */
    val inspectedChart = MutableLiveData<PieData>()
    val inspectedCountText = MutableLiveData<CharSequence>()
    val inspectedPercentText = MutableLiveData<CharSequence>()
    val remainingCountText = MutableLiveData<CharSequence>()
    val remainingPercentText = MutableLiveData<CharSequence>()

    val inspectedChartState = MutableLiveData<CombinedData>()
    val remainingChartState = MutableLiveData<CombinedData>()

    /**
     * Converts the generic JSON result into a typed stats result, carrying parsed Extras
     * alongside.
     */
    object SummaryResultMapper :
        Function<Result<JsonObject?>, Result<CyteRexBatchSummaryStatsRaw>> {
        override fun apply(result: Result<JsonObject?>): Result<CyteRexBatchSummaryStatsRaw> {
            // A non-OK code or a non-object body passes through with no data.
            if (result.code != ResultEnum.OK || result.data !is JsonObject) {
                return result.toObjectResult(null)
            }
            val jsonObject = result.data as JsonObject
            // A missing stats key gives null data rather than an error, so bindSummary simply
            // binds nothing.
            val rawData = jsonObject.get("CyteRexBatchSummaryStatsRawObject")?.let {
                Gson().fromJson(it, CyteRexBatchSummaryStatsRaw::class.java)
            }
            // Extras are parsed separately: if absent or malformed they become null, with
            // malformed JSON logged, so the stats still reach the caller.
            return result.toObjectResult(rawData, run {
                val jsonOfExtras =
                    jsonObject.get("Extras")
                        ?.let { BindingUtils.toJson2(it) }
                if (jsonOfExtras != null) {
                    try {
                        Gson().fromJson(jsonOfExtras, Extras::class.java)
                    } catch (ex: Exception) {
                        LogUtils.e("json to object error\n$jsonOfExtras")
                        null
                    }
                } else {
                    null
                }
            })
        }
    }


    /**
     * Sets the request parameters without loading and returns this for chaining.
     */
    fun withFilter(filter: Filter?): CyteRexSummaryViewModel {
        applyFilter(filter)
        return this
    }

    /**
     * A null filter clears date1, organization_ID and religionCode to null.
     */
    private fun applyFilter(filter: Filter?) {
        this.filter = filter
        batchParam.date1 = filter?.time
        batchParam.organization_ID = filter?.getOrganizationId()
        batchParam.religionCode = filter?.getReligionCode()
    }

    /**
     * Parameters must be updated before loading, since loadSummary reads batchParam as it is at
     * call time.
     */
    fun refresh(filter: Filter?) {
        applyFilter(filter)
        loadSummary()
    }

    /**
     * On error the status becomes "error" only before the first success, and a toast always shows
     * the message.
     */
    fun loadSummary() {
        ApiFactory.createService(CyteRexBatchApi::class.java)
            .summaryStats(batchParam.toMap())
            .map(SummaryResultMapper)
            .ioToMain().doOnSubscribe {
                // Chooses between a reload indicator over existing content and the initial loading
                // state.
                if (contentShown) {
                    loadingState.value = true
                } else {
                    status.value = "loading"
                }
            }
            .subscribeWithHandlers(onError = { msg, _ ->
                if (!contentShown) status.value = "error"
                ToastFacade.showShort(msg)
            }, onFinally = {
                loadingState.value = false
            }, onNext = {
                if (!contentShown) {
                    // The first success switches to content and sets the flag, so every later
                    // request goes through loadingState instead.
                    status.value = "content"
                    this.contentShown = true
                }
                bindSummary(it.data)
            })
    }

    /**
     * A null raw object leaves every LiveData unchanged.
     */
    private fun bindSummary(raw: CyteRexBatchSummaryStatsRaw?) {

        raw?.apply {
            // 检查进度
            val totalPlaces = cyteRexBatchTotalPlaces ?: 0
            // Missing counts are treated as 0.
            val finishedPlaces = cyteRexBatchFinishedPlaces ?: 0
            val remainingPlaces = totalPlaces - finishedPlaces
            // 非零的扇区至少占总数的 1%
            var completedVal = finishedPlaces.toFloat()
            var remainingVal = remainingPlaces.toFloat()
            val totalVal = totalPlaces.toFloat()
            // Gives any non-zero slice at least 1% of the total so it stays visible. Example:
            // total 1000, finished 3, remaining 997 means completed rises to 10 while remaining
            // stays 997. Zero slices stay zero.
            val percent01 = totalVal / 100f
            if (remainingVal != 0.0f) remainingVal = max(percent01, remainingVal)
            if (completedVal != 0.0f) completedVal = max(percent01, completedVal)
            // Entry order matches colour order: remaining is orange, completed is green.
            inspectedChart.value = remainingVal.run {
                val entries = listOf(this, completedVal).map { PieEntry(it) }
                PieData(PieDataSet(entries, "").apply {
                    setDrawValues(false)
                    setSliceSpace(1.5f)
                    setColors(
                        listOf(
                            app.binding.getColor(R.color.orange_FE9936),
                            app.binding.getColor(R.color.green_00C33D),
                        )
                    )
                })
            }
            // SpanUtils styles the text appended just before the style calls, so the number is
            // bold at 16 dp and the suffix is left plain.
            inspectedCountText.value = SpanUtils().apply {
                append(finishedPlaces.toString())
                setForegroundColor(getColor(R.color.text_color_title))
                setFontSize(16, true)
                setBold()
                append(" 所")
            }.create()
            remainingCountText.value = SpanUtils().apply {
                append(remainingPlaces.toString())
                setForegroundColor(getColor(R.color.text_color_title))
                setFontSize(16, true)
                setBold()
                append(" 所")
            }.create()
            inspectedPercentText.value = SpanUtils().apply {
                // A zero total shows "0" instead of dividing by zero. Example: 3 of 8 places gives
                // 3*100/8, which prints as 37.50. The percentages use the real counts, not the
                // adjusted slice values.
                append(if (totalPlaces == 0) "0" else {
                    String.format("%.2f", finishedPlaces.toFloat() * 100 / totalPlaces.toFloat())
                })
                setForegroundColor(getColor(R.color.green_00C33D))
                setFontSize(16, true)
                setBold()
                append("%")
            }.create()
            remainingPercentText.value = SpanUtils().apply {
                append(if (totalPlaces == 0) "0" else {
                    String.format("%.2f", remainingPlaces.toFloat() * 100 / totalPlaces.toFloat())
                })
                setForegroundColor(getColor(R.color.orange_FE9936))
                setFontSize(16, true)
                setBold()
                append("%")
            }.create()
            // 隐患统计
            hiddenDangerCountText.value = SpanUtils().apply {
                // Total hazards are the sum of four item categories. Example: 2 not passed, 1
                // rechecked and not passed, 3 waiting and 4 passed gives 10.
                append(
                    "${
                        ((cyteRexBatchNotPassedItems ?: 0) + (cyteRexBatchRecheckedAndNotPassedItems ?: 0)
                                + (cyteRexBatchWaitingForRecheckItems ?: 0)
                                + (cyteRexBatchRecheckedAndPassedItems ?: 0))
                    }"
                )
                setForegroundColor(getColor(R.color.text_color_content))
                setFontSize(18, true)
                setBold()
                append("\n查出隐患")
            }.create()
            // Items still to rectify are the not-passed and rechecked-but-not-passed counts.
            toRectifyCountText.value = SpanUtils().apply {
                append(
                    "${
                        (cyteRexBatchNotPassedItems ?: 0) + (cyteRexBatchRecheckedAndNotPassedItems ?: 0)
                    }"
                )
                setForegroundColor(getColor(R.color.red_FF4C52))
                setFontSize(18, true)
                setBold()
                append("\n待整改")
            }.create()
            toRecheckCountText.value = SpanUtils().apply {
                append("${cyteRexBatchWaitingForRecheckItems ?: 0}")
                setForegroundColor(getColor(R.color.yellow_FFC800))
                setFontSize(18, true)
                setBold()
                append("\n待复核")
            }.create()
            rectifiedCountText.value = SpanUtils().apply {
                append("${cyteRexBatchRecheckedAndPassedItems ?: 0}")
                setForegroundColor(getColor(R.color.green_00C145))
                setFontSize(18, true)
                setBold()
                append("\n已整改")
            }.create()
            // 问题场所
            run {
                // Places without problems are the total minus problem places.
                val hasProblem = cyteRexBatchIsHasProblemPlaces ?: 0
                val pass = totalPlaces - hasProblem
                var problemVal = hasProblem.toFloat()
                var passVal = pass.toFloat()
                val percent = totalVal / 100f

                // Same 1% minimum as the inspection chart, applied only to positive values.
                if (problemVal > 0f) {
                    problemVal = problemVal.coerceAtLeast(percent)
                }
                if (passVal > 0f) {
                    passVal = passVal.coerceAtLeast(percent)
                }

                // The problem slice comes first in red and passing places follow in gray.
                problemChart.value = problemVal.run {
                    val entries = listOf(this, passVal).map { PieEntry(it) }
                    PieData(PieDataSet(entries, "").apply {
                        setColors(
                            listOf(
                                app.binding.getColor(R.color.red_FF4C52),
                                app.binding.getColor(R.color.gray_E5)
                            )
                        )
                        setSliceSpace(1.5f)
                        setDrawValues(false)
                    })
                }
                // 文案区
                val totalSpan = SpanUtils().apply {
                    append(totalPlaces.toString())
                    setForegroundColor(getColor(R.color.text_color_content))
                    setFontSize(16, true)
                    append("所")
                    setForegroundColor(getColor(R.color.text_color_hint))
                }.create()
                totalCountText.value = totalSpan
                val problemSpan = SpanUtils().apply {
                    append(hasProblem.toString())
                    setForegroundColor(getColor(R.color.red_FF4C52))
                    setFontSize(16, true)
                    append("所")
                    setForegroundColor(getColor(R.color.text_color_hint))
                }.create()
                problemPlaceCountText.value = problemSpan
            }
        }

    }

}
