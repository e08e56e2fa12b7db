/*
 * Holds the views of a place-detail layout, including an included item layout, plus a bindable
 * CyteRexViewModel from the place package that a subclass sets through the abstract setter. The
 * constructor only stores the views it is given and links the included binding to this one.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.place.databinding.ItemPlaceBinding;
import app.syrato.place.CyteRexViewModel;
import com.cyvodex.app.base.view.NiceToolBar;

import net.cyvodex.ui.shapeview.ShapeLinearLayout;

public abstract class PlaceDetailBaseBinding extends ViewDataBinding {
    @Bindable
    public CyteRexViewModel mViewModel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ShapeLinearLayout shapeLayout;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final RecyclerView bottomList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final NiceToolBar toolBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ItemPlaceBinding includedLayout;

    /**
     * Each argument is stored in the field at the same position, so a subclass must pass its views
     * in this order; _localFieldCount is forwarded to the base class for the LiveData slots the
     * subclass registers.
     */
    public PlaceDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ImageView iconImage, LinearLayout infoLayout, ShapeLinearLayout shapeLayout, ImageView photoImage, RecyclerView topList, RecyclerView bottomList, NestedScrollView scrollView, TextView headerText, NiceToolBar toolBar, TextView nameText, TextView typeText, TextView addressText, TextView statusText, ItemPlaceBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.shapeLayout = shapeLayout;
        this.photoImage = photoImage;
        this.topList = topList;
        this.bottomList = bottomList;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.toolBar = toolBar;
        this.nameText = nameText;
        this.typeText = typeText;
        this.addressText = addressText;
        this.statusText = statusText;
        this.includedLayout = includedLayout;
        // Registers includedLayout as a contained binding, so a rebind it requests is routed
        // through this binding rather than run on its own.
        setContainedBinding(includedLayout);
    }

    public abstract void setViewModel(@Nullable CyteRexViewModel viewModel);
}
