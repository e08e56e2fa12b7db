package app.core.base.state.delegate

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max

/**
 * Per-activity helper of BaseActivity. With swipe-back on, a rightward drag that starts at the
 * left edge and covers a third of the screen width finishes the activity. With the drawer flag
 * on, the content follows the finger while dragging, like a drawer being pulled away.
 */
class ActivityDelegate(
    activity: Activity,
    private val swipeBackEnabled: Boolean,
    private val drawerEnabled: Boolean
) {

    private var activity: Activity? = activity

    private var contentView: View? = null

    private val edgeSize = 24 * activity.resources.displayMetrics.density

    private var tracking = false

    private var downX = 0f

    private var downY = 0f

    fun setup() {
        contentView = activity?.findViewById(android.R.id.content)
    }

    /**
     * Sees every touch before the view hierarchy; it never consumes one.
     */
    fun dispatchTouch(ev: MotionEvent) {
        if (!swipeBackEnabled) return
        val activity = activity ?: return
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracking = ev.x <= edgeSize
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> if (tracking) {
                val dx = ev.x - downX
                // A mostly vertical move is a scroll, not a swipe back.
                if (abs(ev.y - downY) > abs(dx)) {
                    reset()
                } else if (drawerEnabled) {
                    contentView?.translationX = max(0f, dx)
                }
            }
            MotionEvent.ACTION_UP -> if (tracking) {
                val width = contentView?.width ?: activity.window.decorView.width
                if (ev.x - downX > width / 3f) {
                    activity.finish()
                } else {
                    reset()
                }
            }
            MotionEvent.ACTION_CANCEL -> reset()
        }
    }

    private fun reset() {
        tracking = false
        contentView?.translationX = 0f
    }

    fun release() {
        tracking = false
        contentView = null
        activity = null
    }
}
