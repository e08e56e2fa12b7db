/*
 * Two-way binding between a rectification dialog layout and a ReorganizeViewModel. The content
 * EditText mirrors getReorganizeContent(), a text view shows getReorganizeTime(), and two
 * shake-event LiveData drive bindAnimPrompt on the input field and the MultiLayout. Dirty bits are
 * 0x1 time, 0x2 content, 0x4 content shake, 0x8 picture shake, 0x10 view model and 0x20 full
 * invalidation. Observer callbacks set these bits and executeBindings consumes them. Edits flow
 * back through editTextListener, which writes into the content LiveData; that write re-marks 0x2
 * and pushes the text to the field again.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daimajia.androidanimations.library.Techniques;
import com.cyvodex.module.firesafety.R;

import net.cyvodex.ui.multilayout.MultiLayout;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.firesafety.place.detail.reorganize.ReorganizeViewModel;

public class RectifyBindingImpl extends RecheckDialogBinding {
    /**
     * There are no included layouts; the four id-only views fill slots 4 to 7 of the 8-slot array,
     * with the root at 0 and the bound views at 1 to 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.split_1, 5);
        sViewsWithIds.put(R.id.split_3, 6);
        sViewsWithIds.put(R.id.label_rectify_time, 7);
    }


    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        // Called by the text watcher on each edit. It copies the EditText's text into the content
        // LiveData and silently drops the edit when the view model or its LiveData is null. The
        // view model is read at call time, so a swapped view model receives edits without the
        // watcher being re-attached.
        @Override
        public void onChange() {
            // Inverse of viewModel.getReorganizeContent()
            String editTextValue = TextViewBindingAdapter.getTextString(inputField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getReorganizeContent()
            MutableLiveData<String> viewModelReorganizeContent = null;
            // viewModel
            ReorganizeViewModel viewModel = RectifyBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReorganizeContent = viewModel.getReorganizeContent();

                boolean viewModelReorganizeContentJavaLangObjectNull = false;
                viewModelReorganizeContentJavaLangObjectNull = (viewModelReorganizeContent) != (null);
                if (viewModelReorganizeContentJavaLangObjectNull) {


                    // This setValue triggers onChangeInputText, which marks 0x2; the next pass
                    // calls setText with the same string, which TextViewBindingAdapter skips when
                    // the text is unchanged, so the round trip stops there.
                    viewModelReorganizeContent.setValue(((String) (editTextValue)));
                }
            }
        }
    };
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x20.
     */
    public long mDirtyFlags = -1L;

    public RectifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RectifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Local field count 4 matches the observer slots 0 to 3 routed by onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[7]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (MultiLayout) bindings[1]
                , (View) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.countView.setTag(null);
        this.multiLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ReorganizeViewModel viewModel) {
        // Raising 0x10 re-reads all four LiveData from the new view model and moves each observer
        // slot to them.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeTechniqueTitle(MutableLiveData<Techniques> liveData, int fieldId) {
        // Only a whole-object change counts; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInputText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set by a callback after this point wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        String reorganizeContentViewModelGetValue = null;
        Techniques contentShakeEventViewModelGetValue = null;
        ReorganizeViewModel viewModel = this.viewModel;
        String reorganizeTimeViewModelGetValue = null;
        Techniques pictureShakeEventViewModelGetValue = null;
        MutableLiveData<String> reorganizeContent = null;
        LiveData<Techniques> contentShakeEvent = null;
        MutableLiveData<String> reorganizeTime = null;
        LiveData<Techniques> pictureShakeEvent = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1|0x10|0x20. For example, a content shake change sets only 0x4, which
            // misses 0x31, 0x32 and 0x38, so only the content shake event is re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    reorganizeTime = viewModel.getReorganizeTime();
                }
                // Registering null when there is no view model removes the earlier observer in
                // slot 0.
                updateLiveDataRegistration(0, reorganizeTime);

                if (reorganizeTime != null) {
                    reorganizeTimeViewModelGetValue = reorganizeTime.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    reorganizeContent = viewModel.getReorganizeContent();
                }
                updateLiveDataRegistration(1, reorganizeContent);

                if (reorganizeContent != null) {
                    reorganizeContentViewModelGetValue = reorganizeContent.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    contentShakeEvent = viewModel.getContentShakeEvent();
                }
                updateLiveDataRegistration(2, contentShakeEvent);

                if (contentShakeEvent != null) {
                    contentShakeEventViewModelGetValue = contentShakeEvent.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    pictureShakeEvent = viewModel.getPictureShakeEvent();
                }
                updateLiveDataRegistration(3, pictureShakeEvent);

                if (pictureShakeEvent != null) {
                    pictureShakeEventViewModelGetValue = pictureShakeEvent.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, reorganizeContentViewModelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdaptersKt.bindAnimPrompt(this.inputField, contentShakeEventViewModelGetValue);
        }
        // The watcher is attached only on a full invalidation (0x20), so it is installed once per
        // invalidateAll rather than on each content change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextListener);
        }
        // countView shows the reorganize time, not the content.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.countView, reorganizeTimeViewModelGetValue);
        }
        // The picture shake event animates the MultiLayout, while the content shake event above
        // animates the input field.
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdaptersKt.bindAnimPrompt(this.multiLayout, pictureShakeEventViewModelGetValue);
        }
    }

    public final boolean onChangeTechniqueLabel(MutableLiveData<Techniques> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLabelText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment: 0x20 lies in every mask executeBindings tests, so it covers any bits it
            // replaces.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots map as 0 time (0x1), 1 content (0x2), 2 content shake (0x4) and 3 picture shake
        // (0x8), matching the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0: {
                return onChangeLabelText((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeInputText((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeTechniqueLabel((MutableLiveData<Techniques>) object, fieldId);
            }
            case 3: {
                return onChangeTechniqueTitle((MutableLiveData<Techniques>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ReorganizeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
