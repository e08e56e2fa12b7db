/*
 * Concrete binding for the census detail layout that copies six LiveData values from a
 * PieChartViewModel into five text views and a pie chart, and hands an adapter to the list.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then reads and
 * re-registers only the LiveData whose bits are set and updates only the views they feed. Bit
 * 0x100 stands for a full refresh and is part of every mask, so the invalidateAll call at the end
 * of construction makes the first pass bind everything.
 */
package app.census.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.census.BR;

public class CensusDetailBindingImpl extends CensusDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the two entries map views that have ids but no binding
        // expressions to slots 9 and 10 of the array built by mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.cyvodex.module.census.R.id.cl_region, 9);
        sViewsWithIds.put(net.cyvodex.module.census.R.id.view_point, 10);
    }
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView mboundView4;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView mboundView5;
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated view tree into an 11-slot array: slots 0 to 8 come from views
     * tagged for binding, and slots 9 and 10 come from sViewsWithIds.
     */
    public CensusDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CensusDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices decide which view becomes which field, for example slot 7 is the chart and
        // slot 8 the list; the 6 is the number of LiveData slots registered in executeBindings.
        super(bindingComponent, root, 6
            , (net.cyvodex.ui.shapeview.ShapeConstraintLayout) bindings[9]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.cyvodex.app.base.view.NiceToolBar) bindings[1]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each binding tag once its view has been found leaves the view tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView4 = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pieChart.setTag(null);
        this.recycler.setTag(null);
        this.toolbar.setTag(null);
        this.actionText.setTag(null);
        this.summaryText.setTag(null);
        this.totalText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: 0x100 appears in every mask tested in
                // executeBindings, so any bits set earlier are covered by this full pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even when the only one set is the full-refresh bit 0x100.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. For ids that name neither variable it returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setViewModel((app.census.chart.PieChartViewModel) variable);
            }
            else if (BR.adapter == variableId) {
                setAdapter((net.cyvodex.module.census.detail.ReligionCensusAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable app.census.chart.PieChartViewModel Viewmodel) {
        // Bit 0x40 lies in every view-model mask (0x141 to 0x160) but not in 0x180. A new model
        // therefore rereads and re-registers all six LiveData but leaves the adapter alone; for
        // example, 0x40 & 0x148 = 0x40 refreshes the chart.
        this.viewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable net.cyvodex.module.census.detail.ReligionCensusAdapter Adapter) {
        // Bit 0x80 occurs only in 0x180, and 0x80 & 0x17f = 0, so a new adapter reaches the list
        // without any view-model reads.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, from 0
        // to 5. Each handler sets the matching bit, 0x1 to 0x20, and returning true asks for a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData>) object, fieldId);
            case 4 :
                return onValueChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        // LiveData notifications use BR._all; any other field id is ignored and no rebind is
        // requested. The five handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData> ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during a pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        com.github.mikephil.charting.data.PieData viewModelDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.PieData> viewModelData = null;
        java.lang.String viewModelValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue = null;
        java.lang.String viewModelLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabel = null;
        // Both variables are read once into locals, so the whole pass works from one pair of
        // values even if a setter runs meanwhile.
        app.census.chart.PieChartViewModel viewModel = this.viewModel;
        java.lang.String viewModelCountGetValue = null;
        net.cyvodex.module.census.detail.ReligionCensusAdapter adapter = this.adapter;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGetValue = null;

        // 0x17f is bits 0 to 6 plus bit 8, which covers any LiveData change, a new model or a full
        // refresh; an adapter-only change (0x80) skips every view-model read.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Slot 0: getAreaText feeds actionText. A null model leaves the LiveData null, which
            // clears slot 0's registration and binds null text. Otherwise slot 0 now watches the
            // current LiveData, so its later changes come back through onFieldChange with slot 0.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.label
                        viewModelLabel = viewModel.getAreaText();
                    }
                    updateLiveDataRegistration(0, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read ViewModel.label.getValue()
                        viewModelLabelGetValue = viewModelLabel.getValue();
                    }
            }
            // Slot 1 follows the same pattern: getCountText feeds mboundView5. For example, a
            // count update sets 0x2, which matches only the 0x142 masks, so only this read and
            // that one text view run.
            if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.count
                        viewModelCount = viewModel.getCountText();
                    }
                    updateLiveDataRegistration(1, viewModelCount);


                    if (viewModelCount != null) {
                        // read ViewModel.count.getValue()
                        viewModelCountGetValue = viewModelCount.getValue();
                    }
            }
            // Slot 2: getSubtitleText feeds summaryText.
            if ((dirtyFlags & 0x144L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitleText();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read ViewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            // Slot 3: getChartData feeds the pie chart's data.
            if ((dirtyFlags & 0x148L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.data
                        viewModelData = viewModel.getChartData();
                    }
                    updateLiveDataRegistration(3, viewModelData);


                    if (viewModelData != null) {
                        // read ViewModel.data.getValue()
                        viewModelDataGetValue = viewModelData.getValue();
                    }
            }
            // Slot 4: getRateText feeds mboundView4.
            if ((dirtyFlags & 0x150L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.value
                        viewModelValue = viewModel.getRateText();
                    }
                    updateLiveDataRegistration(4, viewModelValue);


                    if (viewModelValue != null) {
                        // read ViewModel.value.getValue()
                        viewModelValueGetValue = viewModelValue.getValue();
                    }
            }
            // Slot 5: getTotalText feeds totalText.
            if ((dirtyFlags & 0x160L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTotalText();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
        }
        // Each view update repeats the mask of its read above, so a value is pushed to a view only
        // when it was freshly read in this pass.
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelValueGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCountGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // A null model or an empty LiveData passes null to setData.
            this.pieChart.setData(viewModelDataGetValue);
        }
        // Runs only on a full refresh (bit 0x100). It turns nested scrolling off on the list, adds
        // an item decoration with the given arguments, and enables back-press handling on the
        // toolbar.
        if ((dirtyFlags & 0x100L) != 0) {

            app.binding.BindingAdaptersKt.bindNestedScrolling(this.recycler, false);
            app.binding.BindingAdaptersKt.bindDecoration(this.recycler, null, 10f, null, true, true, null);
            app.binding.BindingAdaptersKt.bindBackPress(this.toolbar, true);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Runs on a new adapter or a full refresh; a null adapter is passed through unchanged.
            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.recycler, adapter, null);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelLabelGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTitleGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.data
        flag 4 (0x10L): viewModel.value
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): vm
        flag 7 (0x80L): adapter
        flag 8 (0x100L): null
    flag mapping end*/
}
