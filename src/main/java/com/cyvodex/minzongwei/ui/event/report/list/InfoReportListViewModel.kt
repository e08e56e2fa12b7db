/*
 * Loads pages of Event records for the report list through ListViewModel's refresh and load-more
 * hooks. Both hooks call listEvents with the same fixed query map, pass the call through
 * applySchedulers, and map the raw JSON Result into a typed list Result before handing it to
 * bindRefresh or bindLoadMore. Refresh always asks for page 1, while load-more asks for the base
 * class's current page. The two mapper objects have identical bodies.
 */
package com.cyvodex.minzongwei.ui.event.report.list

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Event
import com.cyvodex.app.base.model.param.EventParam
import com.cyvodex.app.base.network.ApiFactory
import app.api.EventApi as ApiService
import io.reactivex.functions.Function

class InfoReportListViewModel : ListViewModel<Event>() {
    /**
     * Built once per view model, so every request sends the same query parameters.
     */
    private val params = EventParam(29, "inspections").toMap()

    override fun onRefresh() {
        val observable = ApiFactory.createService(ApiService::class.java)
                .listEvents(1, pageSize, params)
                .applySchedulers()
                .map(EventListMapper)
        this.bindRefresh(observable)
    }

    override fun onLoadMore() {
        val observable = ApiFactory.createService(ApiService::class.java)
                .listEvents(page, pageSize, params)
                .applySchedulers()
                .map(EventListResultMapper)
        this.bindLoadMore(observable)
    }

    /**
     * On an OK code with an object payload, the Events array becomes the list and the Extras
     * object becomes the result's extras; any other response yields toListResult(null). A missing
     * Events key gives a null list, while a malformed Events value throws out of apply, which
     * RxJava's map turns into an error on the stream.
     */
    object EventListMapper : Function<Result<JsonObject>, Result<List<Event>>> {
        override fun apply(result: Result<JsonObject>): Result<List<Event>> {
            val listResult: Result<List<Event>>
            if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val json = result.data as JsonObject
                val event =
                        json.get("Events")?.let { Gson().fromJson(it, Array<Event>::class.java) }
                // Extras is turned back into a string and parsed again; a JsonSyntaxException is
                // logged and leaves extras null, so a bad Extras block does not drop the event
                // list.
                val extras = json.get("Extras")?.toJsonString()?.let {
                    try {
                        Gson().fromJson(it, Extras::class.java)
                    } catch (e: JsonSyntaxException) {
                        LogUtils.v("json to object error\n$it")
                        null
                    }
                }
                listResult = result.toListResult(event?.toList(), extras)
            } else {
                listResult = result.toListResult(null)
            }
            return listResult
        }
    }

    object EventListResultMapper : Function<Result<JsonObject>, Result<List<Event>>> {
        override fun apply(result: Result<JsonObject>): Result<List<Event>> {
            val listResult: Result<List<Event>>
            if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val json = result.data as JsonObject
                val event =
                        json.get("Events")?.let { Gson().fromJson(it, Array<Event>::class.java) }
                val extras = json.get("Extras")?.toJsonString()?.let {
                    try {
                        Gson().fromJson(it, Extras::class.java)
                    } catch (e: JsonSyntaxException) {
                        LogUtils.v("json to object error\n$it")
                        null
                    }
                }
                listResult = result.toListResult(event?.toList(), extras)
            } else {
                listResult = result.toListResult(null)
            }
            return listResult
        }
    }
}
