/*
 * Concrete binding for the risk item layout that shows five string LiveData values of a
 * CancelInspectionViewModel. The cover goes into the icon through BindingAdaptersKt.bindUrl, and
 * the other four values are set as text. Each LiveData sits in its own observer slot, 0 to 4, and
 * a change in a slot sets that slot's dirty bit. The view model setter sets 0x20, and
 * invalidateAll sets 0x40. executeBindings takes the bits and clears them, then handles each value
 * whose own bit, the model bit or the full bit is set: it fetches the LiveData from the model
 * again, re-registers the observer and writes the view. The toolbar and the MultiLayout are only
 * mapped, never written.
 */
package app.notice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvodex.module.notice.R;

import app.binding.BindingAdaptersKt;
import app.notice.BR;
import app.place.viewmodel.CancelInspectionViewModel;

public class RiskItemBindingImpl extends RiskItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the MultiLayout (R.id.ml_photo) have ids but no expressions, so they are
        // looked up by id at indices 6 and 7. The lower indices come from views tagged for
        // binding.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ml_photo, 7);
    }
    /**
     * Bits: 0x1 cover, 0x2 cancelReason, 0x4 cancelTime, 0x8 address, 0x10 nickname, 0x20 view
     * model, 0x40 full rebind. Every bit is set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;

    public RiskItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RiskItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per LiveData slot. Array indices: 1 icon, 4 title, 7 MultiLayout,
        // 6 toolbar, 2 subtitle; 3 and 5 are text views kept in this class.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (net.cyvodex.ui.multilayout.MultiLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags left on the views that receive values, now that they are held in
        // fields.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits. 0x40 alone already selects every branch in
                // executeBindings, because each value mask includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including bits from LiveData changes that have not been
     * bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only BR.model is handled here, and it is routed to setViewModel. Any other id returns false,
     * telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setViewModel((CancelInspectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancelInspectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every value mask, so a new model makes all five LiveData be fetched again
            // and their observers move to the new objects.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding, such as a parent binding that includes it, that its
        // model variable changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 cover, 1 cancelReason, 2
        // cancelTime, 3 address, 4 nickname. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCover((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelReason((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCancelTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all and set bit 0x1. Any other field id is ignored and
     * returns false, so nothing is scheduled. The four handlers below follow the same rule, each
     * with its own bit.
     */
    public final boolean onChangeViewModelCover(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCancelReason(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCancelReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCancelTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCancelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that lands during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelInspectionViewModel viewModel = mViewModel;
        java.lang.String viewModelCoverGetValue = null;
        java.lang.String viewModelCancelReasonGetValue = null;
        java.lang.String viewModelCancelTimeGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelNicknameGetValue = null;

        // 0x7f is the union of all seven bits; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelCover = null;
                    if (viewModel != null) {
                        // read viewModel.cover
                        viewModelCover = viewModel.getCover();
                    }
                    // This runs even when the model is null. Passing null drops the old
                    // observation in slot 0, so a replaced model no longer triggers rebinds, and
                    // the value stays null.
                    updateLiveDataRegistration(0, viewModelCover);
                    if (viewModelCover != null) {
                        // read viewModel.cover.getValue()
                        viewModelCoverGetValue = viewModelCover.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelCancelReason = null;
                    if (viewModel != null) {
                        // read viewModel.cancelReason
                        viewModelCancelReason = viewModel.getCancelReason();
                    }
                    updateLiveDataRegistration(1, viewModelCancelReason);
                    if (viewModelCancelReason != null) {
                        // read viewModel.cancelReason.getValue()
                        viewModelCancelReasonGetValue = viewModelCancelReason.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelCancelTime = null;
                    if (viewModel != null) {
                        // read viewModel.cancelTime
                        viewModelCancelTime = viewModel.getCancelTime();
                    }
                    updateLiveDataRegistration(2, viewModelCancelTime);
                    if (viewModelCancelTime != null) {
                        // read viewModel.cancelTime.getValue()
                        viewModelCancelTimeGetValue = viewModelCancelTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelAddress = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(3, viewModelAddress);
                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelNickname = null;
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(4, viewModelNickname);
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                    }
            }
        }
        // Example: if only cancelTime changed, dirtyFlags is 0x4. Only the 0x64 load runs, only
        // the title is written, and the other views keep their text. A null model or a null
        // LiveData value passes null to the setter.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdaptersKt.bindUrl(this.icon, viewModelCoverGetValue);
        }
        // The title shows cancelTime, mboundView3 shows address, mboundView5 shows cancelReason
        // and subtitle shows nickname. Each guard matches the mask its value was loaded under, so
        // a value that was not loaded is never written as null.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCancelTimeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCancelReasonGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelNicknameGetValue);
        }
    }
}
