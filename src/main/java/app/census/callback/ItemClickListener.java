/*
 * Adapts View.OnClickListener to ItemClickHandler: each instance keeps a position fixed at
 * construction, and onClick forwards it with the clicked view.
 */
package app.census.callback;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickHandler handler;
    public final int position;

    public ItemClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }

    public interface ItemClickHandler {
        public void onItemClick(int position, View view);
    }

}
