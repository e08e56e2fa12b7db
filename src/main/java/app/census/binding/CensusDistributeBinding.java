/*
 * Abstract data-binding base for a list layout with a condition view, a recycler list and a
 * toolbar. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and keeps the three views. Subclasses implement the two setters; of the two
 * variables, only the adapter is stored in a field here.
 */
package app.census.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;

import app.census.filter.CensusFilterViewModel;

import net.cyvodex.module.census.distribute.DistributionAdapter;

public abstract class CensusDistributeBinding extends ViewDataBinding {
  @NonNull
  public final ConditionView conditionView;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final NiceToolBar toolbar;
  @Bindable
  public DistributionAdapter adapter;

  public CensusDistributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConditionView conditionView, RecyclerView list, NiceToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionView = conditionView;
    this.list = list;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CensusFilterViewModel viewModel);

  public abstract void setAdapter(@Nullable DistributionAdapter adapter);
}
