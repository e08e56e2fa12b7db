package app.ui.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.app.base.view.sticky.StickyHeadContainer
import kotlin.math.min

/**
 * Keeps the header of the section on top of the list in a StickyHeadContainer. Rows whose view
 * type is stickyHeadType are the section headers. On each draw the container is told the header
 * position now on top, and the listener the offset by which the next header pushes it up (0 while
 * no next header reaches it); with no header at or above the first visible row, onStart.
 */
class StickyHeadDecoration(
    private val container: StickyHeadContainer,
    private val stickyHeadType: Int
) : RecyclerView.ItemDecoration() {

    private var listener: ViewStateListener? = null

    fun setViewStateListener(listener: ViewStateListener?) {
        this.listener = listener
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter ?: return
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) return

        var headerPosition = -1
        for (position in firstVisible downTo 0) {
            if (adapter.getItemViewType(position) == stickyHeadType) {
                headerPosition = position
                break
            }
        }
        if (headerPosition == -1) {
            listener?.onStart()
            return
        }
        container.onDataChange(headerPosition)

        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position > firstVisible && adapter.getItemViewType(position) == stickyHeadType) {
                offset = min(0, child.top - container.getChildHeight())
                break
            }
        }
        listener?.onProgress(offset)
    }
}
