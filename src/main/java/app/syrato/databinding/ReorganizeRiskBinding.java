/*
 * Binds a ReorganizeViewModel to a risk item layout. Four LiveData values supply an image list,
 * whose emptiness controls the list view's visibility, and three texts for the title, status and
 * count labels. setViewModel and the LiveData callbacks OR bits into mDirtyFlags under the object
 * lock and request a rebind; executeBindings takes and clears the bits and refreshes only the
 * matching views. Bits 0 to 3 follow the LiveData slots, bit 4 the view model and bit 5 a full
 * rebind, which the constructor sets through invalidateAll so the first pass fills every view.
 */
package app.syrato.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.syrato.BR;
import com.cyvodex.module.syrato.place.detail.risk.reorganize.ReorganizeViewModel;
import com.cyvodex.module.syrato.R;

public class ReorganizeRiskBinding extends BaseItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids of views without binding expressions take fixed slots of the bindings array; the
        // constructor casts slot 7 to a ShapeLinearLayout, 5 to a ShapeTextView and 6 to a
        // TextView.
        sViewsWithIds.put(R.id.num, 5);
        sViewsWithIds.put(R.id.tv_reorganize_label, 6);
        sViewsWithIds.put(R.id.ll_risk_content, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public ReorganizeRiskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-slot array indexed as the constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ReorganizeRiskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching onFieldChange cases 0 to 3; slot 1 is the
        // RecyclerView and slots 2 to 4 the bound TextViews, which is why only those and slot 0
        // have their tags cleared below.
        super(bindingComponent, root, 4
            , (net.cyvodex.ui.shapeview.ShapeLinearLayout) bindings[7]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.listView.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.statusLabel.setTag(null);
        this.countLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // setRootTag links the root view to this binding, and invalidateAll sets the full-rebind
        // bit so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // bit 5 (0x20).
                mDirtyFlags = 0x20L;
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
        // BR.viewModel is the only id handled; another id returns false, and a value of the wrong
        // type throws ClassCastException from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ReorganizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReorganizeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 sends every LiveData block back to the new view model to re-read and
            // re-register its source.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 images, 1
        // reorganizer, 2 time, 3 content; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeListData((MutableLiveData<java.util.List<Uri>>) object, fieldId);
            case 1 :
                return onChangeCountData((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeSubtitleData((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeListData(MutableLiveData<java.util.List<Uri>> ListData, int fieldId) {
        // Only a whole-value change (BR._all) marks a bit and asks for a rebind; other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountData(MutableLiveData<java.lang.CharSequence> CountData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleData(MutableLiveData<java.lang.String> SubtitleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleData(MutableLiveData<java.lang.String> TitleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets under the lock, so a change during this pass sets new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<Uri>> listData = null;
        int listDataSize = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> reorganizerData = null;
        java.lang.CharSequence countData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> contentData = null;
        java.lang.String titleData = null;
        boolean listNotEmpty = false;
        java.util.List<Uri> listValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> timeData = null;
        java.lang.String subtitleData = null;
        com.cyvodex.module.syrato.place.detail.risk.reorganize.ReorganizeViewModel viewmodel = viewModel;

        // 0x31 is bit 0 (images), bit 4 (view model) or bit 5 (full rebind).
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewmodel != null) {
                    // read viewModel.images
                    listData = viewmodel.getImages();
                }
                updateLiveDataRegistration(0, listData);


                if (listData != null) {
                    // read viewModel.images.getValue()
                    listValue = listData.getValue();
                }


                // A null view model, null LiveData or null list all leave the size at 0.
                if (listValue != null) {
                    // read viewModel.images.getValue().size()
                    listDataSize = listValue.size();
                }


                // read viewModel.images.getValue().size() != 0
                listNotEmpty = (listDataSize) != (0);
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewmodel != null) {
                    // read viewModel.reorganizer
                    reorganizerData = viewmodel.getReorganizer();
                }
                // Passing null when the view model is absent drops the previous slot 1 observer,
                // and the count label is later set to null.
                updateLiveDataRegistration(1, reorganizerData);


                if (reorganizerData != null) {
                    countData = reorganizerData.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewmodel != null) {
                    // read viewModel.time
                    timeData = viewmodel.getTime();
                }
                updateLiveDataRegistration(2, timeData);


                if (timeData != null) {
                    subtitleData = timeData.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewmodel != null) {
                    // read viewModel.content
                    contentData = viewmodel.getContent();
                }
                updateLiveDataRegistration(3, contentData);


                if (contentData != null) {
                    titleData = contentData.getValue();
                }
        }
        // Visibility is applied before the texts; each view update uses the same mask as the block
        // that computed its value, so it runs only when that value was re-read.
        if ((dirtyFlags & 0x31L) != 0) {

            app.binding.BindingAdaptersKt.bindCanVisible(this.listView, listNotEmpty);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Mask 0x34 ties statusLabel to the getTime value in slot 2, while mask 0x38 below
            // ties titleLabel to the getContent value in slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, subtitleData);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countLabel, countData);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, titleData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.images
        flag 1 (0x2L): viewModel.reorganizer
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
