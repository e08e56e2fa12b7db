/*
 * Declares the views and variables of a list screen. A ConditionView, a close ImageView and a
 * header LinearLayout are final fields, alongside a bindable BatchSummaryViewModel and
 * NotCheckAdapter. NotCheckListBindingImpl supplies the setters and the binding logic.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.inspection.batch.BatchSummaryViewModel;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.syrato.list.check.NotCheckAdapter;

public abstract class NotCheckListBinding extends ViewDataBinding {

    @Bindable
    public BatchSummaryViewModel viewModel;
    @Bindable
    public NotCheckAdapter adapter;
    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout headerLayout;

    public NotCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConditionView conditionView, ImageView closeImage, LinearLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.closeImage = closeImage;
        this.headerLayout = headerLayout;
    }

    /**
     * Both setters accept null; in NotCheckListBindingImpl each one stores the value, marks its
     * own dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable BatchSummaryViewModel viewModel);
    public abstract void setAdapter(@Nullable NotCheckAdapter adapter);

}
