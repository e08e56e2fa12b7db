/*
 * Loads the progress list for one organization level, one page only, since loadMore does nothing.
 * applyFilter stores the filter and copies its time, organization, religion code and the current
 * project id into the shared requestParams. loadData picks the API call by the filter's level,
 * maps the reply through ScheduleListMapper and passes it to the base class's refresh. reloadWith
 * applies a filter and reloads, while refresh(filter) only applies it and sets refreshState.
 */
package schedule.progress

import app.api.CyteRexBatchApi
import app.binding.delayAtLeast
import app.module.base.common.config.ProjectConfig
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory

class ImplementationScheduleViewModel : PagedViewModel<CyteRexBatchProgress>() {

  private var filter: Filter? = null

  override fun loadData() {
    CyteRexBatchApi::class.java.run {
      ApiFactory.createService(this).run {
        // Level 2 calls the area endpoint and 4 the town endpoint; any other value, including a
        // null filter, falls back to the city endpoint.
        when (filter?.getHierarchy()) {
          2 -> progressOfAreas(requestParams.toMap())
          4 -> progressOfTowns(requestParams.toMap())
          else -> progressOfCitys(requestParams.toMap())
        }
      }
    }.map(ScheduleListMapper)
        .delayAtLeast()
        .let {
          refresh(it)
        }
  }

  override fun loadMore() {
    // ignore
  }

  /**
   * Starts no load itself; setting refreshState to 1 makes the fragment enable load-more.
   */
  fun refresh(filter: Filter) {
    applyFilter(filter)
    refreshState.value = 1
  }

  private fun applyFilter(filter: Filter?) {
    this.filter = filter
    // A null time keeps the previous date1, which starts as the time this view model was created,
    // while the organization and religion fields are overwritten even with null.
    filter?.time?.also {
      requestParams.date1 = it.toLong()
    }

    requestParams.organization_ID = filter?.organization?.organization_ID
    requestParams.religionCode = filter?.getReligionCode()
    requestParams.project_ID = ProjectConfig.currentProjectId()
  }

  fun reloadWith(filter: Filter) {
    applyFilter(filter)
    reload()
  }

  /**
   * Initialized during construction, before any method is called, with the current time in
   * milliseconds as date1.
   */
  private val requestParams = CyteRexBatchParam(
      System.currentTimeMillis(),
      null,
      null,
      null,
      null,
      0
  )
}
