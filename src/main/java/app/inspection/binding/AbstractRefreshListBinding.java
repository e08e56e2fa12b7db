/*
 * Holds a pull-to-refresh layout wrapping a RecyclerView, and a bindable PagedViewModel slot that
 * a subclass sets and binds to the refresh layout.
 */
package app.inspection.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.PagedViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set through the subclass setter, which also flags a rebind; assigning the field directly
   * leaves the views unchanged until another rebind, such as invalidateAll, runs.
   */
  @Bindable
  public PagedViewModel mRefreshModel;

  public AbstractRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
