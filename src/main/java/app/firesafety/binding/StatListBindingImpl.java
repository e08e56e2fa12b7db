/*
 * Feeds a CommonStatViewModel and a CommonStatAdapter into a toolbar, two text views, a container,
 * a plain view, a refresh layout and a recycler view. Each of six LiveData values from the view
 * model is observed in its own slot, and a change in a slot sets one low bit. executeBindings
 * takes a snapshot of the bits. It re-reads and re-registers only the LiveData whose own bit, the
 * view-model bit or the initial bit is set. Each value is then applied under the same mask it was
 * read under, so views tied to unchanged values are not touched.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.firesafety.R;
import com.cyvodex.module.firesafety.list.common.CommonStatAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.cyvodex.ui.shapeview.ShapeTextView;
import app.livedata.TrackedLiveData;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.firesafety.cyterex.nav.CommonStatViewModel;

public class StatListBindingImpl extends StatListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close button and condition view are found by id into slots 8 and 9 of the ten-entry
        // array; slots 0 to 7 hold the views read below.
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.conditionView, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final NiceToolBar mboundView1;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final ShapeTextView mboundView4;
    @NonNull
    public final View mboundView5;
    @NonNull
    public final SmartRefreshLayout mboundView6;
    @NonNull
    public final RecyclerView mboundView7;

    public StatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public StatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 reserves one local field for each observed LiveData, slots 0 to 5. The container is
        // taken from slot 2 of the view array.
        super(bindingComponent, root, 6
            , (com.cyvodex.app.base.view.ConditionView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // container is assigned by the super constructor, so it can be used here before this
        // class's own view fields are set.
        this.container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NiceToolBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SmartRefreshLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the first pass reads
                // all six LiveData and sets every view.
                mDirtyFlags = 0x100L;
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
        // An unknown id yields false, and a value of another class throws at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CommonStatViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((CommonStatAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonStatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except 0x100 and 0x180. A new view model therefore re-reads
            // all six LiveData, moves each observer to the new model, and rebinds everything
            // except the back press, decoration and adapter.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable CommonStatAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x80 appears only in 0x180, so changing the adapter calls bindRecyclerAdapter alone
            // and re-reads no LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must equal those passed to updateLiveDataRegistration. Slot 4 is registered
        // with getRefreshState(), and its changes set bit 0x10.
        switch (localFieldId) {
            case 0 :
                // Each cast must match the LiveData type registered in that slot; slot 2 is the
                // only TrackedLiveData.
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onLabelChanged((TrackedLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // Only BR._all, the id that LiveData changes arrive with, sets the bit. Returning true
        // lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onLabelChanged(TrackedLiveData<java.lang.String> Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Count, int fieldId) {
        // Bit 0x10 triggers the read under mask 0x150 and the bindRefreshStatus call on the
        // refresh layout, and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the handlers use means a change during this pass sets a
            // bit for the next pass instead of being wiped unseen.
            mDirtyFlags = 0;
        }
        CommonStatViewModel viewModel = mViewModel;
        CommonStatAdapter adapter = mAdapter;
        // These locals stay null unless their branch runs. Each setter below is guarded by the
        // same mask as its read, so a skipped read never pushes a null into a view.
        java.lang.String viewModelTitleValue = null;
        java.lang.Integer viewModelStatusValue = null;
        java.lang.String viewModelLabelValue = null;
        java.lang.CharSequence viewModelSubtitleValue = null;
        java.lang.Integer viewModelDataValue = null;
        java.lang.CharSequence viewModelDescriptionValue = null;

        // 0x17f is every bit except the adapter's 0x80, so a pass started only by setAdapter skips
        // all LiveData work.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Example: getToastMessage gets a new value and onTitleChanged sets 0x1. On the next
            // pass 0x1 & 0x141 is nonzero, so this block and bindTitle run while the other five
            // reads are skipped.
            if ((dirtyFlags & 0x141L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getToastMessage();
                    }
                    // When there is no view model, null is registered here, which removes the
                    // observer from a previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // getValue can be null before a first value is set, and bindTitle then
                        // receives null.
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatus = null;
                    if (viewModel != null) {
                        viewModelStatus = viewModel.getScrollY();
                    }
                    updateLiveDataRegistration(1, viewModelStatus);

                    if (viewModelStatus != null) {
                        viewModelStatusValue = viewModelStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    TrackedLiveData<java.lang.String> viewModelLabel = null;
                    if (viewModel != null) {
                        viewModelLabel = viewModel.getStateText();
                    }
                    // Slot 2 must keep holding a TrackedLiveData, because onLabelChanged casts the
                    // object in that slot to that type.
                    updateLiveDataRegistration(2, viewModelLabel);

                    if (viewModelLabel != null) {
                        viewModelLabelValue = viewModelLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelSubtitle = null;
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getProgressText();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        viewModelSubtitleValue = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelData = null;
                    if (viewModel != null) {
                        viewModelData = viewModel.getRefreshState();
                    }
                    updateLiveDataRegistration(4, viewModelData);

                    if (viewModelData != null) {
                        viewModelDataValue = viewModelData.getValue();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelDescription = null;
                    if (viewModel != null) {
                        viewModelDescription = viewModel.getSummaryText();
                    }
                    updateLiveDataRegistration(5, viewModelDescription);

                    if (viewModelDescription != null) {
                        viewModelDescriptionValue = viewModelDescription.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Both views get the same state text value, so they receive identical input in every
            // pass.
            BindingAdaptersKt.bindCanVisibleContent(this.container, viewModelLabelValue);
            BindingAdaptersKt.bindCanVisibleContent(this.mboundView5, viewModelLabelValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // bindTitle on the toolbar receives the value read from getToastMessage through slot
            // 0.
            BindingAdaptersKt.bindTitle(this.mboundView1, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These depend on no variable, so only the first pass or invalidateAll applies them;
            // the decoration arguments are fixed.
            BindingAdaptersKt.bindBackPress(this.mboundView1, true);
            BindingAdaptersKt.bindDecoration(this.mboundView7, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // mboundView3 shows getSummaryText and mboundView4 shows getProgressText. Each is set
            // only when its own bit, the view-model bit or the initial bit is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Unlike the LiveData views, this runs only for a view-model change or the first pass,
            // and a null view model is passed on as it is.
            BindingAdaptersKt.bindListViewModel(this.mboundView6, viewModel);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            BindingAdaptersKt.bindRefreshStatus(this.mboundView6, viewModelDataValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The getScrollY value reaches the recycler view only under mask 0x142.
            BindingAdaptersKt.bindRvScrollY(this.mboundView7, viewModelStatusValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Only a setAdapter call or a full rebind reaches this; LiveData changes never do.
            BindingAdaptersKt.bindRecyclerAdapter(this.mboundView7, adapter, null);
        }
    }
    // dirty bits: 0x1 title, 0x2 status, 0x4 label, 0x8 subtitle, 0x10 data,
    // 0x20 description, 0x40 viewModel, 0x80 adapter, 0x100 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
