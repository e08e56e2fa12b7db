/*
 * Drives a paged list. Subscriptions passed to bindRefresh and bindLoadMore update four shared
 * pieces of state: page, items, listData and two status live datas. A refresh replaces items and
 * resets page, while load-more appends and advances it. The bind methods connect those live datas
 * to a status layout, a quick adapter and a SmartRefreshLayout, so every change is pushed to the
 * UI.
 */
package com.cyvodex.minzongwei.base.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.status.StatusContract
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.bindAdapterState
import com.cyvodex.minzongwei.extension.bindLoadingState
import com.cyvodex.minzongwei.extension.bindRefreshState
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.app.base.model.Result
import com.cyvodex.minzongwei.model.bind.EasyMutableLiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class ListViewModel<T> : BaseViewModel(), ListContract {

    /**
     * Number of the next page to fetch: a successful refresh sets it to 2, and each successful
     * load-more adds one.
     */
    var page = 1
    val pageSize = 10

    /**
     * Holds one of "loading", "error", "content" or "empty" for the status layout and the refresh
     * layout.
     */
    val state = EasyMutableLiveData<String>()
    // 0: refresh finished, 2: load more done, 4: load more failed, 5: no more data
    val footerState = MutableLiveData<Int>()
    val listData = MutableLiveData<List<T>>()
    /**
     * Single backing list, passed itself as listData's value after every change.
     */
    protected val items = mutableListOf<T>()

    /**
     * Marks the view as loading before the fetch starts, so the UI shows it while the request
     * runs.
     */
    open fun refresh() {
        state.value = "loading"
        refreshData()
    }

    open fun loadMore() {
        state.value = "loading"
        loadMoreData()
    }

    protected fun bindRefresh(observable: Observable<Result<List<T>>>): Disposable {
        val dispose = observable.applySchedulers().subscribeResult(
                error = { msg, throwable ->
                    if (items.isEmpty()) {
                        // An error with nothing loaded shows the error screen; with old data
                        // present the data stays visible and the message is shown as a toast.
                        state.value = "error"
                    } else {
                        state.value = "content"
                        msg.showToast()
                    }
                    LogUtils.iTag(TAG, msg)
                },
                finish = {
                    footerState.value = 0
                },
                success = {
                    LogUtils.iTag(TAG, "刷新成功")
                    it.data?.let {
                        // Page 1 has just been loaded, so the next load-more asks for page 2.
                        page = 2
                        items.clear()
                        items.addAll(it)
                        listData.value = items
                        state.value = "content"
                        // A short first page means no more data. For example, 7 items with
                        // pageSize 10 sets footerState to 5. An empty list shows the empty screen
                        // instead.
                        when {
                            it.isEmpty() -> {
                                LogUtils.iTag(TAG, "数据为空")
                                state.value = "empty"
                            }
                            it.size < pageSize -> {
                                LogUtils.iTag(TAG, "无更多数据")
                                footerState.value = 5
                            }
                        }
                    }
                }
        )
        addDisposable(dispose)
        return dispose
    }

    /**
     * Appends the next page to items. The page counter advances on any success, even when data is
     * null.
     */
    protected fun bindLoadMore(observable: Observable<Result<List<T>>>): Disposable {
        val dispose = observable.applySchedulers().subscribeResult(
                error = { msg, throwable ->
                    msg.showToast()
                    state.value = if (items.isEmpty()) "error" else "content"
                    footerState.value = 4
                    LogUtils.iTag(TAG, "加载更多失败")
                },
                success = {
                    LogUtils.iTag(TAG, "加载更多成功")
                    page += 1
                    footerState.value = 2
                    it.data?.let {
                        items.addAll(it)
                        listData.value = items
                        LogUtils.iTag(TAG, "数据组装完成")
                        // Here only an empty page marks the end: a page of 3 items leaves the
                        // footer at 2, and the next load-more is still allowed.
                        if (it.isEmpty()) {
                            footerState.value = 5
                            LogUtils.iTag(TAG, "无更多数据")
                        }
                    }
                    state.value = if (items.isEmpty()) "empty" else "content"
                }
        )
        addDisposable(dispose)
        return dispose
    }

    fun bindLoadingLayout(owner: LifecycleOwner, loadingLayout: StatusContract) {
        loadingLayout.bindLoadingState(owner, state)
    }

    fun bindAdapter(owner: LifecycleOwner, adapter: BaseQuickAdapter<T, *>) {
        adapter.bindAdapterState(owner, listData)
        // the adapter's empty view may wrap a loading layout as its first child
        val loadingLayout = adapter.emptyLayout?.getChildAt(0) as? StatusContract
        if (loadingLayout != null) {
            bindLoadingLayout(owner, loadingLayout)
        }
    }

    fun bindRefreshLayout(owner: LifecycleOwner, smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.bindRefreshState(owner, footerState, state)
    }

    override fun onCleared() {
        super.onCleared()
        onCleared2()
        onCleared4()
        onDataCleared()
    }
}
