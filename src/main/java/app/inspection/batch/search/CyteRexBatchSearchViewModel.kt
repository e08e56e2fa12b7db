/*
 * Backs a batch search with a replaceable request parameter built from a filter, a project type
 * and keywords, paged results inherited from PagedViewModel, and local patching of item counts.
 * updateParam rebuilds the parameter and signals a reload through refreshState. Refresh then
 * fetches page 1 with FirstPageResultMapper, and load-more fetches later pages with
 * MorePageResultMapper. Only the refresh subscription is kept, so a newer request can cancel it.
 */
package app.inspection.batch.search

import app.api.CyteRexBatchApi
import app.binding.ioToMain
import app.module.base.common.config.ProjectConfig
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.disposables.Disposable

class CyteRexBatchSearchViewModel : PagedViewModel<CyteRexBatchsRaw>() {
    /**
     * Holds the subscription that refresh returns. onRefresh and onLoadMore dispose it while it is
     * live, so an older search's reply stops reaching the list.
     */
    private var searchDisposable: Disposable? = null
    /**
     * updateParam replaces this whole object before setting its keyword, so earlier filter values
     * do not carry over.
     */
    var param: CyteRexBatchParam = CyteRexBatchParam()

    override fun onRefresh() {
        if (searchDisposable != null && !searchDisposable!!.isDisposed()) {
            searchDisposable?.dispose()
        }

        val disposable = ApiFactory.api.createService(CyteRexBatchApi::class.java)
            .listBatches(1, pageSize, param.toMap())
            .map(FirstPageResultMapper)
            .ioToMain()

        searchDisposable = refresh(disposable)
    }


    override fun onLoadMore() {
        // Disposing here also stops any refresh still in flight.
        if (searchDisposable != null && !searchDisposable!!.isDisposed()) {
            searchDisposable?.dispose()
        }

        val disposable = ApiFactory.api.createService(CyteRexBatchApi::class.java)
            .listBatches(page, pageSize, param.toMap())
            .map(MorePageResultMapper)

        loadMore(disposable)
    }

    /**
     * Instead of the inherited reload, this only sets refreshState to 1, and updateParam relies on
     * that to start a new search.
     */
    override fun reloadDeprecated() {
        refreshState.value = 1
    }

    fun updateItemCounts(p: CyteRexBatchsRaw?) {
        if (p == null) {
            return
        }
        var notifyChange = false
        // Every item with the same non-null place_ID gets the new counts and scores; status is
        // left as it was, so nothing is removed or reordered.
        this.items.forEach {
            if (p.place_ID != null && it.place_ID == p.place_ID) {
                notifyChange = true
                it.passedItemCount = p.passedItemCount
                it.notCheckedItemCount = p.notCheckedItemCount
                it.notPassedItemCount = p.notPassedItemCount
                it.scores = p.scores
            }
        }
        if (notifyChange) {
            itemsLiveData.value = items
        }
    }

    fun updateParam(filter: Filter, project_Type: Int, keywords: String) {
        // Each branch builds a fresh parameter. For every type from 1 to 6, a filter without an
        // organization throws at the !!.
        when (project_Type) {
            1, 2 -> {
                param = CyteRexBatchParam(
                    date1 = filter.time,
                    status = 13,
                    listBy = "all",
                    organization_ID = filter.organization!!.organization_ID,
                    religionCode = filter.religionCode
                )
                // Only types 1 and 2 set project_ID: 1 picks the fire-safety project, 2 the building-safety one.
                param.project_ID = if (project_Type == 1) ProjectConfig.secondaryProject() else ProjectConfig.primaryProject()
            }
            // Type 3 passes no status, so it takes whatever CyteRexBatchParam defaults to.
            3 -> {
                param = CyteRexBatchParam(
                    date1 = filter.time,
                    listBy = "all",
                    organization_ID = filter.organization!!.organization_ID,
                    religionCode = filter.religionCode
                )
            }
            // Type 4 is the only one that lists by inspections rather than all.
            4 -> {
                param = CyteRexBatchParam(
                    date1 = filter.time,
                    status = 0,
                    listBy = "inspections",
                    organization_ID = filter.organization!!.organization_ID,
                    religionCode = filter.religionCode
                )
            }
            5, 6 -> {
                param = CyteRexBatchParam(
                    date1 = filter.time,
                    status = 0,
                    listBy = "all",
                    organization_ID = filter.organization!!.organization_ID,
                    religionCode = filter.religionCode
                )
            }
            else -> {
                // Unknown types drop all filter values and search with a default parameter plus
                // the keywords.
                param = CyteRexBatchParam()
            }
        }
        // Set after the when, so every branch, including the default, searches by the same
        // keywords.
        param.keyword = keywords
        reloadDeprecated()
    }
}
