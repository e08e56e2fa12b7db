/*
 * Base binding for a check-statistics screen that holds three views and two bindable variables, a
 * CyteRexBatchViewModel and a CheckStatAdapter. A subclass implements the two setters and the
 * binding logic.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.firesafety.cyterex.batch.CyteRexBatchViewModel;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.firesafety.list.check.CheckStatAdapter;

public abstract class CheckStatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConditionView conditionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout listContainer;

  @Bindable
  public CyteRexBatchViewModel mViewModel;

  @Bindable
  public CheckStatAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots a subclass will register. The three views
   * arrive already looked up and are kept as final fields.
   */
  public CheckStatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConditionView conditionView, ImageView iconView, LinearLayout listContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionView = conditionView;
    this.iconView = iconView;
    this.listContainer = listContainer;
  }

  public abstract void setViewModel(@Nullable CyteRexBatchViewModel viewModel);

  public abstract void setAdapter(@Nullable CheckStatAdapter adapter);
}
