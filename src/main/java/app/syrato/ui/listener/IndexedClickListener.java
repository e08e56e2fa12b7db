/*
 * Adapts an IndexedClickAction to a View click listener. It fixes a position when the listener is
 * built and passes that position, together with the clicked view, on every click.
 */
package app.syrato.ui.listener;

import android.view.View;

/**
 * 带位置的listener
 */
public final class IndexedClickListener implements View.OnClickListener {

    public interface IndexedClickAction {

        void performClick(int position, View v);

    }

    public final IndexedClickAction action;
    public final int index;

    public IndexedClickListener(IndexedClickAction action, int index) {
        this.action = action;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.action.performClick(index, v);
    }
}
