/*
 * Connects five LiveData values of a batch view model and a list adapter to a toolbar, two text
 * views, a refresh layout and a recycler view. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears all bits at once,
 * re-reads only the sources whose bits are set, and applies only the matching view updates. Every
 * method here that touches mDirtyFlags does so under the instance lock, so a bit set during a pass
 * is kept for the next one.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.syrato.BR;
import com.cyvodex.module.syrato.R;

/**
 * Binds a CyteRexBatchViewModel's LiveData and a CommonStatAdapter to the stat list views.
 * Each bit of mDirtyFlags marks one input to refresh, as listed in the flag mapping at the end.
 */
public class StatListBinding extends CommonStatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings places the views found through this table at indexes 8 and 9 of the bindings
        // array, while indexes 0 to 7 come from views tagged in the layout; that is why the array
        // size passed below is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.conditionView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final com.cyvodex.app.base.view.NiceToolBar toolBar;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView statusText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // dirty flags, see the flag mapping at the end of the class
    public long mDirtyFlags = 0xffffffffffffffffL;

    public StatListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public StatListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of LiveData slots, matching registration indexes 0 to 4 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.cyvodex.app.base.view.ConditionView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been found, since mapBindings located the view
        // through it.
        this.containerLayout.setTag(null);
        this.linearRoot.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        this.statusText = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[4];
        this.statusText.setTag(null);
        this.toolBar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        // invalidateAll must come after every view field is assigned, because the pass it
        // schedules writes to those views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so this one bit re-reads all
                // five LiveData values and reapplies every view update. Assigning instead of
                // OR-ing drops other pending bits, which is harmless because 0x80 already covers
                // them.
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
        // Returns false for ids other than viewModel and adapter, so a caller setting variables
        // generically can tell this layout does not use them; a value of the wrong type for a
        // known id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.inspection.batch2.CyteRexBatchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.cyvodex.module.syrato.list.common.CommonStatAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.inspection.batch2.CyteRexBatchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every LiveData mask (0xa1 to 0xb0) and of 0xa0, so a new view
            // model re-reads all five sources, moves the observers to them and rebinds the refresh
            // layout. It is not in 0xc0, so the adapter is left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.cyvodex.module.syrato.list.common.CommonStatAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x40 lies outside 0xbf, so an adapter change skips every LiveData read, and only
            // the 0xc0 block runs, rebinding just the recycler view's adapter.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 holds the LiveData
        // from getTitle(), 1 from getStateText(), 2 from getSubtitle(), 3 from getRefreshState()
        // and 4 from getHint(). Returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeObservableText((app.livedata.TrackedLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDetailText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> LabelObj, int fieldId) {
        // LiveData reports a change as BR._all, so only that id sets the bit; any other id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservableText(app.livedata.TrackedLiveData<java.lang.String> ObservableObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> TitleObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> DetailTextObj, int fieldId) {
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
            // Copying and zeroing the flags in one locked step means a change arriving during this
            // pass sets a fresh bit and gets its own pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGetValue = null;
        app.livedata.TrackedLiveData<java.lang.String> viewModelObservableText = null;
        java.lang.String viewModelObservableTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTitle = null;
        java.lang.CharSequence viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRefreshState = null;
        java.lang.Integer viewModelRefreshStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelDetailText = null;
        java.lang.CharSequence viewModelDetailTextGetValue = null;
        app.inspection.batch2.CyteRexBatchViewModel viewModel = this.mViewModel;
        com.cyvodex.module.syrato.list.common.CommonStatAdapter adapter = this.mAdapter;

        // 0xbf is every bit except the adapter's 0x40. On an adapter-only change the locals stay
        // null, but each view update below uses the same mask as its read, so no null is applied
        // in a value's place.
        if ((dirtyFlags & 0xbfL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getTitle();
                    }
                    // Runs even when viewModel is null: registering null in slot 0 drops the
                    // observer on any earlier LiveData, and the value stays null for the view
                    // update.
                    updateLiveDataRegistration(0, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.getValue()
                        viewModelLabelGetValue = viewModelLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableText
                        viewModelObservableText = viewModel.getStateText();
                    }
                    updateLiveDataRegistration(1, viewModelObservableText);


                    if (viewModelObservableText != null) {
                        // read viewModel.observableText.getValue()
                        viewModelObservableTextGetValue = viewModelObservableText.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // Example: the refresh-state LiveData emits, and onChangeCount sets 0x8. Here 0x8 &
            // 0xbf and 0x8 & 0xa8 are non-zero, while 0x8 & 0xa1, 0xa2, 0xa4 and 0xb0 are zero, so
            // only this source is re-read and only bindRefreshStatus runs below.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshState
                        viewModelRefreshState = viewModel.getRefreshState();
                    }
                    updateLiveDataRegistration(3, viewModelRefreshState);


                    if (viewModelRefreshState != null) {
                        // read viewModel.refreshState.getValue()
                        viewModelRefreshStateGetValue = viewModelRefreshState.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailText
                        viewModelDetailText = viewModel.getHint();
                    }
                    updateLiveDataRegistration(4, viewModelDetailText);


                    if (viewModelDetailText != null) {
                        // read viewModel.detailText.getValue()
                        viewModelDetailTextGetValue = viewModelDetailText.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0xa2L) != 0) {

            app.binding.BindingAdaptersKt.bindCanVisibleContent(this.linearRoot, viewModelObservableTextGetValue);
            app.binding.BindingAdaptersKt.bindCanVisibleContent(this.divider, viewModelObservableTextGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            app.binding.BindingAdaptersKt.bindTitle(this.toolBar, viewModelLabelGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Of the methods here, only invalidateAll sets bit 0x80, so back-press handling and
            // the list decoration are applied on a full invalidate, not on each data change.
            app.binding.BindingAdaptersKt.bindBackPress(this.toolBar, true);
            app.binding.BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelDetailTextGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Mask 0xa0 has no LiveData bit, so the refresh layout receives the view model itself
            // only when the model is replaced or on a full invalidate.
            app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            app.binding.BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelRefreshStateGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Runs when the adapter changes (0x40) or on a full invalidate (0x80), handing over
            // the adapter as set, null included.
            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
    }
/* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.observableText
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.refreshState
        flag 4 (0x10L): viewModel.detailText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): adapter
        flag 7 (0x80L): null
    flag mapping end*/
}
