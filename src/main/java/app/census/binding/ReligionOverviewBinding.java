/*
 * Abstract data-binding base for a religion overview screen with three pie charts, a list, a
 * toolbar, and a set of text and tag views. The constructor stores the eighteen views a concrete
 * binding has resolved in final fields after the ViewDataBinding setup. The adapter and viewModel
 * variables stay mutable and are set through abstract setters that the concrete binding
 * implements.
 */
package app.census.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.DetailViewModel;

import com.github.mikephil.charting.charts.PieChart;
import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;

import net.cyvodex.module.census.home.ReligionOverviewAdapter;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class ReligionOverviewBinding extends ViewDataBinding {

	@NonNull
	public final ConditionView conditionView;
	@Bindable
	public ReligionOverviewAdapter adapter;
	/**
	 * Typed as DetailViewModel, not the view model types the census bindings use.
	 */
	@Bindable
	public DetailViewModel viewModel;
	@NonNull
	public final PieChart ageChart;
	@NonNull
	public final PieChart sectChart;
	@NonNull
	public final PieChart genderChart;
	@NonNull
	public final RecyclerView listView;
	@NonNull
	public final NiceToolBar toolbar;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final ShapeTextView firstTagView;
	@NonNull
	public final TextView thirdTextView;
	@NonNull
	public final TextView fourthTextView;
	@NonNull
	public final TextView fifthTextView;
	@NonNull
	public final TextView sixthTextView;
	@NonNull
	public final ShapeTextView secondTagView;
	@NonNull
	public final TextView seventhTextView;
	@NonNull
	public final TextView eighthTextView;
	@NonNull
	public final TextView ninthTextView;
	@NonNull
	public final TextView tenthTextView;

	/**
	 * Views arrive in a fixed order that the concrete binding's casts must follow;
	 * _localFieldCount is the number of observable slots that binding registers.
	 */
	public ReligionOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ConditionView conditionView
			, PieChart ageChart
			, PieChart sectChart
			, PieChart genderChart
			, RecyclerView listView
			, NiceToolBar toolbar
			, TextView titleView
			, TextView subtitleView
			, ShapeTextView firstTagView
			, TextView thirdTextView
			, TextView fourthTextView
			, TextView fifthTextView
			, TextView sixthTextView
			, ShapeTextView secondTagView
			, TextView seventhTextView
			, TextView eighthTextView
			, TextView ninthTextView
			, TextView tenthTextView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.conditionView = conditionView;
		this.ageChart = ageChart;
		this.sectChart = sectChart;
		this.genderChart = genderChart;
		this.listView = listView;
		this.toolbar = toolbar;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.firstTagView = firstTagView;
		this.thirdTextView = thirdTextView;
		this.fourthTextView = fourthTextView;
		this.fifthTextView = fifthTextView;
		this.sixthTextView = sixthTextView;
		this.secondTagView = secondTagView;
		this.seventhTextView = seventhTextView;
		this.eighthTextView = eighthTextView;
		this.ninthTextView = ninthTextView;
		this.tenthTextView = tenthTextView;
	}
	/**
	 * Declared here so code holding only this base type can replace the list adapter; null is
	 * accepted.
	 */
	public abstract void setAdapter(
	@Nullable ReligionOverviewAdapter adapter
	);
	/**
	 * Same for the view model; null is accepted.
	 */
	public abstract void setViewModel(
	@Nullable DetailViewModel viewModel
	);

}
