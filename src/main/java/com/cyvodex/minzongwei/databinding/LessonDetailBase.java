/*
 * Declares the bindable summaryView variable for the lesson detail layout and leaves its setter to
 * LessonDetailBaseImpl, which flags a rebind whenever the variable is set.
 */
package com.cyvodex.minzongwei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.minzongwei.ui.academy.lesson.LessonDetailViewModel;

/**
 * Binding of activity_academy_lesson (LessonDetailActivity).
 */
public abstract class LessonDetailBase extends ViewDataBinding {
  /**
   * While this is null, the subclass's executeBindings skips every view update.
   */
  @Bindable
  public LessonDetailViewModel mSummaryView;

  public LessonDetailBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public LessonDetailViewModel getSummaryView() {
    return mSummaryView;
  }

  public abstract void setSummaryView(@Nullable LessonDetailViewModel summaryView);
}
