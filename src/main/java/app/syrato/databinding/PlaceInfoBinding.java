/*
 * Turns the LiveData of one CyteRexViewModel into the cover image, texts and visibilities of a
 * place information screen. Setting the model, or a watched LiveData changing, only ORs a bit into
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads and re-registers just the LiveData behind them, and writes the matching views.
 * The constructor ends with invalidateAll, so the first pass binds every view.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.module.syrato.R;

import app.binding.BindingAdaptersKt;
import app.syrato.BR;
import app.syrato.place.CyteRexViewModel;
import net.cyvodex.ui.shapeview.ShapeConstraintLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

/**
 * Binds place information from one CyteRexViewModel. Slots 0 to 5 hold coverUrl,
 * placeName, canPhone, address, qualified and note, with dirty bits 0x1 to 0x20. 0x40 marks the
 * model being replaced and 0x80 a full rebind.
 */
public class PlaceInfoBinding extends ItemStatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives view ids that carry no binding expression the fixed indices 8 to 13 of the array
     * mapBindings fills. The constructor casts the array entries by these indices, so a change
     * here has to be matched there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.cl_place, 9);
        sViewsWithIds.put(R.id.iv_place_location, 10);
        sViewsWithIds.put(R.id.iv_place_phone, 11);
        sViewsWithIds.put(R.id.cl_un_qualified, 12);
        sViewsWithIds.put(R.id.tv_un_qualified, 13);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x80. Every read and write happens while holding this.
     */
    public long dirtyFlags = -1;

    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout clPlace;
    @NonNull
    public final ImageView ivPlaceIcon;

    public PlaceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 14 entries, one per index used by the
        // three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    public PlaceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, matching cases 0 to 5 in onFieldChange. Each cast has
        // to fit the view found at that index, or the cast throws.
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[9], (ShapeConstraintLayout) bindings[12], (ImageView) bindings[2],
                (ImageView) bindings[10], (ImageView) bindings[11], (View) bindings[8], (ShapeTextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[5], (ShapeTextView) bindings[7], (TextView) bindings[13]);
        // Clears the binding tags left on views from inflation. Inherited fields such as iconView
        // only exist once super has assigned them, so this comes after that call.
        iconView.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        clPlace = (ConstraintLayout) bindings[1];
        clPlace.setTag(null);
        ivPlaceIcon = (ImageView) bindings[6];
        ivPlaceIcon.setTag(null);
        actionButton.setTag(null);
        nameText.setTag(null);
        valueText.setTag(null);
        confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 starting value, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every mask in executeBindings, so this one
            // bit makes the next pass re-read all six LiveData and update every bound view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setStatModel(@Nullable CyteRexViewModel ViewModel) {
        // 0x40 is also in every mask, so swapping the model refreshes all six views and moves all
        // six registrations onto the new model's LiveData.
        this.statModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and the value is not stored.
        if (BR.viewModel == variableId) {
            setStatModel((CyteRexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number equals the slot passed to updateLiveDataRegistration for that LiveData
        // in executeBindings, so the two have to stay paired. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onPlaceTextChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onPhoneChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onAddressChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onQualifiedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onNoteChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onNameChanged(MutableLiveData<String> viewModelCoverUrl, int fieldId) {
        // Only BR._all marks the slot dirty; other field ids cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 bit. Under it executeBindings reads getPlaceName and sets nameText.
     */
    public final boolean onPlaceTextChanged(MutableLiveData<String> viewModelPlaceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 bit. Under it getHasDetail is read and ivPlaceIcon's visibility set.
     */
    public final boolean onPhoneChanged(MutableLiveData<Boolean> viewModelCanPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 bit. It drives actionButton's text from getPlaceAddress.
     */
    public final boolean onAddressChanged(MutableLiveData<String> viewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 bit. It drives confirmButton's visibility from getViewMode.
     */
    public final boolean onQualifiedChanged(MutableLiveData<Boolean> viewModelQualified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 bit. It drives valueText from getPlacePhone.
     */
    public final boolean onNoteChanged(MutableLiveData<String> viewModelNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits in one locked step means a change arriving while views are
        // being set leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every slot in this pass uses the same model.
        CyteRexViewModel statModel = this.statModel;
        // Starts as null because the slot 5 branch below has no else arms. It stays null when that
        // mask misses or the LiveData is absent.
        String viewModelNoteGetValue = null;
        String viewModelCoverUrlGetValue;
        String viewModelPlaceNameGetValue;
        Boolean viewModelCanPhoneGetValue;
        String viewModelAddressGetValue;
        Boolean viewModelQualifiedGetValue;

        // 0xff covers the six slot bits plus 0x40 and 0x80. With none of them set, nothing is read
        // or applied.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each branch tests its own slot bit together with 0x40 and 0x80. For example, a pass
            // with only 0x4 set enters just the 0xc4 branch: getHasDetail is re-read and
            // re-registered, the other values stay null, and in the apply phase only ivPlaceIcon
            // is touched, since no other mask matches.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelCoverUrl;
                // A null model gives a null LiveData, which drops slot 0's registration and leads
                // to bindCover receiving a null URL.
                if (statModel != null) {
                    viewModelCoverUrl = statModel.getCoverUrl();
                } else {
                    viewModelCoverUrl = null;
                }
                // Points slot 0 at the current model's LiveData, so after a model swap the
                // previous model's LiveData no longer triggers this binding.
                updateLiveDataRegistration(0, viewModelCoverUrl);
                if (viewModelCoverUrl != null) {
                    viewModelCoverUrlGetValue = (String) viewModelCoverUrl.getValue();
                } else {
                    viewModelCoverUrlGetValue = null;
                }
            } else {
                viewModelCoverUrlGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelPlaceName;
                if (statModel != null) {
                    viewModelPlaceName = statModel.getPlaceName();
                } else {
                    viewModelPlaceName = null;
                }
                updateLiveDataRegistration(1, viewModelPlaceName);
                if (viewModelPlaceName != null) {
                    viewModelPlaceNameGetValue = (String) viewModelPlaceName.getValue();
                } else {
                    viewModelPlaceNameGetValue = null;
                }
            } else {
                viewModelPlaceNameGetValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelCanPhone;
                if (statModel != null) {
                    viewModelCanPhone = statModel.getHasDetail();
                } else {
                    viewModelCanPhone = null;
                }
                updateLiveDataRegistration(2, viewModelCanPhone);
                if (viewModelCanPhone != null) {
                    viewModelCanPhoneGetValue = (Boolean) viewModelCanPhone.getValue();
                } else {
                    viewModelCanPhoneGetValue = null;
                }
            } else {
                viewModelCanPhoneGetValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelAddress;
                if (statModel != null) {
                    viewModelAddress = statModel.getPlaceAddress();
                } else {
                    viewModelAddress = null;
                }
                updateLiveDataRegistration(3, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGetValue = (String) viewModelAddress.getValue();
                } else {
                    viewModelAddressGetValue = null;
                }
            } else {
                viewModelAddressGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelQualified;
                if (statModel != null) {
                    viewModelQualified = statModel.getViewMode();
                } else {
                    viewModelQualified = null;
                }
                updateLiveDataRegistration(4, viewModelQualified);
                if (viewModelQualified != null) {
                    viewModelQualifiedGetValue = (Boolean) viewModelQualified.getValue();
                } else {
                    viewModelQualifiedGetValue = null;
                }
            } else {
                viewModelQualifiedGetValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelNote;
                if (statModel != null) {
                    viewModelNote = statModel.getPlacePhone();
                } else {
                    viewModelNote = null;
                }
                updateLiveDataRegistration(5, viewModelNote);
                if (viewModelNote != null) {
                    viewModelNoteGetValue = (String) viewModelNote.getValue();
                }
            }
        } else {
            // Reached only when no bit in 0xff is set. Every value is null, and none of the apply
            // steps below run, because all their masks lie inside 0xff.
            viewModelNoteGetValue = null;
            viewModelCoverUrlGetValue = null;
            viewModelPlaceNameGetValue = null;
            viewModelAddressGetValue = null;
            viewModelQualifiedGetValue = null;
            viewModelCanPhoneGetValue = null;
        }

        // Apply phase: each view uses the same mask as its read above, so a view is written only
        // when its value was fetched in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdaptersKt.bindCover(this.iconView, viewModelCoverUrlGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdaptersKt.bindCanVisible(this.ivPlaceIcon, viewModelCanPhoneGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelPlaceNameGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelNoteGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdaptersKt.bindCanVisible(this.confirmButton, viewModelQualifiedGetValue);
        }
    }
}
