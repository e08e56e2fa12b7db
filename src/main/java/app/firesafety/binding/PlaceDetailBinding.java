/*
 * Declares the view references and two bindable variables, a CyteRexBatchRankViewModel and a
 * PlaceAdapter, for a layout with a toolbar, a close button and a condition view.
 * PlaceDetailBindingImpl implements both setters and decides which views are redrawn.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.firesafety.list.place.PlaceAdapter;

import app.ui.inspection.place.CyteRexBatchRankViewModel;

public abstract class PlaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConditionView conditionView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final NiceToolBar toolBar;

  /**
   * Both bindable fields are meant to change through their setters, which set dirty bits and
   * request a rebind. A direct write is picked up only by branches that some other bit happens to
   * trigger.
   */
  @Bindable
  public CyteRexBatchRankViewModel mViewModel;

  @Bindable
  public PlaceAdapter mAdapter;

  public PlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConditionView conditionView, ImageView closeButton, NiceToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionView = conditionView;
    this.closeButton = closeButton;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable CyteRexBatchRankViewModel viewModel);

  public abstract void setAdapter(@Nullable PlaceAdapter adapter);
}
