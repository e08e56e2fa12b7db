/*
 * Makes rows of one chosen view type span the full width of a RecyclerView. setFullSpanByType
 * flags a single holder in staggered grids and must run each time the holder attaches.
 * setSpanForViewType installs a grid span lookup once per RecyclerView. Both leave other layout
 * managers untouched.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewHelper {

    /**
     * 根据viewType设置是宽满屏，以适合瀑布流
     *
     * @param holder     {@link RecyclerView.ViewHolder}
     * @param adapter    {@link RecyclerView.Adapter}
     * @param targetType 当前viewType
     */
    public static void setFullSpanByType(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int targetType) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only staggered-grid params carry a full-span flag. The flag is also reset to false for
        // other types because holders are recycled across types.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp
                    = (StaggeredGridLayoutManager.LayoutParams) layoutParams;

            int type = adapter.getItemViewType(holder.getLayoutPosition());
            if (type == targetType) {
                lp.setFullSpan(true);
            } else {
                lp.setFullSpan(false);
            }
        }
    }

    /**
     * 根据viewType设置是宽满屏，适合网格布局
     *
     * @param recyclerView 当前列表
     * @param adapter      adapter
     * @param viewType     满屏对于的viewType
     */
    public static void setSpanForViewType(RecyclerView recyclerView, RecyclerView.Adapter adapter, int viewType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // The previous lookup is wrapped so other rows keep their earlier sizes. For example,
            // with 3 spans a target row takes 3, while other rows defer to the old lookup or take
            // 1.
            GridLayoutManager.SpanSizeLookup originalLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == viewType) {
                        return gridManager.getSpanCount();
                    }
                    return originalLookup != null ? originalLookup.getSpanSize(position) : 1; // default return 1
                }
            });
        }
    }
}
