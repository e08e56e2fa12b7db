/*
 * Loads the need-inspection ranking for one organization as a paged list. setFilter copies only
 * the organization id from a Filter, and loadData uses it for the request. refresh(Filter) sets
 * the id, marks refreshState as 1 and loads again; a null filter is ignored.
 */
package publicity.stat

import app.api.KpiApi
import app.binding.delayAtLeast
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.entity.extend.RankByNeedInspectionRaw
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory

class PublicityStatListModel : PagedViewModel<RankByNeedInspectionRaw>() {
    fun setFilter(filter: Filter):PublicityStatListModel{
        organizationId = filter.organizationId
        return this
    }
    fun refresh(filter: Filter?) {
        // A null filter changes nothing, including refreshState.
        if (filter == null) return
        setFilter(filter)
        // The fragment reads 1 as enabling pull-to-refresh.
        refreshState.value = 1
        loadData()
    }
    var organizationId: String? = null
    override fun loadData() {
        // A null organizationId is sent as an empty string. The stream is mapped with
        // ListResultMapper and then given to the inherited refresh overload, not refresh(Filter).
        ApiFactory.createService(KpiApi::class.java).rankByNeedInspection(organizationId ?: "",0)
            .map(ListResultMapper)
            .delayAtLeast()
            .let { refresh(it) }
    }

    override fun release() {
    }
}
