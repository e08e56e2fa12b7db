/*
 * ObservableField that records each callback registered through addOnPropertyChangedCallback, so
 * clear() can detach them all at once without callers keeping their own references.
 */
package com.cyvodex.app.base.model.bind

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField

class ClearObservable<T> : ObservableField<T>() {
    private val callbacks = mutableListOf<OnPropertyChangedCallback>()

    override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        callbacks.add(callback)
        super.addOnPropertyChangedCallback(callback)
    }

    /**
     * Removes every callback registered so far from this observable.
     */
    fun clear() {
        callbacks.forEach {
            removeOnPropertyChangedCallback(it)
        }
        // Emptied after removal, so a second clear() finds nothing to remove.
        callbacks.clear()
    }
}
