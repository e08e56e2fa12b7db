/*
 * Declares an abstract data binding type holding a ConditionView, an ImageView and a NiceToolBar
 * received at construction, plus an IndicatorStatViewModel and a QuaveTorAdapter as @Bindable
 * variables. The two abstract setters are the entry points a concrete subclass implements to
 * supply those variables.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.list.stat.QuaveTorAdapter;

import app.indicator.stat.IndicatorStatViewModel;

public abstract class QuaveTorBindingBase extends ViewDataBinding {
    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final ImageView imageView;
    /**
     * Exposed as a public field, but assigned only through setViewModel.
     */
    @Bindable
    public IndicatorStatViewModel mViewModel;
    @Bindable
    public QuaveTorAdapter mAdapter;
    @NonNull
    public final NiceToolBar toolBar;

    public QuaveTorBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConditionView conditionView, ImageView imageView, NiceToolBar toolBar
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which tracks that many observable
        // slots for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.imageView = imageView;
        this.toolBar = toolBar;
    }

    public abstract void setViewModel(@Nullable IndicatorStatViewModel viewModel);

    public abstract void setAdapter(@Nullable QuaveTorAdapter adapter);

}
