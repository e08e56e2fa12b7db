package com.cyvodex.minzongwei.model.bind

import android.arch.lifecycle.m
import android.arch.lifecycle.n

/**
 * 具有清理数据能力的数据绑定LiveData
 */
class EasyMutableLiveData<T> : m<T>() {

    private val observers by lazy { mutableListOf<n<T>>() }

    /**
     * Only observers added through observeForever are recorded, so clear() leaves observe()
     * registrations in place.
     */
    override fun observeForever(observer: n<T>) {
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
