/*
 * Fills a risk statistics screen from a drabevio CyteRexBatchViewModel and a RiskDrabeVioAdapter.
 * It covers a toolbar with back handling, a title, a region name, and content that shows or hides
 * with a state text. It also covers a SmartRefreshLayout tied to the model and its refresh state,
 * and a RecyclerView with decoration, scroll position and adapter. setItem and setAdapter raise
 * their bits and request a rebind, and LiveData changes arrive through onFieldChange.
 * executeBindings re-reads the five model LiveData values only when their own bit, the model bit
 * or the full-refresh bit is set.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.drabevio.nav.CyteRexBatchViewModel;
import app.livedata.TrackedLiveData;

import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.firesafety.R;
import com.cyvodex.module.firesafety.list.risk.place.stat.RiskDrabeVioAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.cyvodex.ui.shapeview.ShapeTextView;

/**
 * Binds the risk place statistics layout to a drabevio CyteRexBatchViewModel and a RiskDrabeVioAdapter.
 * Each observed value or variable owns one bit of mDirtyFlags, as listed in the flag mapping at
 * the end. executeBindings only touches views whose bits are set.
 */
public class RiskDrabeVioBindingImpl extends RiskDrabeVioBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The close icon and the ConditionView are found by id into slots 8 and 9 of the 10-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.conditionView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final NiceToolBar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ShapeTextView tvRegionName;
    @NonNull
    public final View tvRegionNum;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public RiskDrabeVioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the ten views into one array before the main constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RiskDrabeVioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the five LiveData slots 0 to 4. The other views are cast into this class's own
        // fields below.
        super(bindingComponent, root, 5
            , (com.cyvodex.app.base.view.ConditionView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears each bound view's lookup tag after the array has been read.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.tvRegionName = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[4];
        this.tvRegionName.setTag(null);
        this.tvRegionNum = (android.view.View) bindings[5];
        this.tvRegionNum.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with a full pass so the toolbar and the decoration, which bind only under bit
        // 0x80, get set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone reaches every branch that reads the model, as well as the toolbar
                // and decoration setup, because each of those masks includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts BR.item and BR.adapter. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CyteRexBatchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RiskDrabeVioAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CyteRexBatchViewModel ViewModel) {
        // Bit 0x20 is in every model read mask. A new item, null included, re-reads and
        // re-registers all five LiveData values and rebinds the refresh layout.
        this.mItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RiskDrabeVioAdapter Adapter) {
        // Bit 0x40 lies outside 0xbf, so a new adapter alone causes no model reads and only
        // bindRecyclerAdapter runs.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slot ids from updateLiveDataRegistration: 0 scroll position, 1
        // state text, 2 nickname, 3 refresh state, 4 summary. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveText((app.livedata.TrackedLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelLiveCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLiveMessage((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLiveLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLiveLevel, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true makes the caller
        // schedule a rebind. The four handlers below do the same with bits 0x2 to 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The state text on bit 0x2 drives the visibility of two views at once.
     */
    public final boolean onChangeViewModelLiveText(app.livedata.TrackedLiveData<java.lang.String> ViewModelLiveText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLiveTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLiveTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLiveCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLiveCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLiveMessage(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLiveMessage, int fieldId) {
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
        // Snapshot and clear under the lock, so updates arriving during this pass set new bits and
        // cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLiveTextGet = null;
        TrackedLiveData<java.lang.String> viewModelLiveText1 = null;
        java.lang.Integer viewModelLiveLevel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLiveLevel1 = null;
        // The adapter and the model are each read once, so the whole pass uses one of each.
        RiskDrabeVioAdapter adapter = mAdapter;
        java.lang.CharSequence viewModelLiveTitleGet = null;
        java.lang.Integer viewModelLiveRefreshStateGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLiveTitle1 = null;
        CyteRexBatchViewModel viewModel = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLiveRefreshState1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLiveMessage1 = null;
        java.lang.CharSequence viewModelLiveMessageGet = null;

        // 0xbf is every bit except the adapter's 0x40.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: after a scroll change, dirtyFlags is 0x1. That passes 0xa1, but 0x1 & 0xa2
            // is 0, so only the scroll value is re-read.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveLevel
                        viewModelLiveLevel1 = viewModel.getScrollY();
                    }
                    // A null LiveData here drops the observer that an earlier model left in slot
                    // 0.
                    updateLiveDataRegistration(0, viewModelLiveLevel1);


                    if (viewModelLiveLevel1 != null) {
                        // read viewModel.liveLevel.getValue()
                        viewModelLiveLevel = viewModelLiveLevel1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveText
                        viewModelLiveText1 = viewModel.getStateText();
                    }
                    // TrackedLiveData is registered like the MutableLiveData slots, so its changes
                    // arrive as onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelLiveText1);


                    if (viewModelLiveText1 != null) {
                        // read viewModel.liveText.getValue()
                        viewModelLiveTextGet = viewModelLiveText1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveTitle
                        viewModelLiveTitle1 = viewModel.getNicknameLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelLiveTitle1);


                    if (viewModelLiveTitle1 != null) {
                        // read viewModel.liveTitle.getValue()
                        viewModelLiveTitleGet = viewModelLiveTitle1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveRefreshState
                        viewModelLiveRefreshState1 = viewModel.getRefreshState();
                    }
                    updateLiveDataRegistration(3, viewModelLiveRefreshState1);


                    if (viewModelLiveRefreshState1 != null) {
                        // read viewModel.liveRefreshState.getValue()
                        viewModelLiveRefreshStateGet = viewModelLiveRefreshState1.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveMessage
                        viewModelLiveMessage1 = viewModel.getSummaryLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelLiveMessage1);


                    if (viewModelLiveMessage1 != null) {
                        // read viewModel.liveMessage.getValue()
                        viewModelLiveMessageGet = viewModelLiveMessage1.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0xa2L) != 0) {

            // One state string drives both contentLayout and tvRegionNum, so the two always get
            // the same input. With no model, both receive null.
            BindingAdaptersKt.bindCanVisibleContent(this.contentLayout, viewModelLiveTextGet);
            BindingAdaptersKt.bindCanVisibleContent(this.tvRegionNum, viewModelLiveTextGet);
        }
        // Runs only on a full pass (bit 0x80). Toolbar back handling and the decoration are
        // applied at construction or after invalidateAll, not on data changes.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdaptersKt.bindBackPress(this.toolbar, true);
            app.binding.BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // titleView shows the summary text, and tvRegionName shows the nickname text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelLiveMessageGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegionName, viewModelLiveTitleGet);
        }
        // 0xa0 means a new model or a full pass. The refresh layout receives the model itself,
        // null included, before any refresh state in the same pass.
        if ((dirtyFlags & 0xa0L) != 0) {

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The refresh state is null when the model, its LiveData or its value is missing.
            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelLiveRefreshStateGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The scroll position is pushed on each change of its LiveData, and null passes
            // through when it is unset.
            BindingAdaptersKt.bindRvScrollY(this.recyclerView, viewModelLiveLevel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // 0xc0 means a new adapter or a full pass. The third argument is always null here.
            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveLevel
        flag 1 (0x2L): viewModel.liveText
        flag 2 (0x4L): viewModel.liveTitle
        flag 3 (0x8L): viewModel.liveRefreshState
        flag 4 (0x10L): viewModel.liveMessage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): adapter
        flag 7 (0x80L): all
    flag mapping end*/
}
