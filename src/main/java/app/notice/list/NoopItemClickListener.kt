/*
 * A single shared item click listener that ignores every click, whatever the adapter, view or
 * position.
 */
package app.notice.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

object NoopItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 空实现
    }
}
