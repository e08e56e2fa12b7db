/*
 * Holds typed references to the views of a building edit form, plus a bindable
 * BuildingEditViewModel. The views are four text inputs, six labels, a title, a submit text, a
 * divider, three shape buttons, a loading layout and a multi layout. The constructor hands the
 * binding component, root view and observable-slot count to ViewDataBinding, then stores each view
 * in a final field, so the views stay fixed for the life of the binding. Only the view model can
 * change, and setViewModel is left abstract for a concrete subclass to implement.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.cyvodex.ui.loadingview.LoadingConstraintLayout;
import net.cyvodex.ui.multilayout.MultiLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class InspectFormBinding extends ViewDataBinding {

    /**
     * Public and non-final, but writing it directly bypasses setViewModel, so whatever the
     * concrete setter does to schedule a rebind does not happen.
     */
    @Bindable
    public app.building.edit.BuildingEditViewModel viewModel;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final EditText contactInput;
    @NonNull
    public final EditText remarkInput;
    @NonNull
    public final LoadingConstraintLayout loadingLayout;
    @NonNull
    public final MultiLayout multiLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextView sixthLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final ShapeTextView primaryButton;
    @NonNull
    public final ShapeTextView secondaryButton;
    @NonNull
    public final ShapeTextView tertiaryButton;

    /**
     * Parameters are positional and must arrive in exactly this sequence. Swapping two views of
     * the same type, such as two TextViews, would compile but put them in the wrong fields.
     * _localFieldCount is how many observable slots the base class tracks.
     */
    public InspectFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
         EditText nameInput, TextView titleText, EditText addressInput, EditText contactInput,
         EditText remarkInput, LoadingConstraintLayout loadingLayout,
         MultiLayout multiLayout, TextView firstLabel, TextView secondLabel,
         TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
         View divider, TextView submitText, ShapeTextView primaryButton,
         ShapeTextView secondaryButton, ShapeTextView tertiaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.addressInput = addressInput;
        this.contactInput = contactInput;
        this.remarkInput = remarkInput;
        this.loadingLayout = loadingLayout;
        this.multiLayout = multiLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.divider = divider;
        this.submitText = submitText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public abstract void setViewModel(@Nullable app.building.edit.BuildingEditViewModel viewModel);

}
