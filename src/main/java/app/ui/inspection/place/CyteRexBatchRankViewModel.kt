/*
 * Loads a paged list of CyteRexBatchsRaw records from CyteRexBatchApi.listBatchesByScores and
 * hands it to the PagedViewModel base class. A shared params object holds the query. The filter
 * property rewrites its date, organization and religion fields, and each request sends
 * params.toMap(), so a filter change applies from the next refresh or loadMore. Both paths map the
 * raw JsonObject response through a mapper object into a list result with optional Extras.
 * withFilter sets the filter and returns the same instance for chaining, while applyFilter also
 * sets refreshState to 1.
 */
package app.ui.inspection.place

import app.api.CyteRexBatchApi
import app.binding.toObjectOrNull
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.functions.Function

class CyteRexBatchRankViewModel : PagedViewModel<CyteRexBatchsRaw>() {

    /**
     * Starts at the current time with listBy "all". The filter setter later replaces date1,
     * organization_ID and religionCode, but it never changes listBy.
     */
    val params =
        CyteRexBatchParam(
            date1 = System.currentTimeMillis(),
            listBy = "all",
            project_ID = ModuleInfo.description
        )

    /**
     * A null filter sets date1, organization_ID and religionCode to null rather than keeping the
     * old values. Likewise, a filter with no organization leaves organization_ID null while date1
     * still takes filter.time.
     */
    var filter: Filter? = null
        set(value) {
            field = value
            params.date1 = value?.time
            params.organization_ID = value?.organization?.organization_ID
            params.religionCode = value?.religionCode
        }

    override fun refresh() {
        // The page number is fixed at 1 instead of read from page, so a refresh restarts from the
        // first page however much has been loaded.
        refresh(
            ApiFactory.getHttpRestApi(CyteRexBatchApi::class.java)
                .listBatchesByScores(1, pageSize, params.toMap())
                .map(CyteRexFirstPageMapper)
        )
    }

    /**
     * Sends the base class's page value, which this class never changes itself.
     */
    override fun loadMore() {
        loadMore(
            ApiFactory.getHttpRestApi(CyteRexBatchApi::class.java)
                .listBatchesByScores(page, pageSize, params.toMap())
                .map(CyteRexNextPageMapper)
        )
    }

    /**
     * Unlike applyFilter, it leaves refreshState untouched, so it only prepares params for a later
     * request.
     */
    fun withFilter(filter: Filter?): CyteRexBatchRankViewModel {
        this.filter = filter
        return this
    }

    fun applyFilter(filter: Filter?) {
        // Params are rewritten before refreshState changes, so anything that reacts to the refresh state
        // reads the new filter.
        this.filter = filter
        refreshState.value = 1
    }

    private object CyteRexFirstPageMapper :
        Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            // Parses only when the code is OK and data is a JsonObject; any other response gives
            // toListResult a null list.
            return if (t.code == ResultEnum.OK && t.data is JsonObject) {
                val data = t.data as JsonObject
                // A missing list key yields a null list, but the next let is called without ?. so
                // it still runs, and Extras are still read and passed on.
                data.get("CyteRexBatchsRawList")
                    ?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }?.toList()
                    .let { item ->
                        val extras = data.get("Extras")?.toObjectOrNull<Extras>()
                        t.toListResult(item, extras)
                    }
            } else {
                t.toListResult(list = null)
            }
        }
    }

    /**
     * Applies the same parsing steps as CyteRexFirstPageMapper, here to responses from loadMore.
     */
    private object CyteRexNextPageMapper :
        Function<Result<JsonObject>, Result<List<CyteRexBatchsRaw>>> {
        override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchsRaw>> {
            return if (t.code == ResultEnum.OK && t.data is JsonObject) {
                val data = t.data as JsonObject
                data.get("CyteRexBatchsRawList")
                    ?.let { Gson().fromJson(it, Array<CyteRexBatchsRaw>::class.java) }?.toList()
                    .let { item ->
                        val extras = data.get("Extras")?.toObjectOrNull<Extras>()
                        t.toListResult(item, extras)
                    }
            } else {
                t.toListResult(list = null)
            }
        }
    }

}
