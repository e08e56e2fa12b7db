/*
 * Declares the view fields and bindable view model for a dialog layout with a title, an input
 * field, a count text, two dividers and an action text. A subclass passes in the views and
 * implements setViewModel.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.cyvodex.ui.multilayout.MultiLayout;

import app.firesafety.place.detail.reorganize.ReorganizeViewModel;

public abstract class RecheckDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView countView;
    @NonNull
    public final MultiLayout multiLayout;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final TextView actionView;

    @Bindable
    public ReorganizeViewModel viewModel;

    /**
     * localFieldCount is forwarded unchanged; there is no included layout here, so no contained
     * binding is registered.
     */
    public RecheckDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, EditText inputField, TextView countView, MultiLayout multiLayout, View leftDivider, View rightDivider, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.inputField = inputField;
        this.countView = countView;
        this.multiLayout = multiLayout;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.actionView = actionView;
    }

    /**
     * Implementations receive a nullable model and so must accept null.
     */
    public abstract void setViewModel(@Nullable ReorganizeViewModel viewModel);
}
