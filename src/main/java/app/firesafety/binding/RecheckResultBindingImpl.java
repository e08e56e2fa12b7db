/*
 * Connects a RecheckViewModel to the recheck result form. Six LiveData fields of the model drive
 * animation prompts on four views, the remark text and the info item's right text, and edits in
 * the remark field flow back into the model. Each change, whether a new model, a LiveData update
 * or a full invalidation, sets a bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected LiveData, keeps
 * their observers registered and pushes the values to the views. Bits 0 to 5 are the six LiveData
 * slots, bit 6 the model and bit 7 a full refresh.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.firesafety.recheck.RecheckViewModel;

import com.daimajia.androidanimations.library.Techniques;
import com.cyvodex.app.base.ui.InfoItem;
import com.cyvodex.module.firesafety.R;

import net.cyvodex.ui.multilayout.MultiLayout;

public class RecheckResultBindingImpl extends RecheckResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.split_1, 6);
        sViewsWithIds.put(R.id.split_3, 7);
        sViewsWithIds.put(R.id.recheck_result, 8);
        sViewsWithIds.put(R.id.pass, 9);
        sViewsWithIds.put(R.id.not_pass, 10);
        sViewsWithIds.put(R.id.spline_6, 11);
        sViewsWithIds.put(R.id.split_4, 12);
    }
    /**
     * Root ConstraintLayout of the form, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Two-way link for the remark field: when the text watcher installed in executeBindings
     * reports a change, the current text is written into viewModel.getRecheckContent(). If there
     * is no model, or that LiveData is null, the edit is not stored and only the view keeps it.
     * Writing the value sets bit 2 through onRecheckContentChanged, which pushes the text back to
     * the field. TextViewBindingAdapter.setText leaves the field unchanged when the text is equal,
     * so the round trip ends there.
     */
    public InverseBindingListener remarkEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.recheckContent.value
            //         is viewModel.recheckContent.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            // localize variables for thread safety
            RecheckViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.recheckContent
            MutableLiveData<String> viewModelRecheckContent = null;
            // viewModel.recheckContent != null
            boolean viewModelRecheckContentJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRecheckContent = viewModel.getRecheckContent();
                viewModelRecheckContentJavaLangObjectNull = (viewModelRecheckContent) != (null);
                if (viewModelRecheckContentJavaLangObjectNull) {
                    viewModelRecheckContent.setValue(callbackArg_0);
                }
            }
        }
    };

    public RecheckResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once into a 13-slot array, using sViewsWithIds for
        // slots 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public RecheckResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots (0 to 5) used by updateLiveDataRegistration and
        // onFieldChange; the casts follow the slot numbers, for example slot 10 is the not-pass
        // button and slot 9 the pass button.
        super(bindingComponent, root, 6
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[9]
            , (RadioGroup) bindings[3]
            , (EditText) bindings[2]
            , (InfoItem) bindings[4]
            , (TextView) bindings[8]
            , (MultiLayout) bindings[1]
            , (View) bindings[11]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[12]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and on slots 1 to 4, the views that mapBindings
        // found by tag rather than by id.
        this.mboundView0.setTag(null);
        this.resultGroup.setTag(null);
        this.remarkEdit.setTag(null);
        this.infoItem.setTag(null);
        this.multiLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings reads all six LiveData values
        // and installs the remark text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 7 alone is enough: every check in
                // executeBindings includes 0x80, so 0x80 & 0xc1, for example, is non-zero and the
                // info item section runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some section of executeBindings still has to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecheckViewModel ViewModel) {
        // The field is written before the lock is taken. Bit 6 (0x40) then makes all six LiveData
        // sections re-read from the new model, because each of their masks contains 0x40. The text
        // watcher is not installed again, since that needs bit 7.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of the @Bindable viewModel property; requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 infoState
        // (getReviewerShake), 1 layoutState (getImageShake), 2 recheckContent, 3 rightText
        // (getReviewerName), 4 remarkState (getContentShake), 5 resultGroup (getStatusShake).
        // Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onInfoStateChanged((MutableLiveData<Techniques>) object, fieldId);
            case 1 :
                return onLayoutStateChanged((MutableLiveData<Techniques>) object, fieldId);
            case 2 :
                return onRecheckContentChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onRightTextChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onRemarkStateChanged((MutableLiveData<Techniques>) object, fieldId);
            case 5 :
                return onResultGroupChanged((MutableLiveData<Techniques>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id that LiveData changes are reported with. It sets
     * its slot's bit (slot n sets 1 << n, here 0x1) and returns true so the base class schedules a
     * rebind; any other fieldId returns false.
     */
    public final boolean onInfoStateChanged(MutableLiveData<Techniques> ViewModelInfoState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLayoutStateChanged(MutableLiveData<Techniques> ViewModelLayoutState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRecheckContentChanged(MutableLiveData<String> ViewModelRecheckContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRightTextChanged(MutableLiveData<String> ViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRemarkStateChanged(MutableLiveData<Techniques> ViewModelRemarkState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onResultGroupChanged(MutableLiveData<Techniques> ViewModelResultGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.infoState
        MutableLiveData<Techniques> viewModelInfoState = null;
        // viewModel.infoState.value
        Techniques viewModelInfoStateValue = null;
        // viewModel.layoutState
        MutableLiveData<Techniques> viewModelLayoutState = null;
        // viewModel.layoutState.value
        Techniques viewModelLayoutStateValue = null;
        // viewModel.recheckContent
        MutableLiveData<String> viewModelRecheckContent = null;
        // viewModel.recheckContent.value
        String viewModelRecheckContentValue = null;
        // viewModel.rightText
        MutableLiveData<String> viewModelRightText = null;
        // viewModel.rightText.value
        String viewModelRightTextValue = null;
        // viewModel.remarkState
        MutableLiveData<Techniques> viewModelRemarkState = null;
        // viewModel.remarkState.value
        Techniques viewModelRemarkStateValue = null;
        // viewModel.resultGroup
        MutableLiveData<Techniques> viewModelResultGroup = null;
        // viewModel.resultGroup.value
        Techniques viewModelResultGroupValue = null;
        // localize variables for thread safety
        RecheckViewModel viewModel = mViewModel;

        // 0xff covers all eight bits, and each inner mask is the slot's own bit plus 0xc0 (new
        // model or full refresh). With no model the LiveData is null, so
        // updateLiveDataRegistration drops the old observer and the value stays null, which is
        // then pushed to the view as is.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        viewModelInfoState = viewModel.getReviewerShake();
                    }
                    // Registering in slot 0 routes later changes of this LiveData to
                    // onInfoStateChanged; registering the same LiveData again keeps its existing
                    // observer.
                    updateLiveDataRegistration(0, viewModelInfoState);
                    if (viewModelInfoState != null) {
                        viewModelInfoStateValue = viewModelInfoState.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        viewModelLayoutState = viewModel.getImageShake();
                    }
                    updateLiveDataRegistration(1, viewModelLayoutState);
                    if (viewModelLayoutState != null) {
                        viewModelLayoutStateValue = viewModelLayoutState.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        viewModelRecheckContent = viewModel.getRecheckContent();
                    }
                    updateLiveDataRegistration(2, viewModelRecheckContent);
                    if (viewModelRecheckContent != null) {
                        viewModelRecheckContentValue = viewModelRecheckContent.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        viewModelRightText = viewModel.getReviewerName();
                    }
                    updateLiveDataRegistration(3, viewModelRightText);
                    if (viewModelRightText != null) {
                        viewModelRightTextValue = viewModelRightText.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        viewModelRemarkState = viewModel.getContentShake();
                    }
                    updateLiveDataRegistration(4, viewModelRemarkState);
                    if (viewModelRemarkState != null) {
                        viewModelRemarkStateValue = viewModelRemarkState.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        viewModelResultGroup = viewModel.getStatusShake();
                    }
                    updateLiveDataRegistration(5, viewModelResultGroup);
                    if (viewModelResultGroup != null) {
                        viewModelResultGroupValue = viewModelResultGroup.getValue();
                    }
            }
        }
        // Views are updated only in the sections whose bits were set; for example, flags of 0x4
        // alone (a recheckContent change) update just the remark text.
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdaptersKt.bindAnimPrompt(this.resultGroup, viewModelResultGroupValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.remarkEdit, viewModelRecheckContentValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdaptersKt.bindAnimPrompt(this.remarkEdit, viewModelRemarkStateValue);
        }
        // The watcher is installed only on a full refresh (bit 7), so setViewModel does not add it
        // again; the three null callbacks mean that only the inverse listener is notified.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkEditAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdaptersKt.bindAnimPrompt(this.infoItem, viewModelInfoStateValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The reviewer-name value may be null and is passed on unchanged.
            this.infoItem.setRightText(viewModelRightTextValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdaptersKt.bindAnimPrompt(this.multiLayout, viewModelLayoutStateValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoState
        flag 1 (0x2L): viewModel.layoutState
        flag 2 (0x4L): viewModel.recheckContent
        flag 3 (0x8L): viewModel.rightText
        flag 4 (0x10L): viewModel.remarkState
        flag 5 (0x20L): viewModel.resultGroup
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
