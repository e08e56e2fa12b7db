/*
 * Declares typed, final references to each view of the place detail screen, plus the one bindable
 * view model, so callers reach views without lookups. A subclass resolves the views and hands them
 * to the constructor in a fixed parameter order. The constructor stores each one and attaches the
 * included place layout's binding as a child of this one. Reading and writing the view model's
 * data is left to the subclass.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class PlaceDetailBinding extends androidx.databinding.ViewDataBinding {

            /**
             * Arguments are positional, so the subclass's super call must list the views in
             * exactly this order. Otherwise a view of a compatible type, such as one of the plain
             * View lines or the toolbar, would land in the wrong field.
             */
            public PlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        ,android.widget.ImageView statusIcon
        ,android.view.View line1
        ,android.view.View line2
        ,android.view.View line3
        ,android.widget.LinearLayout container
        ,net.cyvodex.ui.loadingview.LoadingFrameLayout loadingLayout
        ,net.cyvodex.ui.multilayout.MultiLayout multiLayout
        ,androidx.recyclerview.widget.RecyclerView recyclerView
        ,androidx.core.widget.NestedScrollView scrollView
        ,android.widget.TextView tagCheckResult
        ,android.widget.TextView tagCheckUser
        ,android.widget.TextView infoText
        ,android.widget.TextView tagInfo
        ,android.widget.TextView tagRecheckUser
        ,View toolbar
        ,net.cyvodex.ui.shapeview.ShapeTextView failButton
        ,net.cyvodex.ui.shapeview.ShapeTextView passButton
        ,android.widget.TextView nameInput
        ,android.widget.TextView phoneInput
        ,android.widget.TextView addressInput
        ,app.place.databinding.ItemPlaceBinding placeBinding
) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.constraintRoot = constraintRoot;
            this.statusIcon = statusIcon;
            this.line1 = line1;
            this.line2 = line2;
            this.line3 = line3;
            this.container = container;
            this.loadingLayout = loadingLayout;
            this.multiLayout = multiLayout;
            this.recyclerView = recyclerView;
            this.scrollView = scrollView;
            this.tagCheckResult = tagCheckResult;
            this.tagCheckUser = tagCheckUser;
            this.infoText = infoText;
            this.tagInfo = tagInfo;
            this.tagRecheckUser = tagRecheckUser;
            this.toolbar = toolbar;
            this.failButton = failButton;
            this.passButton = passButton;
            this.nameInput = nameInput;
            this.phoneInput = phoneInput;
            this.addressInput = addressInput;
            this.placeBinding = placeBinding;
            // Runs only after placeBinding is assigned, because it registers that child binding
            // with this one so the child's rebind requests are handled through this binding.
            setContainedBinding(this.placeBinding);
    }
    /**
     * Null until a view model is set; the subclass reads it on each rebind and treats null as
     * having no data.
     */
    @Bindable
    public app.syrato.place.CyteRexViewModel mViewModel;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @androidx.annotation.NonNull
    public final android.widget.ImageView statusIcon;
    @androidx.annotation.NonNull
    public final android.view.View line1;
    @androidx.annotation.NonNull
    public final android.view.View line2;
    @androidx.annotation.NonNull
    public final android.view.View line3;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    @androidx.annotation.NonNull
    public final net.cyvodex.ui.loadingview.LoadingFrameLayout loadingLayout;
    @androidx.annotation.NonNull
    public final net.cyvodex.ui.multilayout.MultiLayout multiLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tagCheckResult;
    @androidx.annotation.NonNull
    public final android.widget.TextView tagCheckUser;
    @androidx.annotation.NonNull
    public final android.widget.TextView infoText;
    @androidx.annotation.NonNull
    public final android.widget.TextView tagInfo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tagRecheckUser;
    /**
     * Typed only as View, so nothing here exposes toolbar methods on it.
     */
    @androidx.annotation.NonNull
    public final View toolbar;
    @androidx.annotation.NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView failButton;
    @androidx.annotation.NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView passButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView phoneInput;
    @androidx.annotation.NonNull
    public final android.widget.TextView addressInput;
    /**
     * Binding of the included place layout; the subclass forwards invalidation, the lifecycle
     * owner and the place value to it.
     */
    @androidx.annotation.NonNull
    public final app.place.databinding.ItemPlaceBinding placeBinding;
}
