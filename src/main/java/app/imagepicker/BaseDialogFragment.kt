package app.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the dialogs: inflates the layout given by getLayoutId (0 leaves onCreateView to the
 * subclass) and runs the setup hook once the view exists, under either name: initView, then
 * setupViews.
 */
abstract class BaseDialogFragment : DialogFragment() {

    open fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        setupViews(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun setupViews(savedInstanceState: Bundle?) {
    }
}
