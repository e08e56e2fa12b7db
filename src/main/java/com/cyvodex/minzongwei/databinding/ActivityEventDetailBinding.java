/*
 * Declares the bindable vm field shared with the implementing class; getVm just returns it, null
 * until set. setVm is left abstract so the implementation can mark its bindings dirty and request
 * a rebind.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.event.detail.EventDetailViewModel;

/**
 * Binding of activity_event_detail (EventDetailActivity): the event and its handling form, from the
 * variable vm.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @Bindable
  public EventDetailViewModel mVm;

  public ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public EventDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable EventDetailViewModel vm);
}
