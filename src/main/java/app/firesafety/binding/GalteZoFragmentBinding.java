/*
 * Base binding for a KPI ranking layout. It keeps the root layout, a ConditionView, two text
 * views, an icon, two dividers, four ShapeTextView buttons and a refresh text as final fields. It
 * also holds a KpiRankViewModel and a GalteZoAdapter as bindable variables. A subclass supplies
 * setViewModel and setAdapter, and getAdapter reads back what setAdapter stored.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.firesafety.kpi.rank.KpiRankViewModel;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.firesafety.list.risk.GalteZoAdapter;

import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class GalteZoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConditionView conditionView;

  @NonNull
  public final TextView rankSummaryText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final ShapeTextView secondButton;

  @NonNull
  public final ShapeTextView thirdButton;

  @NonNull
  public final ShapeTextView fourthButton;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Written by the subclass setters. Both this field and mAdapter stay null until they are set.
   */
  @Bindable
  public KpiRankViewModel mViewModel;

  @Bindable
  public GalteZoAdapter mAdapter;

  /**
   * The twelve views are passed in already looked up and stored unchanged. _localFieldCount goes
   * to the superclass as the number of observable slots.
   */
  public GalteZoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConditionView conditionView, TextView rankSummaryText,
      TextView subtitleText, ImageView iconView, View firstDivider, View secondDivider,
      ShapeTextView firstButton, ShapeTextView secondButton, ShapeTextView thirdButton,
      ShapeTextView fourthButton, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.conditionView = conditionView;
    this.rankSummaryText = rankSummaryText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.tvRefresh = tvRefresh;
  }

  public abstract void setViewModel(@Nullable KpiRankViewModel viewModel);

  public abstract void setAdapter(@Nullable GalteZoAdapter adapter);

  /**
   * Returns null until setAdapter has stored an adapter.
   */
  @Nullable
  public GalteZoAdapter getAdapter() {
    return mAdapter;
  }
}
