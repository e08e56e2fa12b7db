/*
 * Binds a MapViewModel to a layout with an icon, a title and a recycler view. The boolean passed
 * to bindCanVisible for the icon says whether the view model's history POI list LiveData holds a
 * non-null value, and clicking the icon calls onHistoryIconClick. Changes are recorded as bits in
 * mDirtyFlags: 0x1 means the list LiveData changed, 0x2 a new view model and 0x4 a full
 * invalidate. Setters and LiveData callbacks set bits and request a rebind, and executeBindings
 * takes and clears them before touching any view. The click listener is built once and looks up
 * the view model only when clicked.
 */
package app.map.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdaptersKt;

public class HistoryBinding extends app.map.binding.PoiListBinding implements app.map.listener.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and the index given here is their slot
        // in the bindings array, so 2 becomes the title TextView and 3 the RecyclerView in the
        // three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvodex.module.map.R.id.tv_history, 2);
        sViewsWithIds.put(com.cyvodex.module.map.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public HistoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the icon, and 2 and 3 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, which executeBindings uses for the history list
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.map.listener.PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings reads the list and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone falls inside the 0x7 mask, so a full pass
            // re-reads the list anyway, and only this bit attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.map.core.BindingIds.VIEW_MODEL_ID == variableId) {
            setViewModel((app.map.core.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.map.core.MapViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 forces the list to be re-read from the new view model, which also moves the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.map.core.BindingIds.VIEW_MODEL_ID);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPoiListChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.core.PoiItem>>) object, fieldId);
        }
        return false;
    }
    public final boolean onPoiListChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.core.PoiItem>> viewModelHistoryPoiList, int fieldId) {
        // Only whole-value notifications mark the list dirty; returning true tells the base class
        // the change matters and a rebind is due.
        if (fieldId == app.map.core.BindingIds.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHistoryPoiListGetValueJavaUtilListIsNull = false;
        androidx.lifecycle.LiveData<java.util.List<com.amap.api.services.core.PoiItem>> viewModelHistoryPoiList = null;
        app.map.core.MapViewModel viewModel = mViewModel;
        java.util.List<com.amap.api.services.core.PoiItem> viewModelHistoryPoiListGetValue = null;
        boolean viewModelHistoryPoiListGetValueJavaUtilListIsNullViewModel = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.getHistoryPoiList()
                viewModelHistoryPoiList = ((viewModel != null) ? viewModel.getHistoryPoiList() : null);
            // Registering slot 0 again replaces any earlier observer, and a null LiveData (no view
            // model) leaves the slot unobserved.
            updateLiveDataRegistration(0, viewModelHistoryPoiList);

                // read viewModel.getHistoryPoiList().getValue()
                viewModelHistoryPoiListGetValue = (viewModelHistoryPoiList != null) ? viewModelHistoryPoiList.getValue() : null;

                // read viewModel.getHistoryPoiList().getValue() == null
                viewModelHistoryPoiListGetValueJavaUtilListIsNull = (viewModelHistoryPoiListGetValue) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelHistoryPoiListGetValueJavaUtilListIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.getHistoryPoiList().getValue() == null ? false : true
                viewModelHistoryPoiListGetValueJavaUtilListIsNullViewModel = ((viewModelHistoryPoiListGetValueJavaUtilListIsNull) ? (false) : (true));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.bindCanVisible(this.iconView, viewModelHistoryPoiListGetValueJavaUtilListIsNullViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconView.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        app.map.core.MapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read at click time; if none is set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onHistoryIconClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
