/*
 * Loads a paged list of progress entries from one of three server endpoints, chosen by the current
 * filter, and converts the raw JSON reply into a typed list result. State lives in filter and
 * param: updateParams copies filter values into param, and onRefresh reads both. A filter must
 * therefore be set before the refresh it should affect. applyFilter updates and then bumps
 * refreshState, while withFilter only updates and returns the model for chaining.
 */
package app.nav.schedule

import app.api.CyteRexBatchApi
import app.binding.delayAtLeast
import app.binding.toJson
import app.imagepicker.PagedViewModel
import app.info.AppInfo
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.functions.Function

class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchProgress>() {

  var filter: Filter? = null
    private set
  /**
   * date1 starts at construction time; a filter without a time leaves date1 as it
   * was.
   */
  private val param = CyteRexBatchParam(
      project_ID = AppInfo.getVersionName(),
      date1 = System.currentTimeMillis()
  )

  fun withFilter(filter: Filter): CyteRexBatchViewModel {
    updateParams(filter)
    return this
  }

  override fun onRefresh() {
    val api = ApiFactory.createService(CyteRexBatchApi::class.java)
    // the filter's hierarchy level selects the endpoint
    val result = when (filter?.hierarchy) {
      // Hierarchy 2 goes to towns and 4 goes to areas. Every other value, including a null filter,
      // falls through to cities.
      2 -> api.progressOfTowns(param.toMap())
      4 -> api.progressOfAreas(param.toMap())
      else -> api.progressOfCitys(param.toMap())
    }.map(CyteRexBatchListMapper)
        .delayAtLeast()
    refresh(result)
  }

  fun applyFilter(filter: Filter) {
    updateParams(filter)
    // Params are updated first, so anything triggered by the refreshState change reads the new
    // values.
    refreshState.value = 1
  }

  /**
   * A null filter clears the organization and religion fields but keeps the previous date1, since
   * a date is copied only when present.
   */
  fun updateParams(filter: Filter?) {
    this.filter = filter
    val date = filter?.time
    if (date != null) param.date1 = date.toLong()
    param.organization_ID = filter?.organization?.organization_ID
    param.religionCode = filter?.religionCode
  }

  /**
   * The model holds nothing to free, so release does nothing.
   */
  override fun release() {}

  object CyteRexBatchListMapper :
      Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
    override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
      return when {
        // A non-OK code, or a body that is not a JSON object, yields a result with a null list
        // instead of throwing.
        t.code != ResultEnum.OK || t.data !is JsonObject -> t.toListResult(null)
        else -> {
          val data = t.data as JsonObject
          // If the list key is missing, p stays null and also reaches toListResult as a null list.
          val p = data.get("CyteRexBatchProgressRawList")?.let {
            Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java)
          }

          // Extras parse failures are logged and turned into null, so the list still gets through.
          val extras = data.get("Extras")?.toJson()?.let {
            try {
              Gson().fromJson(it, Extras::class.java)
            } catch (e: Exception) {
              LogUtils.d("json to object error\n$it")
              null
            }
          }

          t.toListResult(p?.toList(), extras)
        }
      }
    }
  }
}
