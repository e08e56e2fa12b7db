/*
 * Pages string items for the notice list from the event-listing API, keeping one EventParam whose
 * fields follow the current filter. refresh always requests page 1, and loadMore requests the view
 * model's current page. Both pass the call through delayAtLeast and send the same parameter map,
 * so every request carries the latest filter.
 */
package app.notice.list

import app.api.EventApi
import app.binding.delayAtLeast
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.param.EventParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils

class NoticeListViewModel : PagedViewModel<String>() {
    private var filter: Filter? = null
    /**
     * 29 is the default status, and applyFilter restores it whenever the filter or its status is
     * null.
     */
    private val eventParam = EventParam(29);

    override fun refresh() {
        LogUtils.d("刷新列表..")
        val observable = ApiFactory.create(EventApi::class.java)
            .listEvents(1, pageSize, eventParam.toMap())
            .delayAtLeast()
            .map(RefreshMapper)
        refresh(observable)
    }

    override fun loadMore() {
        LogUtils.d("加载更多列表..")
        val observable = ApiFactory.create(EventApi::class.java)
            .listEvents(page, pageSize, eventParam.toMap())
            .delayAtLeast()
            .map(LoadMoreMapper)
        loadMore(observable)
    }

    override fun reload() {
        filter?.status?.toInt()
        super.reload()
    }


    /**
     * Returns this so the call can be chained.
     */
    fun withFilter(filter: Filter?): NoticeListViewModel {
        applyFilter(filter)
        return this
    }

    fun onFilterChanged(filter: Filter?) {
        LogUtils.d("过滤条件变更..")
        applyFilter(filter)
        refreshState.value = 1
    }

    fun applyFilter(filter: Filter?) {
        this.filter = filter
        eventParam.status = filter?.status ?: 29
        eventParam.organization_ID = filter?.organization?.organization_ID
        eventParam.date1 = filter?.time
        eventParam.eventType_ID = filter?.eventTypeID

    }
}
