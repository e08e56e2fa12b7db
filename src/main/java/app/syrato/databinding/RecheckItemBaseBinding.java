/*
 * Abstract base for one recheck list item's binding. It keeps the eight views the item layout
 * exposes and a bindable item view model. A subclass sets that view model through setItemBean and
 * draws it into those views.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

import place.risk.recheck.RecheckViewModel;

public abstract class RecheckItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final ShapeTextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView userView;

  @NonNull
  public final TextView resultView;

  @NonNull
  public final TextView remarkView;

  @Bindable
  public RecheckViewModel itemBean;

  /**
   * Only stores the view references. The subclass picks which bindings-array entry feeds each
   * parameter, so this parameter order must match its casts.
   */
  public RecheckItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout container, ShapeTextView titleView, RecyclerView recyclerView,
      TextView numberView, TextView timeView, TextView userView, TextView resultView,
      TextView remarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.numberView = numberView;
    this.timeView = timeView;
    this.userView = userView;
    this.resultView = resultView;
    this.remarkView = remarkView;
  }

  public abstract void setItemBean(@Nullable RecheckViewModel itemBean);
}
