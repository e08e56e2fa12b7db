/*
 * Abstract data-binding class for the place safety layout: it holds final references to header,
 * content and footer sections, icons, spacers, a loading frame and many text views, plus the
 * nested ItemPlaceBinding of an included layout. The constructor stores each view as given and
 * registers the nested binding with this one. Subclasses supply the bindable view model through
 * setViewModel.
 */
package app.place.safety.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

import app.place.databinding.ItemPlaceBinding;
import app.module.main.ui.place.inspection.CyteRexViewModel;

/**
 * Constructor parameters come in a different order from the field declarations, with placeSimple
 * last, so callers must follow the parameter order rather than the field order.
 */
public abstract class PlaceSafetyBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ItemPlaceBinding placeSimple;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clFooter;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    public final ImageView ivPlaceIcon;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewSpaceTop;
    @NonNull
    public final View viewSpaceBottom;
    @NonNull
    public final LoadingFrameLayout loadingFrame;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView tvCaption;
    @NonNull
    public final TextView tvTagText;
    @NonNull
    public final AppCompatTextView tvSummary;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTagScore;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvDetail;
    @NonNull
    public final AppCompatTextView tvMonthly;
    @NonNull
    public final ShapeTextView tvMonthlyData;
    @NonNull
    public final TextView tvDescription;

    /**
     * Bindable, so a subclass setter can notify listeners of this property; no code in this class
     * writes it.
     */
    @Bindable
    public CyteRexViewModel mViewModel;

    public PlaceSafetyBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout clHeader,
            ConstraintLayout clContent,
            ConstraintLayout clFooter,
            FrameLayout flContent,
            ImageView ivStatusIcon,
            ImageView ivPlaceIcon,
            View viewDivider,
            View viewSpaceTop,
            View viewSpaceBottom,
            LoadingFrameLayout loadingFrame,
            AppCompatTextView tvTitle,
            TextView tvCaption,
            TextView tvTagText,
            AppCompatTextView tvSummary,
            AppCompatTextView tvStatus,
            TextView tvHint,
            TextView tvTagScore,
            AppCompatTextView tvName,
            AppCompatTextView tvDetail,
            AppCompatTextView tvMonthly,
            ShapeTextView tvMonthlyData,
            TextView tvDescription,
            ItemPlaceBinding placeSimple) {
        super(bindingComponent, root, localFieldCount);
        this.clHeader = clHeader;
        this.clContent = clContent;
        this.clFooter = clFooter;
        this.flContent = flContent;
        this.ivStatusIcon = ivStatusIcon;
        this.ivPlaceIcon = ivPlaceIcon;
        this.viewDivider = viewDivider;
        this.viewSpaceTop = viewSpaceTop;
        this.viewSpaceBottom = viewSpaceBottom;
        this.loadingFrame = loadingFrame;
        this.tvTitle = tvTitle;
        this.tvCaption = tvCaption;
        this.tvTagText = tvTagText;
        this.tvSummary = tvSummary;
        this.tvStatus = tvStatus;
        this.tvHint = tvHint;
        this.tvTagScore = tvTagScore;
        this.tvName = tvName;
        this.tvDetail = tvDetail;
        this.tvMonthly = tvMonthly;
        this.tvMonthlyData = tvMonthlyData;
        this.tvDescription = tvDescription;
        this.placeSimple = placeSimple;
        // Makes placeSimple forward its rebind requests to this binding instead of scheduling its
        // own, so both are refreshed in the same pass.
        setContainedBinding(placeSimple);
    }

    /**
     * Subclasses decide whether to store the model in mViewModel and which views it affects.
     */
    public abstract void setViewModel(@Nullable CyteRexViewModel viewModel);
}
