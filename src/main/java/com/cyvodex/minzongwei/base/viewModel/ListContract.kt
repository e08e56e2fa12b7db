package com.cyvodex.minzongwei.base.viewModel

/**
 * The request hooks of a ListViewModel. ListViewModel.refresh() calls refreshData() and loadMore()
 * calls loadMoreData(); the subclasses override the hook under one of the names below, so each
 * name falls through to the next until the one a subclass overrides.
 */
interface ListContract {

    fun refreshData() = loadFirstPage()

    fun loadFirstPage() = refresh2()

    fun refresh2() = onRefresh()

    fun onRefresh() = requestRefresh()

    fun requestRefresh() = requestFirstPage()

    fun requestFirstPage() = loadData()

    fun loadData() {
    }

    fun loadMoreData() = loadNextPage()

    fun loadNextPage() = loadMore2()

    fun loadMore2() = onLoadMore()

    fun onLoadMore() = requestLoadMore()

    fun requestLoadMore() = requestNextPage()

    fun requestNextPage() {
    }

    /**
     * Called when the view model is cleared, after its disposables and live data observers.
     */
    fun onCleared2() {
    }

    fun onCleared4() {
    }

    fun onDataCleared() {
    }
}
