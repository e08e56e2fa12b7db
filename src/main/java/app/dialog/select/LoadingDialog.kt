/*
 * Shows a small, non-cancelable loading dialog and later closes it after a tick animation. The
 * companion's show builds the dialog, puts both messages in its arguments and registers it under
 * the tag "progress_dialog". completeProgress starts the ProgressWheel tick, and the tick listener
 * swaps in the success text. When the tick ends, the listener posts dismissTask 500 ms later.
 * LoadingStateHandler drives these steps from integer values, finding the dialog by that tag. The
 * animating flag and the onStart/onStop pair keep the delayed dismissal alive across a stop and
 * restart.
 */
package app.dialog.select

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
import app.imagepicker.BaseDialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.R
import net.cyvodex.ui.loadingdialog.ProgressWheel

class LoadingDialog : BaseDialogFragment() {

    /**
     * Called by dismissTask just before the dialog closes. It is held in a plain field, not in the
     * arguments bundle.
     */
    var onFinish: (() -> Unit)? = null

    private var loadingMsg: String? = null
    private var successMsg: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transparent window background leaves only the layout's own drawing visible, and the
        // 0.4 dim darkens the screen behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.4f)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_progress, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Sizes the window to a 90 dp square, centred on screen.
        dialog?.window?.setLayout(SizeUtils.dp2px(90f), SizeUtils.dp2px(90f))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onStart() {
        super.onStart()
        // onStop cancels any pending dismissal, so it is posted again here once the tick has
        // finished. A dialog stopped during the 500 ms wait therefore still closes when it
        // returns.
        if (animating) requireView().findViewById<ProgressWheel>(R.id.progress)
            .postDelayed(
                dismissTask,
                dataLimit
            )
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending dismissTask so that no dismissal runs while the dialog is stopped.
        requireView().findViewById<ProgressWheel>(R.id.progress).removeCallbacks(
            dismissTask
        )
    }

    // Set once the tick has completed, so the pending dismiss is posted again after a restart
    private var animating =
        false
    /**
     * Posted on the progress view, so removeCallbacks on that same view cancels it. It invokes
     * onFinish before dismissing.
     */
    val dismissTask = Runnable {
            onFinish?.invoke()
            dismiss()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts un-ticked, so no dismissal is posted until this view's own tick
        // completes.
        animating =
            false
        loadingMsg = arguments?.getString("loading_msg")
        successMsg = arguments?.getString("success_msg")
        // The message view is changed only when a loading message was given. With null, the
        // layout's default text and visibility remain.
        loadingMsg?.let {
            requireView().findViewById<TextView>(R.id.msg).text = it
            requireView().findViewById<TextView>(R.id.msg).visibility = View.VISIBLE
        }
        requireView().findViewById<ProgressWheel>(R.id.progress).run {
            setTickCompleteListener(object :
                ProgressWheel
                .TickCompleteListener {
                override fun onTickStart() {
                    // Replaces the loading text as soon as the tick begins. A null successMsg
                    // leaves the text empty.
                    requireView().findViewById<TextView>(R.id.msg).text = successMsg
                }

                override fun onTickComplete() {
                    // The tick can end after the view is gone. requireView would then throw, so
                    // the listener returns early.
                    if(this@LoadingDialog.view?.findViewById<ProgressWheel>(R.id.progress)==null)return
                    animating =
                        true
                    requireView().findViewById<ProgressWheel>(R.id.progress).postDelayed(
                        dismissTask,
                        dataLimit
                    )
                }
            })
        }
    }

    fun completeProgress() {
        // Needs a live view. Everything after this step happens through the tick listener.
        requireView().findViewById<ProgressWheel>(R.id.progress).startTick()
    }

    companion object {
        /**
         * Delay in milliseconds between the tick ending and the dismissal.
         */
        private const val dataLimit = 500L


        fun show(
            manager: FragmentManager,
            loadingMsg: String?,
            successMsg: String?,
            onFinish: (() -> Unit)?
        ) {
            // The dialog is not cancelable, so only dismissTask or LoadingStateHandler can close
            // it.
            LoadingDialog().apply {
                this.onFinish = onFinish
                arguments = Bundle().apply {
                    putString("loading_msg", loadingMsg)
                    putString("success_msg", successMsg)
                }
                isCancelable = false
                show(manager, "progress_dialog")
            }
        }

        fun create(
            manager: FragmentManager,
            loadingMsg: String?,
            successMsg: String?,
            onFinish: (() -> Unit)?
        ) = LoadingStateHandler(manager, loadingMsg, successMsg, onFinish)
    }

    class LoadingStateHandler(
        private val manager: FragmentManager,
        private val loadingMsg: String?,
        private val successMsg: String?,
        private val onFinish: (() -> Unit)?
    ) : IntegerObserver() {
        /**
         * A value of 1 shows the dialog, and 2 runs the tick, which then closes the dialog 500 ms
         * after the tick ends and calls onFinish. Any other value, including null, dismisses the
         * tagged dialog at once without calling onFinish.
         */
        override fun onValueChanged(value: Int?) {
            when (value) {
                1 -> show(manager, loadingMsg, successMsg, onFinish)
                2 -> {
                    (manager.findFragmentByTag("progress_dialog") as? LoadingDialog)
                        ?.completeProgress()
                }
                else -> {
                    (manager.findFragmentByTag("progress_dialog") as? DialogFragment)
                        ?.dismiss()
                }
            }
        }
    }
}
