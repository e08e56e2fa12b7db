/*
 * Loads one place and today's inspection batches for it, and turns the results into LiveData text,
 * colours and flags for the screen. loadInspection starts a place request and three batch
 * requests, plus an item-list request when an inspection model is passed. It merges them into one
 * stream observed on the main thread. Each emission is routed by its data type, and for batches by
 * project id, to applySummary, applyStatus or dispatchToDetail, and each of these fills its own
 * LiveData. The mapper objects turn a raw JSON result into a typed result, and the private loading
 * flag limits the loading, content and error states to the first load.
 */
package app.module.main.ui.place.inspection

import androidx.lifecycle.MutableLiveData
import app.module.base.common.config.ProjectConfig
import app.api.PlaceApi
import app.api.CyteRexBatchApi
import app.binding.formatDate
import app.binding.getColor
import app.binding.ioToMain
import app.binding.setColorIfPositive
import app.binding.subscribeWithHandlers
import app.binding.toFourteenthMillis
import app.binding.toJson2
import app.inspection.tabs.CyteRexViewModel as InspectionItemsModel
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.entity.CyteRexItemsRaw
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.main.v1.R
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Date

class CyteRexViewModel : BaseViewModel() {

    /**
     * Read once when the view model is built; loadInspection does nothing while this is null.
     */
    var currentPlace: Place? = UserManager.instance.place2;

    /**
     * Last batch handled by applyStatus; it stays null until such a batch arrives and is replaced
     * on each later load.
     */
    var inspectionRaw: CyteRexBatchsRaw? = null
    /**
     * Last batch handled by applySummary, with the same lifetime as inspectionRaw.
     */
    var summaryRaw: CyteRexBatchsRaw? = null

    /**
     * Set twice per load: at once with the cached place, then again with the place from the server
     * once it arrives.
     */
    val placeLiveData = MutableLiveData<Place>()
    val scoreText = MutableLiveData<String>()

    val statusLiveData = MutableLiveData<String>()
    val scoreLiveData = MutableLiveData<String>()
    val finishedLiveData = MutableLiveData<Boolean>()
    val summaryHazardText = MutableLiveData<CharSequence>()
    val toRectifyText = MutableLiveData<CharSequence>()
    val toCheckText = MutableLiveData<CharSequence>()
    val rectifiedText = MutableLiveData<CharSequence>()
    val statusTipLiveData = MutableLiveData<String>()
    val statusBgColorLiveData = MutableLiveData<Int>()
    val checkedItemsText = MutableLiveData<CharSequence>()

    val passedItemsText = MutableLiveData<CharSequence>()
    val hazardItemsText = MutableLiveData<CharSequence>()

    val summaryStatusColorLiveData = MutableLiveData<Int>()

    val checkedItemsSummaryText = MutableLiveData<CharSequence>()
    val passedItemsSummaryText = MutableLiveData<CharSequence>()
    val failedItemsSummaryText = MutableLiveData<CharSequence>()

    // Becomes true once the first load has completed; later loads skip the loading/error states
    private var loading = false

    /**
     * Only status 4 sets finished to true. Statuses 1 and 8 also set the tip text, while 4 and any
     * other value leave the tip at its earlier value. Each missing count is read as 0.
     */
    private fun applyStatus(raw: CyteRexBatchsRaw) {
        inspectionRaw = raw
        val statusInt = raw.status
        LogUtils.i("建筑status = ${statusInt}")
        finishedLiveData.value = statusInt == 4
        statusBgColorLiveData.value = when (statusInt) {
            1 -> {
                statusTipLiveData.value = "建筑无安全隐患"
                R.color.main_green_00C145
            }
            4 -> R.color.main_red_FF4C52
            8 -> {
                statusTipLiveData.value = "建筑大检查暂未开始"
                R.color.main_gray_AA
            }
            else -> R.color.main_bg_white
        }

        summaryHazardText.value = run {
            // Adds the not-passed and passed counts, so notPassed 3 and passed 2 show 5.
            val issues = (raw.notPassedItemCount ?: 0) + (raw.passedItemCount ?: 0)
            SpanUtils().apply {
                append("发现隐患 ");
                append(issues.toString());
                // The count is handed to setColorIfPositive together with the colour, so whether
                // it is coloured depends on the count's value.
                setColorIfPositive(
                    issues,
                    getColor(R.color.red_FF4C52)
                );
                append(" 处")
            }.create()
        }

        toRectifyText.value = run {
            val toRectify = raw.notPassedItemCount ?: 0
            SpanUtils().apply {
                append("待整改 ");
                append(toRectify.toString());
                setColorIfPositive(
                    toRectify,
                    getColor(R.color.red_FF4C52)
                );
                append(" 处")
            }.create()
        }

        toCheckText.value = run {
            val toCheck = raw.notCheckedItemCount ?: 0
            SpanUtils().apply {
                append("待复核 ");
                append(toCheck.toString());
                setColorIfPositive(
                    toCheck,
                    getColor(R.color.orange_FE9936)
                );
                append(" 处")
            }.create()
        }

        rectifiedText.value = run {
            val rectified = raw.passedItemCount ?: 0
            SpanUtils().apply {
                append("已整改 ");
                append(rectified.toString());
                setColorIfPositive(
                    rectified,
                    getColor(R.color.green_15BC55)
                );
                append(" 处")
            }.create()
        }
    }

