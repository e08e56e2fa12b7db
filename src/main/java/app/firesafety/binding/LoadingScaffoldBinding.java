/*
 * Holds typed references to the views of a screen layout, together with the RectifyViewModel it
 * binds. The views are a toolbar with a back image and a title, a scroll view, content, page and
 * action frames, a loading frame, a shaped text view and a divider. A subclass passes the views
 * into the constructor in parameter order and implements setViewModel. The fields are final, so
 * the set of views is fixed for the life of the binding.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.firesafety.inspection.rectify.RectifyViewModel;

import com.cyvodex.app.base.view.NiceToolBar;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class LoadingScaffoldBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView shapeTextView;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final LoadingFrameLayout loadingLayout;
    @NonNull
    public final FrameLayout actionLayout;
    @NonNull
    public final FrameLayout pageLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NiceToolBar toolBar;

    /**
     * Holds no model until setViewModel is called, and setViewModel accepts null as well.
     */
    @Bindable
    public RectifyViewModel mViewModel;

    public LoadingScaffoldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeTextView shapeTextView
            , FrameLayout contentLayout
            , LoadingFrameLayout loadingLayout
            , FrameLayout actionLayout
            , FrameLayout pageLayout
            , ScrollView scrollView
            , View divider
            , ImageView backImage
            , TextView titleView
            , NiceToolBar toolBar
    ) {
        // Passes the root view and the number of observable fields to track to ViewDataBinding;
        // the view fields are assigned only after that.
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeTextView = shapeTextView;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.actionLayout = actionLayout;
        this.pageLayout = pageLayout;
        this.scrollView = scrollView;
        this.divider = divider;
        this.backImage = backImage;
        this.titleView = titleView;
        this.toolBar = toolBar;
    }

    public abstract void setViewModel(@Nullable RectifyViewModel viewModel);
}
