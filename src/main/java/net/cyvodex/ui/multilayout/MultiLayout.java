/*
 * Shows up to a capped number of child views built by an item adapter. setAdapter registers this
 * layout as the adapter's observer, and each change notification then rebuilds every child from
 * scratch. Detaching from the window passes the detach on to the adapter.
 */
package net.cyvodex.ui.multilayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import ui.multiimage.ItemAdapter;
import ui.multiimage.AdapterObserver;

public class MultiLayout extends MultiBaseLayout implements AdapterObserver {
    private ItemAdapter adapter = null;

    public MultiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.adapter != null) {
            this.adapter.onDetached();
        }
    }

    @Override
    public void onChanged() {
        removeAllViews();
        if (adapter == null) return;
        // The count is capped at getMaxCount(), so 9 items with a max of 6 give views for
        // positions 0 to 5 only. The log line below still reports the uncapped 9.
        int count = Math.min(adapter.getCount(), getMaxCount());
        Log.v("MultiLayout", "count=" + adapter.getCount());
        for (int i = 0; i < count; i++) {
            View view = adapter.createView(this, i);
            // -1 is MATCH_PARENT, for both width and height.
            addView(view, new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