    /**
     * Fills the score and item-count texts for a batch of the secondary project; a missing score
     * shows as "0".
     */
    private fun applySummary(raw: CyteRexBatchsRaw) {
        summaryRaw = raw
        scoreLiveData.value = (raw.scores ?: 0).toString()
        checkedItemsText.value = SpanUtils().apply {
            append("待查 ")
            append((raw.notCheckedItemCount ?: 0).toString())
            // SpanUtils applies a style setter to the segment appended just before it, so only the
            // number is coloured and the unit stays plain.
            setForegroundColor(getColor(R.color.main_colorPrimary))
            append(" 项")
        }.create()

        passedItemsText.value = SpanUtils().apply {
            append("合格 ")
            append((raw.passedItemCount ?: 0).toString())
            setForegroundColor(getColor(R.color.main_text_color_green_15BC55))
            append(" 项")
        }.create()

        hazardItemsText.value = SpanUtils().apply {
            append("隐患 ")
            append((raw.notPassedItemCount ?: 0).toString())
            setForegroundColor(getColor(R.color.main_text_color_red_FF5E5E))
            append(" 项")
        }.create()

        val statusInt = raw.status
        LogUtils.i("消防status = ${statusInt}")

        // Uses the same status-to-colour table as applyStatus, but sets no tip and no finished
        // flag.
        summaryStatusColorLiveData.value = when (statusInt) {
            1 -> R.color.main_green_00C145
            4 -> R.color.main_red_FF4C52
            8 -> R.color.main_gray_AA
            else -> R.color.main_bg_white
        }
    }

    /**
     * Handles batches whose project id matches neither configured project. It writes to its own
     * set of LiveData, so it never overwrites the texts set by applySummary.
     */
    private fun dispatchToDetail(raw: CyteRexBatchsRaw) {
        scoreText.value = (raw.scores ?: 0).toString()
        checkedItemsSummaryText.value = SpanUtils().apply {
            append("待查 ")
            append((raw.notCheckedItemCount ?: 0).toString())
            setForegroundColor(getColor(R.color.main_colorPrimary))
            append(" 项")
        }.create()

        passedItemsSummaryText.value = SpanUtils().apply {
            append("合格 ")
            append((raw.passedItemCount ?: 0).toString())
            setForegroundColor(getColor(R.color.main_text_color_green_15BC55))
            append(" 项")
        }.create()

        failedItemsSummaryText.value = SpanUtils().apply {
            append("不合格 ")
            append((raw.notPassedItemCount ?: 0).toString())
            setForegroundColor(getColor(R.color.main_text_color_red_FF5E5E))
            append(" 项")
        }.create()
    }

    /**
     * Loads the place and its batch cards again, without an item list.
     */
    fun reload() {
        loadInspection()
    }

