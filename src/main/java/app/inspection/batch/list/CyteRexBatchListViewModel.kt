/*
 * Holds the state of a paged batch list: one shared request parameter object, the loaded items
 * inherited from PagedViewModel, and a total count exposed as LiveData. Filter and project-type
 * changes edit the parameter and then trigger a reload. Refresh fetches page 1 and updates the
 * total, while load-more fetches the current page. A single edited batch is merged back into the
 * list by place_ID, and the total moves up or down without a new request.
 */
package app.inspection.batch.list

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.ioToMain
import app.module.base.common.config.ProjectConfig
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory

class CyteRexBatchListViewModel : PagedViewModel<CyteRexBatchsRaw>() {
    private var filter: Filter? = null
    val totalCount = MutableLiveData<Int>()
    /**
     * Starts at the current time, status 8 and the secondary project. setKeyword, applyFilter and
     * setFilter all mutate this one object, and each request reads it through toMap.
     */
    val param = CyteRexBatchParam(
        date1 = System.currentTimeMillis(), status = 8, listBy = "all", project_ID = ProjectConfig.secondaryProject())

    fun setKeyword(s: String?) {
        param.keyword = s
    }

    fun applyFilter(
        filter: Filter?,
        status: Int,
        projectType: Int?
    ) {
        setFilter(filter)
        param.status = status
        // Any other projectType, including null, leaves project_ID as it was.
        when (projectType) {
            1 -> param.project_ID = ProjectConfig.secondaryProject()
            2 -> param.project_ID = ProjectConfig.primaryProject()
        }
        // Reload runs after every parameter change, so the request sees the new values.
        reloadDeprecated()
    }

    public override fun onRefresh() {
        val disposable = ApiFactory.api.createService(CyteRexBatchApi::class.java)
            .listBatches(1, pageSize, param.toMap())
            .map(BatchListResultMapper)
            .ioToMain()
            .doOnNext { result: Result<List<CyteRexBatchsRaw>> ->
                totalCount.value = result.extras?.cyteRexBatchsTotalCounts
            }

        refresh(disposable)
    }


    /**
     * Uses the base class's current page. totalCount is set only by refresh, never here.
     */
    public override fun onLoadMore() {
        val disposable = ApiFactory.api.createService(CyteRexBatchApi::class.java)
            .listBatches(page, pageSize, param.toMap())
            .map(PageResultMapper)
        loadMore(disposable)
    }


    fun updateItem(p: CyteRexBatchsRaw?) {
        var notifyChange = false
        if (p != null) {
            var index = -1
            // The loop has no break, so if several items share the place_ID, the last one is the
            // one changed.
            for ((i, raw) in items.withIndex()) {
                if (raw.place_ID == p.place_ID) {
                    index = i
                }
            }
            // A changed status means the batch no longer matches this list: it is removed and the
            // total drops, clamped at 0. A same status replaces the item in place. An unknown
            // batch whose status matches the current param goes to the top and the total rises. An
            // unknown batch with another status is ignored.
            if (index != -1 && items[index].status != p.status) {
                items.removeAt(index)
                totalCount.value = Math.max(0, (totalCount.value ?: 0) - 1)
                notifyChange = true
            } else if (index != -1 && items[index].status == p.status) {
                items[index] = p
                notifyChange = true
            } else if (index == -1 && p.status == param.status) {
                items.add(0, p)
                totalCount.value = Math.max(0, (totalCount.value ?: 0) + 1)
                notifyChange = true
            }
        }
        if (notifyChange) {
            // The same list object is reassigned so that observers fire.
            itemsLiveData.value = items
        }
    }

    fun refreshItemStatus(p: CyteRexBatchsRaw?) {
        var notifyChange = false
        if (p != null) {
            // Worked cases: counts 0 and 0 give 1; notChecked 3 with notPassed 0 gives 8;
            // notPassed 2, or a null notPassed, gives 4. A null notChecked with notPassed 0 fails
            // the first test and gives 8.
            p.status = if (p.notCheckedItemCount == 0 && p.notPassedItemCount == 0) {
                //无异常无待核查
                1
            } else if(p.notPassedItemCount != null && p.notPassedItemCount == 0) {
                //有待核查无异常
                8
            } else {
                //有异常
                4
            }
            var index = -1
            for ((i, raw) in items.withIndex()) {
                if (raw.place_ID == p.place_ID) {
                    index = i
                }
            }
            // The derived status, already written into p, then drives the same remove, replace or
            // insert rules as updateItem.
            if (index != -1 && items[index].status != p.status) {
                items.removeAt(index)
                totalCount.value = Math.max(0, (totalCount.value ?: 0) - 1)
                notifyChange = true
            } else if (index != -1 && items[index].status == p.status) {
                items[index] = p
                notifyChange = true
            } else if (index == -1 && p.status == param.status) {
                items.add(0, p)
                totalCount.value = Math.max(0, (totalCount.value ?: 0) + 1)
                notifyChange = true
            }
        }
        if (notifyChange) {
            itemsLiveData.value = items
        }
    }

    private fun setFilter(filter: Filter?) {
        this.filter = filter
        // A null filter clears date1, organization_ID and religionCode, so the initial
        // current-time date is dropped too.
        param.date1 = filter?.time
        param.organization_ID = filter?.organization?.organization_ID
        param.religionCode = filter?.religionCode
    }

}
