/*
 * Button listener that closes its dialog; used by the unsaved-changes notice.
 */
package app.syrato.place

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