    /**
     * reload passes no model, so the item list is fetched only when a caller supplies
     * inspectionModel.
     */
    fun loadInspection(inspectionModel: InspectionItemsModel? = null) {
        val place = this.currentPlace ?: return
        // This is set before the id check, so a place without an id is still shown but nothing is
        // fetched.
        placeLiveData.value = place

        val placeId: String = place.place_ID ?: return

        // Stays false until the first load completes, so only the first load shows the loading
        // state.
        if (!loading) {
            statusLiveData.value = "loading"
        }

        val placeObservable = fetchPlace(placeId)


        val fireBatchObservable = fetchFireBatch(placeId)


        val buildingBatchObservable = fetchBuildingBatch(placeId)


        val rawAnyObservable = fetchRawByDateAny(placeId)


        // Null when no model is given; the merge below then leaves out the item request.
        val inspectionObservable = inspectionModel?.run {
            loadItems(placeId, System.currentTimeMillis())
        }

        // Merge the batch sources into one stream
        val rawMerged = Observable.merge(
            fireBatchObservable,
            buildingBatchObservable,
            rawAnyObservable
        )



        addDisposable(
            run {
                // Picks a two-source or three-source merge, depending on whether an item request
                // exists.
                if (inspectionObservable == null)
                    Observable.merge(
                        placeObservable,
                        rawMerged
                    )
                else
                    Observable.merge(
                        placeObservable,
                        rawMerged,
                        inspectionObservable
                    )
            }.run { ioToMain(this) }.run {
                subscribeWithHandlers(
                    this,
                    onNext = { result ->
                        val data = result.data
                        if (data is Place) {
                            placeLiveData.value = data
                        } else if (data is CyteRexBatchsRaw) {
                            val projectId = data.project_ID;
                            // The request without a project can return a batch of either project.
                            // For example, one carrying the primary project id makes applyStatus
                            // run a second time, and the later emission wins.
                            if (projectId == ProjectConfig.secondaryProject()) {
                                applySummary(data)
                            } else if (projectId == ProjectConfig.primaryProject()) {
                                applyStatus(data)
                            } else {
                                dispatchToDetail(data)
                            }
                        } else if (data is List<*>) {
                            // Any list in this stream comes only from inspectionObservable, so it
                            // is passed on as item rows.
                            inspectionModel?.splitGroups(data as List<CyteRexItemsRaw>)
                        }
                    },
                    onError = { msg, _ ->
                        if (!loading) {
                            statusLiveData.value = "error"
                        }
                        ToastFacade.showShort(msg)
                    },
                    onComplete = {
                        if (!loading) {
                            // Runs only after every merged source has completed. Setting the flag
                            // here makes later loads update the data silently.
                            statusLiveData.value = "content"
                            loading = true
                        }
                    }
                )
            }
        )
    }

    /**
     * The place response is parsed by PlaceResultMapper.
     */
    private fun fetchPlace(placeId: String) = ApiFactory.createService(PlaceApi::class.java)
        .readPlace(placeId)
        .map(PlaceResultMapper)

    /**
     * Asks for the secondary project's batch for the date built from toFourteenthMillis of now,
     * sent as yyyy-MM-dd.
     */
    private fun fetchFireBatch(placeId: String) = ApiFactory.createService(CyteRexBatchApi::class.java)
        .readBatch(
            placeId,
            Date(Date().toFourteenthMillis()).formatDate("yyyy-MM-dd"),
            ProjectConfig.secondaryProject() //消防 project
        )
        .map {
            // Parses inline in the same way as BatchsRawResultMapper: only code 1 with a JSON
            // object body yields data.
            when (it.code) {
                1 -> {
                    // A body that is not an object yields null here, and the elvis at the end then
                    // turns it into an empty result.
                    if (it.data !is JsonObject) null
                    else (it.data as JsonObject).let { node ->
                        val re =
                            (node.get("CyteRexBatchsRawObject")
                                ?.let { Gson().fromJson(it, CyteRexBatchsRaw::class.java) })
                        // A bad Extras value is logged and dropped, so the batch still gets
                        // through. A parse error in the batch object itself is not caught here and
                        // reaches the stream's onError.
                        val ets =
                            node.get("Extras")
                                ?.toJson2()
                                ?.let {
                                    try {
                                        Gson().fromJson(it, Extras::class.java)
                                    } catch (e: Exception) {
                                        LogUtils.d("json to object error" + "\n$it")
                                        null
                                    }
                                }

                        it.toObjectResult(re, ets)
                    }
                }
                else -> null
            }
                ?: it.toObjectResult<CyteRexBatchsRaw>(null)
        }

