/*
 * Data binding for a loading layout. It watches the view model's loadState LiveData and passes its
 * current string to bindLoadingStatusFrame on loadingLayout. The dirty bits are 0x1 when loadState
 * changes, 0x2 when a new view model is set and 0x4 on invalidateAll. Setters and observers only
 * set bits and call requestRebind. executeBindings later takes and clears the bits under the lock,
 * then re-registers the observer and applies the value. The lock keeps flag updates from other
 * threads consistent with that snapshot.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdaptersKt;
import app.syrato.place.CyteRexViewModel;
import app.syrato.BR;

import com.cyvodex.module.syrato.R;

import net.cyvodex.ui.loadingview.LoadingConstraintLayout;
import net.cyvodex.ui.loadingview.LoadingFrameLayout;

public class LoadingLayoutBinding extends LoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by id and stored in slot 2 of the
        // bindings array.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @NonNull
    public final LoadingConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LoadingLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots: 0 is the root layout, 1 is the loading frame and 2 is the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, (int) 3, sIncludes, sViewsWithIds));
    }

    public LoadingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field id 0, which holds the loadState
        // LiveData.
        super(bindingComponent, root, (int) 1, (LoadingFrameLayout) bindings[1], (View) bindings[2]);
        // Clearing the tags removes the binding markers so that they cannot be mistaken for app
        // tags.
        this.loadingLayout.setTag(null);
        this.rootLayout = (LoadingConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the 0x4 bit so that the first executeBindings applies the initial state even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field id 0 is the LiveData registered in executeBindings. Any other id is ignored.
            case 0:
                return onTextChange((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTextChange(MutableLiveData<String> text, int fieldId) {
        // A LiveData change arrives as BR._all. Only that case marks loadState as dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object is not a CyteRexViewModel. Any
            // other variable id returns false so the caller knows it was not handled.
            setViewModel((CyteRexViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CyteRexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CyteRexViewModel viewModel = this.mViewModel;
        LiveData<String> textLiveData = null;
        java.lang.String viewModelLoadStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.loadState
                textLiveData = viewModel.getLoadState();
            }
            // Registering a null LiveData drops the previous observer. Swapping the view model
            // therefore stops updates from the old loadState.
            updateLiveDataRegistration(0, textLiveData);


            if (textLiveData != null) {
                // read viewModel.loadState.getValue()
                viewModelLoadStateGetValue = textLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs with a null string when there is no view model or no LiveData value yet,
            // so the adapter must handle null.
            BindingAdaptersKt.bindLoadingStatusFrame(this.loadingLayout, viewModelLoadStateGetValue);
        }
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
            // This assigns rather than ORs the flags. Every bit falls under the 0x7 mask, so
            // executeBindings re-applies everything either way.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
