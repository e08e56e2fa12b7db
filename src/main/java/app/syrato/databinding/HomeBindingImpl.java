/*
 * Binds the statistics layout to a StatisticsViewModel's eleven LiveData values and two button
 * adapters, using one bit per source in mDirtyFlags. Setters and LiveData notifications only set
 * bits under the object lock and request a rebind. executeBindings then takes and clears the bits
 * in one step and re-reads only the affected LiveData. It re-registers observation of each one in
 * a numbered slot and pushes each value to its text view, chart or list. The constructor must
 * finish with invalidateAll so that the first pass binds every view.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.NiceToolBar;
import app.syrato.BR;
import app.binding2.ChartBindings;
import app.binding2.StatisticsViewModel;
import app.binding.BindingAdaptersKt;
import com.cyvodex.module.syrato.R;
import com.cyvodex.module.syrato.home.HomeButtonAdapter;

public class HomeBindingImpl extends HomeBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by resource ID rather than by a binding tag, and each gets a fixed
     * slot from 16 to 24 of the 25-slot array. Slots 0 to 15 hold the views that carry binding
     * expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conditionView, 16);
        sViewsWithIds.put(R.id.card_header, 17);
        sViewsWithIds.put(R.id.tv_count_label, 18);
        sViewsWithIds.put(R.id.tv_risk_label, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tv_schedule_label, 21);
        sViewsWithIds.put(R.id.tv_schedule_detail, 22);
        sViewsWithIds.put(R.id.tv_not_check_label, 23);
        sViewsWithIds.put(R.id.tv_not_check_detail, 24);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final NiceToolBar toolBar;
    /**
     * Holds bindings[2] and receives firstButtonAdapter; mboundView10 below holds bindings[3] and
     * receives secondButtonAdapter.
     */
    @NonNull
    public final RecyclerView mboundView1;
    @NonNull
    public final RecyclerView mboundView10;

    // constructor

    public HomeBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 25 slots, using binding tags and the
        // ID table above.
        this(component, root, mapBindings(component, root, 25, sIncludes, sViewsWithIds));
    }

    public HomeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 11 is the number of LiveData slots (0 to 10) used by updateLiveDataRegistration and
        // onFieldChange. The casts must follow HomeBinding's parameter order, not slot order; for
        // example, combinedChartFirst comes from slot 15 and combinedChartSecond from slot 14.
        super(component, root, 11
                , (androidx.cardview.widget.CardView) bindings[17]
                , (com.github.mikephil.charting.charts.CombinedChart) bindings[15]
                , (com.github.mikephil.charting.charts.CombinedChart) bindings[14]
                , (com.cyvodex.app.base.view.ConditionView) bindings[16]
                , (com.github.mikephil.charting.charts.PieChart) bindings[8]
                , (com.github.mikephil.charting.charts.PieChart) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tag on each view in slots 0 to 15, the ones located through binding tags; the
        // ID-only views in slots 16 to 24 keep their tags.
        this.combinedChartFirst.setTag(null);
        this.combinedChartSecond.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (NiceToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RecyclerView) bindings[3];
        this.mboundView10.setTag(null);
        this.pieChartFirst.setTag(null);
        this.pieChartSecond.setTag(null);
        this.countValue.setTag(null);
        this.riskValue.setTag(null);
        this.notCheckValue.setTag(null);
        this.riskLabel.setTag(null);
        this.scheduleValue.setTag(null);
        this.riskSubValue.setTag(null);
        this.riskSubDetail.setTag(null);
        this.titleDetail.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        // invalidateAll then sets 0x4000, so the first executeBindings reads and applies
        // everything.
        setRootTag(root);
        // start Invalidating
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object _obsObj, int fieldID) {
        // localFieldID is the slot that executeBindings passed to updateLiveDataRegistration, so
        // each case must match that slot's getter. An unknown slot returns false, which sets no
        // bit and asks for no rebind.
        switch (localFieldID) {
            case 0: {
                // The raw cast requires that the object observed in the slot is a MutableLiveData.
                // Slot 0 holds getHiddenPie, which is drawn on pieChartFirst.
                return onChangePieFirst((MutableLiveData) _obsObj, fieldID);
            }
            case 1: {
                return onChangeCountValue((MutableLiveData) _obsObj, fieldID);
            }
            case 2: {
                return onChangeRiskValue((MutableLiveData) _obsObj, fieldID);
            }
            case 3: {
                return onChangeRiskLabel((MutableLiveData) _obsObj, fieldID);
            }
            case 4: {
                return onChangeNotCheckValue((MutableLiveData) _obsObj, fieldID);
            }
            case 5: {
                return onChangeNotCheckLabel((MutableLiveData) _obsObj, fieldID);
            }
            case 6: {
                return onChangeChartData((MutableLiveData) _obsObj, fieldID);
            }
            case 7: {
                return onChangePieSecond((MutableLiveData) _obsObj, fieldID);
            }
            case 8: {
                return onChangeScheduleValue((MutableLiveData) _obsObj, fieldID);
            }
            case 9: {
                return onChangeScheduleLabel((MutableLiveData) _obsObj, fieldID);
            }
            case 10: {
                return onChangeTitle((MutableLiveData) _obsObj, fieldID);
            }
        }
        return false;
    }

    /**
     * Only BR._all, the id a LiveData value change arrives with, sets the bit; any other id
     * returns false. The lock guards mDirtyFlags because executeBindings reads and clears it under
     * the same monitor, so a bit set mid-pass survives for the next pass.
     */
    public final boolean onChangePieFirst(MutableLiveData<com.github.mikephil.charting.data.PieData> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getSitesLabel, whose value executeBindings writes into riskValue; its bit is
     * 0x2.
     */
    public final boolean onChangeCountValue(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getPendingReview, shown in riskSubDetail; its bit is 0x4.
     */
    public final boolean onChangeRiskValue(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getHiddenHazards, shown in riskLabel; its bit is 0x8.
     */
    public final boolean onChangeRiskLabel(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getPendingRectify, shown in riskSubValue; its bit is 0x10.
     */
    public final boolean onChangeNotCheckValue(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getCheckedSummary, shown in titleDetail; its bit is 0x20.
     */
    public final boolean onChangeNotCheckLabel(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getBarData, which feeds both combined charts; its bit is 0x40.
     */
    public final boolean onChangeChartData(MutableLiveData<com.github.mikephil.charting.data.CombinedData> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds getRectifyPie, drawn on pieChartSecond; its bit is 0x80.
     */
    public final boolean onChangePieSecond(MutableLiveData<com.github.mikephil.charting.data.PieData> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds getUnitsLabel, shown in countValue; its bit is 0x100.
     */
    public final boolean onChangeScheduleValue(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds getHiddenSummary, shown in notCheckValue; its bit is 0x200.
     */
    public final boolean onChangeScheduleLabel(MutableLiveData<CharSequence> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds getPendingSummary, shown in scheduleValue; its bit is 0x400.
     */
    public final boolean onChangeTitle(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives while this pass
        // runs sets a new bit and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each variable is read once into a local, so a setter running during the pass cannot mix
        // two models or adapters within one pass.
        StatisticsViewModel viewModel = this.viewModel;
        // variables
        HomeButtonAdapter secondButtonAdapter = this.secondButtonAdapter;
        HomeButtonAdapter firstButtonAdapter = this.firstButtonAdapter;
        // values
        com.github.mikephil.charting.data.PieData viewModelHiddenPie;
        CharSequence viewModelCountValue;
        CharSequence viewModelPendingReview;
        CharSequence viewModelHiddenHazards;
        CharSequence viewModelPendingRectify;
        CharSequence viewModelCheckedSummary;
        com.github.mikephil.charting.data.CombinedData viewModelBarData;
        com.github.mikephil.charting.data.PieData viewModelRectifyPie;
        CharSequence viewModelUnitsLabel;
        CharSequence viewModelHiddenSummary;
        CharSequence viewModelPendingSummary;

        // 0x4fff covers bits 0 to 11 and the invalidate bit 0x4000, but not the adapter bits
        // 0x1000 and 0x2000. A change to an adapter alone therefore skips every LiveData read.
        if ((dirtyFlags & 0x4fffL) != 0) {
            // Each inner mask is 0x4800 plus the source's own bit: a full invalidate, a new view
            // model, or that LiveData changing. For example, if hiddenPie posts a value, flags are
            // 0x1: 0x1 & 0x4801 is nonzero, so hiddenPie is re-read, while 0x1 & 0x4802 is zero,
            // so sitesLabel is left alone.
            if ((dirtyFlags & 0x4801L) != 0) {
                LiveData data;
                // With no view model, data stays null, and the slot's observer is removed below.
                if (viewModel != null) {
                    data = viewModel.getHiddenPie();
                } else {
                    data = null;
                }
                // Moves slot 0's observer from the previous LiveData to this one, or drops it on
                // null. This is how a new view model becomes observed. The library only observes
                // LiveData once a LifecycleOwner is set on the binding.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    // getValue returns the value current when the pass runs, not the one carried
                    // by the notification. It is null before anything has been posted.
                    viewModelHiddenPie = (com.github.mikephil.charting.data.PieData) data.getValue();
                } else {
                    viewModelHiddenPie = null;
                }
            } else {
                viewModelHiddenPie = null;
            }
            if ((dirtyFlags & 0x4802L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSitesLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    viewModelCountValue = (CharSequence) data.getValue();
                } else {
                    viewModelCountValue = null;
                }
            } else {
                viewModelCountValue = null;
            }
            if ((dirtyFlags & 0x4804L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPendingReview();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    viewModelPendingReview = (CharSequence) data.getValue();
                } else {
                    viewModelPendingReview = null;
                }
            } else {
                viewModelPendingReview = null;
            }
            if ((dirtyFlags & 0x4808L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getHiddenHazards();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    viewModelHiddenHazards = (CharSequence) data.getValue();
                } else {
                    viewModelHiddenHazards = null;
                }
            } else {
                viewModelHiddenHazards = null;
            }
            if ((dirtyFlags & 0x4810L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPendingRectify();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    viewModelPendingRectify = (CharSequence) data.getValue();
                } else {
                    viewModelPendingRectify = null;
                }
            } else {
                viewModelPendingRectify = null;
            }
            if ((dirtyFlags & 0x4820L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCheckedSummary();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    viewModelCheckedSummary = (CharSequence) data.getValue();
                } else {
                    viewModelCheckedSummary = null;
                }
            } else {
                viewModelCheckedSummary = null;
            }
            if ((dirtyFlags & 0x4840L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getBarData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    viewModelBarData = (com.github.mikephil.charting.data.CombinedData) data.getValue();
                } else {
                    viewModelBarData = null;
                }
            } else {
                viewModelBarData = null;
            }
            if ((dirtyFlags & 0x4880L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRectifyPie();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    viewModelRectifyPie = (com.github.mikephil.charting.data.PieData) data.getValue();
                } else {
                    viewModelRectifyPie = null;
                }
            } else {
                viewModelRectifyPie = null;
            }
            if ((dirtyFlags & 0x4900L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getUnitsLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    viewModelUnitsLabel = (CharSequence) data.getValue();
                } else {
                    viewModelUnitsLabel = null;
                }
            } else {
                viewModelUnitsLabel = null;
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getHiddenSummary();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    viewModelHiddenSummary = (CharSequence) data.getValue();
                } else {
                    viewModelHiddenSummary = null;
                }
            } else {
                viewModelHiddenSummary = null;
            }
            if ((dirtyFlags & 0x4c00L) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPendingSummary();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    viewModelPendingSummary = (CharSequence) data.getValue();
                } else {
                    viewModelPendingSummary = null;
                }
            } else {
                viewModelPendingSummary = null;
            }
        } else {
            viewModelPendingSummary = null;
            viewModelRectifyPie = null;
            viewModelHiddenSummary = null;
            viewModelUnitsLabel = null;
            viewModelHiddenPie = null;
            viewModelCountValue = null;
            viewModelPendingReview = null;
            viewModelHiddenHazards = null;
            viewModelPendingRectify = null;
            viewModelCheckedSummary = null;
            viewModelBarData = null;
        }

        // The same barData value goes to both combined charts, each through its own ChartBindings
        // method, so either chart can change when slot 6 changes.
        if ((dirtyFlags & 0x4840L) != 0) {
            ChartBindings.INSTANCE.bindReorganizationData(this.combinedChartFirst, viewModelBarData);
            ChartBindings.INSTANCE.bindScheduleMonthlyData(this.combinedChartSecond, viewModelBarData);
        }
        // Runs only when bit 0x4000 is set, which is after construction or a later invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
            BindingAdaptersKt.bindBackPress(this.toolBar, true);
        }
        // 0x6000 is the invalidate bit plus firstButtonAdapter's bit. 0x5000 on the next test is
        // the same for secondButtonAdapter. The trailing null argument is passed unchanged to
        // bindRecyclerAdapter.
        if ((dirtyFlags & 0x6000L) != 0) {
            BindingAdaptersKt.bindRecyclerAdapter(this.mboundView1, firstButtonAdapter, null);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            BindingAdaptersKt.bindRecyclerAdapter(this.mboundView10, secondButtonAdapter, null);
        }
        // pieChartFirst gets hiddenPie and pieChartSecond gets rectifyPie. A null value, from a
        // missing model or an unset LiveData, is passed straight to ChartBindings.
        if ((dirtyFlags & 0x4801L) != 0) {
            ChartBindings.INSTANCE.bindRiskPlaceData(this.pieChartFirst, viewModelHiddenPie);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            ChartBindings.INSTANCE.bindScheduleData(this.pieChartSecond, viewModelRectifyPie);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            // Texts go by source, not by view name: countValue gets unitsLabel, riskValue gets
            // sitesLabel, notCheckValue gets hiddenSummary, riskLabel gets hiddenHazards,
            // scheduleValue gets pendingSummary, riskSubValue gets pendingRectify, riskSubDetail
            // gets pendingReview and titleDetail gets checkedSummary.
            TextViewBindingAdapter.setText(this.countValue, viewModelUnitsLabel);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            TextViewBindingAdapter.setText(this.riskValue, viewModelCountValue);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            TextViewBindingAdapter.setText(this.notCheckValue, viewModelHiddenSummary);
        }
        if ((dirtyFlags & 0x4808L) != 0) {
            TextViewBindingAdapter.setText(this.riskLabel, viewModelHiddenHazards);
        }
        if ((dirtyFlags & 0x4c00L) != 0) {
            TextViewBindingAdapter.setText(this.scheduleValue, viewModelPendingSummary);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            TextViewBindingAdapter.setText(this.riskSubValue, viewModelPendingRectify);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            TextViewBindingAdapter.setText(this.riskSubDetail, viewModelPendingReview);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            TextViewBindingAdapter.setText(this.titleDetail, viewModelCheckedSummary);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.hiddenPie
        flag 1 (0x2L): viewModel.countValue
        flag 2 (0x4L): viewModel.pendingReview
        flag 3 (0x8L): viewModel.hiddenHazards
        flag 4 (0x10L): viewModel.pendingRectify
        flag 5 (0x20L): viewModel.checkedSummary
        flag 6 (0x40L): viewModel.barData
        flag 7 (0x80L): viewModel.rectifyPie
        flag 8 (0x100L): viewModel.unitsLabel
        flag 9 (0x200L): viewModel.hiddenSummary
        flag 10 (0x400L): viewModel.pendingSummary
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): secondButtonAdapter
        flag 13 (0x2000L): firstButtonAdapter
        flag 14 (0x4000L): invalidate all
    flag mapping end*/

    @Override
    public void setViewModel(@Nullable StatisticsViewModel viewModel) {
        // The field is set before the bit so that the pass triggered by requestRebind reads the
        // new model. requestRebind schedules executeBindings instead of running it at once, so
        // several setters called in a row fold into one pass.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSecondButtonAdapter(@Nullable HomeButtonAdapter secondButtonAdapter) {
        // Bit 0x1000 appears only in the 0x5000 test, so this rebinds only the second list.
        this.secondButtonAdapter = secondButtonAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.secondButtonAdapter);
        super.requestRebind();
    }

    @Override
    public void setFirstButtonAdapter(@Nullable HomeButtonAdapter firstButtonAdapter) {
        this.firstButtonAdapter = firstButtonAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.firstButtonAdapter);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4000 is part of every mask in executeBindings;
        // replacing pending bits with it therefore drops no work.
        synchronized (this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, from setters, LiveData changes or invalidateAll, until
        // executeBindings clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches generic variable assignment by BR id to the typed setters, and returns false
        // for an id this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast, while null is passed through to the setter.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StatisticsViewModel) variable);
        }
        else if (BR.secondButtonAdapter == variableId) {
            setSecondButtonAdapter((HomeButtonAdapter) variable);
        }
        else if (BR.firstButtonAdapter == variableId) {
            setFirstButtonAdapter((HomeButtonAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
