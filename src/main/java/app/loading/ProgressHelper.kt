/*
 * Wraps ProgressDialog so a caller can show it and later finish it. The dialog is found in the
 * FragmentManager by the same tag that show used, with the same "progress_dialog" default.
 */
package app.loading

import androidx.fragment.app.FragmentManager

class ProgressHelper(private val fragmentManager: FragmentManager,
                     private var loadingMessage: String?,
                     private var successMessage: String? = null,
                     private var showSuccess: Boolean = false,
                     private var tag: String? = null) {
    fun setMessages(loadingMessage: String?, successMessage: String?) {
        this.loadingMessage = loadingMessage
        this.successMessage = successMessage
    }

    fun dismiss() {
        (fragmentManager.findFragmentByTag(tag ?: "progress_dialog") as? ProgressDialog)?.dismiss()
    }

    /**
     * With showSuccess the tick animation plays before the delayed dismissal. Otherwise the dialog
     * closes at once and ProgressCallback is still notified, while dismiss() closes it without
     * notifying.
     */
    fun complete() {
        val dialog = fragmentManager.findFragmentByTag(tag ?: "progress_dialog") as? ProgressDialog
        if (showSuccess) {
            dialog?.completeProgress()
        } else {
            dialog?.dismissImmediately()
        }
    }

    fun show() {
        // A null success message becomes an empty string, so the tick clears the loading text.
        ProgressDialog.show(fragmentManager, loadingMessage, successMessage ?: "", tag)
    }

    companion object {
        fun create(fragmentManager: FragmentManager, message: String): ProgressHelper {
            return ProgressHelper(fragmentManager, message)
        }
    }
}
