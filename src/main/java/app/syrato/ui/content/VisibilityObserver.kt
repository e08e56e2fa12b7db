/*
 * Shows the given image view when the observed value is true, and sets it to GONE on false or
 * null.
 */
package app.syrato.ui.content

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer

class VisibilityObserver(private val view: ImageView) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        view.visibility = if (t == true) View.VISIBLE else View.GONE
    }
}
