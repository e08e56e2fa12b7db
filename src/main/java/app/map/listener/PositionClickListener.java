/*
 * Forwards a view click to a ClickCallback together with the fixed position given at construction,
 * letting one callback tell several listeners apart.
 */
package app.map.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface ClickCallback {
        public void onItemClick(int position, View view);
    }
    public final ClickCallback callback;
    public final int position;
    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // A null callback makes every click throw.
        this.callback.onItemClick(this.position, v);
    }
}
