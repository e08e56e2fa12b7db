/*
 * Binds a check-detail layout to a CheckCompleteViewModel, turning eight LiveData values into
 * label texts and into the visibility of a divider, the image list, the sixth label and the action
 * button. Each LiveData, the model itself and a full refresh each own one bit of mDirtyFlags.
 * setViewModel and the onChangeViewModel handlers raise bits under the instance lock and request a
 * rebind. executeBindings then takes and clears the bits, reads and re-observes only the values
 * whose bits are set, and pushes them into the views. The slot numbers 0 to 7 passed to
 * updateLiveDataRegistration must match the cases in onFieldChange.
 */
package app.firesafety.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import place.inspection.check.CheckCompleteViewModel;

import com.cyvodex.module.firesafety.R;

import java.util.List;

public class CheckDetailBindingImpl extends RectifyBaseBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views found by id to slots 9, 10 and 11 of the 12-slot bindings array
        // that the first constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num, 9);
        sViewsWithIds.put(R.id.tv_check_label, 10);
        sViewsWithIds.put(R.id.ll_check_content, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CheckDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree once into a 12-slot array, one slot per view, and hands it to the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CheckDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots this binding observes, matching ids 0 to 7 in
        // onFieldChange. The array entries must stay in the order the base constructor takes them,
        // or each field would get the wrong view.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[6]
            , (net.cyvodex.ui.shapeview.ShapeLinearLayout) bindings[11]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[8]
            );
        // Clears the lookup tag on each bound view once the array has been read.
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x200 alone selects every branch in
                // executeBindings, because every mask there includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning some change has not yet reached the views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.checkViewModel is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.checkViewModel == variableId) {
            setViewModel((CheckCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckCompleteViewModel ViewModel) {
        // The field is written before the bit is raised, so the pass started by requestRebind
        // reads the new model. Bit 0x100 is in every read mask, so a new model, null included,
        // re-reads and re-registers all eight LiveData values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.checkViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so case 0 is the image list and case 7 the check-time text. An unknown id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImages((androidx.lifecycle.MutableLiveData<java.util.List<android.net.Uri>>) object, fieldId);
            case 1 :
                return onChangeViewModelPassed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelSummary((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelImages(androidx.lifecycle.MutableLiveData<java.util.List<android.net.Uri>> ViewModelImages, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true makes the caller
        // request a rebind, while false leaves the views as they are. The seven handlers below
        // follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the shared visibility of divider, sixthLabel and actionButton.
     */
    public final boolean onChangeViewModelPassed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPassed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the text of sixthLabel.
     */
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSummary(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        CheckCompleteViewModel viewModel = mViewModel;
        LiveData<List<Uri>> viewModelImages1 = null;
        List<Uri> viewModelImagesValue = null;
        boolean viewModelImagesValueSizeInt0 = false;
        LiveData<java.lang.Boolean> viewModelPassed1 = null;
        java.lang.Boolean viewModelPassedGet = null;
        boolean viewModelPassedIsNull = false;
        LiveData<java.lang.String> viewModelLabel1 = null;
        java.lang.String viewModelLabelGet = null;
        LiveData<java.lang.String> viewModelTitle1 = null;
        java.lang.String viewModelTitleGet = null;
        LiveData<java.lang.CharSequence> viewModelValue1 = null;
        java.lang.CharSequence viewModelValueGet = null;
        LiveData<java.lang.CharSequence> viewModelSummary1 = null;
        java.lang.CharSequence viewModelSummaryGet = null;
        LiveData<java.lang.CharSequence> viewModelDescription1 = null;
        java.lang.CharSequence viewModelDescriptionGet = null;
        LiveData<java.lang.String> viewModelHint1 = null;
        java.lang.String viewModelHintGet = null;

        // 0x3ff covers bits 0 to 9. For any branch that is skipped, the locals above keep their
        // null or false defaults.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one LiveData bit plus 0x100 (new model) and 0x200 (full refresh).
            // Example: after only the title changes, dirtyFlags is 0x8, so 0x8 & 0x301 is 0 and
            // the images are neither re-read nor re-registered.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.images
                        viewModelImages1 = viewModel.getImages();
                    }
                    // With no model this passes null, which drops any earlier observer in slot 0,
                    // so an old model's images stop triggering rebinds.
                    updateLiveDataRegistration(0, viewModelImages1);


                    if (viewModelImages1 != null) {
                        // read viewModel.images.getValue()
                        viewModelImagesValue = viewModelImages1.getValue();
                    }


                    // read viewModel.images.getValue().size() != 0
                    viewModelImagesValueSizeInt0 = (viewModelImagesValue != null ? viewModelImagesValue.size() : 0) != 0;
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passed
                        viewModelPassed1 = viewModel.getPassed();
                    }
                    updateLiveDataRegistration(1, viewModelPassed1);


                    // A missing LiveData and a LiveData with no value both leave
                    // viewModelPassedGet null.
                    if (viewModelPassed1 != null) {
                        // read viewModel.passed.getValue()
                        viewModelPassedGet = viewModelPassed1.getValue();
                    }


                    // read (viewModel.passed) == (null)
                    viewModelPassedIsNull = viewModelPassedGet == null;
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelPassedIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel1 = viewModel.getSummary();
                    }
                    updateLiveDataRegistration(2, viewModelLabel1);


                    if (viewModelLabel1 != null) {
                        // read viewModel.label.getValue()
                        viewModelLabelGet = viewModelLabel1.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getDeadlineText();
                    }
                    updateLiveDataRegistration(3, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle1.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue1 = viewModel.getInspectorName();
                    }
                    updateLiveDataRegistration(4, viewModelValue1);


                    if (viewModelValue1 != null) {
                        // read viewModel.value.getValue()
                        viewModelValueGet = viewModelValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary1 = viewModel.getRequestText();
                    }
                    updateLiveDataRegistration(5, viewModelSummary1);


                    if (viewModelSummary1 != null) {
                        // read viewModel.summary.getValue()
                        viewModelSummaryGet = viewModelSummary1.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription1 = viewModel.getResultText();
                    }
                    updateLiveDataRegistration(6, viewModelDescription1);


                    if (viewModelDescription1 != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGet = viewModelDescription1.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint1 = viewModel.getCheckTimeText();
                    }
                    updateLiveDataRegistration(7, viewModelHint1);


                    if (viewModelHint1 != null) {
                        // read viewModel.hint.getValue()
                        viewModelHintGet = viewModelHint1.getValue();
                    }
            }
        }
        boolean viewModelPassedNot = false;
        // Traced through: passed null gives false, passed true gives false, and only an explicit
        // false gives true. So the three views receive true only when the check is marked as not
        // passed.
        if ((dirtyFlags & 0x302L) != 0) {

            // read !(viewModel.passed), a missing value counts as passed
            viewModelPassedNot = !(viewModelPassedIsNull ? true : viewModelPassedGet.booleanValue());
        }

        if ((dirtyFlags & 0x302L) != 0) {

            // divider, sixthLabel and actionButton share one visibility, so they always show
            // or hide together.
            BindingAdaptersKt.bindCanVisible(this.divider, viewModelPassedNot);
            BindingAdaptersKt.bindCanVisible(this.sixthLabel, viewModelPassedNot);
            BindingAdaptersKt.bindCanVisible(this.actionButton, viewModelPassedNot);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // An empty or missing image list passes false for the recyclerView.
            BindingAdaptersKt.bindCanVisible(this.recyclerView, viewModelImagesValueSizeInt0);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // With no model, each text setter below receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, viewModelHintGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthLabel, viewModelValueGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthLabel, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // sixthLabel takes its text from title while its visibility follows passed. A
            // title change alone never reveals it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthLabel, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The action button takes its text from getRequestText, while its visibility follows
            // passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelSummaryGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.images
        flag 1 (0x2L): viewModel.passed
        flag 2 (0x4L): viewModel.label
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.value
        flag 5 (0x20L): viewModel.summary
        flag 6 (0x40L): viewModel.description
        flag 7 (0x80L): viewModel.hint
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all
        flag 10 (0x400L): viewModel.passed != null
        flag 11 (0x800L): viewModel.passed == null
    flag mapping end*/
}
