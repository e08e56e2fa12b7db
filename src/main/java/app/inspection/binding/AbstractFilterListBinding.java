/*
 * Declares the view handles and a bindable model slot for a list screen made of a filter bar, a
 * pull-to-refresh RecyclerView and a toolbar. A concrete subclass supplies the views found in the
 * inflated layout and implements setFilterModel to store the model and schedule a rebind.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import j.i.b.f.h.batch.CyteRexBatchViewModel;
import com.cyvodex.app.base.view.dialog.FilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractFilterListBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View toolbar;

  /**
   * Holds the model last passed to setFilterModel; subclasses read this field during
   * executeBindings rather than receiving the model as a parameter.
   */
  @Bindable
  public CyteRexBatchViewModel mFilterModel;

  public AbstractFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterView filterView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setFilterModel(@Nullable CyteRexBatchViewModel filterModel);
}
