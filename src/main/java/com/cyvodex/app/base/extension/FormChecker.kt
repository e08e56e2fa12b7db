/*
 * Keeps a shared list of views that is emptied on ON_DESTROY once this object is added as a
 * lifecycle observer.
 */
package com.cyvodex.app.base.extension

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FormChecker : LifecycleObserver {

	val views: MutableList<View> = mutableListOf()

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun clear() {
		views.clear()
	}
}
