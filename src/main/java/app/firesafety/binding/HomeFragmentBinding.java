/*
 * Connects a summary view model's fifteen LiveData values and two button adapters to the home
 * screen's charts, text views, lists, loading frame and toolbar through Android data binding.
 * Setters and LiveData change handlers only set bits in mDirtyFlags under the lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one step, re-reads and re-registers
 * only the LiveData whose own bit or the view-model bit is set, and writes only the matching
 * views. The constructor creates onHeaderClick before calling invalidateAll, because the first
 * full-refresh pass hands that callback, built on this binding's accept, to the loading frame's
 * error click.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.firesafety.BR;

/**
 * Binds a CyteRexSummaryViewModel and two HomeButtonAdapter instances to the home layout,
 * and receives the loading layout's error click through accept. mDirtyFlags keeps one bit per
 * source. Bits 0 to 14 are the view model's LiveData fields, each at the same index as its
 * registration and its onFieldChange case. Bit 15 (0x8000) is the view model, bit 16 (0x10000) the
 * secondary adapter, bit 17 (0x20000) the primary adapter, and bit 18 (0x40000) a full refresh.
 * Every read and write of the flags is made while holding this binding's monitor.
 */
public class HomeFragmentBinding extends HomeBinding implements app.ui.callback.IndexedCallback.IndexCallback {

    /**
     * Null here means mapBindings gets no table of included layouts, so every slot it fills comes
     * from views inside this layout itself.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that carry no binding expression, keyed by view id, with the slot each one
     * takes in the bindings array that mapBindings returns.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 30 sit after slots 0 to 18, which hold the views that have expressions. Each
        // slot number must match the index the second constructor casts, or a cast there fails;
        // for example, conditionView goes to slot 19 and is read back as the ConditionView
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        // The highest slot put here is 30, which is why the first constructor asks mapBindings for
        // 31 slots.
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.conditionView, 19);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.refreshLayout, 20);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.nestedScrollView, 21);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.tv_title, 22);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.view_click_checked, 23);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.tv_checked_label, 24);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.line, 25);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.view_click_not_checked, 26);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.tv_not_check_label, 27);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.view_click_place, 28);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.tv_count_label, 29);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.tv_risk_label, 30);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Taken from slot 1. It receives the primary adapter whenever bit 17 or the full-refresh bit
     * is set.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Taken from slot 2. It receives the secondary adapter whenever bit 16 or the full-refresh bit
     * is set.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView checkedRecyclerView;
    /**
     * Taken from slot 3. Back-press handling is bound to it only on a full refresh, with the fixed
     * value true.
     */
    @NonNull
    public final com.cyvodex.app.base.view.NiceToolBar toolBar;
    /**
     * Built in the constructor from this binding with source id 1, and given to the loading frame
     * only during a full refresh. This binding supplies accept for it, and accept does not read
     * its sourceId argument.
     */
    @Nullable
    public final kotlin.jvm.functions.Function0 onHeaderClick;
    // dirty flag
    public long mDirtyFlags = -1L;

