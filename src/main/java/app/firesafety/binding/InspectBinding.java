/*
 * Binds a CheckViewModel to an inspection form. Nine LiveData values from the model drive text, a
 * deadline label, a group's visibility and animated prompts, and two text inputs write typed text
 * back to the model. setViewModel, invalidateAll and onFieldChange record changes as bits in
 * mDirtyFlags; onFieldChange returns true to ask for a rebind. executeBindings later takes and
 * clears those bits, re-reads and re-registers only the LiveData whose bits are set, and pushes
 * the values into the views. The constructor must end with invalidateAll so the first pass sets up
 * everything, including the text watchers.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.firesafety.BR;

import com.cyvodex.module.firesafety.R;

public class InspectBinding extends InspectBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, 7
     * through 15. mapBindings reads this table to place those views, so each index must match the
     * cast used in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.split_1, 8);
        sViewsWithIds.put(R.id.split_3, 9);
        sViewsWithIds.put(R.id.inspect_result, 10);
        sViewsWithIds.put(R.id.qualified, 11);
        sViewsWithIds.put(R.id.unqualified, 12);
        sViewsWithIds.put(R.id.split_7, 13);
        sViewsWithIds.put(R.id.rectify_request_label, 14);
        sViewsWithIds.put(R.id.split_8, 15);
    }
    /**
     * Root layout, taken from bindings[0].
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The Group taken from bindings[6]; its visibility follows the Boolean from getQualified()
     * through bindCanVisible.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView11;

    /**
     * Collects the layout's views into a 16-entry array, covering indices 0 to 15, and delegates
     * to the other constructor. The size must exceed 15, the highest index in sViewsWithIds.
     */
    public InspectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                InspectBinding.sIncludes, InspectBinding.sViewsWithIds));
    }

    public InspectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Passes 9 as the local field count because executeBindings registers LiveData in slots 0
        // to 8. Indices 0 to 6 are the views whose tags are cleared below, and 7 to 15 come from
        // sViewsWithIds; for example, index 10 is inspectResultLabel and index 14 is
        // rectifyRequestLabel.
        super(bindingComponent, root, 9, (com.cyvodex.app.base.ui.InfoItem) bindings[5],
                (android.widget.EditText) bindings[2],
                (android.widget.TextView) bindings[10],
                (net.cyvodex.ui.multilayout.MultiLayout) bindings[1],
                (android.widget.RadioButton) bindings[11],
                (android.widget.RadioGroup) bindings[3],
                (android.widget.EditText) bindings[4],
                (android.widget.TextView) bindings[14],
                (android.view.View) bindings[8],
                (android.view.View) bindings[9],
                (android.view.View) bindings[13],
                (android.view.View) bindings[15],
                (android.widget.TextView) bindings[7],
                (android.widget.RadioButton) bindings[12]);
        // Only the views at indices 0 to 6 get their tags cleared. Views located through
        // sViewsWithIds are left as they are.
        this.infoItem.setTag(null);
        this.inspectResultInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView11.setTag(null);
        this.contentLayout.setTag(null);
        this.resultGroup.setTag(null);
        this.rectifyInput.setTag(null);
        // setRootTag associates the root with this binding. invalidateAll comes last so every
        // final view field is assigned before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400, the full-rebind bit, rather than ORing it in. Every apply
     * condition in executeBindings includes 0x400, so the next pass refreshes all nine slots. It
     * also installs the text watchers, which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change and the executeBindings
     * pass that clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so the caller can tell the
     * variable is unknown here. A value of another type fails the cast with ClassCastException,
     * while null passes through to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((firesafety.check.CheckViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x200, which every slot branch in executeBindings
     * checks. A new model therefore re-reads and re-registers all nine LiveData values, but it
     * does not reinstall the text watchers.
     */
    @Override
    public void setViewModel(@Nullable firesafety.check.CheckViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration: 0 getQualified, 1
     * getDeadline, 2 getPicturesError, 3 getSummaryError, 4 getReorganizeDeadlineError, 5
     * getSummary, 6 getReorganizeRequest, 7 getReorganizeRequestError, 8 getStatusError. The cases
     * must stay in step with those calls; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGroupVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelRightText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelContentAnim((androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques>) object, fieldId);
            case 3:
                return onChangeViewModelInspectAnim((androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques>) object, fieldId);
            case 4:
                return onChangeViewModelInfoAnim((androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques>) object, fieldId);
            case 5:
                return onChangeViewModelInspectText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelRectifyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelRectifyAnim((androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques>) object, fieldId);
            case 8:
                return onChangeViewModelGroupAnim((androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelGroupVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGroupVisible, int fieldId) {
        // Only whole-value notifications (BR._all) mark a slot dirty. Other ids return false, so no
        // rebind is requested; the same rule holds for every slot below.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRightText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelContentAnim(androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> ViewModelContentAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInspectAnim(androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> ViewModelInspectAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInfoAnim(androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> ViewModelInfoAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInspectText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInspectText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRectifyText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRectifyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRectifyAnim(androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> ViewModelRectifyAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelGroupAnim(androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> ViewModelGroupAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each slot whose bit, or 0x200 or 0x400, is set, it fetches
     * the LiveData from viewModel, re-registers it and reads its value. Then it pushes those
     * values into the views under the same masks, so a view is only touched when its source could
     * have changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change arriving during this pass then sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRightText = null;
        androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> viewModelRectifyAnim = null;
        androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> viewModelInspectAnim = null;
        java.lang.Boolean viewModelGroupVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> viewModelContentAnim = null;
        com.daimajia.androidanimations.library.Techniques viewModelContentAnimGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGroupVisible = null;
        androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> viewModelInfoAnim = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInspectText = null;
        androidx.lifecycle.MutableLiveData<com.daimajia.androidanimations.library.Techniques> viewModelGroupAnim = null;
        // Read once into a local so every branch sees the same model, even if mViewModel is
        // replaced during the pass.
        firesafety.check.CheckViewModel viewModel = mViewModel;
        java.lang.String viewModelInspectTextGetValue1 = null;
        com.daimajia.androidanimations.library.Techniques viewModelInfoAnimGetValue = null;
        java.lang.String viewModelRightTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRectifyText = null;
        java.lang.String viewModelRectifyTextGetValue = null;
        com.daimajia.androidanimations.library.Techniques viewModelGroupAnimGetValue = null;
        com.daimajia.androidanimations.library.Techniques viewModelRectifyAnimGetValue1 = null;
        com.daimajia.androidanimations.library.Techniques viewModelInspectAnimGetValue = null;

        // 0x7ff covers all eleven bits, so this block is skipped only when nothing is dirty; the
        // inner masks pick the slots.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the slot bit plus 0x200 and 0x400. For example, 0x601 = 0x400 | 0x200 |
            // 0x1, so slot 0 is refreshed on a full rebind, on a new viewModel, or on a change to
            // the LiveData from getQualified().
            if ((dirtyFlags & 0x601L) != 0) {

                    // With a null viewModel, the LiveData and its value stay null, registering
                    // null drops whatever the slot observed, and the views below receive null.
                    if (viewModel != null) {
                        viewModelGroupVisible = viewModel.getQualified();
                    }
                // Registration happens before getValue, so later changes to this LiveData reach
                // onFieldChange as slot 0.
                updateLiveDataRegistration(0, viewModelGroupVisible);


                if (viewModelGroupVisible != null) {
                    viewModelGroupVisibleGetValue = viewModelGroupVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        viewModelRightText = viewModel.getDeadline();
                    }
                updateLiveDataRegistration(1, viewModelRightText);


                if (viewModelRightText != null) {
                    viewModelRightTextGetValue = viewModelRightText.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        viewModelContentAnim = viewModel.getPicturesError();
                    }
                updateLiveDataRegistration(2, viewModelContentAnim);


                if (viewModelContentAnim != null) {
                    viewModelContentAnimGetValue = viewModelContentAnim.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        viewModelInspectAnim = viewModel.getSummaryError();
                    }
                updateLiveDataRegistration(3, viewModelInspectAnim);


                if (viewModelInspectAnim != null) {
                    viewModelInspectAnimGetValue = viewModelInspectAnim.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        viewModelInfoAnim = viewModel.getReorganizeDeadlineError();
                    }
                updateLiveDataRegistration(4, viewModelInfoAnim);


                if (viewModelInfoAnim != null) {
                    viewModelInfoAnimGetValue = viewModelInfoAnim.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        viewModelInspectText = viewModel.getSummary();
                    }
                updateLiveDataRegistration(5, viewModelInspectText);


                if (viewModelInspectText != null) {
                    viewModelInspectTextGetValue1 = viewModelInspectText.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        viewModelRectifyText = viewModel.getReorganizeRequest();
                    }
                updateLiveDataRegistration(6, viewModelRectifyText);


                if (viewModelRectifyText != null) {
                    viewModelRectifyTextGetValue = viewModelRectifyText.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        viewModelRectifyAnim = viewModel.getReorganizeRequestError();
                    }
                updateLiveDataRegistration(7, viewModelRectifyAnim);


                if (viewModelRectifyAnim != null) {
                    viewModelRectifyAnimGetValue1 = viewModelRectifyAnim.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        viewModelGroupAnim = viewModel.getStatusError();
                    }
                updateLiveDataRegistration(8, viewModelGroupAnim);


                if (viewModelGroupAnim != null) {
                    viewModelGroupAnimGetValue = viewModelGroupAnim.getValue();
                }
            }
        }
        // In the apply phase, each mask matches the one used to read its value. A value is pushed
        // only in passes that also read it, since otherwise its local would still be null.
        if ((dirtyFlags & 0x602L) != 0) {

            // The value from getDeadline() becomes the item's right-hand text; null is passed
            // through unchanged.
            this.infoItem.setRightText(viewModelRightTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The Techniques value from getReorganizeDeadlineError(), slot 4, goes to
            // bindAnimPrompt on infoItem. The same adapter serves slots 2, 3, 7 and 8 on other
            // views.
            app.binding.BindingAdaptersKt.bindAnimPrompt(this.infoItem, viewModelInfoAnimGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inspectResultInput, viewModelInspectTextGetValue1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            app.binding.BindingAdaptersKt.bindAnimPrompt(this.inspectResultInput, viewModelInspectAnimGetValue);
        }
        // Runs only on a full rebind from invalidateAll, since setViewModel and slot changes never
        // set 0x400. Each watcher has only the after-change callback, which writes the text back
        // to the model.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inspectResultInput, null, null, null, inspectResultListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rectifyInput, null, null, null, rectifyListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            app.binding.BindingAdaptersKt.bindCanVisible(this.mboundView11, viewModelGroupVisibleGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            app.binding.BindingAdaptersKt.bindAnimPrompt(this.contentLayout, viewModelContentAnimGetValue);
        }
        // Slot 8, getStatusError(), prompts on the radio group; its mask is 0x700 = 0x400 | 0x200
        // | 0x100.
        if ((dirtyFlags & 0x700L) != 0) {

            app.binding.BindingAdaptersKt.bindAnimPrompt(this.resultGroup, viewModelGroupAnimGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rectifyInput, viewModelRectifyTextGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            app.binding.BindingAdaptersKt.bindAnimPrompt(this.rectifyInput, viewModelRectifyAnimGetValue1);
        }
    }
    // Dirty bits: 0x1-0x100 observed LiveData slots 0-8, 0x200 viewModel, 0x400 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    // Writes text typed into inspectResultInput back to viewModel.getSummary()
    public InverseBindingListener inspectResultListener = new InverseBindingListener() {
        // Called after the text in inspectResultInput changes; it reads the text as a String and
        // stores it in getSummary(). If the model or its LiveData is null, the typed text is
        // dropped and nothing is written.
        @Override
        public void onChange() {
            String callbackArg1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inspectResultInput);
            firesafety.check.CheckViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInspectText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSummary() != null
            boolean viewModelInspectTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInspectText = viewModel.getSummary();

                viewModelInspectTextJavaLangObjectNull = (viewModelInspectText) != (null);
                if (viewModelInspectTextJavaLangObjectNull) {




                    // setValue notifies the LiveData's observers. If this binding is observing
                    // slot 5, the write sets 0x20 and schedules a rebind that sends the text back
                    // through setText.
                    viewModelInspectText.setValue(((java.lang.String) (callbackArg1)));
                }
            }
        }
    };
    // Writes text typed into rectifyInput back to viewModel.getReorganizeRequest()
    public InverseBindingListener rectifyListener = new InverseBindingListener() {
        // Same pattern for rectifyInput and getReorganizeRequest(), slot 6: a null model or
        // LiveData drops the text.
        @Override
        public void onChange() {
            String callbackArg1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(rectifyInput);
            firesafety.check.CheckViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRectifyText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getReorganizeRequest() != null
            boolean viewModelRectifyTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRectifyText = viewModel.getReorganizeRequest();

                viewModelRectifyTextJavaLangObjectNull = (viewModelRectifyText) != (null);
                if (viewModelRectifyTextJavaLangObjectNull) {




                    viewModelRectifyText.setValue(((java.lang.String) (callbackArg1)));
                }
            }
        }
    };
}
