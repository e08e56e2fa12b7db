/*
 * Declares the close button, condition view and container of a list layout, plus a bindable
 * CommonStatViewModel and CommonStatAdapter. StatListBindingImpl implements both setters and maps
 * six of the view model's LiveData values onto views.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.firesafety.list.common.CommonStatAdapter;

import app.firesafety.cyterex.nav.CommonStatViewModel;

public abstract class StatListBinding extends ViewDataBinding {
  @NonNull
  public final ConditionView conditionView;

  @NonNull
  public final ImageView closeButton;

  /**
   * This is written once by the constructor. StatListBindingImpl passes it to
   * bindCanVisibleContent along with the state text value.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Change this through setViewModel so its dirty bit is set. A direct write is seen only by
   * branches that another bit happens to trigger.
   */
  @Bindable
  public CommonStatViewModel mViewModel;

  @Bindable
  public CommonStatAdapter mAdapter;

  public StatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConditionView conditionView, ImageView closeButton, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionView = conditionView;
    this.closeButton = closeButton;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable CommonStatViewModel viewModel);

  public abstract void setAdapter(@Nullable CommonStatAdapter adapter);
}
