/*
 * Supplies a ViewDragHelper bound to the given ImageBrowseLayout and its DragCallback, with a
 * touch sensitivity of 0.75, below the default 1.0.
 */
package app.imagebrowse

import androidx.customview.widget.ViewDragHelper
import net.cyvodex.ui.imagebrowse.ImageBrowseLayout

class DragHelperProvider(private val layout: ImageBrowseLayout) : () -> ViewDragHelper {

    override fun invoke(): ViewDragHelper {
        return ViewDragHelper.create(layout, 0.75f, layout.DragCallback())
    }
}
