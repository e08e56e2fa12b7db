/*
 * Loads notification pages from NotificationService for ListViewModel. Refresh requests page 1 and
 * load-more requests the current page. Each call is chained with withDelay and its own mapper
 * before going to bindRefresh or bindLoadMore.
 */
package com.cyvodex.minzongwei.ui.message

import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.withDelay
import com.cyvodex.minzongwei.model.entity.Notification
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.NotificationService

class MessageListViewModel : ListViewModel<Notification>() {

    override fun refreshData() {
        val f = ApiFactory.create(NotificationService::class.java)
            .getNotifications(1, pageSize)
            .withDelay()
            .c(RefreshResultMapper)
        bindRefresh(f)
    }

    /**
     * page and pageSize come from ListViewModel, and this class never changes them itself.
     */
    override fun loadMoreData() {
        val f = ApiFactory.create(NotificationService::class.java)
            .getNotifications(page, pageSize)
            .withDelay()
            .c(LoadMoreResultMapper)
        bindLoadMore(f)
    }

}
