/*
 * Declares typed references to a condition view, a close button, a tab layout and a view pager,
 * plus a bindable view model and adapter whose setters a concrete subclass implements. The
 * constructor stores the views it is given and passes the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyvodex.app.base.view.ConditionView;
import app.nav.schedule.CyteRexBatchViewModel;
import com.cyvodex.module.syrato.list.schedule.ScheduleAdapter;

public abstract class ScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ConditionView conditionView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public abstract void setViewModel(@Nullable final CyteRexBatchViewModel viewModel);

  /**
   * The public fields hold the current variables. Because the setters are abstract, any rebinding
   * when they change depends on the subclass.
   */
  @Bindable public CyteRexBatchViewModel viewModel;

  public abstract void setAdapter(@Nullable final ScheduleAdapter adapter);

  @Bindable public ScheduleAdapter adapter;

  public ScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConditionView conditionView, ImageView closeButton, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionView = conditionView;
    this.closeButton = closeButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
