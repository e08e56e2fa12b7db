/*
 * Binds one recheck list item to six LiveData values on its view model: an image list, two
 * strings, two character sequences and a passed flag. Each LiveData has its own observer slot, 0
 * to 5, and its own dirty bit, 0x1 to 0x20. Setting the item adds 0x40, and a full invalidation
 * sets 0x80. executeBindings takes the flags under the lock and re-reads and re-registers only the
 * LiveData whose own bit, 0x40 or 0x80 is set. It then writes the values into the views, with the
 * passed flag choosing the user view's text colour.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.module.syrato.R;

import app.syrato.BR;
import place.risk.recheck.RecheckViewModel;

public class RecheckItemBinding extends RecheckItemBaseBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.num, 7);
        viewsWithIds.put(R.id.ll_recheck_content, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, as used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public RecheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, one per LiveData observed in executeBindings. The casts map array
        // indices onto the base parameters: container 8, titleView 7, recyclerView 3, numberView
        // 4, timeView 6, userView 1, resultView 2, remarkView 5.
        super(bindingComponent, root, 6
            , (net.cyvodex.ui.shapeview.ShapeLinearLayout) bindings[8]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // container and titleView were found by id, so only the tag-located views have their tags
        // cleared.
        this.recyclerView.setTag(null);
        this.numberView.setTag(null);
        this.timeView.setTag(null);
        this.userView.setTag(null);
        this.resultView.setTag(null);
        this.remarkView.setTag(null);
        setRootTag(root);
        // Seeds the flags with 0x80 so every block of the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone suffices because every mask in executeBindings, from 0xc1 to 0xff,
                // contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is set under BR.viewModel, so callers of setVariable must use that id to reach
        // setItemBean; anything else returns false.
        if (BR.viewModel == variableId) {
            setItemBean((RecheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable RecheckViewModel itemBean) {
        this.itemBean = itemBean;
        synchronized(this) {
            // Bit 0x40 is in every per-value mask, so a new item re-reads all six LiveData and
            // moves each observer slot to the new item's instances.
            mDirtyFlags |= 0x40L;
        }
        // Notifies with BR.viewModel to match the id setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 images, 1 check-time text, 2
        // content, 3 checker name, 4 tag text, 5 passed.
        switch (localFieldId) {
            case 0 :
                return onListChanged((MutableLiveData<java.util.List<android.net.Uri>>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onRemarkChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onNumberChanged((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onResultChanged((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onFlagChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 meets only the 0xc1 mask, which recomputes whether the image list is non-empty.
     */
    public final boolean onListChanged(MutableLiveData<java.util.List<android.net.Uri>> viewModelImagesLiveData, int fieldId) {
        // Only BR._all, the id LiveData changes use, marks the slot dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 meets the 0xc2 mask, which rewrites timeView.
     */
    public final boolean onTitleChanged(MutableLiveData<java.lang.String> viewModelCheckTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 meets the 0xc4 mask, which rewrites numberView.
     */
    public final boolean onRemarkChanged(MutableLiveData<java.lang.String> viewModelCheckTimeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 meets the 0xc8 mask, which rewrites remarkView.
     */
    public final boolean onNumberChanged(MutableLiveData<java.lang.CharSequence> viewModelCheckerNameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 meets the 0xd0 mask, which rewrites resultView.
     */
    public final boolean onResultChanged(MutableLiveData<java.lang.CharSequence> viewModelTagTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 meets the 0xe0 mask, which recolours userView.
     */
    public final boolean onFlagChanged(MutableLiveData<java.lang.Boolean> viewModelPassedLiveData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means bits set by observers while this pass
            // runs stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<android.net.Uri> viewModelImagesLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<android.net.Uri>> viewModelImagesLiveData = null;
        boolean viewModelImagesLiveDataNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCheckTimeText = null;
        java.lang.String viewModelCheckTimeTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCheckTimeLiveData = null;
        java.lang.String viewModelCheckTimeLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCheckerNameLiveData = null;
        java.lang.CharSequence viewModelCheckerNameLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTagTextLiveData = null;
        java.lang.CharSequence viewModelTagTextLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPassedLiveData = null;
        boolean viewModelPassedLiveDataGet = false;
        int userViewTextColor = 0;
        place.risk.recheck.RecheckViewModel viewModel = this.itemBean;

        // 0xff covers all eight bits, so any pending change enters the read phase; the write phase
        // below is gated separately.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imagesLiveData
                        viewModelImagesLiveData = viewModel.getImagesLiveData();
                    }
                    // With a null item this registers null, which clears slot 0 so an old item's
                    // list stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelImagesLiveData);


                    // Example: a list of three Uris gives size 3 and so true; a null LiveData, a
                    // null value or an empty list all give 0 and so false.
                    if (viewModelImagesLiveData != null) {
                        // read viewModel.imagesLiveData.getValue()
                        viewModelImagesLiveDataGet = viewModelImagesLiveData.getValue();
                    }


                    // the list is visible only when it has images
                    viewModelImagesLiveDataNotEmpty = ((viewModelImagesLiveDataGet != null) ? viewModelImagesLiveDataGet.size() : 0) != 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkTimeText
                    viewModelCheckTimeText = viewModel.getCheckTimeText();
                }
                updateLiveDataRegistration(1, viewModelCheckTimeText);


                if (viewModelCheckTimeText != null) {
                    // read viewModel.checkTimeText.getValue()
                    viewModelCheckTimeTextGet = viewModelCheckTimeText.getValue();
                }
            }
            // The value read from getContentLiveData here is what the 0xc4 block writes into
            // numberView.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkTimeLiveData
                    viewModelCheckTimeLiveData = viewModel.getContentLiveData();
                }
                updateLiveDataRegistration(2, viewModelCheckTimeLiveData);


                if (viewModelCheckTimeLiveData != null) {
                    // read viewModel.checkTimeLiveData.getValue()
                    viewModelCheckTimeLiveDataGet = viewModelCheckTimeLiveData.getValue();
                }
            }
            // The checker name read here is what the 0xc8 block writes into remarkView.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkerNameLiveData
                    viewModelCheckerNameLiveData = viewModel.getCheckerNameLiveData();
                }
                updateLiveDataRegistration(3, viewModelCheckerNameLiveData);


                if (viewModelCheckerNameLiveData != null) {
                    // read viewModel.checkerNameLiveData.getValue()
                    viewModelCheckerNameLiveDataGet = viewModelCheckerNameLiveData.getValue();
                }
            }
            // Example: a tag-text change sets 0x10; 0x10 & 0xd0 is non-zero while every other mask
            // misses it, so only this read and the resultView write run.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tagTextLiveData
                    viewModelTagTextLiveData = viewModel.getTagTextLiveData();
                }
                updateLiveDataRegistration(4, viewModelTagTextLiveData);


                if (viewModelTagTextLiveData != null) {
                    // read viewModel.tagTextLiveData.getValue()
                    viewModelTagTextLiveDataGet = viewModelTagTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passedLiveData
                    viewModelPassedLiveData = viewModel.getPassedLiveData();
                }
                // Slot 5 is re-registered before reading. The value goes through safeUnbox, which
                // turns a null Boolean into false, so a null item, LiveData or value picks the red
                // colour.
                updateLiveDataRegistration(5, viewModelPassedLiveData);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passedLiveData.getValue())
                viewModelPassedLiveDataGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelPassedLiveData != null) ? viewModelPassedLiveData.getValue() : null);
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelPassedLiveDataGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // green when passed, red otherwise
                userViewTextColor = ((viewModelPassedLiveDataGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(userView, R.color.green_00C145)) : (androidx.databinding.ViewDataBinding.getColorFromResource(userView, R.color.red_FF4C52)));
            }
        }
        // All writes follow all reads, and each uses the same mask as its read, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            // bindCanVisible receives false for a null or empty image list and true otherwise.
            app.binding.BindingAdaptersKt.bindCanVisible(this.recyclerView, viewModelImagesLiveDataNotEmpty);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // numberView shows the content value read in the 0xc4 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, viewModelCheckTimeLiveDataGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelCheckTimeTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Only the colour is set on userView; no text is bound to it here.
            this.userView.setTextColor(userViewTextColor);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // resultView shows the tag text value read in the 0xd0 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultView, viewModelTagTextLiveDataGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // remarkView shows the checker name value read in the 0xc8 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, viewModelCheckerNameLiveDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imagesLiveData
        flag 1 (0x2L): viewModel.checkTimeText
        flag 2 (0x4L): viewModel.checkTimeLiveData
        flag 3 (0x8L): viewModel.checkerNameLiveData
        flag 4 (0x10L): viewModel.tagTextLiveData
        flag 5 (0x20L): viewModel.passedLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.passedLiveData is false
        flag 9 (0x200L): viewModel.passedLiveData is true
    flag mapping end*/
}
