/*
 * Declares the abstract data binding type for the check-statistics layout. It holds the three
 * views its constructor receives and the two @Bindable variables that CheckStatBinding writes in
 * its setters and reads in executeBindings. Callers can hold this type and set both variables
 * through the two abstract setters.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.syrato.list.check.CheckStatAdapter;

import app.inspection.batch.BatchProgressViewModel;

public abstract class CheckStatBindingBase extends ViewDataBinding {
    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Written by CheckStatBinding.setViewModel before it marks the dirty bit, and read into a
     * local at the start of each binding pass.
     */
    @Bindable
    public BatchProgressViewModel mViewModel;
    @Bindable
    public CheckStatAdapter mAdapter;

    public CheckStatBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConditionView conditionView, ImageView imageView, LinearLayout contentLayout
    ) {
        // The local field count tells ViewDataBinding how many observable slots to track;
        // CheckStatBinding passes 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(@Nullable BatchProgressViewModel viewModel);

    public abstract void setAdapter(@Nullable CheckStatAdapter adapter);

}
