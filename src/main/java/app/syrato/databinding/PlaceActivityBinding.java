/*
 * Binds the place list screen to its view model and adapter. The constructor pulls six views out
 * of the inflated layout with mapBindings, then calls invalidateAll so the first pass sets
 * everything. Setters and the LiveData observer only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under the lock and runs just the blocks whose
 * masks overlap them. One observer slot follows the view model's refresh state, so a state change
 * redraws the refresh status without touching the adapter or the list.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.R;
import com.cyvodex.module.syrato.list.place.PlaceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.syrato.BR;
import app.place.rank.CyteRexBatchViewModel;

public class PlaceActivityBinding extends PlaceActivityBaseBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_close, 4);
        viewsWithIds.put(R.id.conditionView, 5);
    }
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final NiceToolBar toolBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView placeList;

    public PlaceActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, indices 0 to 5, matching the highest index cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public PlaceActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, reserved for the refresh-state LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.cyvodex.app.base.view.ConditionView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the tag-located views; closeButton and conditionView, found by
        // id, keep theirs.
        this.contentLayout.setTag(null);
        this.toolBar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.placeList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.placeList.setTag(null);
        setRootTag(root);
        // Seeds the flags with 0x8 so the first executeBindings runs every block, including the
        // one-time toolbar and list setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x8 alone is enough because every mask tested in
                // executeBindings (0xb, 0x8, 0xa, 0xc) contains it.
                mDirtyFlags = 0x8L;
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
        // Unknown variable ids fall through and return false, telling the caller this layout has
        // no such variable.
        if (BR.placeBean == variableId) {
            setPlaceBean((CyteRexBatchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((PlaceAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceBean(@Nullable CyteRexBatchViewModel placeBean) {
        this.placeBean = placeBean;
        synchronized(this) {
            // Bit 0x2 reaches the 0xa and 0xb blocks, so the refresh state is read from the new
            // bean and its observer moved to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.placeBean);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable PlaceAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x4 reaches only the 0xc block, so swapping the adapter leaves the refresh
            // layout alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the refresh-state LiveData; any other slot returns false and causes no
                // rebind.
                return onCountChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onCountChanged(MutableLiveData<java.lang.Integer> viewModelRefreshState, int fieldId) {
        // Bit 0x1 meets only the 0xb mask, so a state change re-reads the state value and rebinds
        // the refresh status.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means bits set by a change during
            // this pass survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRefreshState = null;
        java.lang.Integer viewModelRefreshStateGet = null;
        // placeBean is read through its PagedViewModel type, which provides getRefreshState.
        app.imagepicker.PagedViewModel viewModelRefresh = this.placeBean;
        PlaceAdapter placeAdapter = this.adapter;

        if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModelRefresh != null) {
                        // read placeBean.refresh.state
                        viewModelRefreshState = viewModelRefresh.getRefreshState();
                    }
                    // With no bean this registers null, which drops any observer in slot 0 so an
                    // old bean's state no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelRefreshState);


                    if (viewModelRefreshState != null) {
                        // read placeBean.refresh.state.getValue()
                        viewModelRefreshStateGet = viewModelRefreshState.getValue();
                    }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation: back-press handling on the toolbar and the list's
            // divider decoration are set once, not on data changes.
            app.binding.BindingAdaptersKt.bindBackPress(this.toolBar, true);
            app.binding.BindingAdaptersKt.bindDecoration(this.placeList, null, (float) 0.5, null, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: setPlaceBean alone leaves flags 0x2, which meets 0xa and 0xb but not 0xc,
            // so the refresh layout is rebound and the adapter is left in place.
            app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModelRefresh);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null bean or null state still reaches here and passes null as the status.
            app.binding.BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelRefreshStateGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on a new adapter or full invalidation; the third argument is always null here.
            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.placeList, placeAdapter, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeBean.refresh.state
        flag 1 (0x2L): placeBean
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
