/*
 * Declares the bindable viewModel variable of the thermodynamic chart layout;
 * ThermodynamicChartBindingImpl implements its setter and binds the summary live data of the view
 * model held here.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.chart.thermodynamic.ThermodynamicChartViewModel;

/**
 * Binding of activity_thermodynamic_chart (ThermodynamicChartActivity).
 */
public abstract class ThermodynamicChartBinding extends ViewDataBinding {
  /**
   * While this is null, the subclass never reads summary and the text view keeps whatever was last
   * bound.
   */
  @Bindable
  public ThermodynamicChartViewModel mViewModel;

  public ThermodynamicChartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ThermodynamicChartViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ThermodynamicChartViewModel viewModel);
}
