/*
 * Declares a ranking list's views, a ConditionView and a close ImageView, as final fields fixed at
 * construction, plus a bindable KpiRankViewModel and OrganizationRankAdapter.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.syrato.list.organization.OrganizationRankAdapter;

public abstract class OrganizationRankBinding extends ViewDataBinding {

    @Bindable
    public app.organization.rank.KpiRankViewModel viewModel;
    @Bindable
    public OrganizationRankAdapter adapter;
    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final ImageView closeImage;

    public OrganizationRankBinding(Object _bindingComponent, View _root, int
        _localFieldCount,
           ConditionView conditionView,
           ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.closeImage = closeImage;
    }

    /**
     * Setters are abstract and take null; a concrete subclass decides how each change reaches the
     * views. Assigning the public fields directly skips those setters.
     */
    public abstract void setViewModel(@Nullable app.organization.rank.KpiRankViewModel viewModel);
    public abstract void setAdapter(@Nullable OrganizationRankAdapter adapter);

}
