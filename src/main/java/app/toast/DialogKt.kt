/*
 * Builds, shows and returns an AlertDialog in one call, adding the title, the message and each
 * button only when its text is non-null.
 */
package app.toast

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

fun Context.showAlertDialog(
        title: CharSequence? = null,
        message: CharSequence?,
        positiveText: String? = null,
        negativeText: String? = null,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
        cancelable: Boolean = false
): Dialog {
    val builder = AlertDialog.Builder(this)
    title?.let {
        builder.setTitle(it)
    }

    message?.let {
        builder.setMessage(it)
    }

    positiveText?.let {
        // A tap runs the action if one is given, and the dialog closes either way.
        builder.setPositiveButton(it) { _, _ ->
            positiveAction?.invoke()
        }
    }

    negativeText?.let {
        builder.setNegativeButton(it) { _, _ ->
            negativeAction?.invoke()
        }
    }

    // By default the back key and outside touches do not dismiss it.
    builder.setCancelable(cancelable)
    return builder.create().apply { show() }
}
