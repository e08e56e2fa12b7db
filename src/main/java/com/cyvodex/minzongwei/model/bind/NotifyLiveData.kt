/*
 * Wraps each observer so that a value already set when it subscribes is not delivered, while later
 * updates reach it normally.
 */
package com.cyvodex.minzongwei.model.bind

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Description: 通知LiveData。当有新的页面订阅时，不会推送数据。而已有页面数据更新时可以正常推送数据。
 */
class NotifyLiveData<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T> {

            // Read once at subscription; when true, only the first onChanged call, which replays
            // the existing value, is dropped.
            var isAlreadyHasData = value != null
            override fun onChanged(t: T?) {
                if (isAlreadyHasData) {
                    isAlreadyHasData = false
                } else {
                    observer.onChanged(t)
                }
            }

        })
    }
}
