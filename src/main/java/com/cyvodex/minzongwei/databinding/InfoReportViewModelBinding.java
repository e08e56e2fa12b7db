/*
 * Abstract base of the info-report screen binding: it keeps the InfoReportViewModel in mViewModel
 * and returns it from getViewModel, while InfoReportViewModelBindingImpl implements setViewModel
 * to store the model and request a rebind.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.event.report.InfoReportViewModel;

/** Binding of activity_info_report (InfoReportActivity), from the variable viewModel. */
public abstract class InfoReportViewModelBinding extends ViewDataBinding {
  @Bindable
  public InfoReportViewModel mViewModel;

  public InfoReportViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public InfoReportViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable InfoReportViewModel viewModel);
}
