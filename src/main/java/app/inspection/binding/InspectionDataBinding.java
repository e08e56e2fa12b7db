/*
 * Holds the views of one inflated layout as final fields, plus the CyteRexViewModel that a
 * subclass binds to them. A subclass constructor passes the binding component, the root view and
 * its count of observed local fields, then one view per parameter. The constructor hands the first
 * three to ViewDataBinding and stores each view unchanged. Setting the model is left to the
 * subclass through the abstract setViewModel. getViewModel returns whatever the field holds, or
 * null before anything is stored.
 */
package app.inspection.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.ui.ExpandTextView;

import app.inspection.place2.CyteRexViewModel;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;
import net.cyvodex.ui.multilayout.MultiLayout;
import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

/**
 * Base binding of inspection_activity_place_operation: the views that InspectionDetailBinding
 * passes up, in its constructor order, and the bound CyteRexViewModel.
 */
public abstract class InspectionDataBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView ivInspectStatus;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final View line;
    @NonNull
    public final ShapeLinearLayout llInspectionContent;
    @NonNull
    public final LoadingFrameLayout loadingFrame;
    @NonNull
    public final MultiLayout promptView;
    @NonNull
    public final View visibleView;
    @NonNull
    public final RecyclerView checkView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ShapeTextView inspectButton;
    @NonNull
    public final TextView tagPlaceInspectHelp;
    @NonNull
    public final TextView indicatorNameText;
    @NonNull
    public final TextView resultShakeView;
    @NonNull
    public final TextView tagPlaceInspectTitle;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView indicatorSummaryText;
    @NonNull
    public final TextView operationHintText;
    @NonNull
    public final TextView tvNoProblem;
    @NonNull
    public final TextView inspectorText;
    @NonNull
    public final ExpandTextView detailView;
    @NonNull
    public final TextView checkinText;
    @NonNull
    public final TextView tvProblem;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView summaryText;

    @Bindable
    protected CyteRexViewModel viewModel;

    /**
     * The view parameters have no names at the call site, and many share a type, such as the
     * TextViews and plain Views. Two of them can be swapped without a compile error, and the
     * fields would then point at the wrong views.
     */
    protected InspectionDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText inputEdit, ImageView iconView, ImageView ivInspectStatus,
                                    ImageView ivRecord, View line, ShapeLinearLayout llInspectionContent,
                                    LoadingFrameLayout loadingFrame, MultiLayout promptView, View visibleView,
                                    RecyclerView checkView, NestedScrollView scrollView, ShapeTextView inspectButton,
                                    TextView tagPlaceInspectHelp, TextView indicatorNameText, TextView resultShakeView,
                                    TextView tagPlaceInspectTitle, View toolbar, TextView indicatorSummaryText,
                                    TextView operationHintText, TextView tvNoProblem, TextView inspectorText,
                                    ExpandTextView detailView, TextView checkinText, TextView tvProblem,
                                    TextView statusText, TextView summaryText) {
        // The super call must come first. _localFieldCount tells ViewDataBinding how many
        // observable local fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.ivInspectStatus = ivInspectStatus;
        this.ivRecord = ivRecord;
        this.line = line;
        this.llInspectionContent = llInspectionContent;
        this.loadingFrame = loadingFrame;
        this.promptView = promptView;
        this.visibleView = visibleView;
        this.checkView = checkView;
        this.scrollView = scrollView;
        this.inspectButton = inspectButton;
        this.tagPlaceInspectHelp = tagPlaceInspectHelp;
        this.indicatorNameText = indicatorNameText;
        this.resultShakeView = resultShakeView;
        this.tagPlaceInspectTitle = tagPlaceInspectTitle;
        this.toolbar = toolbar;
        this.indicatorSummaryText = indicatorSummaryText;
        this.operationHintText = operationHintText;
        this.tvNoProblem = tvNoProblem;
        this.inspectorText = inspectorText;
        this.detailView = detailView;
        this.checkinText = checkinText;
        this.tvProblem = tvProblem;
        this.statusText = statusText;
        this.summaryText = summaryText;
    }

    @Nullable
    public CyteRexViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable CyteRexViewModel viewModel);
}