    /**
     * Same request and date as fetchFireBatch, but for the primary project, and parsed by the
     * shared mapper.
     */
    private fun fetchBuildingBatch(placeId: String) = ApiFactory.createService(CyteRexBatchApi::class.java)
        .readBatch(
            placeId,
            Date(Date().toFourteenthMillis()).formatDate("yyyy-MM-dd"),
            ProjectConfig.primaryProject() //建筑 project
        )
        .map(BatchsRawResultMapper)

    /**
     * Sends null for the project, and the handler in loadInspection routes the result by the
     * project id it carries.
     */
    private fun fetchRawByDateAny(placeId: String) = ApiFactory.createService(CyteRexBatchApi::class.java)
        .readBatch(
            placeId,
            Date(Date().toFourteenthMillis()).formatDate("yyyy-MM-dd"),
            null
        )
        .map(BatchsRawResultMapperLegacy)

    // Turns a JSON payload into a typed result; anything but code 1 with a JSON object yields an empty result
    object PlaceResultMapper : Function<Result<JsonObject>, Result<Place>> {
        // The place is read from the "Place" key. The batch mappers read
        // "CyteRexBatchsRawObject" instead.
        override fun apply(it: Result<JsonObject>): Result<Place> = when (it.code) {
            1 -> {
                // Any code other than 1, or a body that is not an object, ends in toObjectResult
                // with null data.
                if (it.data !is JsonObject) null
                else (it.data as JsonObject).let { node ->
                    val re =
                        (node.get("Place")
                            ?.let { Gson().fromJson(it, Place::class.java) })
                    // Extras parsing uses the same catch and log fallback as the batch mappers, so
                    // a bad Extras value never drops the place.
                    val ets = node.get("Extras")?.toJson2()?.let {
                        try {
                            Gson().fromJson(it, Extras::class.java)
                        } catch (e: Exception) {
                            LogUtils.d("json to object error" + "\n$it")
                            null
                        }
                    }

                    it.toObjectResult(re, ets)
                }
            }
            else -> null
        } ?: it.toObjectResult<Place>(null)
    }

    /**
     * This parses the same way as the inline mapping in fetchFireBatch, and the two must stay
     * in step.
     */
    object BatchsRawResultMapper : Function<Result<JsonObject>, Result<CyteRexBatchsRaw>> {
        /**
         * Reads the batch from "CyteRexBatchsRawObject" and the Extras from "Extras". A missing
         * key gives null for that part instead of an error.
         */
        override fun apply(it: Result<JsonObject>): Result<CyteRexBatchsRaw> =
            when (it.code) {
                1 -> {
                    if (it.data !is JsonObject) null
                    else (it.data as JsonObject).let { node ->
                        val re =
                            (node.get("CyteRexBatchsRawObject")
                                ?.let { Gson().fromJson(it, CyteRexBatchsRaw::class.java) })
                        val ets = node.get("Extras")?.toJson2()?.let {
                            try {
                                Gson().fromJson(it, Extras::class.java)
                            } catch (e: Exception) {
                                LogUtils.d("json to object error" + "\n$it")
                                null
                            }
                        }

                        it.toObjectResult(re, ets)
                    }
                }
                else -> null
            }
                ?: it.toObjectResult(
                    null
                )
    }

    /**
     * Parses exactly like BatchsRawResultMapper; it is used only for the request sent without a
     * project.
     */
    object BatchsRawResultMapperLegacy : Function<Result<JsonObject>, Result<CyteRexBatchsRaw>> {
        override fun apply(it: Result<JsonObject>): Result<CyteRexBatchsRaw> =
            when (it.code) {
                1 -> {
                    if (it.data !is JsonObject) null
                    else (it.data as JsonObject).let { node ->
                        val re =
                            (node.get("CyteRexBatchsRawObject")
                                ?.let { Gson().fromJson(it, CyteRexBatchsRaw::class.java) })
                        // A bad Extras value is logged and becomes null, and the parsed batch is
                        // still returned.
                        val ets = node.get("Extras")?.toJson2()?.let {
                            try {
                                Gson().fromJson(it, Extras::class.java)
                            } catch (e: Exception) {
                                LogUtils.d("json to object error" + "\n$it")
                                null
                            }
                        }

                        it.toObjectResult(re, ets)
                    }
                }
                else -> null
            }
                ?: it.toObjectResult(
                    null
                )
    }
}
