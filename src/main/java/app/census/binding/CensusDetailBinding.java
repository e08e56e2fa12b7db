/*
 * Abstract data-binding base for a detail layout. It holds final references to the layout's pie
 * chart, list, toolbar, divider and text views, plus two bindable variables: a pie-chart view
 * model and an adapter. The constructor passes the binding component, root view and observed-field
 * count to ViewDataBinding, then stores each view. Concrete subclasses implement the two setters
 * and do the actual binding.
 */
package app.census.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.cyvodex.app.base.view.NiceToolBar;

import app.census.chart.PieChartViewModel;

import net.cyvodex.module.census.detail.ReligionCensusAdapter;
import net.cyvodex.ui.shapeview.ShapeConstraintLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class CensusDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout root;
  @NonNull
  public final PieChart pieChart;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final NiceToolBar toolbar;
  @NonNull
  public final ShapeTextView actionText;
  @NonNull
  public final TextView summaryText;
  @NonNull
  public final ShapeTextView totalText;
  @NonNull
  public final View divider;
  @Bindable
  public PieChartViewModel viewModel;
  @Bindable
  public ReligionCensusAdapter adapter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * CensusDetailBindingImpl passes 6, one for each LiveData it reads from the view model.
   */
  public CensusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout root, PieChart pieChart, RecyclerView recycler, NiceToolBar toolbar,
      ShapeTextView actionText, TextView summaryText, ShapeTextView totalText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.pieChart = pieChart;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.actionText = actionText;
    this.summaryText = summaryText;
    this.totalText = totalText;
    this.divider = divider;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable PieChartViewModel viewModel);

  public abstract void setAdapter(@Nullable ReligionCensusAdapter adapter);
}
