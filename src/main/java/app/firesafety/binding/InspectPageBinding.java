/*
 * Declares the view fields and the bindable view model for a page with a tab strip, a pager, a
 * loading container, two title texts and an included toolbar layout. A subclass supplies the views
 * through the constructor and implements setViewModel.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cyvodex.app.base.ui.CustomPager;

import net.cyvodex.ui.loadingview.LoadingConstraintLayout;

import app.place.databinding.ItemPlaceBinding;
import app.inspection.place.CyteRexViewModel;

public abstract class InspectPageBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final LoadingConstraintLayout loadingLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CustomPager viewPager;
    @NonNull
    public final ItemPlaceBinding toolbarBinding;

    @Bindable
    public CyteRexViewModel viewModel;

    public InspectPageBinding(Object bindingComponent, View root, int localFieldCount, View divider, LinearLayout tabContainer, LoadingConstraintLayout loadingLayout, TabLayout tabLayout, TextView titleView, TextView subtitleView, CustomPager viewPager, ItemPlaceBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.tabContainer = tabContainer;
        this.loadingLayout = loadingLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
        this.toolbarBinding = toolbarBinding;
        // Registers the included toolbar binding as a child of this one, so its pending bindings
        // run together with this binding's own.
        setContainedBinding(toolbarBinding);
    }

    public abstract void setViewModel(@Nullable CyteRexViewModel viewModel);
}
