@file:JvmName("BindingUtils")

package app.binding

import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import j.b.a.b.p_2
import ui.status.StatusContract

/**
 * 绑定Adapter数据
 */
fun <T> bindAdapterData(adapter: BaseQuickAdapter<T, out BaseViewHolder>, lifecycle: LifecycleOwner, data: LiveData<List<T>>) {
    // Shows the current list at once; observe delivers the value again once the owner is active.
    adapter.setNewInstance(data.value?.toMutableList())
    data.observe(lifecycle, Observer {
        if (it.isNullOrEmpty()) {
            // Only the first child of emptyLayout is used, and only if it implements
            // StatusContract.
            val emptyView = (adapter.emptyLayout as? ViewGroup)?.getChildAt(0) as? StatusContract
            emptyView?.showEmpty()
        }
        adapter.setNewInstance(it.toMutableList())
    })
}

/**
 * 绑定ObservableField
 */
fun <T> bindObservableField(bindField: ObservableField<T>, callback: (val0: T?) -> Unit): Observable.OnPropertyChangedCallback {
    val onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The current field value is passed regardless of propertyId, so any property change
            // triggers it.
            callback.invoke(bindField.get())
        }
    }
    bindField.addOnPropertyChangedCallback(onPropertyChangedCallback)
    // Keep the returned callback so it can be removed later; otherwise it stays registered.
    return onPropertyChangedCallback
}

/**
 * RefreshLayout刷新状态监听
 */
fun bindRefreshState(refreshLayout: SmartRefreshLayout, lifecycle: LifecycleOwner, target: LiveData<Int>, message: LiveData<String>) {
    target.observe(lifecycle, Observer {
        // Null states are ignored.
        it?.let { applyRefreshState(refreshLayout, it) }
    })
}

/**
 * LoadingLayout状态监听
 */
fun bindLoadingState(loadingContract: StatusContract, lifecycle: LifecycleOwner, target: LiveData<String>) {
    target.observe(lifecycle, Observer {
        p_2.s("bindChange", "LoadingLayout status=$it")
        // Strings other than these five leave the layout unchanged.
        when (it) {
            "loading" -> loadingContract.showLoading()
            "empty" -> loadingContract.showEmpty()
            "content" -> loadingContract.showContent()
            "error" -> loadingContract.showError()
            "login" -> loadingContract.showLogin()
        }
    })
}

/**
 * 刷新状态
 */
fun applyRefreshState(refreshLayout: SmartRefreshLayout, status: Int) {
    when (status) {
        1 -> {
            // Posted so the log runs after the layout's pending UI work.
            refreshLayout.post {
                p_2.s("bindChange", "SmartRefreshLayout refresh=" + refreshLayout.s())
            }
        }
        0 -> {
            refreshLayout.J()
            refreshLayout.z()
            p_2.s("bindChange", "SmartRefreshLayout finishRefresh")
        }
        3 -> {
            refreshLayout.q()
            p_2.s("bindChange", "SmartRefreshLayout autoLoadMore")
        }
        2 -> {
            refreshLayout.u()
            p_2.s("bindChange", "SmartRefreshLayout finishLoadMore")
        }
        4 -> {
            refreshLayout.x(false)
            p_2.s("bindChange", "SmartRefreshLayout finishLoadMore")
        }
        5 -> {
            refreshLayout.y()
            p_2.s("bindChange", "SmartRefreshLayout finishLoadMoreWithNoMoreData")
        }
    }
}

/**
 * 判断目标flag是否存在于原始flag中
 */
fun hasFlag(flag: Int, target: Int): Boolean {
    // True only if every bit of target is set in flag. For example, flag 6 with target 2 gives
    // true, but target 3 gives false since 6 and 3 is 2. A target of 0 is always true.
    return (flag and target) == target
}

/**
 * A new Gson is built per call. A null any becomes the string null.
 */
fun <T> toJson2(any: T): String = Gson().toJson(any)
