/*
 * Cancel button listener for the delete prompt; does nothing, so the dialog just closes.
 */
package app.syrato.place

import android.content.DialogInterface

object CancelDeleteListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
