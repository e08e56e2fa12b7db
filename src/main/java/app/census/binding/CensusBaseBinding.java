/*
 * Abstract data-binding base that holds the eight view references and the bindable statistics view
 * model for the region statistics layout. A concrete binding such as CensusRegionBinding resolves
 * the views and passes them to the constructor, which stores them in final fields after the
 * ViewDataBinding setup. The subclass implements setViewModel to record the model and schedule a
 * rebind.
 */
package app.census.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.census.statistics.StatisticsViewModel;

import com.cyvodex.app.base.view.NiceToolBar;

import net.cyvodex.ui.shapeview.ShapeConstraintLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class CensusBaseBinding extends ViewDataBinding {

	/**
	 * Not final: the subclass assigns it in setViewModel and reads it once at the start of each
	 * executeBindings pass; null is allowed and makes every bound text null.
	 */
	@Bindable
	public StatisticsViewModel viewModel;
    @NonNull
    public final ShapeConstraintLayout regionLayout;
	@NonNull
	public final LinearLayout censusCountLayout;
	@NonNull
	public final LinearLayout genderCountLayout;
	@NonNull
	public final NiceToolBar toolbar;
	@NonNull
	public final TextView countLabel;
	@NonNull
	public final TextView genderLabel;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final ShapeTextView shortNameView;

	/**
	 * _localFieldCount sizes the base class's table of observed fields; CensusRegionBinding passes
	 * 6, one slot per LiveData it watches.
	 */
	public CensusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeConstraintLayout regionLayout
			, LinearLayout censusCountLayout
			, LinearLayout genderCountLayout
			, NiceToolBar toolbar
			, TextView countLabel
			, TextView genderLabel
			, TextView titleView
			, ShapeTextView shortNameView
	) {
		super(_bindingComponent, _root, _localFieldCount);
        this.regionLayout = regionLayout;
		this.censusCountLayout = censusCountLayout;
		this.genderCountLayout = genderCountLayout;
		this.toolbar = toolbar;
		this.countLabel = countLabel;
		this.genderLabel = genderLabel;
		this.titleView = titleView;
		this.shortNameView = shortNameView;
	}
	/**
	 * Declared here so code holding only this base type can swap the model; null is accepted.
	 */
	public abstract void setViewModel(
	@Nullable StatisticsViewModel viewModel
	);

}
