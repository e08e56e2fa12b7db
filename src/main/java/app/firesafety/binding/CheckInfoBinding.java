/*
 * Connects a check-info page layout to a CyteRexViewModel. It watches the view model's place and
 * load-state LiveData, feeds the place into a nested place binding and passes the load state to
 * the loading layout. Observer callbacks and setters only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the same lock and updates only
 * the views whose bits are set. The nested binding also receives the lifecycle owner, invalidation
 * and pending-work checks, so it refreshes together with this page.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.cyvodex.app.base.model.entity.Place;
import com.cyvodex.app.base.ui.CustomPager;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.firesafety.R;

import app.binding.BindingAdaptersKt;
import app.place.databinding.ItemPlaceBinding;
import app.firesafety.BR;
import app.inspection.place.CyteRexViewModel;

import net.cyvodex.ui.loadingview.LoadingConstraintLayout;

/**
 * Binds the check-info page to a CyteRexViewModel. Dirty bits: 0x1 the getPlace()
 * LiveData, 0x2 the included place layout, 0x4 the getLoadState() LiveData, 0x8 the view model,
 * and 0x10 a full invalidation.
 */
public class CheckInfoBinding extends InspectPageBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view at binding index 2 includes view_place_simple, whose binding
        // lands at index 3 of the array mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"view_place_simple"},
                new int[]{3},
                new int[]{com.cyvodex.app.base.R.layout.view_place_simple});
        // Maps ids to slots 4 through 9 so these views, which carry no binding expressions, are
        // still found and handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_check_info, 4);
        sViewsWithIds.put(R.id.tv_check_time, 5);
        sViewsWithIds.put(R.id.tv_check_user_count, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }


    @NonNull
    public final LinearLayout checkInfoLayout;
    @NonNull
    public final NiceToolBar toolBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just 0x10.
     */
    public long mDirtyFlags = -1L;

    public CheckInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 10-slot view array from the root tree; the local field count 3 in the other
        // constructor matches the observer slots 0 to 2 that onFieldChange routes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CheckInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (View) bindings[7]
                , (LinearLayout) bindings[4]
                , (LoadingConstraintLayout) bindings[2]
                , (TabLayout) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (CustomPager) bindings[9]
                , (ItemPlaceBinding) bindings[3]
        );
        // Clearing the tags mapBindings used to locate these views and tagging the root with this
        // binding finishes setup; invalidateAll then schedules the first full pass.
        this.loadingLayout.setTag(null);
        this.checkInfoLayout = (LinearLayout) bindings[0];
        this.checkInfoLayout.setTag(null);
        this.toolBar = (NiceToolBar) bindings[1];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CyteRexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public final boolean onChangeUserCount(MutableLiveData<String> liveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the load-state bit and returns true, so the
        // base class schedules a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePlace(MutableLiveData<Place> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving while views are updated sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String loadState = null;
        Place placeValue = null;
        CyteRexViewModel viewModel = this.viewModel;
        MutableLiveData<Place> place = null;
        MutableLiveData<String> userCount = null;

        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is 0x1|0x8|0x10, so a place change, a new view model or a full invalidation
            // re-reads the place; with no view model, registering null in slot 0 drops any earlier
            // observer.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    place = viewModel.getPlace();
                }
                updateLiveDataRegistration(0, place);

                if (place != null) {
                    placeValue = place.getValue();
                }
            }
            // 0x1c is 0x4|0x8|0x10, so a place-only change (0x1) skips this read and leaves
            // loadState unset.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    userCount = viewModel.getLoadState();
                }
                updateLiveDataRegistration(2, userCount);

                if (userCount != null) {
                    loadState = userCount.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdaptersKt.bindLoadingStatusConstraint(this.loadingLayout, loadState);
        }
        // The back-press handler is bound only on a full invalidation, not on view-model swaps.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdaptersKt.bindBackPress(this.toolBar, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.toolbarBinding.setPlace(placeValue);
        }
        // Runs the nested binding on every pass, including passes raised only by bit 0x2, which no
        // mask above tests.
        executeBindingsOn(toolbarBinding);
    }

    public final boolean onChangeStatus(ItemPlaceBinding ItemPlaceBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        // Also reports work pending in the nested binding, so a wait for bindings covers both.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x10 lies inside every mask executeBindings tests, so it covers
            // any bits it overwrites.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; slot 1 goes to the
        // nested-binding handler, and unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangePlace((MutableLiveData<Place>) object, fieldId);
            }
            case 1: {
                return onChangeStatus((ItemPlaceBinding) object, fieldId);
            }
            case 2: {
                return onChangeUserCount((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed by the nested binding follows the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false so the caller learns this layout has no
        // such variable.
        if (BR.item == variableId) {
            setViewModel((CyteRexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
