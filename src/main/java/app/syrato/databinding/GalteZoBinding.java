/*
 * Holds the views of a layout and, on each rebind, copies five LiveData values of a
 * CyteRexViewModel into them and attaches an adapter to the list. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. The full-rebind bit
 * set by invalidateAll reaches every block, so the constructor's call makes the first pass bind
 * everything. Each LiveData is re-registered in its numbered slot whenever the view model may have
 * changed.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.syrato.BR;
import app.galtezo.nav.CyteRexViewModel;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.R;
import com.cyvodex.module.syrato.list.risk.GalteZoAdapter;

/**
 * Binds a CyteRexViewModel and a GalteZoAdapter to the risk-rank screen. Bits 0 to 4
 * track the five LiveData slots, bit 5 the view model, bit 6 the adapter and bit 7 a full rebind.
 */
public class GalteZoBinding extends GalteZoBaseBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids of views without binding expressions map to fixed slots of the bindings array:
        // iv_close to 8, conditionView to 9 and card_header to 10, the indices the constructor
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.conditionView, 9);
        sViewsWithIds.put(R.id.card_header, 10);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final NiceToolBar toolBar;
    @NonNull
    public final android.widget.LinearLayout linearRoot;

    public GalteZoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 11 views, indexed as the constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public GalteZoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, matching cases 0 to 4 in onFieldChange; the
        // TextViews follow the superclass parameter order, so slot 2 becomes titleView, 3
        // summaryView, 5 valueView and 4 unitView.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.cyvodex.app.base.view.ConditionView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        this.toolBar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then sets the full-rebind
        // bit so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // bit 7 (0x80), so any partial bits already pending are covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still waiting; executeBindings resets the field to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm and BR.adapter are the only ids handled; any other id returns false, and a value
        // of the wrong type throws ClassCastException from the cast.
        if (BR.vm == variableId) {
            setViewModel((CyteRexViewModel) variable);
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
    public void setViewModel(@Nullable CyteRexViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 5 (0x20) makes every LiveData block re-read its source from the new view model
            // and re-register its observer.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own vm property before scheduling the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable GalteZoAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 6 (0x40) only reaches the block that attaches the adapter to the RecyclerView.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler, and the boolean tells the framework whether a
        // rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeValueData((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeUnitData((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeSummaryData((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeCountData((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleData(MutableLiveData<java.lang.CharSequence> TitleData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0 and asks for a rebind; any other field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValueData(MutableLiveData<java.lang.CharSequence> ValueData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUnitData(MutableLiveData<java.lang.CharSequence> UnitData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryData(MutableLiveData<java.lang.CharSequence> SummaryData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountData(MutableLiveData<java.lang.Integer> CountData, int fieldId) {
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
        // Copies and clears the flags inside one lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> summaryLiveData = null;
        java.lang.Integer countData = null;
        java.lang.CharSequence titleData = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> titleLiveData = null;
        java.lang.CharSequence unitData = null;
        java.lang.CharSequence valueData = null;
        app.galtezo.nav.CyteRexViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> valueLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> countLiveData = null;
        java.lang.CharSequence summaryData = null;
        com.cyvodex.module.syrato.list.risk.GalteZoAdapter adapter = mAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> unitLiveData = null;

        // 0xa1 is bit 0 (slot 0), bit 5 (view model) and bit 7 (full rebind). For example, a
        // change in slot 0 alone gives 0x1 & 0xa1 = 0x1, so this block and the titleView update
        // run, while 0x1 & 0xa2 = 0 skips the value block.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    titleLiveData = viewModel.getPlaceTotalText();
                }
                // Called even when the view model is null: passing null drops the previous slot 0
                // observer, and titleView is then given null text.
                updateLiveDataRegistration(0, titleLiveData);


                if (titleLiveData != null) {
                    // read viewModel.title.getValue()
                    titleData = titleLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.valueText
                    valueLiveData = viewModel.getNotPassedText();
                }
                updateLiveDataRegistration(1, valueLiveData);


                if (valueLiveData != null) {
                    // read viewModel.valueText.getValue()
                    valueData = valueLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.unit
                    unitLiveData = viewModel.getRectifyText();
                }
                updateLiveDataRegistration(2, unitLiveData);


                if (unitLiveData != null) {
                    // read viewModel.unit.getValue()
                    unitData = unitLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.summary
                    summaryLiveData = viewModel.getReviewText();
                }
                updateLiveDataRegistration(3, summaryLiveData);


                if (summaryLiveData != null) {
                    // read viewModel.summary.getValue()
                    summaryData = summaryLiveData.getValue();
                }
        }
        // 0xb0 adds bit 4, the slot filled from getRefreshState; its Integer value goes to the
        // refresh layout, not to a TextView.
        if ((dirtyFlags & 0xb0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.count
                    countLiveData = viewModel.getRefreshState();
                }
                updateLiveDataRegistration(4, countLiveData);


                if (countLiveData != null) {
                    // read viewModel.count.getValue()
                    countData = countLiveData.getValue();
                }
        }
        // Only a full rebind reaches this block, so the back-press binding and the decoration call
        // with 0.5f run once per invalidateAll, not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {

            app.binding.BindingAdaptersKt.bindBackPress(this.toolBar, true);
            app.binding.BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // countData is null when the view model, the LiveData or its value is missing, and is
            // passed on unchanged.
            app.binding.BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, countData);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // 0xa0 means the view model was replaced or a full rebind is due; the refresh layout
            // receives the current view model, which may be null.
            app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // 0xc0 is bit 6 (adapter set) or bit 7; the adapter, possibly null, is attached with a
            // null third argument.
            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleData);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, valueData);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, unitData);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summaryData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.valueText
        flag 2 (0x4L): viewModel.unit
        flag 3 (0x8L): viewModel.summary
        flag 4 (0x10L): viewModel.count
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): adapter
        flag 7 (0x80L): null
    flag mapping end*/
}
