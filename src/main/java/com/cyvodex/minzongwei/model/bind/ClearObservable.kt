/*
 * Records each callback added here so clear() can later detach all of them in one call.
 */
package com.cyvodex.minzongwei.model.bind

import android.databinding.j
import android.databinding.k

/**
 * 具有清理数据能力的数据绑定observable
 */
class ClearObservable<T> : k<T>() {

    private val callbacks = mutableListOf<j.a>()

    override fun addOnPropertyChangedCallback(callback: j.a) {
        callbacks.add(callback)
        super.addOnPropertyChangedCallback(callback)
    }

    /**
     * 清理所有绑定
     */
    fun clear() {
        callbacks.forEach {
            removeOnPropertyChangedCallback(it)
        }
        // Emptying the list keeps a later clear() from removing the same callbacks twice.
        callbacks.clear()
    }
}
