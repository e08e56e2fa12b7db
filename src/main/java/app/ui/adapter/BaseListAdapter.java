/*
 * Generic RecyclerView adapter over typed list items. Subclasses map a view type to a layout in
 * getLayoutId and fill each holder in convert. Each row's type comes from its ListItem, and rows
 * of type 2 are made to span the full width in both grid and staggered layouts. An optional click
 * listener receives this adapter and the holder's layout position.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ListViewHolder> {

    public OnItemClickListener itemClickListener;

    public List<ListItem<T>> data;

    public BaseListAdapter(List<ListItem<T>> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        convert(holder, getItemViewType(position), position, data.get(position));
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(ListViewHolder holder, int viewType, int position,
                                 final ListItem<T> item);

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ListViewHolder holder = new ListViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        // The listener is read only when a holder is created, so setting it later leaves existing
        // holders without click handling.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(BaseListAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(ListViewHolder holder) {
        // Runs on every attach, so a recycled holder's span always matches the item it now shows.
        RecyclerViewHelper.setFullSpanByType(holder, this, 2);
    }

    public List<? extends ListItem<T>> getData() {
        return data;
    }

    public void setNewData(List<ListItem<T>> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but binding and getItemViewType still index into data
        // directly.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Installs the grid span lookup once, when the adapter is attached.
        RecyclerViewHelper.setSpanForViewType(recyclerView, this, 2);
    }

}