    @java.lang.Override
    public boolean hasPendingBindings() {
        // The check runs under the same monitor as every write, so it sees bits set by setters or
        // LiveData handlers on other threads. A nonzero value means executeBindings still has
        // views to update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized(this) {
            // 262144 is 0x40000, bit 18. It replaces the flags instead of OR-ing into them, and
            // nothing is lost by that, because every mask tested in executeBindings includes bit
            // 18, so all views and all fifteen LiveData registrations are refreshed.
            mDirtyFlags = 262144;
        }
        // The rebind request is made after the lock is released, so the scheduled pass can take
        // the monitor itself without waiting on this call.
        requestRebind();
    }

    public HomeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 31 slots, indices 0 to 30, filled from the root view,
        // and the second constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable fields, ids 0 to 14. It must agree with the indices
        // passed to updateLiveDataRegistration and with the cases in onFieldChange. Slots 17 and
        // 18 become the two combined charts, slots 5 and 14 the two pie charts, and slot 4 the
        // loading frame.
        super(bindingComponent, root, 15
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[17]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[18]
            , (com.cyvodex.app.base.view.ConditionView) bindings[19]
            , (android.view.View) bindings[25]
            , (net.cyvodex.ui.loadingview.LoadingFrameLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (com.github.mikephil.charting.charts.PieChart) bindings[14]
            , (com.github.mikephil.charting.charts.PieChart) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            );
        // Clears the tags that mapBindings used to find the views carrying expressions, so those
        // tag values don't stay on views that this binding now holds directly.
        this.chartPrimary.setTag(null);
        this.chartSecondary.setTag(null);
        this.loadingLayout.setTag(null);
        // Slot 0 is the layout's root coordinator; it holds no binding values and only has its tag
        // cleared.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.checkedRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.checkedRecyclerView.setTag(null);
        this.toolBar = (com.cyvodex.app.base.view.NiceToolBar) bindings[3];
        this.toolBar.setTag(null);
        this.pieChartPrimary.setTag(null);
        this.pieChartSecondary.setTag(null);
        this.tvTotal.setTag(null);
        this.tvCount.setTag(null);
        this.tvAmount.setTag(null);
        this.tvStatus.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTime.setTag(null);
        this.tvBadge.setTag(null);
        this.tvTip.setTag(null);
        this.tvNote.setTag(null);
        // Links the root view to this binding, so the binding can later be found from the inflated
        // view.
        setRootTag(root);
        // listeners
        onHeaderClick = new app.ui.callback.IndexedCallback(this, 1);
        // Sets the full-refresh bit and requests the first pass, so the views are populated even
        // if no variable is ever set.
        invalidateAll();
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for any id this layout
     * does not declare, so the caller can tell the variable was not used. A value of the wrong
     * type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.firesafety.binding2.CyteRexSummaryViewModel) variable);
        }
        else if (BR.secondaryButtonAdapter == variableId) {
            setSecondaryAdapter((com.cyvodex.module.firesafety.home.HomeButtonAdapter) variable);
        }
        else if (BR.primaryButtonAdapter == variableId) {
            setPrimaryAdapter((com.cyvodex.module.firesafety.home.HomeButtonAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.firesafety.binding2.CyteRexSummaryViewModel viewModel) {
        // The field is written before the bit is set, so a pass that sees bit 15 also sees this
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 15 is part of every LiveData mask in executeBindings, so a new model, null
            // included, makes the next pass re-read and re-register all fifteen LiveData. With
            // null, each registration is cleared and each view receives null.
            mDirtyFlags |= 0x8000L;
        }
        // ViewDataBinding is observable, so listeners on this binding learn that the viewModel
        // property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSecondaryAdapter(@Nullable com.cyvodex.module.firesafety.home.HomeButtonAdapter SecondaryAdapter) {
        // Bit 16 lies outside mask 0x4ffff, so changing only this adapter skips every LiveData
        // read. For example, flags 0x10000 match only the 0x50000 test and rebind
        // checkedRecyclerView alone.
        this.mSecondaryAdapter = SecondaryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.secondaryButtonAdapter);
        super.requestRebind();
    }
    @Override
    public void setPrimaryAdapter(@Nullable com.cyvodex.module.firesafety.home.HomeButtonAdapter PrimaryAdapter) {
        // Bit 17 matches only the 0x60000 test, so the next pass rebinds just recyclerView with
        // this adapter and reads no LiveData.
        this.mPrimaryAdapter = PrimaryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.primaryButtonAdapter);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings gave to updateLiveDataRegistration, and each
     * case calls the handler that sets the bit with that same index. Returning true makes the base
     * class request a rebind. An id outside 0 to 14 returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 4 :
                return onValueTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onSummaryChanged((androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData>) object, fieldId);
            case 6 :
                return onFooterChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onCountStateChanged((androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData>) object, fieldId);
            case 7 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.CombinedData>) object, fieldId);
            case 3 :
                return onLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 0 :
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onCheckedLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 12 :
                return onTitleLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onExtraChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 13 :
                return onLevelChanged((androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.CombinedData>) object, fieldId);
            case 10 :
                return onTagTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onDetailChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles field 4, the LiveData from getRectifiedCountText, whose value goes to tvDesc. Only
     * BR._all, which signals a whole-value change, sets bit 4 and returns true; any other fieldId
     * is ignored.
     */
    public final boolean onValueTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRectifiedCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 9, the PieData from getInspectedChart, whose value goes to pieChartSecondary.
     * Only BR._all sets bit 9 and asks for a rebind.
     */
    public final boolean onSummaryChanged(androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData> viewModelInspectedChart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 6, the LiveData from getToRecheckCountText, whose value goes to tvTip. Bit 6
     * (0x40) is set only for BR._all.
     */
    public final boolean onFooterChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelToRecheckCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 2, the PieData from getProblemChart, whose value goes to pieChartPrimary. Bit
     * 2 (0x4) is set only for BR._all.
     */
    public final boolean onCountStateChanged(androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData> viewModelProblemChart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 7, the CombinedData from getInspectedChartState, whose value goes to
     * chartSecondary. Bit 7 (0x80) is set only for BR._all.
     */
    public final boolean onStatusChanged(androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.CombinedData> viewModelInspectedChartState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 3, the LiveData from getRemainingCountText, whose value goes to tvName. Bit 3
     * (0x8) is set only for BR._all.
     */
    public final boolean onLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRemainingCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 0, the LiveData from getInspectedPercentText, whose value goes to tvTotal. Bit
     * 0 (0x1) is set only for BR._all.
     */
    public final boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInspectedPercentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 5, the LiveData from getInspectedCountText, whose value goes to tvCount. Bit 5
     * (0x20) is set only for BR._all.
     */
    public final boolean onCheckedLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInspectedCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 12, the LiveData from getProblemPlaceCountText, whose value goes to tvBadge.
     * Bit 12 (0x1000) is set only for BR._all.
     */
    public final boolean onTitleLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelProblemPlaceCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 1, the String LiveData from getStatus, whose value drives the loading frame's
     * state. Bit 1 (0x2) is set only for BR._all.
     */
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 14, the LiveData from getToRectifyCountText, whose value goes to tvNote. Bit
     * 14 (0x4000) is set only for BR._all.
     */
    public final boolean onExtraChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelToRectifyCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 13, the CombinedData from getRemainingChartState, whose value goes to
     * chartPrimary. Bit 13 (0x2000) is set only for BR._all.
     */
    public final boolean onLevelChanged(androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.CombinedData> viewModelRemainingChartState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 10, the LiveData from getTotalCountText, whose value goes to tvAmount. Bit 10
     * (0x400) is set only for BR._all.
     */
    public final boolean onTagTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTotalCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 11, the LiveData from getRemainingPercentText, whose value goes to tvStatus.
     * Bit 11 (0x800) is set only for BR._all.
     */
    public final boolean onDetailChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRemainingPercentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 8, the LiveData from getHiddenDangerCountText, whose value goes to tvTime. Bit
     * 8 (0x100) is set only for BR._all.
     */
    public final boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelHiddenDangerCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads and re-registers each LiveData whose mask matches; the
     * second writes each view whose mask matches. A read block and the write that uses its value
     * test the same mask, so a local left null by a skipped read is never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // during the pass sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are copied to locals after the lock, so every block in this pass
        // works with one consistent set of references, even if a setter runs meanwhile.
        com.cyvodex.module.firesafety.home.HomeButtonAdapter secondaryAdapter = mSecondaryAdapter;
        app.firesafety.binding2.CyteRexSummaryViewModel viewModel = this.mViewModel;
        com.cyvodex.module.firesafety.home.HomeButtonAdapter primaryAdapter = mPrimaryAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInspectedPercentText1 = null;
        java.lang.CharSequence viewModelInspectedPercentTextGetValue = null;
        java.lang.CharSequence viewModelInspectedPercentTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGet = null;
        androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData> viewModelProblemChart = null;
        com.github.mikephil.charting.data.PieData viewModelProblemChartGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRemainingCountText1 = null;
        java.lang.CharSequence viewModelRemainingCountTextGetValue = null;
        java.lang.CharSequence viewModelRemainingCountTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRectifiedCountText1 = null;
        java.lang.CharSequence viewModelRectifiedCountTextGetValue = null;
        java.lang.CharSequence viewModelRectifiedCountTextGet1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInspectedCountText = null;
        java.lang.CharSequence viewModelInspectedCountTextGetValue = null;
        java.lang.CharSequence viewModelInspectedCountTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelToRecheckCountText = null;
        java.lang.CharSequence viewModelToRecheckCountTextGetValue = null;
        java.lang.CharSequence viewModelToRecheckCountTextGet = null;
        androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.CombinedData> viewModelInspectedChartState = null;
        com.github.mikephil.charting.data.CombinedData viewModelInspectedChartStateGetValue = null;
        com.github.mikephil.charting.data.CombinedData viewModelInspectedChartStateGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelHiddenDangerCountText = null;
        java.lang.CharSequence viewModelHiddenDangerCountTextGetValue = null;
        java.lang.CharSequence viewModelHiddenDangerCountTextGet = null;
        androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData> viewModelInspectedChart = null;
        com.github.mikephil.charting.data.PieData viewModelInspectedChartGetValue = null;
        com.github.mikephil.charting.data.PieData viewModelInspectedChartGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTotalCountText = null;
        java.lang.CharSequence viewModelTotalCountTextGetValue = null;
        java.lang.CharSequence viewModelTotalCountTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRemainingPercentText = null;
        java.lang.CharSequence viewModelRemainingPercentTextGetValue = null;
        java.lang.CharSequence viewModelRemainingPercentTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelProblemPlaceCountText1 = null;
        java.lang.CharSequence viewModelProblemPlaceCountTextGetValue = null;
        java.lang.CharSequence viewModelProblemPlaceCountTextGet = null;
        androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.CombinedData> viewModelRemainingChartState = null;
        com.github.mikephil.charting.data.CombinedData viewModelRemainingChartStateGetValue = null;
        com.github.mikephil.charting.data.CombinedData viewModelRemainingChartStateGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelToRectifyCountText1 = null;
        java.lang.CharSequence viewModelToRectifyCountTextGetValue1 = null;
        java.lang.CharSequence viewModelToRectifyCountTextGet1 = null;

        // 0x4ffff covers bits 0 to 15 plus bit 18. A pass caused only by an adapter, bit 16 or 17,
        // therefore skips all view-model reads.
        if ((dirtyFlags & 0x4ffffL) != 0) {


            // Each mask is the field's own bit plus bit 15 (view model) plus bit 18 (full
            // refresh). For example, 0x48001 matches a change in field 0, a new view model, or
            // invalidateAll.
            if ((dirtyFlags & 0x48001L) != 0) {



                // With no view model the getter is skipped, and the LiveData local stays null.
                if (viewModel != null) {
                    // read viewModel.inspectedPercentText
                    viewModelInspectedPercentText1 = viewModel.getInspectedPercentText();
                }

                // Runs even when the LiveData is null. This moves the observer at index 0 to the
                // current LiveData, or drops it, so a replaced view model's old LiveData no longer
                // marks this binding dirty.
                updateLiveDataRegistration(0, viewModelInspectedPercentText1);


                // getValue may itself return null before anything has been posted, and the text
                // view then receives null.
                if (viewModelInspectedPercentText1 != null) {
                    // read viewModel.inspectedPercentText.getValue()
                    viewModelInspectedPercentTextGetValue = viewModelInspectedPercentText1.getValue();
                }

                viewModelInspectedPercentTextGet = viewModelInspectedPercentTextGetValue;
            }
            if ((dirtyFlags & 0x48002L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }

                // Index 1 is the only registration typed as String; its value goes to the loading
                // frame's status binding and not to a text view.
                updateLiveDataRegistration(1, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGet = viewModelStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x48004L) != 0) {



                if (viewModel != null) {
                    // read viewModel.problemChart
                    viewModelProblemChart = viewModel.getProblemChart();
                }

                // Index 2 holds PieData instead of text, so its value feeds pieChartPrimary
                // through the module's own adapter.
                updateLiveDataRegistration(2, viewModelProblemChart);


                if (viewModelProblemChart != null) {
                    // read viewModel.problemChart.getValue()
                    viewModelProblemChartGet = viewModelProblemChart.getValue();
                }
            }
            if ((dirtyFlags & 0x48008L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remainingCountText
                    viewModelRemainingCountText1 = viewModel.getRemainingCountText();
                }

                updateLiveDataRegistration(3, viewModelRemainingCountText1);


                if (viewModelRemainingCountText1 != null) {
                    // read viewModel.remainingCountText.getValue()
                    viewModelRemainingCountTextGetValue = viewModelRemainingCountText1.getValue();
                }

                viewModelRemainingCountTextGet = viewModelRemainingCountTextGetValue;
            }
            if ((dirtyFlags & 0x48010L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rectifiedCountText
                    viewModelRectifiedCountText1 = viewModel.getRectifiedCountText();
                }

                updateLiveDataRegistration(4, viewModelRectifiedCountText1);


                if (viewModelRectifiedCountText1 != null) {
                    // read viewModel.rectifiedCountText.getValue()
                    viewModelRectifiedCountTextGetValue = viewModelRectifiedCountText1.getValue();
                }

                viewModelRectifiedCountTextGet1 = viewModelRectifiedCountTextGetValue;
            }
            if ((dirtyFlags & 0x48020L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inspectedCountText
                    viewModelInspectedCountText = viewModel.getInspectedCountText();
                }

                updateLiveDataRegistration(5, viewModelInspectedCountText);


                if (viewModelInspectedCountText != null) {
                    // read viewModel.inspectedCountText.getValue()
                    viewModelInspectedCountTextGetValue = viewModelInspectedCountText.getValue();
                }

                viewModelInspectedCountTextGet = viewModelInspectedCountTextGetValue;
            }
            if ((dirtyFlags & 0x48040L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toRecheckCountText
                    viewModelToRecheckCountText = viewModel.getToRecheckCountText();
                }

                updateLiveDataRegistration(6, viewModelToRecheckCountText);


                if (viewModelToRecheckCountText != null) {
                    // read viewModel.toRecheckCountText.getValue()
                    viewModelToRecheckCountTextGetValue = viewModelToRecheckCountText.getValue();
                }

                viewModelToRecheckCountTextGet = viewModelToRecheckCountTextGetValue;
            }
            if ((dirtyFlags & 0x48080L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inspectedChartState
                    viewModelInspectedChartState = viewModel.getInspectedChartState();
                }

                // Index 7 holds CombinedData, which is later drawn on chartSecondary.
                updateLiveDataRegistration(7, viewModelInspectedChartState);


                if (viewModelInspectedChartState != null) {
                    // read viewModel.inspectedChartState.getValue()
                    viewModelInspectedChartStateGetValue = viewModelInspectedChartState.getValue();
                }

                viewModelInspectedChartStateGet = viewModelInspectedChartStateGetValue;
            }
            if ((dirtyFlags & 0x48100L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hiddenDangerCountText
                    viewModelHiddenDangerCountText = viewModel.getHiddenDangerCountText();
                }

                updateLiveDataRegistration(8, viewModelHiddenDangerCountText);


                if (viewModelHiddenDangerCountText != null) {
                    // read viewModel.hiddenDangerCountText.getValue()
                    viewModelHiddenDangerCountTextGetValue = viewModelHiddenDangerCountText.getValue();
                }

                viewModelHiddenDangerCountTextGet = viewModelHiddenDangerCountTextGetValue;
            }
            if ((dirtyFlags & 0x48200L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inspectedChart
                    viewModelInspectedChart = viewModel.getInspectedChart();
                }

                updateLiveDataRegistration(9, viewModelInspectedChart);


                if (viewModelInspectedChart != null) {
                    // read viewModel.inspectedChart.getValue()
                    viewModelInspectedChartGetValue = viewModelInspectedChart.getValue();
                }

                viewModelInspectedChartGet = viewModelInspectedChartGetValue;
            }
            if ((dirtyFlags & 0x48400L) != 0) {



                if (viewModel != null) {
                    // read viewModel.totalCountText
                    viewModelTotalCountText = viewModel.getTotalCountText();
                }

                updateLiveDataRegistration(10, viewModelTotalCountText);


                if (viewModelTotalCountText != null) {
                    // read viewModel.totalCountText.getValue()
                    viewModelTotalCountTextGetValue = viewModelTotalCountText.getValue();
                }

                viewModelTotalCountTextGet = viewModelTotalCountTextGetValue;
            }
            if ((dirtyFlags & 0x48800L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remainingPercentText
                    viewModelRemainingPercentText = viewModel.getRemainingPercentText();
                }

                updateLiveDataRegistration(11, viewModelRemainingPercentText);


                if (viewModelRemainingPercentText != null) {
                    // read viewModel.remainingPercentText.getValue()
                    viewModelRemainingPercentTextGetValue = viewModelRemainingPercentText.getValue();
                }

                viewModelRemainingPercentTextGet = viewModelRemainingPercentTextGetValue;
            }
            if ((dirtyFlags & 0x49000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.problemPlaceCountText
                    viewModelProblemPlaceCountText1 = viewModel.getProblemPlaceCountText();
                }

                updateLiveDataRegistration(12, viewModelProblemPlaceCountText1);


                if (viewModelProblemPlaceCountText1 != null) {
                    // read viewModel.problemPlaceCountText.getValue()
                    viewModelProblemPlaceCountTextGetValue = viewModelProblemPlaceCountText1.getValue();
                }

                viewModelProblemPlaceCountTextGet = viewModelProblemPlaceCountTextGetValue;
            }
            if ((dirtyFlags & 0x4a000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remainingChartState
                    viewModelRemainingChartState = viewModel.getRemainingChartState();
                }

                // Index 13 holds CombinedData, which is later drawn on chartPrimary; its mask
                // 0x4a000 is bit 13 plus bits 15 and 18.
                updateLiveDataRegistration(13, viewModelRemainingChartState);


                if (viewModelRemainingChartState != null) {
                    // read viewModel.remainingChartState.getValue()
                    viewModelRemainingChartStateGetValue = viewModelRemainingChartState.getValue();
                }

                viewModelRemainingChartStateGet = viewModelRemainingChartStateGetValue;
            }
            if ((dirtyFlags & 0x4c000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toRectifyCountText
                    viewModelToRectifyCountText1 = viewModel.getToRectifyCountText();
                }

                // The last registration uses index 14, the highest of the 15 local fields declared
                // to the base constructor.
                updateLiveDataRegistration(14, viewModelToRectifyCountText1);


                if (viewModelToRectifyCountText1 != null) {
                    // read viewModel.toRectifyCountText.getValue()
                    viewModelToRectifyCountTextGetValue1 = viewModelToRectifyCountText1.getValue();
                }

                viewModelToRectifyCountTextGet1 = viewModelToRectifyCountTextGetValue1;
            }
        }

        // The write phase starts here. Each test reuses its read mask, so a view is touched only
        // when its value was just read.
        if ((dirtyFlags & 0x4a000L) != 0) {

            app.firesafety.binding2.FireSafetyBindingAdapters.bindReorganizationData(this.chartPrimary, viewModelRemainingChartStateGet);
        }
        if ((dirtyFlags & 0x48080L) != 0) {

            app.firesafety.binding2.FireSafetyBindingAdapters.bindScheduleMonthlyData(this.chartSecondary, viewModelInspectedChartStateGet);
        }
        // Runs only on a full refresh, since neither value ever changes: the loading frame's error
        // click gets onHeaderClick, and the toolbar gets back-press handling with true.
        if ((dirtyFlags & 0x40000L) != 0) {

            app.binding.BindingAdaptersKt.bindLoadingFrameErrorClick(this.loadingLayout, onHeaderClick);
            app.binding.BindingAdaptersKt.bindBackPress(this.toolBar, true);
        }
        // A status change alone, flags 0x2, matches this test and the read block for index 1 and
        // no other view tests, so only the loading frame is updated.
        if ((dirtyFlags & 0x48002L) != 0) {

            app.binding.BindingAdaptersKt.bindLoadingStatusFrame(this.loadingLayout, viewModelStatusGet);
        }
        // 0x60000 is bit 17 or bit 18. A null primary adapter is passed through as it is, and the
        // third argument is always null here.
        if ((dirtyFlags & 0x60000L) != 0) {

            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, primaryAdapter, null);
        }
        // 0x50000 is bit 16 or bit 18, so checkedRecyclerView is rebound only when the secondary
        // adapter changes or on a full refresh.
        if ((dirtyFlags & 0x50000L) != 0) {

            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.checkedRecyclerView, secondaryAdapter, null);
        }
        // The pie charts get their PieData through the module's own adapter methods, not through a
        // standard library adapter.
        if ((dirtyFlags & 0x48004L) != 0) {

            app.firesafety.binding2.FireSafetyBindingAdapters.bindRiskPlaceData(this.pieChartPrimary, viewModelProblemChartGet);
        }
        if ((dirtyFlags & 0x48200L) != 0) {

            app.firesafety.binding2.FireSafetyBindingAdapters.bindScheduleData(this.pieChartSecondary, viewModelInspectedChartGet);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals what the view
        // already shows, so a repeated value does no redraw work.
        if ((dirtyFlags & 0x48001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelInspectedPercentTextGet);
        }
        if ((dirtyFlags & 0x48020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelInspectedCountTextGet);
        }
        if ((dirtyFlags & 0x48400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelTotalCountTextGet);
        }
        if ((dirtyFlags & 0x48800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelRemainingPercentTextGet);
        }
        if ((dirtyFlags & 0x48008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelRemainingCountTextGet);
        }
        if ((dirtyFlags & 0x48010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelRectifiedCountTextGet1);
        }
        if ((dirtyFlags & 0x48100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelHiddenDangerCountTextGet);
        }
        if ((dirtyFlags & 0x49000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, viewModelProblemPlaceCountTextGet);
        }
        if ((dirtyFlags & 0x48040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelToRecheckCountTextGet);
        }
        // The last write, for tvNote, uses mask 0x4c000, bit 14 plus bits 15 and 18.
        if ((dirtyFlags & 0x4c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, viewModelToRectifyCountTextGet1);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit accept(int sourceId) {
        // Reads the current view model at call time, so a click made after setViewModel reaches
        // the newer model.
        app.firesafety.binding2.CyteRexSummaryViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When no view model is set, the click does nothing.
        if (viewModelJavaLangObjectNull) {
            // Reloading the summary is expected to post new values to the registered LiveData,
            // which then mark this binding dirty through onFieldChange.
            viewModel.loadSummary();
        }
        // Returns null as the kotlin.Unit result of the callback.
        return null;
    }
}
