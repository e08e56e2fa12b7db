/*
 * Tracks whether the app has been launched and tells registered listeners when every started
 * activity has stopped (onConfirm) and when an activity starts again after that (onCancel).
 * Nothing is counted until reset registers a lifecycle callback on the application, and counting
 * begins from that point. The started count and the launch flag live in the single lazily created
 * instance and change only inside those callbacks. Listeners are kept in a plain list without
 * duplicates.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.startup.AppInitializer

internal class ActivityForegroundTracker : SelectionController {
    /**
     * Set to true on the first activity start and never cleared, so isEnabled reports only that a
     * launch has happened.
     */
    private var inForeground: Boolean = false
    /**
     * Number of started minus stopped activities; zero means no activity of the app is started.
     */
    private var activityCount: Int = 0
    private val listeners: MutableList<ConfirmListener> = ArrayList()

    companion object {
        val instance: SelectionController by lazy {
            ActivityForegroundTracker()
        }
    }

    /**
     * Each call registers a separate callback object on the application.
     */
    override fun reset() {
        val callback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivityStarted(activity: Activity?) {
                // the first start only marks the launch; a later start from zero means a return from the background
                if (!inForeground) {
                    inForeground = true
                } else if (activityCount == 0) {
                    listeners.forEach { listener -> listener.onCancel() }
                }

                activityCount++
            }

            override fun onActivityDestroyed(activity: Activity?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            // Example: with two activities started the count is 2, and stopping both brings it to
            // 0 and fires onConfirm once.
            override fun onActivityStopped(activity: Activity?) {
                activityCount--
                if (activityCount == 0) {
                    listeners.forEach { listener -> listener.onConfirm() }
                }
            }

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            }
        }

        AppInitializer.application.registerActivityLifecycleCallbacks(callback)
    }

    override fun setListener(listener: ConfirmListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: ConfirmListener) {
        listeners.remove(listener)
    }

    override fun isEnabled(): Boolean {
        return inForeground
    }
}
