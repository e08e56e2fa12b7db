/*
 * Loads and holds the data for a grid screen: a list of daily inspection batches, the recent
 * events, and a state string for each list. refresh starts both loads. Each load sets its state to
 * "loading" and requests data from an API. It converts the JSON result through a private mapper
 * object, then publishes "empty" or "content" with the list, or "error" with a null list. addEvent
 * and updateCyteRexBatch change the published lists in place without a new request. Every
 * subscription is handed to addDisposable.
 */
package com.cyvodex.minzongwei.ui.main.grid

import android.arch.lifecycle.m
import b.a.d.e_2
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.subscribeWithCallbacks
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.extension.toTimestamp
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.Event
import com.cyvodex.minzongwei.model.entity.CyteRexBatchsRaw
import com.cyvodex.minzongwei.model.param.EventParam
import com.cyvodex.minzongwei.model.param.CyteRexBatchParam
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.ApiService
import com.cyvodex.minzongwei.network.api.InspectionApi
import java.util.Date

class GridManagerViewModel : BaseViewModel() {

    companion object {

    }

    private val pageSize = m<String>()

    // 每日巡查批次
    private val cyteRexBatchs = m<List<CyteRexBatchsRaw>>()
    fun getCyteRexBatchs(): m<List<CyteRexBatchsRaw>> {
        return cyteRexBatchs
    }

    // 最近动态
    private val events = m<List<Event>>()
    fun getEvents(): m<List<Event>> {
        return events
    }

    private val gridState = m<String>()
    fun getGridState(): m<String> {
        return gridState
    }

    private val eventsState = m<String>()
    fun getEventsState(): m<String> {
        return eventsState
    }

    private var loading: Boolean = true

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * The two loads run independently, so gridState and eventsState can settle in either order.
     */
    fun refresh() {
        loadCyteRexBatchs()
        loadEvents()
        pageSize.value = "10"
    }

    /**
     * A null event is ignored. The new event goes in front and the list is cut to three: old [a,
     * b, c] plus e gives [e, a, b, c] and then [e, a, b]. With no list yet, the result is [e].
     */
    fun addEvent(event: Event?) {
        if (event == null) {
            return
        }
        val oldData = events.value ?: mutableListOf<Event>()
        val resultData = mutableListOf(event)
        resultData.addAll(oldData)
        events.value = if (resultData.size > 3) resultData.subList(0, 3) else resultData
    }

    /**
     * Every loaded batch whose place_ID matches gets the four score fields copied onto it, so
     * duplicates are all updated. If no list has been loaded, resultData is null and the holder
     * stays null.
     */
    fun updateCyteRexBatch(cyteRexBatch: CyteRexBatchsRaw?) {
        if (cyteRexBatch == null) {
            return
        }
        val resultData = cyteRexBatchs.value?.toMutableList()
        resultData?.forEach {
            if (it.place_ID == cyteRexBatch.place_ID) {
                it.scores = cyteRexBatch.scores
                it.notPassedItemCount = cyteRexBatch.notPassedItemCount
                it.passedItemCount = cyteRexBatch.passedItemCount
                it.notCheckedItemCount = cyteRexBatch.notCheckedItemCount
            }
        }
        cyteRexBatchs.value = resultData
    }

    /**
     * 每日巡查
     */
    fun loadCyteRexBatchs() {
        // The state is set before the request starts, so "loading" is visible until onNext or
        // onError replaces it.
        gridState.value = "loading"
        val dateTime = Date().toTimestamp()
        val param = CyteRexBatchParam(dateTime, 0, "inspections").toMap()
        // The raw Result<JsonObject> passes through CyteRexBatchsMapper before the callbacks see
        // it.
        val observable = ApiFactory.create(InspectionApi::class.java)
                .getCyteRexBatchs(1, 5, param)
                .c(CyteRexBatchsMapper)
                .applySchedulers()

        // If the mapped data is null, onNext changes neither value, so gridState stays at
        // "loading".
        val disposable = observable.subscribeWithCallbacks(
                onNext = {
                    setLoading(false)
                    it.data?.let { list ->
                        gridState.value = if (list.isEmpty()) "empty" else "content"
                        cyteRexBatchs.value = list
                    }
                },
                onError = { _, _ ->
                    gridState.value = "error"
                    cyteRexBatchs.value = null
                })
        // Registering the subscription lets the base class dispose of it together with the others.
        addDisposable(disposable)
    }

    fun loadEvents() {
        eventsState.value = "loading"

        val param = EventParam(29, "inspections").toMap()
        val observable = ApiFactory.create(ApiService::class.java)
                .getEvents(1, 3, param)
                .c(EventsMapper)
                .applySchedulers()

        // As with batches, null data leaves eventsState at "loading".
        val disposable = observable.subscribeWithCallbacks(
                onNext = {
                    it.data?.let { list ->
                        eventsState.value = if (list.isEmpty()) "empty" else "content"
                        // The same three-item cap as in addEvent, so a local insert and a reload
                        // show lists of the same length.
                        val resultData = if (list.size > 3) list.subList(0, 3) else list
                        events.value = resultData
                    }
                },
                onError = { _, _ ->
                    eventsState.value = "error"
                    events.value = null
                })
        addDisposable(disposable)
    }

    /**
     * 实体类转换
     */
    private object EventsMapper : e_2<Result<JsonObject>, Result<List<Event>>> {
        /**
         * Only code 1 with JsonObject data is parsed. Any other result becomes a list result with
         * null data. A failure to parse Extras is passed to h.a and gives null extras, while the
         * parsed events are still returned.
         */
        override fun a(result: Result<JsonObject>): Result<List<Event>> {
            return if (result.code == 1 && result.data is JsonObject) {
                val jsonObject = result.data as JsonObject
                val eventsJson = jsonObject.a("Events")?.let { Gson().fromJson<Array<Event>>(it, Array<Event>::class.java) }
                // Extras is turned back into a JSON string and parsed into Extras, so its failure
                // is caught separately from the Events parse.
                val extrasJson = jsonObject.a("Extras")?.toJsonString()
                val extras: Extras? = extrasJson?.let {
                    try {
                        Gson().fromJson<Extras>(it, Extras::class.java)
                    } catch (e: t) {
                        h.a("json to object error\n" + it)
                        null
                    }
                }
                val refresTokenResult = result.toListResult(eventsJson?.toList(), extras)
                refresTokenResult
            } else {
                result.toListResult(null)
            }
        }
    }

    /**
     * Follows the same steps as EventsMapper, reading the list from "CyteRexBatchsRawList" instead
     * of "Events".
     */
    private object CyteRexBatchsMapper : e_2<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun a(result: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            return if (result.code == 1 && result.data is JsonObject) {
                val jsonObject = result.data as JsonObject
                // A missing "CyteRexBatchsRawList" key gives a null list.
                val eventsJson = jsonObject.a("CyteRexBatchsRawList")?.let { Gson().fromJson<Array<CyteRexBatchsRaw>>(it, Array<CyteRexBatchsRaw>::class.java) }
                // A missing "Extras" key gives null extras, with no attempt to parse it.
                val extrasJson = jsonObject.a("Extras")?.toJsonString()
                val extras: Extras? = extrasJson?.let {
                    try {
                        Gson().fromJson<Extras>(it, Extras::class.java)
                    } catch (e: t) {
                        h.a("json to object error\n" + it)
                        null
                    }
                }
                val resultData = result.toListResult(eventsJson?.toList(), extras)
                resultData
            } else {
                result.toListResult(null)
            }
        }
    }

}
