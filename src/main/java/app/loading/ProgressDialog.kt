/*
 * Shows a small dialog with a spinning ProgressWheel and an optional message, and can end with a
 * tick animation before closing. show packs the loading and success messages into the arguments,
 * and onViewCreated reads them and registers a tick listener. completeProgress starts the tick,
 * the listener swaps in the success text, and when the tick ends it posts dismissTask 500 ms
 * later. dismissTask dismisses the dialog and reports the tag to a ProgressCallback on the parent
 * fragment or, failing that, on the activity. onStop cancels a pending post, and onStart posts it
 * again if the tick has already finished.
 */
package app.loading

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.cyvodex.ui.loadingdialog.ProgressWheel
import net.cyvodex.ui.loadingdialog.R

/**
 * 显示居中的Progress
 * 在加载动画完成后，显示成功提示
 */
class ProgressDialog : DialogFragment() {

    companion object {

        // 显示加载dialog
        fun show(manager: FragmentManager, loadingMsg: String?, successMsg: String?, tag: String?) {
            val fragment = ProgressDialog()
            val data = Bundle()
            data.putString("loading_msg", loadingMsg)
            data.putString("success_msg", successMsg)
            fragment.arguments = data
            // Back presses and outside touches cannot close it; it closes through dismissTask or a
            // direct dismiss call.
            fragment.isCancelable = false
            fragment.show(manager, tag ?: "progress_dialog")
        }
    }


    /**
     * Rounds to the nearest pixel using the system density: 90 dp at density 2.0 gives (180 +
     * 0.5).toInt() = 180.
     */
    private fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    private var loadingMsg: String? = null

    private var successMsg: String? = null

    /**
     * Set when the tick animation ends, so onStart can schedule the dismissal again after onStop
     * cancelled it.
     */
    private var tickDone = false

    // 消失动画
    private var dismissTask = object : Runnable {
        override fun run() {
            dismiss()
            // The parent fragment is asked first, and the activity only if the parent does not
            // implement ProgressCallback.
            val callback = (parentFragment as? ProgressCallback) ?: (activity as? ProgressCallback)
            callback?.onProgressDone(tag)
        }
    }

    /**
     *  立即关闭，不显示完成动画
     */
    fun dismissImmediately() {
        dismiss()
        // dismissTask.run also notifies the callback, so callers learn of completion without the
        // tick animation.
        dismissTask.run()
    }

    fun completeProgress() {
        // requireView throws if the view is gone, so call this only while the dialog's view
        // exists.
        requireView().findViewById<ProgressWheel>(R.id.progress).startTick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.4f)
        // Window.requestFeature has to be called before content is added to the window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Fixes the window to a 90 dp square centred on screen.
        dialog?.window?.setLayout(dpToPx(90f), dpToPx(90f))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onStart() {
        super.onStart()
        // if load tick done
        if (tickDone) {
            // dismiss
            requireView().findViewById<ProgressWheel>(R.id.progress).postDelayed(dismissTask, 500)
        }
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<ProgressWheel>(R.id.progress).removeCallbacks(dismissTask)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the flag so a recreated view starts from the spinning state.
        tickDone = false
        loadingMsg = arguments?.getString("loading_msg")
        successMsg = arguments?.getString("success_msg")
        // set loading msg
        loadingMsg?.let {
            requireView().findViewById<TextView>(R.id.msg).text = it
            requireView().findViewById<TextView>(R.id.msg).visibility = View.VISIBLE
        }
        requireView().findViewById<ProgressWheel>(R.id.progress).setTickCompleteListener(object : ProgressWheel.TickCompleteListener {
            override fun onTickStart() {
                // set success msg
                requireView().findViewById<TextView>(R.id.msg).text = successMsg
            }

            override fun onTickComplete() {
                // Guards against the tick ending after the fragment's view was destroyed, where
                // requireView would throw.
                if (this@ProgressDialog.view?.findViewById<ProgressWheel>(R.id.progress) == null) return
                // load tick done, dismiss after a short delay
                tickDone = true
                requireView().findViewById<ProgressWheel>(R.id.progress).postDelayed(dismissTask, 500)
            }
        })
    }

}
