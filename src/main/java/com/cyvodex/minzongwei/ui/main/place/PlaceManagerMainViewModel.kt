/*
 * Backs the fire-safety screen for the place stored on the current account, holding the values the
 * screen shows for that place, today's inspection batch and the latest inspection batch. loadAll
 * is the entry point: it publishes the cached place and starts three independent requests built
 * through ApiFactory. Each request unpacks a JsonObject payload into a typed object plus optional
 * Extras, then writes its results into its own group of fields. The requests have no ordering
 * among themselves, and every subscription is passed to addDisposable.
 */
package com.cyvodex.minzongwei.ui.main.place

import android.arch.lifecycle.m
import android.graphics.Color

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.config.AppConstants
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.startOfDayMillis
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.Place
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi
import com.cyvodex.minzongwei.network.api.PlaceApi

import java.util.Date

/**
 * 消防安全 界面的 ViewModel
 */
class PlaceManagerMainViewModel : BaseViewModel() {

    /**
     * Receives the cached place first in loadAll, then the fuller Place from loadPlaceDetail once
     * that request returns non-null data.
     */
    val placeLiveData = m<Place>()
    /**
     * Keeps the last non-null batch from today's request, so a later empty response does not clear
     * it.
     */
    var inspectionBatchs: CyteRexBatchsRaw? = null

    val scoresLiveData = m<String>()
    val pendingCountLiveData = m<CharSequence>()
    val passedCountLiveData = m<CharSequence>()
    val failedCountLiveData = m<CharSequence>()

    /**
     * Mirrors inspectionBatchs for the request that omits the project id. The latest* fields below
     * are filled only from it.
     */
    var latestInspectionBatchs: CyteRexBatchsRaw? = null
    val latestScoresLiveData = m<String>()
    val titleLiveData = m<CharSequence>()
    val latestPendingLiveData = m<CharSequence>()
    val latestPassedLiveData = m<CharSequence>()
    val latestFailedLiveData = m<CharSequence>()

    private val stateLiveData = m<String>()
    private val appealItemsLiveData = m<List<String>>()

    /**
     * Read once when the ViewModel is constructed. An account place set afterwards is not picked
     * up, and while this is null every loader does nothing.
     */
    private var currentPlace: Place? = AccountManager.get().place
    var initialized = false
        private set

    init {
        // The screen title, "消防安全" (fire safety), is set once here and never changed by the
        // loaders.
        titleLiveData.value = SpanUtils()
            .a("消防安全")
            .a()

        // Seeds three identical "申述内容" (appeal content) entries and an "empty" state value when
        // the ViewModel is constructed.
        appealItemsLiveData.value = arrayListOf<String>().apply {
            add("申述内容")
            add("申述内容")
            add("申述内容")
        }
        stateLiveData.value = "empty"
    }

    /**
     * Call after observers are attached, because the cached place is assigned synchronously before
     * any network result arrives.
     */
    fun loadAll() {
        if (currentPlace != null) {
            placeLiveData.value = currentPlace
            loadPlaceDetail()
            loadTodayInspection()
            loadLatestInspection()
        }
    }

    /**
     * Public, so the place detail can be refreshed on its own. There is no onError handler, so a
     * failure leaves placeLiveData holding the cached place.
     */
    fun loadPlaceDetail() {
        currentPlace?.place_ID?.let {
            val placeService: PlaceApi = ApiFactory.createService(PlaceApi::class.java)
            val observable = placeService.getPlaceDetail(it)
                .c { result ->
                    if (result.code != 1 || result.data !is JsonObject) {
                        result.toObjectResult<Place>(null)
                    } else {
                        val jsonObject = result.data as JsonObject
                        val placeElement = jsonObject.a("Place")
                        // A missing "Place" key gives a null place rather than an error, so the
                        // cached place stays visible.
                        val place = if (placeElement != null) Gson().a(placeElement, Place::class.java) else null
                        var extras: Extras? = null
                        val extrasElement = jsonObject.a("Extras")
                        if (extrasElement != null) {
                            val json = extrasElement.toJsonString()
                            if (json != null) {
                                // A malformed Extras payload is caught and yields null, so the
                                // Place still gets through with extras left null.
                                extras = try {
                                    Gson().a(json, Extras::class.java)
                                } catch (e: t) {
                                    h.a("json to object error\n$json")
                                    null
                                }
                            }
                        }
                        // The block returns this pair, so later stages receive a typed result
                        // instead of the raw JSON.
                        result.toObjectResult(place, extras)
                    }
                }
                .applySchedulers()
                .subscribeResult(onNext = {
                    if (it.data != null) {
                        placeLiveData.value = it.data
                    }
                })
            addDisposable(observable)
        }
    }

