/*
 * Loads a paged list of per-indicator problem statistics from the network, filtered by time, a
 * religion code and an organization. updateParams copies a Filter into the shared IndicatorParam.
 * loadData then sends that parameter map, turns the JSON reply into a list through
 * IndicatorStatMapper and hands the stream to the base refresh. withFilter only stores the filter
 * during setup, while applyFilter also flags a refresh and reloads.
 */
package app.risk.analyze

import app.api.IndicatorApi
import app.binding.toJson2
import app.imagepicker.PagedViewModel
import app.module.base.common.config.ProjectConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.param.IndicatorParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

class QuaveTorViewModel : PagedViewModel<IndicatorStatOfProblem>() {

    /**
     * Built once per view model and changed in place by updateParams, so every later request sends
     * the latest filter values.
     */
    private val indicatorParam = IndicatorParam(project_ID = ProjectConfig.primaryProject(), status = 4)

    var filter: Filter? = null
        private set

    override fun release() {
    }

    override fun loadData() {
        ApiFactory.v2
            .create(IndicatorApi::class.java)
            .statOfProblemList(indicatorParam.toMap())
            .map(IndicatorStatMapper)
            .let {
                refresh(it)
            }
    }

    /**
     * Returns this so the call can be chained right after construction, before any load starts.
     */
    fun withFilter(filter: Filter): QuaveTorViewModel {
        this.updateParams(filter)
        return this
    }

    fun applyFilter(filter: Filter) {
        updateParams(filter)
        // Sets the base refreshState to 1 before loadData sends the new request.
        refreshState.value = 1
        loadData()
    }

    /**
     * A null filter clears date1, religionCode and organization_ID to null, so the next request
     * carries none of those three values.
     */
    fun updateParams(filter: Filter?) {
        this.filter = filter
        indicatorParam.date1 = filter?.time
        indicatorParam.religionCode = this.filter?.religionCode
        indicatorParam.organization_ID = this.filter?.organization?.organization_ID
    }

    // Turns the raw JSON response into a list result, carrying the parsed extras along
    object IndicatorStatMapper : Function<Result<JsonObject>, Result<List<IndicatorStatOfProblem>>> {

        override fun apply(s: Result<JsonObject>): Result<List<IndicatorStatOfProblem>> {
            // The is-check also rejects a null body; a failed code or a non-object body becomes a
            // list result with no items.
            if (s.code != ResultEnum.OK || s.data !is JsonObject) {
                return s.toListResult(null)
            }

            val json = s.data as JsonObject
            val elements: Array<IndicatorStatOfProblem>? =
                json.get("IndicatorStatOfProblemRawList")?.let {
                    Gson().fromJson(
                        it,
                        Array<IndicatorStatOfProblem>::class.java
                    )
                }

            val x = json.get("Extras")?.toJson2()?.let {
                // A malformed Extras object is logged and dropped, so the list is still returned,
                // with null extras.
                try {
                    Gson().fromJson(it, Extras::class.java)
                } catch (e: Exception) {
                    LogUtils.d("json to object error\n$it")
                    null
                }
            }

            return s.toListResult(
                elements?.toList(),
                x
            )
        }

    }

}
