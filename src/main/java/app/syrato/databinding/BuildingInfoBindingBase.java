/*
 * Declares the view references and a bindable CompleteRiskCheckViewModel for a layout of icons,
 * text views, shape buttons, an action panel and a RecyclerView. A concrete subclass passes in the
 * inflated views through the constructor and implements setViewModel.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

import app.syrato.riskcheckcomplete.CompleteRiskCheckViewModel;

public abstract class BuildingInfoBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View divider;
    @NonNull
    public final ShapeLinearLayout actionPanel;
    @NonNull
    public final ShapeTextView confirmButton;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ShapeTextView cancelButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ShapeTextView saveButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView noteText;
    @Bindable
    public CompleteRiskCheckViewModel mViewModel;

    /**
     * All fourteen views are stored exactly as given; the local field count goes to
     * ViewDataBinding, which uses it to size its table of observed fields.
     */
    public BuildingInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , View divider
        , ShapeLinearLayout actionPanel
        , ShapeTextView confirmButton
        , RecyclerView listView
        , ShapeTextView cancelButton
        , TextView titleText
        , TextView subtitleText
        , TextView countText
        , TextView dateText
        , TextView statusText
        , ShapeTextView saveButton
        , TextView hintText
        , TextView noteText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        this.actionPanel = actionPanel;
        this.confirmButton = confirmButton;
        this.listView = listView;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.saveButton = saveButton;
        this.hintText = hintText;
        this.noteText = noteText;
    }
    /**
     * Abstract, so each concrete binding decides how a new view model is stored and how the rebind
     * is scheduled.
     */
    public abstract void setViewModel(@Nullable CompleteRiskCheckViewModel ViewModel);
}
