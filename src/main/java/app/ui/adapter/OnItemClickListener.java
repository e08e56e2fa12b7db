/*
 * Click callback that receives the adapter, the clicked row view and that row's layout position.
 */
package app.ui.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(BaseListAdapter adapter, View view, int position);
}
