/*
 * Declares the views and bindable variables for an indicator statistics layout. The views are a
 * ConditionView, a close ImageView and a toolbar, and the variables are an IndicatorStatViewModel
 * and a QuaveTorAdapter, which subclasses bind through the two abstract setters.
 */
package app.firesafety.binding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.firesafety.list.stat.QuaveTorAdapter;

import app.quavetor.nav.IndicatorStatViewModel;

public abstract class QuaveTorBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.cyvodex.app.base.view.ConditionView conditionView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivClose;
    @androidx.annotation.NonNull
    public final com.cyvodex.app.base.view.NiceToolBar toolbar;
    // variables
    @Bindable
    public IndicatorStatViewModel mViewModel;
    @Bindable
    public QuaveTorAdapter mAdapter;

    /**
     * The three views are stored in parameter order. _localFieldCount goes to ViewDataBinding to
     * size the observed-field slots.
     */
    public QuaveTorBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.cyvodex.app.base.view.ConditionView conditionView, android.widget.ImageView ivClose, com.cyvodex.app.base.view.NiceToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.ivClose = ivClose;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable IndicatorStatViewModel viewModel);
    public abstract void setAdapter(@Nullable QuaveTorAdapter adapter);

}
