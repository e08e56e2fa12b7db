/*
 * Supplies paged inspection batches for the history list, filtered by place. One CyteRexBatchParam
 * is shared by refresh and load-more requests, so a place set by filterByPlace applies to every
 * later page.
 */
package app.inspection.history

import app.api.CyteRexBatchApi
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.network.ApiFactory

class CyteRexHistoryViewModel: PagedViewModel<CyteRexBatchsRaw>() {

    private val requestParams = CyteRexBatchParam()

    /**
     * A refresh always asks for page 1 and parses the response with BatchRefreshMapper.
     */
    override fun onRefresh() {
        val observable = ApiFactory.createService(CyteRexBatchApi::class.java)
                .listBatchesByPlace(1, pageSize, requestParams.toMap())
                .map(BatchRefreshMapper)

        refresh(observable)
    }

    /**
     * Load-more uses the page value kept by PagedViewModel and parses the response with
     * BatchMoreMapper.
     */
    override fun onLoadMore() {
        val observable = ApiFactory.createService(CyteRexBatchApi::class.java)
                .listBatchesByPlace(page, pageSize, requestParams.toMap())
                .map(BatchMoreMapper)

        loadMore(observable)
    }

    /**
     * The place ID is set before reloadDeprecated runs, so the reload request already includes it.
     */
    fun filterByPlace(placeID: String) {
        requestParams.place_ID = placeID

        reloadDeprecated()
    }
}
