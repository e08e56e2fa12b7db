/*
 * Gathers typed references to every view of the risk detail screen together with the bound
 * RectifyViewModel. These are the root, search input, container, dividers, indicator, empty view,
 * photo layout, two lists, labels and a row of action buttons. The constructor receives views
 * already located in the inflated layout and stores each one unchanged. Every view field is final,
 * so the references stay fixed for the binding's lifetime, and subclasses implement setViewModel
 * to attach the model.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.syrato.riskinspect.RectifyViewModel;
import net.cyvodex.ui.multilayout.MultiLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class BaseRiskDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View indicator;

  @NonNull
  public final View emptyView;

  @NonNull
  public final MultiLayout multiLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final ShapeTextView secondaryButton;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final ShapeTextView filterButton;

  @NonNull
  public final ShapeTextView sortButton;

  @NonNull
  public final ShapeTextView exportButton;

  @NonNull
  public final ShapeTextView shareButton;

  @NonNull
  public final ShapeTextView deleteButton;

  @NonNull
  public final ShapeTextView saveButton;

  @Bindable
  public RectifyViewModel viewModel;

  public BaseRiskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText searchInput, FrameLayout container, View dividerTop,
      View dividerBottom, View dividerStart, View dividerEnd, View indicator, View emptyView,
      MultiLayout multiLayout, RecyclerView listView, RecyclerView secondListView,
      TextView titleLabel, TextView subtitleLabel, TextView statusLabel, TextView countLabel,
      TextView hintLabel, TextView footerLabel, ShapeTextView primaryButton,
      ShapeTextView secondaryButton, TextView badgeLabel, ShapeTextView filterButton,
      ShapeTextView sortButton, ShapeTextView exportButton, ShapeTextView shareButton,
      ShapeTextView deleteButton, ShapeTextView saveButton) {
    // Runs first so ViewDataBinding records the component, root and number of observed fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.container = container;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerStart = dividerStart;
    this.dividerEnd = dividerEnd;
    this.indicator = indicator;
    this.emptyView = emptyView;
    this.multiLayout = multiLayout;
    this.listView = listView;
    this.secondListView = secondListView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.statusLabel = statusLabel;
    this.countLabel = countLabel;
    this.hintLabel = hintLabel;
    this.footerLabel = footerLabel;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.badgeLabel = badgeLabel;
    this.filterButton = filterButton;
    this.sortButton = sortButton;
    this.exportButton = exportButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
  }

  /**
   * Abstract so each concrete binding decides how a new model marks its views dirty and schedules
   * a rebind; the parameter may be null.
   */
  public abstract void setViewModel(@Nullable RectifyViewModel viewModel);
}
