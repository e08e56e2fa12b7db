/*
 * Abstract data-binding class for the grider layout that keeps final references to its content
 * frame, cover image, two recycler views and swipe-refresh layout, and declares the view-model
 * setter that subclasses implement.
 */
package app.place.safety.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.inspection.InspectionViewModel;

public abstract class AbstractMainGriderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivMainCover;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final RecyclerView rvMainInspectTask;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores the views exactly as supplied after the base class records the binding component,
     * root and number of observed fields.
     */
    public AbstractMainGriderBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout flContent,
            ImageView ivMainCover,
            RecyclerView rvItems,
            RecyclerView rvMainInspectTask,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.flContent = flContent;
        this.ivMainCover = ivMainCover;
        this.rvItems = rvItems;
        this.rvMainInspectTask = rvMainInspectTask;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * This class has no view-model field, so whether a model is kept is left to the subclass.
     */
    public abstract void setViewModel(@Nullable InspectionViewModel viewModel);
}
