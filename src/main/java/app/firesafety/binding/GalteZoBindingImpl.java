/*
 * Keeps the risk rank layout in step with a KpiRankViewModel and a GalteZoAdapter. Seven LiveData
 * (five count texts, the scroll position and the refresh state) feed five text views, the refresh
 * layout and the list. Setters and observer callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings swaps the bits out under the lock, re-reads and re-observes each
 * LiveData whose mask matches, then writes only the affected views. Observer slots 0 to 6 must
 * line up between updateLiveDataRegistration and onFieldChange.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.firesafety.R;
import com.cyvodex.module.firesafety.list.risk.GalteZoAdapter;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.firesafety.kpi.rank.KpiRankViewModel;

/**
 * Binds the risk rank screen to a KpiRankViewModel and a GalteZoAdapter. Each bit of mDirtyFlags
 * marks one input as stale. executeBindings then updates only the views whose mask shares a set
 * bit.
 */
public class GalteZoBindingImpl extends GalteZoFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings receives null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These id-only views are mapped to slots 9 to 15, and the second constructor casts them
        // back from those indices: iv_close 9, conditionView 10, card_header 11, dash_line1 12,
        // dash_line2 13, point1 14 and point2 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.conditionView, 10);
        sViewsWithIds.put(R.id.card_header, 11);
        sViewsWithIds.put(R.id.dash_line1, 12);
        sViewsWithIds.put(R.id.dash_line2, 13);
        sViewsWithIds.put(R.id.point1, 14);
        sViewsWithIds.put(R.id.point2, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout4;
    @NonNull
    public final com.cyvodex.app.base.view.NiceToolBar toolbar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Starts at -1, so bindings count as pending until the constructor's invalidateAll sets 0x200.
     * Bits 0 to 6 are the LiveData, 0x80 is the view model and 0x100 is the adapter.
     */
    public long mDirtyFlags = -1L;

    public GalteZoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots hold the tagged views at indices 0 to 8 plus the seven id-only views at 9
        // to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public GalteZoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observer slots match LiveData ids 0 to 6. The tagged views in slots 2 to 6 are handed
        // to the parent class together with the id-only views, and the parent class fields holding
        // them are cleared below.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.cyvodex.app.base.view.ConditionView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[5]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[2]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[4]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing tags frees the markers mapBindings used to locate the views. Only the tagged
        // views, slots 0 to 8, are cleared here; the id-only views are left as they are.
        this.fourthButton.setTag(null);
        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.toolbar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.firstButton.setTag(null);
        this.tvRefresh.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.recyclerView.setTag(null);
        // Ties the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is in every mask below (0x2ff, 0x281 through 0x2c0, 0x300), so assigning it
            // alone reruns each branch.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags, so bits set on another thread are
        // visible here.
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
        if (BR.viewModel == variableId) {
            setViewModel((KpiRankViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((GalteZoAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KpiRankViewModel ViewModel) {
        // Sets 0x80, which is part of each LiveData mask from 0x281 to 0x2c0, so all seven
        // LiveData are re-read and re-observed from the new view model. Because 0x80 & 0x300 is 0,
        // the adapter stays bound as it is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable GalteZoAdapter Adapter) {
        // 0x100 lies outside 0x2ff, so an adapter-only pass skips the LiveData reads entirely and
        // runs only the 0x300 branch.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order follows the flag bits: 0 is toRecheckCount, 1 rectifiedCount, 2 scrollY,
        // 3 totalCount, 4 toRectifyCount, 5 foundCount and 6 the refresh state. Returning true
        // asks the base class for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToRecheckCount(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 1 :
                return onChangeRectifiedCount(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 2 :
                return onChangeScrollY(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 3 :
                return onChangeTotalCount(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 4 :
                return onChangeToRectifyCount(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 5 :
                return onChangeFoundCount(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 6 :
                return onChangeRefreshStatus(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeToRecheckCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelToRecheckCount, int fieldId) {
        // Only BR._all, the id a LiveData update carries, marks bit 0. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRectifiedCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelRectifiedCount, int fieldId) {
        // Follows the same rule; bit 1 drives the secondButton text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScrollY(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScrollY, int fieldId) {
        // Bit 2 drives the RecyclerView scroll position.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTotalCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTotalCount, int fieldId) {
        // Bit 3 drives tvRefresh, which shows the total count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToRectifyCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelToRectifyCount, int fieldId) {
        // Bit 4 drives the fourthButton text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFoundCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelFoundCount, int fieldId) {
        // Bit 5 drives the firstButton text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRefreshStatus, int fieldId) {
        // Bit 6 drives the refresh state of refreshLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock, so a change that arrives
            // mid-pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copies pin one view model and one adapter for the whole pass, even if a setter
        // runs concurrently.
        KpiRankViewModel viewModel = this.mViewModel;
        GalteZoAdapter adapter = this.mAdapter;
        java.lang.CharSequence viewModelToRecheckCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelRectifiedCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScrollY = null;
        java.lang.CharSequence viewModelRectifiedCountGetValue = null;
        java.lang.CharSequence viewModelTotalCountGetValue = null;
        java.lang.Integer viewModelScrollYGetValue = null;
        java.lang.CharSequence viewModelToRectifyCountGetValue = null;
        java.lang.CharSequence viewModelFoundCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelFoundCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRefreshStatus = null;
        java.lang.Integer viewModelRefreshStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelTotalCount = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelToRectifyCount = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelToRecheckCount = null;



        // 0x2ff excludes only the adapter bit 0x100. For example, when totalCount changes,
        // onChangeTotalCount sets 0x8. Of the read masks only 0x288 shares a bit, so only
        // getTotalCount is re-read and, below, only tvRefresh is set.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each read mask is the LiveData's own bit | 0x80 | 0x200; for toRecheckCount that
            // gives 0x281.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toRecheckCount
                        viewModelToRecheckCount = viewModel.getToRecheckCount();
                    }
                    // Registers even a null LiveData, so a null view model releases the observer
                    // previously held in slot 0. The value then stays null and is passed on to the
                    // view.
                    updateLiveDataRegistration(0, viewModelToRecheckCount);


                    if (viewModelToRecheckCount != null) {
                        // read viewModel.toRecheckCount.getValue()
                        viewModelToRecheckCountGetValue = viewModelToRecheckCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rectifiedCount
                        viewModelRectifiedCount = viewModel.getRectifiedCount();
                    }
                    updateLiveDataRegistration(1, viewModelRectifiedCount);


                    if (viewModelRectifiedCount != null) {
                        // read viewModel.rectifiedCount.getValue()
                        viewModelRectifiedCountGetValue = viewModelRectifiedCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollY
                        viewModelScrollY = viewModel.getScrollY();
                    }
                    updateLiveDataRegistration(2, viewModelScrollY);


                    if (viewModelScrollY != null) {
                        // read viewModel.scrollY.getValue()
                        viewModelScrollYGetValue = viewModelScrollY.getValue();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.getTotalCount();
                    }
                    updateLiveDataRegistration(3, viewModelTotalCount);


                    if (viewModelTotalCount != null) {
                        // read viewModel.totalCount.getValue()
                        viewModelTotalCountGetValue = viewModelTotalCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toRectifyCount
                        viewModelToRectifyCount = viewModel.getToRectifyCount();
                    }
                    updateLiveDataRegistration(4, viewModelToRectifyCount);


                    if (viewModelToRectifyCount != null) {
                        // read viewModel.toRectifyCount.getValue()
                        viewModelToRectifyCountGetValue = viewModelToRectifyCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.foundCount
                        viewModelFoundCount = viewModel.getFoundCount();
                    }
                    updateLiveDataRegistration(5, viewModelFoundCount);


                    if (viewModelFoundCount != null) {
                        // read viewModel.foundCount.getValue()
                        viewModelFoundCountGetValue = viewModelFoundCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    // Slot 6 observes getRefreshState(), whose value bindRefreshStatus receives
                    // below.
                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.getRefreshState();
                    }
                    updateLiveDataRegistration(6, viewModelRefreshStatus);


                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.getValue()
                        viewModelRefreshStatusGetValue = viewModelRefreshStatus.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            BindingAdaptersKt.bindBackPress(this.toolbar, true);
            // Both calls sit under 0x200 only, so the back-press handler and the 0.5f decoration
            // are applied on full invalidation and never on data or view model changes.
            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        // bindListViewModel takes the whole view model, so it reruns on a view model swap (0x80)
        // or a full invalidation.
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 1

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // api target 1

            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelRefreshStatusGetValue);
        }
        // The scroll position is bound before the adapter when both are dirty in the same pass.
        if ((dirtyFlags & 0x284L) != 0) {
            // api target 1

            BindingAdaptersKt.bindRvScrollY(this.recyclerView, viewModelScrollYGetValue);
        }
        // 0x300 is the adapter bit plus full invalidation; a view model change alone leaves the
        // adapter bound as it is.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
        // Each count LiveData feeds exactly one text view: rectifiedCount goes to secondButton,
        // foundCount to firstButton, toRecheckCount to thirdButton, toRectifyCount to fourthButton
        // and totalCount to tvRefresh. A null value, as with a null view model, is passed straight
        // to setText.
        if ((dirtyFlags & 0x282L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, viewModelRectifiedCountGetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, viewModelFoundCountGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, viewModelToRecheckCountGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthButton, viewModelToRectifyCountGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefresh, viewModelTotalCountGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.toRecheckCount
        flag 1 (0x2L): viewModel.rectifiedCount
        flag 2 (0x4L): viewModel.scrollY
        flag 3 (0x8L): viewModel.totalCount
        flag 4 (0x10L): viewModel.toRectifyCount
        flag 5 (0x20L): viewModel.foundCount
        flag 6 (0x40L): viewModel.refreshStatus
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): adapter
        flag 9 (0x200L): null
    flag mapping end*/
}
