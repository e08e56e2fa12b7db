/*
 * Holds typed references to a summary list layout, together with the RecheckSummaryViewModel bound
 * to them. The views are a shaped container, an action button, a RecyclerView and five text views.
 * A subclass supplies the views through the constructor, in parameter order, and implements
 * setViewModel.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.firesafety.recheck.ui.RecheckSummaryViewModel;

import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class StatisticsListBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout containerLayout;
    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;

    /**
     * Holds no model until setViewModel is called, and setViewModel accepts null as well.
     */
    @Bindable
    public RecheckSummaryViewModel mViewModel;

    public StatisticsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeLinearLayout containerLayout
            , ShapeTextView actionButton
            , RecyclerView listView
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            , TextView fourthTextView
            , TextView fifthTextView
    ) {
        // The base class receives the root and the number of observable fields first; the final
        // view fields are set afterwards and cannot be swapped.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.listView = listView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    public abstract void setViewModel(@Nullable RecheckSummaryViewModel viewModel);
}
