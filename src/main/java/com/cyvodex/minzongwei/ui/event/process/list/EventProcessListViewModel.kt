/*
 * Loads events for the processing screen in one of two states chosen by a status value, and
 * publishes the total count. reload sets that status and the show-all flag, builds fresh params
 * and refreshes. refresh2 keeps the full reply in events, cuts the shown list to three items
 * unless show-all is on, and publishes EventsTotals. loadMore2 uses a mapper that does no cut and
 * no count.
 */
package com.cyvodex.minzongwei.ui.event.process.list

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.jsonString
import com.cyvodex.minzongwei.extension.withRetry
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Event
import com.cyvodex.app.base.model.param.EventParam
import com.cyvodex.app.base.network.ApiFactory
import app.api.EventApi as ApiService

class EventProcessListViewModel : ListViewModel<Event>() {

    /**
     * reload must set this before any refresh or load-more, because reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var params: EventParam
    /**
     * Set from Extras.EventsTotals on each refresh reply; it becomes null when the reply has no
     * parsable Extras.
     */
    val totalCountLiveData = MutableLiveData<Int>()

    /**
     * Written only by the refresh mapper. It is cleared and refilled with the full, uncut list
     * whenever Events parses.
     */
    private val events = mutableListOf<Event>()
    /**
     * Only read for the log text: 1 is logged as the pending page, and any other value as the
     * handled page.
     */
    private var status = 1
    private var showAllItems = false

    fun reload(status: Int, showAll: Boolean) {
        this.showAllItems = showAll
        this.status = status
        this.params = EventParam(status, "process")
        refresh()
    }

    override fun refresh2() {

        val responseObservable =
                ApiFactory.createService(ApiService::class.java).listEvents(1, pageSize, params.toMap())
                        .withRetry()
                        .map(object : Function<Result<JsonObject>, Result<List<Event>>> {
                            // Runs when the reply arrives and reads showAllItems and status at
                            // that moment, so a reload made between request and reply changes how
                            // this reply is cut.
                            override fun apply(result: Result<JsonObject>): Result<List<Event>> {
                                var list: List<Event>? = null
                                var extras: Extras? = null
                                if (result.code == ResultEnum.OK && result.data is JsonObject) {
                                    val string = result.data?.get("Events").toString()
                                    // Malformed Events is logged and treated as no list. The
                                    // events list is then not cleared. A missing or null Events
                                    // gives an empty list.
                                    list = try {
                                        Gson().fromJson(string, Array<Event>::class.java)?.toList() ?: emptyList()
                                    } catch (e: JsonSyntaxException) {
                                        LogUtils.v("string to list error\n$string")
                                        null
                                    }

                                    val extrasStr = result.data?.get("Extras")?.let {
                                        jsonString(it)
                                    }

                                    if (extrasStr != null) {
                                        extras = try {
                                            Gson().fromJson(extrasStr, Extras::class.java)
                                        } catch (e: JsonSyntaxException) {
                                            LogUtils.v("json to object error\n$extrasStr")
                                            null
                                        }
                                    }
                                    if (list != null) {
                                        events.clear()
                                        events.addAll(list!!)
                                    }
                                }
                                // 未显示全部时最多保留前3条
                                if (!showAllItems && list != null && list!!.size > 3) {
                                    // With seven events and showAllItems false, the first three
                                    // are returned, while events, filled above, still holds all
                                    // seven.
                                    list = list!!.subList(0, 3)
                                }
                                LogUtils.vTag("EventProcessListViewModel", "当前页面为${if (status == 1) "待处置" else "已处置"}页面，列表长度为${list?.size}")
                                return result.toListResult(list, extras)
                            }
                        })
        // doOnNext sits after applySchedulers, so the count is set on the thread that call
        // delivers on; LiveData's setValue requires the main thread.
        bindRefresh(responseObservable.applySchedulers().doOnNext(Consumer<Result<List<Event>>> { t -> totalCountLiveData.value = t.extras?.EventsTotals }))
    }

    /**
     * Later pages are not capped at three and do not update events or the total count.
     */
    override fun loadMore2() {
        val responseObservable =
                ApiFactory.createService(ApiService::class.java).listEvents(page, pageSize, params.toMap())
                        .withRetry()
                        .map(ProcessListResponseMapper)

        bindLoadMore(responseObservable)
    }

    fun onEventCompleted(value: Event) {

        // Re-requests page 1 with the current params and show-all flag instead of editing the
        // loaded list.
        refresh2()
    }

    /**
     * A non-OK code or a non-object payload gives a null list without extras, and a missing Events
     * key gives a null list. Extras that fail to parse are logged and dropped.
     */
    private object ProcessListResponseMapper : Function<Result<JsonObject>, Result<List<Event>>> {
        override fun apply(result: Result<JsonObject>): Result<List<Event>> {
            val events: Array<Event>?
            var extras: Extras? = null
            if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val jsonObject = result.data as JsonObject
                val eventsElement = jsonObject.get("Events")
                events = if (eventsElement != null) Gson().fromJson(eventsElement, Array<Event>::class.java) else null

                val extrasElement = jsonObject.get("Extras")
                val extrasStr = if (extrasElement != null) jsonString(extrasElement) else null
                if (extrasStr != null) {
                    extras = try {
                        Gson().fromJson(extrasStr, Extras::class.java)
                    } catch (e: JsonSyntaxException) {
                        LogUtils.v("json to object error\n$extrasStr")
                        null
                    }
                }
            } else {
                return result.toListResult(null)
            }
            return result.toListResult(events?.toList(), extras)
        }
    }

    companion object

}
