/*
 * Keeps every observer registered through observeForever so clear() can remove them all; observers
 * added with a lifecycle owner are not recorded.
 */
package com.cyvodex.minzongwei.model.bind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 具有清理数据能力的数据绑定LiveData
 */
class EasyMutableLiveData<T> : MutableLiveData<T>() {

    /**
     * Lazy, so the list is only built when the first observer is added or clear() runs.
     */
    private val observers by lazy { mutableListOf<Observer<in T>>() }

    override fun observeForever(observer: Observer<in T>) {
        observers.add(observer)
        super.observeForever(observer)
    }

    /**
     * 清理所有绑定
     */
    fun clear() {
        observers.forEach {
            removeObserver(it)
        }
    }


}
