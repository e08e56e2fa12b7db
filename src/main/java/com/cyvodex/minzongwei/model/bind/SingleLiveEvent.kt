/*
 * Delivers each setValue at most once: setting raises a pending flag, and only the wrapped
 * observer that first clears it forwards the value.
 */
package com.cyvodex.minzongwei.model.bind

import android.arch.lifecycle.h
import android.arch.lifecycle.m
import android.arch.lifecycle.n
import android.util.Log

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Description: 自定义拓展LiveData，只响应单独的事件。每一个数据只会接收一次。
 * 简单讲，就是消费过的事件不会再被消费。且每次发布只有一个页面会收到信息。
 */
class SingleLiveEvent<T> : m<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    override fun observe(owner: h, observer: n<T?>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple actives registered but only one will be notified of changes.")
        }

        super.observe(owner, object : n<T?> {
            override fun onChanged(o: T?) {
                // Atomic test-and-reset: with several observers, later ones see false and skip; a
                // repeat call with no new setValue is also skipped.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(o)
                }
            }

        })
    }

    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
}
