/*
 * Keeps a ViewModel's Rx subscriptions in one CompositeDisposable and records every
 * EasyMutableLiveData observed through observe, so that onCleared can clear both. Subclasses hand
 * subscriptions to addDisposable and attach observers through observe.
 */
package com.cyvodex.minzongwei.base.viewModel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.minzongwei.model.bind.EasyMutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    companion object {
        val TAG = this::class.java.simpleName
    }

    private val compositeDisposable by lazy { CompositeDisposable() }
    private val liveDatas by lazy { mutableListOf<EasyMutableLiveData<*>>() }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * observeForever has no lifecycle owner, so the live data is recorded here for onCleared to
     * clear.
     */
    fun <T> observe(liveData: EasyMutableLiveData<T>, observer: Observer<T>) {
        liveData.observeForever(observer)
        liveDatas.add(liveData)
    }

    override fun onCleared() {
        super.onCleared()
        LogUtils.vTag(TAG, "request count=${compositeDisposable.size()}, clear")
        // clear disposes every held subscription but, unlike dispose, leaves the container able to
        // take new ones.
        compositeDisposable.clear()
        liveDatas.forEach { it.clear() }
    }
}
