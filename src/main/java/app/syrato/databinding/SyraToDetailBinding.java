/*
 * Declares the views of a detail screen together with two bindable variables, a CyteRexDetailModel
 * and a CyteRexActionViewModel. The views are three FrameLayouts named inspect, recheck and
 * reorganize, a LoadingFrameLayout, a NestedScrollView, a NiceToolBar and an action ShapeTextView.
 * SyraToDetailBindingImpl implements the setters and decides which views each variable drives.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.syrato.inspection.CyteRexActionViewModel;
import app.syrato.inspection.CyteRexDetailModel;

import com.cyvodex.app.base.view.NiceToolBar;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class SyraToDetailBinding extends ViewDataBinding {

    @Bindable
    public CyteRexDetailModel viewModel;
    /**
     * Kept separate from viewModel. In SyraToDetailBindingImpl it supplies the action button's
     * visibility and text, while viewModel supplies the loading status.
     */
    @Bindable
    public CyteRexActionViewModel uiState;
    @NonNull
    public final FrameLayout inspectFragment;
    @NonNull
    public final FrameLayout recheckFragment;
    @NonNull
    public final FrameLayout reorganizeFragment;
    @NonNull
    public final LoadingFrameLayout loadingView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final NiceToolBar toolbar;
    @NonNull
    public final ShapeTextView actionButton;

    /**
     * Views are positional; three are FrameLayouts, so swapping their arguments compiles but mixes
     * up the containers.
     */
    public SyraToDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout inspectFragment, FrameLayout recheckFragment, FrameLayout reorganizeFragment,
            LoadingFrameLayout loadingView, NestedScrollView scrollView, NiceToolBar toolbar,
            ShapeTextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inspectFragment = inspectFragment;
        this.recheckFragment = recheckFragment;
        this.reorganizeFragment = reorganizeFragment;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable CyteRexDetailModel viewModel);
    public abstract void setUiState(@Nullable CyteRexActionViewModel uiState);

}
