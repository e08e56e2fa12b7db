/*
 * Abstract base for a loading-screen binding. A subclass constructor supplies the two views, and
 * they stay fixed for the binding's life, while the model field can be reassigned.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;

import app.syrato.place.CyteRexViewModel;

/**
 * Holds the loading views and a CyteRexViewModel variable. No setter is declared here.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LoadingFrameLayout loadingLayout;
    @NonNull
    public final View loadingView;
    // variables
    @Bindable
    public CyteRexViewModel mViewModel;


    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass watches.
     */
    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingFrameLayout loadingLayout, View loadingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
    }
}
