/*
 * Negative button for the discard prompt; does nothing, so editing continues.
 */
package app.syrato.place

import android.content.DialogInterface

object KeepEditingListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