    /**
     * Asks for today's batch of inspections for the place, scoped by
     * AppConstants.ProjectConfig.projectId.
     */
    private fun loadTodayInspection() {
        currentPlace?.place_ID?.let {
            // The current time is reduced to its start-of-day millis before formatting with
            // pattern yyyy-MM-dd, so the request names the day, not a moment.
            val date = Date(Date().startOfDayMillis)
            val placeService: InspectionApi = ApiFactory.createService(InspectionApi::class.java)
            val subscription = placeService.getPlaceInspections(
                it,
                date.formatDate("yyyy-MM-dd"),
                AppConstants.ProjectConfig.projectId
            )
                .c {
                    // Uses the same unpacking rules as loadPlaceDetail, but reads the batch from
                    // the "CyteRexBatchsRawObject" key.
                    if (it.code != 1 || it.data !is JsonObject) {
                        it.toObjectResult<CyteRexBatchsRaw>(null)
                    } else {
                        val jsonObject = it.data as JsonObject
                        // If this key is absent, the result carries null, and onNext leaves every
                        // today field unchanged.
                        val rawElement = jsonObject.a("CyteRexBatchsRawObject")
                        val raw = if (rawElement != null) Gson().a(rawElement, CyteRexBatchsRaw::class.java) else null
                        var extras: Extras? = null
                        val extrasElement = jsonObject.a("Extras")
                        if (extrasElement != null) {
                            val json = extrasElement.toJsonString()
                            if (json != null) {
                                extras = try {
                                    Gson().a(json, Extras::class.java)
                                } catch (e: t) {
                                    h.a("json to object error\n$json")
                                    null
                                }
                            }
                        }
                        it.toObjectResult(raw, extras)
                    }
                }
                .applySchedulers()
                .subscribeResult(
                    onNext = {
                        if (it.data != null) {
                            // The batch is stored before the display values are derived, so it
                            // stays readable by callers after the fields are set.
                            inspectionBatchs = it.data
                            inspectionBatchs?.let {
                                // Null counts and scores fall back to 0. For example, scores ==
                                // null publishes "0", and scores == 85 publishes "85".
                                scoresLiveData.value = (it.scores ?: 0).toString()
                                // Builds "待查 <n> 项" (pending items), with #00AFFF passed right
                                // after the count. For example, notCheckedItemCount == 3 gives the
                                // pieces "待查 ", "3" and " 项".
                                pendingCountLiveData.value = SpanUtils().a("待查 ")
                                    .a((it.notCheckedItemCount ?: 0).toString()).a(Color.parseColor("#00AFFF"))
                                    .a(" 项").a()
                                passedCountLiveData.value = SpanUtils().a("合格 ")
                                    .a((it.passedItemCount ?: 0).toString()).a(Color.parseColor("#15BC55"))
                                    .a(" 项").a()
                                // Today's failing count is labelled "隐患" (hazard), while the
                                // latest batch uses "不合格" (not passed) for the same count.
                                failedCountLiveData.value = SpanUtils().a("隐患 ")
                                    .a((it.notPassedItemCount ?: 0).toString()).a(Color.parseColor("#FF5E5E"))
                                    .a(" 项").a()
                            }
                        }
                    },
                    onError = { message, _ ->
                        showToast(message)
                    }
                )
            addDisposable(subscription)
        }
    }

    /**
     * Runs the same date request as loadTodayInspection but without the project id argument, and
     * writes only to the latest* fields.
     */
    private fun loadLatestInspection() {
        currentPlace?.place_ID?.let {
            val date = Date(Date().startOfDayMillis)
            val placeService: InspectionApi = ApiFactory.createService(InspectionApi::class.java)
            // The date is again today's start of day, so the two inspection calls differ only in
            // the missing project id.
            val subscription = placeService.getPlaceInspections(it, date.formatDate("yyyy-MM-dd"))
                .c {
                    if (it.code != 1 || it.data !is JsonObject) {
                        it.toObjectResult<CyteRexBatchsRaw>(null)
                    } else {
                        val jsonObject = it.data as JsonObject
                        val rawElement = jsonObject.a("CyteRexBatchsRawObject")
                        val raw = if (rawElement != null) Gson().a(rawElement, CyteRexBatchsRaw::class.java) else null
                        var extras: Extras? = null
                        val extrasElement = jsonObject.a("Extras")
                        if (extrasElement != null) {
                            val json = extrasElement.toJsonString()
                            if (json != null) {
                                extras = try {
                                    Gson().a(json, Extras::class.java)
                                } catch (e: t) {
                                    h.a("json to object error\n$json")
                                    null
                                }
                            }
                        }
                        it.toObjectResult(raw, extras)
                    }
                }
                .applySchedulers()
                .subscribeResult(
                    onNext = {
                        if (it.data != null) {
                            latestInspectionBatchs = it.data
                            latestInspectionBatchs?.let {
                                latestScoresLiveData.value = (it.scores ?: 0).toString()
                                latestPendingLiveData.value = SpanUtils().a("待查 ")
                                    .a((it.notCheckedItemCount ?: 0).toString()).a(Color.parseColor("#00AFFF"))
                                    .a(" 项").a()
                                latestPassedLiveData.value = SpanUtils().a("合格 ")
                                    .a((it.passedItemCount ?: 0).toString()).a(Color.parseColor("#15BC55"))
                                    .a(" 项").a()
                                // As in the today block, a null notPassedItemCount publishes 0 in
                                // the #FF5E5E segment.
                                latestFailedLiveData.value = SpanUtils().a("不合格 ")
                                    .a((it.notPassedItemCount ?: 0).toString()).a(Color.parseColor("#FF5E5E"))
                                    .a(" 项").a()
                            }
                        }
                    },
                    onError = { message, _ ->
                        showToast(message)
                    }
                )
            // Each of the three loaders registers its own subscription, so all of them go through
            // addDisposable.
            addDisposable(subscription)
        }
    }

}
