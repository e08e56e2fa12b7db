/*
 * Holds the four views and the two bindable variables of the organization-rank layout binding;
 * subclasses hand in the views already found and must implement both setters, which store the
 * value and schedule a rebind.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inspection.rank.InspectionRankViewModel;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.firesafety.list.organization.OrganizationRankAdapter;

/**
 * The view fields are final, so a subclass constructor must pass every view through this
 * constructor before its own code can touch them.
 */
public abstract class OrganizationRankBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NiceToolBar toolbar;
    @Bindable
    public InspectionRankViewModel viewModel;
    @Bindable
    public OrganizationRankAdapter adapter;

    /**
     * localFieldCount is the number of LiveData observer slots the subclass registers, passed
     * straight to ViewDataBinding.
     */
    public OrganizationRankBaseBinding(Object bindingComponent, View root, int localFieldCount, ConditionView conditionView, ImageView closeButton, RecyclerView recyclerView, NiceToolBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.conditionView = conditionView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable InspectionRankViewModel viewModel);

    public abstract void setAdapter(@Nullable OrganizationRankAdapter adapter);
}
