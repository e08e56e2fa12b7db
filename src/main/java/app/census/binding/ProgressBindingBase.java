/*
 * Declares the views and bindable variables for a progress screen binding: a condition view, a
 * list, a toolbar and a label, plus a CensusViewModel and a ProgressAdapter. The constructor
 * passes the root view and the LiveData slot count to ViewDataBinding and keeps the views as final
 * fields. Subclasses implement the two abstract setters, through which the bindable fields are
 * changed.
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

import app.core.feature.census.progress.CensusViewModel;

import net.cyvodex.module.census.progress.ProgressAdapter;

public abstract class ProgressBindingBase extends ViewDataBinding {

    @NonNull
    public final ConditionView conditionView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NiceToolBar toolbar;

    @NonNull
    public final TextView labelText;

    /**
     * These fields are public and not final, so code that writes them directly goes around
     * setViewModel and setAdapter.
     */
    @Bindable
    public CensusViewModel viewModel;

    @Bindable
    public ProgressAdapter adapter;

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConditionView conditionView, RecyclerView recyclerView, NiceToolBar toolbar,
            TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable CensusViewModel viewModel);

    public abstract void setAdapter(@Nullable ProgressAdapter adapter);
}
