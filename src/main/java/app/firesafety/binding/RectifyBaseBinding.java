/*
 * Holds the view references and the bound CheckCompleteViewModel for a layout with a shaped
 * container and text, a RecyclerView, six labels and a shaped action button. A concrete subclass
 * locates the views, passes them to the constructor and implements setViewModel. The view fields
 * are final and assigned once there, and mViewModel is null until setViewModel runs.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class RectifyBaseBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ShapeLinearLayout shapeLayout;
    @NonNull
    public final ShapeTextView shapeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextView sixthLabel;
    @NonNull
    public final ShapeTextView actionButton;
    @Bindable
    public place.inspection.check.CheckCompleteViewModel mViewModel;

    /**
     * Stores each view argument as given, with no null checks. _localFieldCount goes to
     * ViewDataBinding as the number of observable slots the subclass registers.
     */
    public RectifyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider, ShapeLinearLayout shapeLayout, ShapeTextView shapeText,
                              RecyclerView recyclerView, TextView firstLabel, TextView secondLabel,
                              TextView thirdLabel, TextView fourthLabel, TextView fifthLabel,
                              TextView sixthLabel, ShapeTextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.shapeLayout = shapeLayout;
        this.shapeText = shapeText;
        this.recyclerView = recyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable place.inspection.check.CheckCompleteViewModel viewModel);
}
