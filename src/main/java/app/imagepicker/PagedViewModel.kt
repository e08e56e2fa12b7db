/*
 * Keeps a paged list for a list screen. Loaded rows accumulate in items and are pushed through
 * itemsLiveData, while stateText carries the page status ("loading", "content", "empty", "error")
 * and refreshState carries numeric codes for the refresh layout. A subclass builds an Observable
 * of Result pages and passes it to refresh(source), which replaces the list and sets page to 2.
 * Passing it to loadMore(source) instead appends the rows and advances page. The bind methods
 * connect these LiveData values to a BaseQuickAdapter, its empty-layout status view and a
 * SmartRefreshLayout for a lifecycle owner, and every subscription is registered with
 * addDisposable.
 */
package app.imagepicker

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.bindAdapterData
import app.binding.bindLoadingState
import app.binding.bindRefreshState
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.common.StatusProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.model.Result
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.viewmodel.BaseViewModel
import app.livedata.TrackedLiveData
import app.toast.toast
import ui.status.StatusContract
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * 封装分页类ViewModel逻辑
 */
abstract class PagedViewModel<T> : BaseViewModel(), Reloadable, StatusProvider {

    /**
     * Next page to request. refresh(source) resets it to 2 once a first page arrives, and each
     * loadMore emission adds 1, so a subclass reads it to build the following request.
     */
    var page = 1
    /**
     * Both loaders treat a page shorter than this as the last one.
     */
    val pageSize = 10
    val stateText = TrackedLiveData<String>()
    val refreshState = MutableLiveData<Int>()
    val loadState = MutableLiveData<Int>()
    val itemsLiveData = MutableLiveData<List<T>>()
    /**
     * Scroll offset of the list, bound to its RecyclerView.
     */
    val scrollY = MutableLiveData<Int>()
    /**
     * The single list behind itemsLiveData. It is posted by reference, so observers receive the
     * same mutable instance that later loads clear or extend.
     */
    val items = mutableListOf<T>()

    /**
     * 加载更多
     */
    fun loadMore(source: Observable<Result<List<T>>>): Disposable {
        // page grows and refreshState is set to 2 on every emission, even when data is null. With
        // 7 rows and pageSize 10, the rows are appended and refreshState then becomes 5. On error
        // the message is toasted, refreshState becomes 4 and page stays.
        return source.ioToMain()
                .subscribeWithHandlers(
                        onNext = {
                            page++
                            refreshState.value = 2
                            it.data?.let {
                                items.addAll(it)
                                this.itemsLiveData.value = items
                                if (it.size < pageSize) {
                                    refreshState.value = 5
                                }
                            }
                        },
                        onError = { t, _ ->
                            toast(t)
                            refreshState.value = 4
                        }
                ).also { addDisposable(it) }
    }

    /**
     * 刷新第一页
     */
    fun refresh(source: Observable<Result<List<T>>>): Disposable {
        // With null data only the onFinally reset of refreshState to 0 happens. Errors keep the
        // current rows and set stateText to "error" only when no rows are loaded.
        return source.ioToMain()
                .subscribeWithHandlers(
                        onFinally = {
                            refreshState.value = 0
                        },
                        onError = { t, _ ->
                            if (items.isEmpty()) {
                                stateText.value = "error"
                            }
                            toast(t)
                        },
                        onNext = {
                            it.data?.let {
                                page = 2
                                items.clear()
                                items.addAll(it)
                                itemsLiveData.value = items
                                stateText.value = "content"
                                // For 0 rows stateText goes "content" then "empty"; for 7 rows it
                                // stays "content" and refreshState becomes 5; a full page of 10
                                // sets neither.
                                when {
                                    it.isEmpty() -> stateText.value = "empty"
                                    it.size < pageSize -> refreshState.value = 5
                                }
                            }
                        }
                )
                .also { addDisposable(it) }
    }

    fun bindAdapter(
            lifecycleOwner: LifecycleOwner,
            adapter: BaseQuickAdapter<T, out BaseViewHolder>) {
        adapter.bindAdapterData(lifecycleOwner, itemsLiveData)
        (adapter.emptyLayout?.getChildAt(0) as? StatusContract)?.let { bindStateView(lifecycleOwner, it) }
    }

    fun bindStateView(lifecycleOwner: LifecycleOwner, stateView: StatusContract) {
        stateView.bindLoadingState(lifecycleOwner, this.stateText)
    }

    fun bindRefreshLayout(lifecycleOwner: LifecycleOwner, refreshLayout: SmartRefreshLayout) {
        refreshLayout.bindRefreshState(lifecycleOwner, refreshState, pageState = stateText)
    }

    override fun reload() {
        // stateText reads "loading" until the subclass's first-page load sets content, empty or
        // error.
        stateText.value = "loading"
        refresh()
    }

    override fun getStatus(): LiveData<String> = stateText

    /**
     * Loads the first page, as the pull to refresh does. Subclasses give the first-page load
     * under one of the names refresh, loadData or onRefresh; each defaults to the next.
     */
    override fun refresh() {
        loadData()
    }

    override fun loadData() {
        onRefresh()
    }

    open fun onRefresh() {
    }

    /**
     * Loads the next page, as the pull-up does; also named onLoadMore.
     */
    open fun loadMore() {
        onLoadMore()
    }

    open fun onLoadMore() {
    }

    /**
     * Clean-up of the subclass, run when the view model is cleared.
     */
    open fun release() {
    }

    override fun onCleared() {
        super.onCleared()
        // Base clean-up runs first, then the subclass hook.
        release()
    }

    @Deprecated("弃用")
    override fun reloadDeprecated() {
        // Behaves the same as reload.
        stateText.value = "loading"
        refresh()
    }

}
