package com.cyvodex.minzongwei.ui.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.dialog.select.LoadingDialog

/**
 * The old version's submit dialog: a progress wheel with a title that turns into a tick with a
 * second title, on the main version's LoadingDialog.
 */
object ProgressWithTickDialogFragment {

    /**
     * A dialog that follows a request state: 1 shows the progress, 2 plays the tick, then
     * dismisses and calls onTickDone, anything else dismisses.
     */
    fun show(fm: FragmentManager, progressTitle: String, tickTitle: String, onTickDone: () -> Unit) =
            TickRequestDialog(LoadingDialog.create(fm, progressTitle, tickTitle, onTickDone))

    fun newTickRequestDialog(fm: FragmentManager, progressTitle: String, tickTitle: String, onTickDone: () -> Unit) =
            show(fm, progressTitle, tickTitle, onTickDone)

    class TickRequestDialog(private val handler: LoadingDialog.LoadingStateHandler) {

        fun observe(owner: LifecycleOwner, state: LiveData<Int>) = handler.observe(owner, state)

        fun observeLiveState(owner: LifecycleOwner, state: LiveData<Int>) = observe(owner, state)
    }
}
