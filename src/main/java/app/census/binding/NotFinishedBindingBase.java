/*
 * Declares the views and bindable variables that a not-finished binding works with, and leaves
 * change tracking and view updates to a subclass. The constructor passes the root view and the
 * LiveData slot count to ViewDataBinding and stores the four mapped views as final fields.
 * viewModel and adapter are plain fields, which NotFinishedBinding's setters assign before they
 * request a rebind.
 */
package app.census.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;

import app.core.feature.census.progress.NotFinishedViewModel;

import net.cyvodex.module.census.progress.NotFinishedAdapter;

public abstract class NotFinishedBindingBase extends ViewDataBinding {

    @NonNull
    public final ConditionView conditionView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NiceToolBar toolbar;

    @NonNull
    public final TextView labelText;

    @Bindable
    public NotFinishedViewModel viewModel;

    @Bindable
    public NotFinishedAdapter adapter;

    /**
     * _localFieldCount sets how many LiveData slots the binding can observe. NotFinishedBinding
     * passes 2, one each for title and detail.
     */
    public NotFinishedBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConditionView conditionView, RecyclerView recyclerView, NiceToolBar toolbar,
            TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable NotFinishedViewModel viewModel);

    public abstract void setAdapter(@Nullable NotFinishedAdapter adapter);
}
