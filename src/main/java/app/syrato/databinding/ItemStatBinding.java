/*
 * Holds typed references to the views of one stat list item and a single bindable statModel slot,
 * as an abstract base for a concrete item binding. The constructor hands the binding component,
 * root and observed-field count to ViewDataBinding, then stores each view in a final field.
 * setStatModel is the hook a subclass implements to take a new model.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatBinding extends ViewDataBinding  {

    @Bindable
    public app.syrato.place.CyteRexViewModel statModel;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView actionButton;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView confirmButton;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Views arrive in an order unlike the field order, and several share a type (three ImageViews,
     * three TextViews, two ShapeTextViews), so a swapped argument compiles yet binds the wrong
     * view.
     */
    public ItemStatBinding(Object _bindingComponent, View _root, int _localFieldCount,androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , net.cyvodex.ui.shapeview.ShapeConstraintLayout contentLayout
        , android.widget.ImageView arrowView
        , android.widget.ImageView iconView
        , android.widget.ImageView moreIcon
        , android.view.View lineView
        , net.cyvodex.ui.shapeview.ShapeTextView actionButton
        , android.widget.TextView hintText
        , android.widget.TextView nameText
        , net.cyvodex.ui.shapeview.ShapeTextView confirmButton
        , android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.arrowView = arrowView;
        this.lineView = lineView;
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.iconView = iconView;
        this.moreIcon = moreIcon;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    public abstract void setStatModel(@Nullable app.syrato.place.CyteRexViewModel StatModel);
}
