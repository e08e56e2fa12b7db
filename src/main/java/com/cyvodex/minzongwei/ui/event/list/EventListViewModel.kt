/*
 * Loads the event list page by page through the event API and keeps it in step with the chosen
 * filter and with events as they are handled. applyFilter copies a Filter into the shared request
 * params, and every later refresh or load-more request sends them. Both request paths retry, then
 * pass the JSON reply through a stateless mapper to the base class binding. completeEvent edits
 * the loaded items in place, and the mode set by initList decides whether it removes or replaces
 * an event.
 */
package com.cyvodex.minzongwei.ui.event.list

import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.jsonString
import com.cyvodex.minzongwei.extension.withRetry
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Event
import com.cyvodex.app.base.model.param.EventParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import app.api.EventApi as ApiService

class EventListViewModel : ListViewModel<Event>() {

    /**
     * Shared by every request; applyFilter overwrites its status, organization, date and type
     * fields, and 29 is the status sent when the filter gives none.
     */
    private val params = EventParam(29)

    private var filter: Filter? = null
    /**
     * Set only in initList: true when the filter status is 1. It decides whether completeEvent
     * drops or replaces an event.
     */
    private var unhandledOnly = true

    override fun refresh2() {
        LogUtils.i("刷新列表..")

        // Always asks for page 1; loadMore2 uses the base class page counter instead.
        val responseObservable =
                ApiFactory.createService(ApiService::class.java).listEvents(1, pageSize, params.toMap())
                        .withRetry()
                        .map(RefreshResponseMapper)

        bindRefresh(responseObservable)
    }

    override fun loadMore2() {
        LogUtils.i("加载更多列表..")

        val responseObservable =
                ApiFactory.createService(ApiService::class.java).listEvents(page, pageSize, params.toMap())
                        .withRetry()
                        .map(LoadMoreResponseMapper)

        bindLoadMore(responseObservable)
    }


    fun initList(filter: Filter) {

        LogUtils.i("初始化列表..")
        applyFilter(filter)
        // Must come after applyFilter because it tests the stored filter; a null filter or any
        // status other than 1 gives false.
        unhandledOnly = (this.filter?.status == 1)

        refresh()
    }

    /**
     * A null filter resets status to 29 and clears the other fields. A filter with status 1 and no
     * organization sets params.status to 1 and organization_ID to null.
     */
    fun applyFilter(filter: Filter?) {
        this.filter = filter
        this.params.status = filter?.status ?: 29
        this.params.organization_ID = filter?.organization?.organization_ID
        this.params.date1 = filter?.time
        this.params.eventType_ID = filter?.eventTypeID
    }

    /**
     * Changes params only and sends no request here; unhandledOnly keeps its initList value.
     */
    fun onFilterChanged(filter: Filter?) {
        LogUtils.i("过滤条件变更..")
        applyFilter(filter)
        footerState.value = 1
    }

    fun completeEvent(value: Event) {
        LogUtils.i("完成${value.Event_ID}事件处置,将事件从未处置列表中移除..")
        // Only the first event with a matching Event_ID changes, and the break right after remove
        // stops the loop before it indexes past the shortened list. With no match, the list is
        // just published again.
        for (i in 0 until items.size) {
            val e = items[i]
            if (e.Event_ID == value.Event_ID) {
                if (unhandledOnly) {
                    items.remove(e)
                } else {
                    items[i] = value
                }
                break
            }
        }
        listData.value = items
    }

    /**
     * A non-OK code or a non-object payload gives a null list with no extras, and a missing Events
     * key also gives a null list. Extras that fail to parse are logged and dropped, and the events
     * are still returned.
     */
    private object RefreshResponseMapper : Function<Result<JsonObject>, Result<List<Event>>> {
        override fun apply(response: Result<JsonObject>): Result<List<Event>> {
            val events: Array<Event>?
            var extras: Extras? = null
            if (response.code == ResultEnum.OK && response.data is JsonObject) {
                val jsonObject = response.data as JsonObject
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
                return response.toListResult(null)
            }
            return response.toListResult(events?.toList(), extras)
        }
    }

    /**
     * Same mapping as RefreshResponseMapper, used for load-more replies.
     */
    private object LoadMoreResponseMapper : Function<Result<JsonObject>, Result<List<Event>>> {
        override fun apply(response: Result<JsonObject>): Result<List<Event>> {
            val events: Array<Event>?
            var extras: Extras? = null
            if (response.code == ResultEnum.OK && response.data is JsonObject) {
                val jsonObject = response.data as JsonObject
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
                return response.toListResult(null)
            }
            return response.toListResult(events?.toList(), extras)
        }
    }

}
