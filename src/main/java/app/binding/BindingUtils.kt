/*
 * Connects LiveData and ObservableField sources to list adapters, SmartRefreshLayout and
 * StatusContract views, and wraps Gson for JSON. Each LiveData bind registers an observer against
 * the given LifecycleOwner, so updates stop with that owner. The callback from bindObservableField
 * must be removed by the caller. Refresh and page states arrive as Int and String codes that
 * applyRefreshState and bindLoadingState map to view calls, and unknown codes change nothing.
 */
package app.binding

import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ui.status.StatusContract

/**
 * Called as BindingUtils.x from Kotlin and Java; the extension and top-level forms below forward
 * here.
 */
object BindingUtils {

    /**
     * 绑定Adapter数据
     */
    @JvmStatic
    fun <T> bindAdapterData(adapter: BaseQuickAdapter<T, out BaseViewHolder>, lifecycle: LifecycleOwner, data: LiveData<List<T>>) {
        // Shows the current value at once. The observer delivers it again once the owner is
        // started, so the list may be set twice. toMutableList hands the adapter a copy.
        adapter.setNewInstance(data.value?.toMutableList())
        data.observe(lifecycle, Observer {
            // On a null or empty list, the first child of the adapter's empty layout shows its
            // empty state if it is a StatusContract. The list is still replaced afterwards.
            if (it.isNullOrEmpty()) {
                val emptyView = (adapter.emptyLayout as? ViewGroup)?.getChildAt(0) as? StatusContract
                emptyView?.showEmpty()
            }
            adapter.setNewInstance(it?.toMutableList())
        })
    }

    /**
     * 绑定ObservableField
     */
    @JvmStatic
    fun <T> bindObservableField(bindField: ObservableField<T>, callback: (val0: T?) -> Unit): Observable.OnPropertyChangedCallback {
        // Not run on registration, only on later changes, and it reads the field's current value,
        // ignoring sender and propertyId.
        val onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                callback.invoke(bindField.get())
            }
        }
        bindField.addOnPropertyChangedCallback(onPropertyChangedCallback)
        // Returned so the caller can later pass it to removeOnPropertyChangedCallback.
        return onPropertyChangedCallback
    }

    /**
     * RefreshLayout刷新状态监听
     */
    @JvmStatic
    fun bindRefreshState(refreshLayout: SmartRefreshLayout, lifecycle: LifecycleOwner, target: LiveData<Int>, message: LiveData<String>) {
        target.observe(lifecycle, Observer {
            it?.let { applyRefreshState(refreshLayout, it) }
        })
    }

    /**
     * LoadingLayout状态监听
     */
    @JvmStatic
    fun bindLoadingState(loadingContract: StatusContract, lifecycle: LifecycleOwner, target: LiveData<String>) {
        target.observe(lifecycle, Observer {
            LogUtils.d("bindChange", "LoadingLayout status=$it")
            // Only these five strings change the view; null or any other value is only logged.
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
    @JvmStatic
    fun applyRefreshState(refreshLayout: SmartRefreshLayout, status: Int) {
        when (status) {
            1 -> {
                // autoRefresh is posted to the view's message queue rather than called now, and
                // its returned flag is logged.
                refreshLayout.post {
                    LogUtils.d("bindChange", "SmartRefreshLayout refresh=" + refreshLayout.autoRefresh())
                }
            }
            0 -> {
                refreshLayout.finishRefresh()
                // Clearing the no-more-data state lets loading more work again after code 5 set
                // it.
                refreshLayout.resetNoMoreData()
                LogUtils.d("bindChange", "SmartRefreshLayout finishRefresh")
            }
            3 -> {
                refreshLayout.autoLoadMore()
                LogUtils.d("bindChange", "SmartRefreshLayout autoLoadMore")
            }
            2 -> {
                refreshLayout.finishLoadMore()
                LogUtils.d("bindChange", "SmartRefreshLayout finishLoadMore")
            }
            4 -> {
                // Unlike code 2, passes false as the success flag.
                refreshLayout.finishLoadMore(false)
                LogUtils.d("bindChange", "SmartRefreshLayout finishLoadMore")
            }
            5 -> {
                refreshLayout.finishLoadMoreWithNoMoreData()
                LogUtils.d("bindChange", "SmartRefreshLayout finishLoadMoreWithNoMoreData")
            }
        }
    }

    /**
     * 判断目标flag是否存在于原始flag中
     */
    @JvmStatic
    fun hasFlag(flag: Int, target: Int): Boolean {
        // True only when every bit of target is set in flag. Example: flag 6 (110) with target 2
        // (010) gives 2 == 2, true. With target 10 (1010) it gives 2 != 10, false. A target of 0
        // is always true.
        return (flag and target) == target
    }

    /**
     * Builds a new Gson on each call; a null value serializes to the text null.
     */
    @JvmStatic
    fun <T> toJson2(any: T): String = Gson().toJson(any)

    /**
     * The same as toJson2.
     */
    @JvmStatic
    fun toJson(any: Any?): String = toJson2(any)
}

fun <T> ObservableField<T>.observe(callback: (T?) -> Unit) = BindingUtils.bindObservableField(this, callback)

fun <T> BaseQuickAdapter<T, out BaseViewHolder>.bindAdapterData(lifecycle: LifecycleOwner, data: LiveData<List<T>>) =
    BindingUtils.bindAdapterData(this, lifecycle, data)

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.bindData(fragment: LifecycleOwner, liveData: LiveData<List<T>>) =
    BindingUtils.bindAdapterData(this, fragment, liveData)

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.bindList(fragment: LifecycleOwner, liveData: LiveData<List<T>>) =
    BindingUtils.bindAdapterData(this, fragment, liveData)

fun SmartRefreshLayout.bindRefreshState(lifecycle: LifecycleOwner, target: LiveData<Int>, pageState: LiveData<String>) =
    BindingUtils.bindRefreshState(this, lifecycle, target, pageState)

fun StatusContract.bindLoadingState(lifecycle: LifecycleOwner, target: LiveData<String>) =
    BindingUtils.bindLoadingState(this, lifecycle, target)

/**
 * StatusContract.bindLoadingState compiles to the same static signature, so this one is renamed.
 */
@JvmName("bindLoadingStateTo")
fun bindLoadingState(loadingContract: StatusContract, lifecycle: LifecycleOwner, target: LiveData<String>) =
    BindingUtils.bindLoadingState(loadingContract, lifecycle, target)

fun hasFlag(flag: Int, target: Int): Boolean = BindingUtils.hasFlag(flag, target)

fun <T> toJson2(any: T): String = BindingUtils.toJson2(any)

/**
 * Clashes with the generic toJson2 above once T erases to Object, hence the JVM name.
 */
@JvmName("toJson2Of")
fun Any?.toJson2(): String = BindingUtils.toJson2(this)

fun Any?.toJson(): String = BindingUtils.toJson2(this)

fun Any?.toJsonString(): String = BindingUtils.toJson2(this)

/**
 * A new Gson per call; a null or blank json gives null.
 */
inline fun <reified T> fromJson(json: String?): T? = Gson().fromJson(json, T::class.java)

/**
 * Null when the element does not parse as T.
 */
inline fun <reified T> JsonElement.toObjectOrNull(): T? =
    try {
        Gson().fromJson(this, T::class.java)
    } catch (e: Exception) {
        // Any exception during parsing is logged with the element text and turned into null.
        LogUtils.e("json to object error\n$this")
        null
    }
