/*
 * Shows a dialog with a title and one text field, which is prefilled with the initial text and has
 * its cursor placed at the end. If confirm is tapped with blank input, the hint is shown as a
 * toast and the dialog stays open. Otherwise the text goes to onConfirm and the dialog closes. The
 * companion's show builds the dialog, sets the callback and displays it in one call.
 */
package app.syrato.riskinspect

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.toast.ToastFacade
import com.cyvodex.module.syrato.R

class InputDialog(
        context: Context,
        val title: String,
        val hint: String,
        val initialText: String?
) : Dialog(context) {
    /**
     * Must be set before the user taps confirm; while it is null, a valid confirm only dismisses
     * the dialog.
     */
    var onConfirm: ((text: String) -> Unit)? = null

    init {
        val root = layoutInflater.inflate(R.layout.bs_dialog_input, null)
        setContentView(root)

        root.findViewById<TextView>(R.id.title).text = title

        val etContent = root.findViewById<EditText>(R.id.et_content)
        etContent.hint = hint
        etContent.setText(initialText)
        // When the initial text is null, the cursor goes to position 0 of the empty field.
        etContent.setSelection(initialText?.length ?: 0)

        root.findViewById<View>(R.id.bt_confirm).setOnClickListener {
            if (etContent.text?.toString().isNullOrBlank()) {
                ToastFacade.showShort(hint)
                return@setOnClickListener
            }

            onConfirm?.invoke(etContent.text.toString())

            dismiss()
        }

        root.findViewById<View>(R.id.bt_cancel).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(context: Context,
                 title: String,
                 hint: String,
                 initialText: String?,
                 onConfirm: ((text: String) -> Unit)?
        ) {
            InputDialog(context, title, hint, initialText).apply {
                this.onConfirm = onConfirm
            }.show()
        }
    }
}
