/*
 * Binds a list screen's views to a batch-progress view model and a not-check adapter, using a bit
 * set of dirty flags. Setters and LiveData change callbacks only raise bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes only the affected values into views through the shared binding adapters. Five LiveData
 * values from the view model are observed in slots 0 to 4, and each slot n raises bit 1 << n.
 * invalidateAll, called once at the end of construction, raises bit 0x80, which makes every
 * section of executeBindings run.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;

import com.cyvodex.module.firesafety.R;

/**
 * Adds the toolbar, summary text, submit button, overlay, refresh layout and recycler view to the
 * condition view, close icon and list container that the parent class receives.
 */
public class NotCheckFragmentBinding extends NotCheckListBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are found by id: the close icon goes to slot 8 and the condition
     * view to slot 9, just above the tagged views in slots 0 to 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.conditionView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.cyvodex.app.base.view.NiceToolBar toolbar;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView submitButton;
    @NonNull
    public final View overlayView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Collects the views into a ten-slot array (tagged slots 0 to 7 plus the two id-mapped slots)
     * and hands it to the main constructor.
     */
    public NotCheckFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so a slot holding a different view type fails with
     * ClassCastException. The 5 passed up is the number of LiveData observer slots that
     * executeBindings uses through updateLiveDataRegistration.
     */
    public NotCheckFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.cyvodex.app.base.view.ConditionView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Each tagged view has its tag cleared once it is stored in a field; the id-mapped close
        // icon and condition view are left untouched.
        this.listContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[3];
        this.summaryText.setTag(null);
        this.submitButton = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[4];
        this.submitButton.setTag(null);
        this.overlayView = (View) bindings[5];
        this.overlayView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from that view.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is requested; it replaces the
        // all-ones start value of mDirtyFlags with 0x80 alone.
        invalidateAll();
    }

    /**
     * One bit is enough to refresh everything, because every mask tested in executeBindings
     * includes 0x80; for example 0x80 & 0xa1 = 0x80, which is non-zero. Assigning rather than
     * OR-ing also discards any bits already pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one raised by a LiveData change that has not yet
     * been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if one of the variables has been set. If so, the UI might need to be updated.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel and BR.adapter are handled; any other id stores nothing and returns
        // false. A value of the wrong type for a handled id throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setNotCheckViewModel((app.firesafety.cyterex.batch.BatchProgressViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setNotCheckAdapter((com.cyvodex.module.firesafety.list.check.NotCheckAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before bit 0x20 is raised, so the next executeBindings reads the
     * new object. Bit 0x20 is in the masks of all five LiveData sections and of bindListViewModel,
     * so a new or null view model re-reads and re-registers every observed value.
     */
    @Override
    public void setNotCheckViewModel(@Nullable app.firesafety.cyterex.batch.BatchProgressViewModel NotCheckViewModel) {
        this.mNotCheckViewModel = NotCheckViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears only in mask 0xc0, so a new adapter re-runs bindRecyclerAdapter and nothing
     * else.
     */
    @Override
    public void setNotCheckAdapter(@Nullable com.cyvodex.module.firesafety.list.check.NotCheckAdapter NotCheckAdapter) {
        this.mNotCheckAdapter = NotCheckAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Receives the slot number a LiveData was registered under in executeBindings and routes slots
     * 0 to 4 to the handlers below. An unknown slot returns false, reporting no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onStringChanged((app.livedata.TrackedLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onSummaryChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the scroll-Y LiveData, so bit 0x1 re-runs the scroll-Y read and bindRvScrollY.
     * Only a whole-value change (BR._all) marks the binding dirty; any other field id is ignored
     * and returns false.
     */
    public final boolean onListStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the state text; bit 0x2 re-applies it to both the list container and the
     * overlay.
     */
    public final boolean onStringChanged(app.livedata.TrackedLiveData<java.lang.String> TrackedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the LiveData returned by getNickname; bit 0x4 re-sets the submit button text.
     */
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the refresh-state LiveData; bit 0x8 re-runs bindRefreshStatus.
     */
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the summary LiveData; bit 0x10 re-sets the summary text view.
     */
    public final boolean onSummaryChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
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
        // Copying and clearing mDirtyFlags in one locked step means a change that arrives while
        // views are being updated raises a fresh bit and requests another pass, instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start null, so a missing view model or LiveData reaches the binding adapters
        // as a null value.
        java.lang.Integer notCheckViewModelScrollYGetValue = null;
        app.firesafety.cyterex.batch.BatchProgressViewModel NotCheckViewModel = mNotCheckViewModel;
        com.cyvodex.module.firesafety.list.check.NotCheckAdapter NotCheckAdapter = mNotCheckAdapter;
        java.lang.Integer notCheckViewModelRefreshStatusGetValue = null;
        java.lang.CharSequence notCheckViewModelSummaryTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> notCheckViewModelRefreshStatus = null;
        java.lang.CharSequence notCheckViewModelSubmitTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> notCheckViewModelScrollY = null;
        java.lang.String notCheckViewModelVisibleContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> notCheckViewModelSubmitText = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> notCheckViewModelSummaryText = null;
        androidx.lifecycle.LiveData<java.lang.String> notCheckViewModelVisibleContent = null;

        // Mask 0xa1 is bit 0x1 (scroll-Y changed) plus 0x20 (view model replaced) plus 0x80 (full
        // refresh). With a null view model the LiveData stays null, and updateLiveDataRegistration
        // drops whatever observer slot 0 held, so a previous view model stops driving this
        // binding.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (NotCheckViewModel != null) {
                // read notCheckViewModel.scrollY
                notCheckViewModelScrollY = NotCheckViewModel.getScrollY();
            }
            updateLiveDataRegistration(0, notCheckViewModelScrollY);

            if (notCheckViewModelScrollY != null) {
                // read notCheckViewModel.scrollY.value
                notCheckViewModelScrollYGetValue = notCheckViewModelScrollY.getValue();
            }
        }
        // Slot 1 reads getStateText, the value the flag table lists as visibleContent.
        if ((dirtyFlags & 0xa2L) != 0) {
            if (NotCheckViewModel != null) {
                // read notCheckViewModel.visibleContent
                notCheckViewModelVisibleContent = NotCheckViewModel.getStateText();
            }
            updateLiveDataRegistration(1, notCheckViewModelVisibleContent);

            if (notCheckViewModelVisibleContent != null) {
                // read notCheckViewModel.visibleContent.value
                notCheckViewModelVisibleContentGetValue = notCheckViewModelVisibleContent.getValue();
            }
        }
        // Slot 2 reads getNickname, listed as submitText in the flag table; its value becomes the
        // submit button text.
        if ((dirtyFlags & 0xa4L) != 0) {
            if (NotCheckViewModel != null) {
                // read notCheckViewModel.submitText
                notCheckViewModelSubmitText = NotCheckViewModel.getNickname();
            }
            updateLiveDataRegistration(2, notCheckViewModelSubmitText);

            if (notCheckViewModelSubmitText != null) {
                // read notCheckViewModel.submitText.value
                notCheckViewModelSubmitTextGetValue = notCheckViewModelSubmitText.getValue();
            }
        }
        // Mask 0xa8 is 0x8 plus 0x20 plus 0x80; slot 3 supplies the refresh state for the refresh
        // layout.
        if ((dirtyFlags & 0xa8L) != 0) {
            if (NotCheckViewModel != null) {
                // read notCheckViewModel.refreshStatus
                notCheckViewModelRefreshStatus = NotCheckViewModel.getRefreshState();
            }
            updateLiveDataRegistration(3, notCheckViewModelRefreshStatus);

            if (notCheckViewModelRefreshStatus != null) {
                // read notCheckViewModel.refreshStatus.value
                notCheckViewModelRefreshStatusGetValue = notCheckViewModelRefreshStatus.getValue();
            }
        }
        // Mask 0xb0 is 0x10 plus 0x20 plus 0x80; slot 4 supplies the summary text.
        if ((dirtyFlags & 0xb0L) != 0) {
            if (NotCheckViewModel != null) {
                // read notCheckViewModel.summaryText
                notCheckViewModelSummaryText = NotCheckViewModel.getSummary();
            }
            updateLiveDataRegistration(4, notCheckViewModelSummaryText);

            if (notCheckViewModelSummaryText != null) {
                // read notCheckViewModel.summaryText.value
                notCheckViewModelSummaryTextGetValue = notCheckViewModelSummaryText.getValue();
            }
        }
        // The list container and the overlay receive the same state text in the same pass, so they
        // always reflect the same update.
        if ((dirtyFlags & 0xa2L) != 0) {

            BindingAdaptersKt.bindCanVisibleContent(this.listContainer, notCheckViewModelVisibleContentGetValue);
            BindingAdaptersKt.bindCanVisibleContent(this.overlayView, notCheckViewModelVisibleContentGetValue);
        }
        // After construction only invalidateAll raises bit 0x80, so the back-press hook and the
        // decoration are applied once and again only on a later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdaptersKt.bindBackPress(this.toolbar, true);
            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, notCheckViewModelSummaryTextGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, notCheckViewModelSubmitTextGetValue);
        }
        // Mask 0xa0 has no LiveData bit: the view model object itself goes to the refresh layout
        // only when it is replaced or on a full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, NotCheckViewModel);
        }
        // Runs after bindListViewModel in the same pass, so the refresh layout already holds the
        // current view model when its refresh state is applied.
        if ((dirtyFlags & 0xa8L) != 0) {

            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, notCheckViewModelRefreshStatusGetValue);
        }
        // Mask 0xa1 matches the scroll-Y read above, so the recycler view gets the value read in
        // this pass, or null when there is no view model.
        if ((dirtyFlags & 0xa1L) != 0) {

            BindingAdaptersKt.bindRvScrollY(this.recyclerView, notCheckViewModelScrollYGetValue);
        }
        // Mask 0xc0 is 0x40 (adapter replaced) plus 0x80; a null adapter is passed through as is.
        if ((dirtyFlags & 0xc0L) != 0) {

            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, NotCheckAdapter, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notCheckViewModel.scrollY
        flag 1 (0x2L): notCheckViewModel.visibleContent
        flag 2 (0x4L): notCheckViewModel.submitText
        flag 3 (0x8L): notCheckViewModel.refreshStatus
        flag 4 (0x10L): notCheckViewModel.summaryText
        flag 5 (0x20L): notCheckViewModel
        flag 6 (0x40L): notCheckAdapter
        flag 7 (0x80L): null
    flag mapping end*/
}
