/*
 * Holds typed references to the eighteen views of a detail layout and a bindable RecheckViewModel,
 * as an abstract base that a concrete binding subclass extends. The subclass locates each view,
 * passes it up through the constructor, and implements setViewModel to decide how the model
 * reaches the views; this class only stores what it is given.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so the references cannot
     * change after construction, and the NonNull marks let callers use them without null checks.
     */
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final android.widget.ImageView iconLeft;
    @NonNull
    public final android.widget.ImageView iconRight;
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewCardTop;
    @NonNull
    public final android.view.View viewCardBottom;
    @NonNull
    public final net.cyvodex.ui.multilayout.MultiLayout multiLayout;
    @NonNull
    public final android.widget.TextView labelTitle;
    @NonNull
    public final android.widget.TextView labelSubtitle;
    @NonNull
    public final android.widget.TextView labelValue;
    @NonNull
    public final android.widget.TextView labelUnit;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView buttonAction;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.LinearLayout layoutRisk;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView buttonPrimary;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView buttonSecondary;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView buttonTertiary;
    /**
     * Left non-final so an implementation of setViewModel can reassign it; Bindable makes the data
     * binding library give this property an id in BR, the id that setVariable and
     * notifyPropertyChanged use to refer to it.
     */
    @Bindable
    public app.syrato.recheck.RecheckViewModel viewModel;

    /**
     * Views arrive in a fixed positional order after the three values for the base
     * ViewDataBinding; several parameters share a type, so mis-ordered arguments would quietly
     * land in the wrong field.
     */
    public BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText inputEdit
        , android.widget.ImageView iconLeft
        , android.widget.ImageView iconRight
        , android.view.View viewDivider
        , android.view.View viewLine
        , android.view.View viewCardTop
        , android.view.View viewCardBottom
        , net.cyvodex.ui.multilayout.MultiLayout multiLayout
        , android.widget.TextView labelTitle
        , android.widget.TextView labelSubtitle
        , android.widget.TextView labelValue
        , android.widget.TextView labelUnit
        , net.cyvodex.ui.shapeview.ShapeTextView buttonAction
        , android.widget.LinearLayout layoutContent
        , android.widget.LinearLayout layoutRisk
        , net.cyvodex.ui.shapeview.ShapeTextView buttonPrimary
        , net.cyvodex.ui.shapeview.ShapeTextView buttonSecondary
        , net.cyvodex.ui.shapeview.ShapeTextView buttonTertiary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.viewDivider = viewDivider;
        this.viewLine = viewLine;
        this.viewCardTop = viewCardTop;
        this.viewCardBottom = viewCardBottom;
        this.multiLayout = multiLayout;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.labelValue = labelValue;
        this.labelUnit = labelUnit;
        this.buttonAction = buttonAction;
        this.layoutContent = layoutContent;
        this.layoutRisk = layoutRisk;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
    }

    /**
     * The signature accepts null; how storing the model leads to a rebind is left to each concrete
     * binding.
     */
    public abstract void setViewModel(@Nullable app.syrato.recheck.RecheckViewModel viewModel);
}
