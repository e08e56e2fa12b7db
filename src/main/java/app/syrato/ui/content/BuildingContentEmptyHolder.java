/*
 * Supplies the building-content empty layout to DefaultStatusView and wires its add-construction
 * button to the status view's empty listener.
 */
package app.syrato.ui.content;

import android.content.Context;
import android.view.View;

import com.cyvodex.module.syrato.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.status.DefaultStatusView;

public final class BuildingContentEmptyHolder extends DefaultStatusView {

	public BuildingContentEmptyHolder(Context context) {
		super(context);
	}

	@Override
	public int getEmptyLayoutRes() {
		return R.layout.bs_view_building_content_empty;
	}

	@Override
	public void bindEmptyView() {
		View emptyView = getEmptyView();
		// Looks up the listener at each tap rather than once here.
		emptyView.findViewById(R.id.tv_add_construction).setOnClickListener(v -> {
			Function0<Unit> listener = getEmptyListener();
			// With no listener set, a tap does nothing.
			if (listener != null) {
				listener.invoke();
			}
		});
	}
}
