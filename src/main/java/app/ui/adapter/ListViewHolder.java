/*
 * Row holder that caches child views by id, so repeat lookups skip the item view search, and
 * offers chained text setting.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ListViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views;

    public ListViewHolder(Context context, View view) {
        super(view);
        this.views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null, so findViewById runs again on every later call for that
        // id.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The unchecked cast fails with ClassCastException at the caller if the requested type
        // does not match the view.
        return (T) view;
    }

    public ListViewHolder setText(int id, String text) {
        TextView view = findView(id);
        view.setText(text);
        return this;
    }

}
