package com.cyvodex.minzongwei.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.BindingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ui.status.StatusContract

/**
 * Shows each list the live data holds in the adapter.
 */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.bindAdapterState(owner: LifecycleOwner, data: LiveData<List<T>>) =
        BindingUtils.bindAdapterData(this, owner, data)

fun <T> BaseQuickAdapter<T, out BaseViewHolder>.bindAdapter(owner: LifecycleOwner, data: LiveData<List<T>>) =
        bindAdapterState(owner, data)

/**
 * Switches the state view by the live data's value (loading, content, empty, error, login).
 */
fun StatusContract.bindLoadingState(owner: LifecycleOwner, state: LiveData<String>) =
        BindingUtils.bindLoadingState(this, owner, state)

/**
 * Finishes refresh and load-more of the layout by the footer state (0 refreshed, 2 loaded,
 * 4 load failed, 5 no more data).
 */
fun SmartRefreshLayout.bindRefreshState(owner: LifecycleOwner, footerState: LiveData<Int>, state: LiveData<String>) =
        BindingUtils.bindRefreshState(this, owner, footerState, state)
