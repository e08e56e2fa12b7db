/*
 * Holds the filter and request parameters for the place ranking list and supplies the refresh and
 * load-more requests to ListViewModel. applyFilter copies filter fields into batchParam, which
 * both requests send. Refresh always asks for page 1, while load-more uses the current page.
 * updateBatch patches scores in the loaded items in place.
 */
package com.cyvodex.minzongwei.ui.statistics.place

import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.retryWithDelay
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import app.api.CyteRexBatchApi
import com.cyvodex.app.base.network.ApiFactory

class PlaceScoreViewModel : ListViewModel<CyteRexBatchsRaw>() {

    var filter: Filter? = null
        private set

    /**
     * Starts from the current time and listBy "all" until a filter overrides date1.
     */
    private val batchParam = CyteRexBatchParam(date1 = System.currentTimeMillis(), listBy = "all")

    fun applyFilter(filter: Filter?) {
        this.filter = filter
        // A null filter clears date1, the organization and the religion code.
        this.batchParam.date1 = filter?.time
        this.batchParam.organization_ID = filter?.organization?.organization_ID
        this.batchParam.religionCode = filter?.religionCode
    }

    fun searchWithFilter(filter: Filter) {
        applyFilter(filter)
        refresh()
    }

    fun filterAndShowLoading(filter: Filter) {
        applyFilter(filter)
        // Sets the footer state to 1 and issues no request.
        footerState.value = 1
    }

    override fun requestRefresh() {
        val call = ApiFactory.getApi(CyteRexBatchApi::class.java)
                .listBatches(1, pageSize, batchParam.toMap())
                .retryWithDelay()
                .map(PlaceBatchRefreshMapper)

        bindRefresh(call)
    }

    override fun requestLoadMore() {
        val call = ApiFactory.getApi(CyteRexBatchApi::class.java)
                .listBatches(page, pageSize, batchParam.toMap())
                .retryWithDelay()
                .map(PlaceBatchLoadMoreMapper)

        bindLoadMore(call)
    }

    fun updateBatch(data: CyteRexBatchsRaw?) {
        if (data == null)
            return

        // Every item sharing the place_ID is updated, not only the first. listData is reassigned
        // afterwards so that observers see the change.
        items.forEachIndexed { index, item ->
            if (item.place_ID == data.place_ID) {
                items[index].let {
                    it.scores = data.scores
                    it.notPassedItemCount = data.notPassedItemCount
                    it.passedItemCount = data.passedItemCount
                    it.notCheckedItemCount = data.notCheckedItemCount
                }
            }
        }

        listData.value = items
    }
}
