/*
 * Holds the paged list of batch records for one status, plus a live total count. A refresh fetches
 * page 1 through BatchPageParser and publishes the total from its extras. Load-more fetches the
 * current page through BatchListParser. Both read the shared params object on every request, so
 * filter, keyword and status must be set on it before a reload. updateItem patches the cached list
 * in place when one record changes elsewhere.
 */
package app.cyterex.batch

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.ioToMain
import app.imagepicker.PagedViewModel
import app.firesafety.ModuleInfo
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import kotlin.math.max

/**
 * 场所巡查
 */
class BatchListViewModel : PagedViewModel<CyteRexBatchsRaw>() {

    @JvmField
    var filter: Filter? = null
    val totalCount = MutableLiveData<Int>()
    /**
     * Created once per view model. Every later filter, status or keyword change mutates this same
     * instance.
     */
    val params = CyteRexBatchParam(System.currentTimeMillis(), 8, "all", ModuleInfo.description)

    /**
     * Writes the filter fields and status into params first, so the reload that follows requests
     * with them.
     */
    fun applyFilter(filter: Filter?, status: Int, problemType: Int?) {
        setFilter(filter)
        this.params.status = status
        reloadDeprecated()
    }

    override fun loadData() {
        val observable = ApiFactory.createService(CyteRexBatchApi::class.java).listBatches(1, pageSize, params.toMap())
            .map(BatchPageParser)
            .ioToMain()
            .doOnNext {
                // The total is only set on refresh, so loading more pages leaves it unchanged.
                totalCount.value = it.extras?.cyteRexBatchsTotalCounts
            }
        refresh(observable)
    }

    override fun loadMore() {
        val observable = ApiFactory.createService(CyteRexBatchApi::class.java).listBatches(page, pageSize, params.toMap()).map(BatchListParser)
        loadMore(observable)
    }

    fun updateItem(raw: CyteRexBatchsRaw?) {
        var update = false
        raw?.let {
            val notCheckedItemCount = it.notCheckedItemCount
            val notPassedItemCount = it.notPassedItemCount
            // Derives the status from the two counts. Both 0 gives 1. A null or nonzero notPassed
            // gives 4. Otherwise it gives 8; for example, notChecked 3 with notPassed 0 gives 8.
            it.status = if (notCheckedItemCount == 0 && notPassedItemCount == 0) 1 else if (notPassedItemCount == null || notPassedItemCount != 0) 4 else 8
            var old: Int? = -1
            // The loop does not stop early, so the last item with the same place_ID is the one
            // matched.
            items.forEachIndexed { index, item -> if (item.place_ID == raw.place_ID) old = index }
            // A matched item whose status changed no longer belongs to this list, so it is removed
            // and the total drops by one, floored at 0.
            if (old != -1 && items[old!!].status != raw.status) {//状态修改
                items.removeAt(old!!)
                totalCount.value = max(0, (totalCount.value ?: 0) - 1)
                update = true
            } else if (old != -1 && items[old!!].status == raw.status) {
                items[old!!] = it
                update = true
            } else if (old == -1 && raw.status == params.status) {
                items.add(0, it)
                totalCount.value = max(0, (totalCount.value ?: 0) + 1)
                update = true
            }
        }
        // The LiveData is reassigned only when one of the three branches changed the list.
        if (update) {
            itemsLiveData.value = items
        }
    }

    fun setFilter(filter: Filter?) {
        this.filter = filter
        // A null filter clears the date, organization and religionCode.
        params.date1 = filter?.time
        params.organization_ID = filter?.organization?.organization_ID
        params.religionCode = filter?.getReligionCode()
    }

    fun setKeyword(keyword: String?) {
        params.keyword = keyword
    }
}
