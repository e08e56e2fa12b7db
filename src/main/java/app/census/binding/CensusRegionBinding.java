/*
 * Concrete binding for the region statistics layout that shows six LiveData strings from
 * StatisticsViewModel in text views and wires a click on actionView to viewModel.refresh(). All
 * coordination runs through dirtyFlags. The constructor and invalidateAll set the initial bit,
 * setViewModel sets the model bit, and each LiveData change sets its own bit through
 * onFieldChange. Every path then schedules executeBindings, which takes and clears the flags under
 * the lock, re-reads and re-registers only the LiveData whose masks match, and writes those values
 * into their views.
 */
package app.census.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.census.BR;
import app.census.callback.ItemClickListener;
import app.census.statistics.StatisticsViewModel;

import net.cyvodex.module.census.R;
import net.cyvodex.ui.shapeview.ShapeEditText;
import net.cyvodex.ui.shapeview.ShapeTextView;

/**
 * Implements ItemClickHandler so the listener built in the constructor can call back into
 * onItemClick.
 */
public class CensusRegionBinding extends CensusBaseBinding implements ItemClickListener.ItemClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views with an id but no binding expression get fixed indices 8 to 14 here, after the bound
     * views at 0 to 7; 15 is the total array size passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(R.id.cl_region, 9);
        viewIdMap.put(R.id.tv_short_name, 10);
        viewIdMap.put(R.id.tv_count_label, 11);
        viewIdMap.put(R.id.ll_census_count, 12);
        viewIdMap.put(R.id.tv_gender_label, 13);
        viewIdMap.put(R.id.ll_gender_count, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ShapeTextView censusTotalView;
    @NonNull
    public final ShapeTextView censusMaleView;
    @NonNull
    public final EditText censusNameInput;
    @NonNull
    public final ShapeEditText nameInput;
    @NonNull
    public final ShapeEditText genderInput;
    @NonNull
    public final ShapeTextView actionView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    // bits 0x1-0x20: live data fields, 0x40: view model, 0x80: initial bindings
    public long dirtyFlags = -1;

    /**
     * Inflation-path constructor: mapBindings walks the view tree once and returns the indexed
     * array that the three-argument constructor casts.
     */
    public CensusRegionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, CensusRegionBinding.includedLayouts, CensusRegionBinding.viewIdMap));
    }

    public CensusRegionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the LiveData slot count, matching localFieldId 0 to 5 in onFieldChange; the
        // base-class views come from indices 9, 12, 14, 8, 11, 13, 1 and 10, so titleView is the
        // only bound one among them.
        super(bindingComponent, root, 6
            , (net.cyvodex.ui.shapeview.ShapeConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.cyvodex.app.base.view.NiceToolBar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[10]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped; setRootTag below then stores
        // this binding on the root view.
        this.constraintRoot.setTag(null);
        this.censusTotalView = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[2];
        this.censusTotalView.setTag(null);
        this.censusMaleView = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[3];
        this.censusMaleView.setTag(null);
        this.censusNameInput = (android.widget.EditText) bindings[4];
        this.censusNameInput.setTag(null);
        this.nameInput = (net.cyvodex.ui.shapeview.ShapeEditText) bindings[5];
        this.nameInput.setTag(null);
        this.genderInput = (net.cyvodex.ui.shapeview.ShapeEditText) bindings[6];
        this.genderInput.setTag(null);
        this.actionView = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[7];
        this.actionView.setTag(null);
        // titleView is held by the base class but is bound (index 1), so its tag is cleared here
        // as well.
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Runs last, after every view and the listener are assigned; it replaces the -1 starting
        // flags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; because every mask in executeBindings includes 0x80, one
            // pass re-reads all six LiveData and attaches the click listener.
            dirtyFlags = 0x80;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StatisticsViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onShortNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTotalChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onGenderCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onGenderLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onRegionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the populationText shown in titleView. Only fieldId BR.value sets bit 0x1
     * and returns true, which lets the base class schedule a rebind; any other id returns false.
     * The five handlers below follow the same pattern with bits 0x2 to 0x20.
     */
    public final boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case BR.value :
            {
                synchronized(this) {
                        dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1: diseaseText, shown in censusNameInput.
     */
    public final boolean onShortNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case BR.value :
            {
                synchronized(this) {
                        dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2: villageCountText, shown in censusTotalView.
     */
    public final boolean onTotalChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case BR.value :
            {
                synchronized(this) {
                        dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3: householdText, shown in censusMaleView.
     */
    public final boolean onGenderCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case BR.value :
            {
                synchronized(this) {
                        dirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4: ratioText, shown in genderInput.
     */
    public final boolean onGenderLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case BR.value :
            {
                synchronized(this) {
                        dirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5: familyText, shown in nameInput.
     */
    public final boolean onRegionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case BR.value :
            {
                synchronized(this) {
                        dirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StatisticsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetPopulationTextNameLiveData = null;
        java.lang.String viewModelGetDiseaseTextNameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetVillageCountText = null;
        java.lang.String viewModelGetVillageCountTextNameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetDiseaseText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetPopulationText = null;
        java.lang.String viewModelGetFamilyTextNameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetHouseholdText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetFamilyText = null;
        java.lang.String viewModelGetHouseholdTextNameLiveData = null;
        java.lang.String viewModelGetRatioTextNameLiveData = null;
        // Read once into a local so every getter call in this pass uses the same model.
        app.census.statistics.StatisticsViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetRatioText = null;

        java.lang.String viewModelGetVillageCountTextNameLiveDataGet = null;
        java.lang.String viewModelGetHouseholdTextNameLiveDataGet = null;
        java.lang.String viewModelGetPopulationTextNameLiveDataGet = null;
        java.lang.String viewModelGetRatioTextNameLiveDataGet = null;
        java.lang.String viewModelGetFamilyTextNameLiveDataGet = null;
        java.lang.String viewModelGetDiseaseTextNameLiveDataGet = null;

        // 0xff covers all eight bits; when none is set the reads are skipped and every write check
        // below fails too.
        if ((dirtyFlags & 0xff) != 0) {


            // 0xc1 is initial 0x80 plus model 0x40 plus slot 0 0x1. Example: if only slot 3
            // changed, the flags are 0x8 and 0x8 & 0xc1 is 0, so only the 0xc8 block and its write
            // run.
            if ((dirtyFlags & 0xc1) != 0) {

                    // read viewModel != null ? viewModel.getPopulationText() : null
                    viewModelGetPopulationText = ((viewModel) != null) ? viewModel.getPopulationText() : null;
                    // Registering in slot 0 replaces whatever LiveData was there before; null
                    // drops the observer.
                    updateLiveDataRegistration(0, viewModelGetPopulationText);


                    // read viewModel.getPopulationText().getValue()
                    if (viewModelGetPopulationText != null) {
                        // getValue can be null before the LiveData holds a value, and that null
                        // goes straight to setText.
                        viewModelGetPopulationTextNameLiveDataGet = viewModelGetPopulationText.getValue();
                    }
                viewModelGetPopulationTextNameLiveData = viewModelGetPopulationTextNameLiveDataGet;
            }
            if ((dirtyFlags & 0xc2) != 0) {

                    // read viewModel != null ? viewModel.getDiseaseText() : null
                    viewModelGetDiseaseText = ((viewModel) != null) ? viewModel.getDiseaseText() : null;
                    updateLiveDataRegistration(1, viewModelGetDiseaseText);


                    // read viewModel.getDiseaseText().getValue()
                    if (viewModelGetDiseaseText != null) {
                        viewModelGetDiseaseTextNameLiveDataGet = viewModelGetDiseaseText.getValue();
                    }
                viewModelGetDiseaseTextNameLiveData = viewModelGetDiseaseTextNameLiveDataGet;
            }
            if ((dirtyFlags & 0xc4) != 0) {

                    // read viewModel != null ? viewModel.getVillageCountText() : null
                    viewModelGetVillageCountText = ((viewModel) != null) ? viewModel.getVillageCountText() : null;
                    updateLiveDataRegistration(2, viewModelGetVillageCountText);


                    // read viewModel.getVillageCountText().getValue()
                    if (viewModelGetVillageCountText != null) {
                        viewModelGetVillageCountTextNameLiveDataGet = viewModelGetVillageCountText.getValue();
                    }
                viewModelGetVillageCountTextNameLiveData = viewModelGetVillageCountTextNameLiveDataGet;
            }
            if ((dirtyFlags & 0xc8) != 0) {

                    // read viewModel != null ? viewModel.getHouseholdText() : null
                    viewModelGetHouseholdText = ((viewModel) != null) ? viewModel.getHouseholdText() : null;
                    updateLiveDataRegistration(3, viewModelGetHouseholdText);


                    // read viewModel.getHouseholdText().getValue()
                    if (viewModelGetHouseholdText != null) {
                        viewModelGetHouseholdTextNameLiveDataGet = viewModelGetHouseholdText.getValue();
                    }
                viewModelGetHouseholdTextNameLiveData = viewModelGetHouseholdTextNameLiveDataGet;
            }
            if ((dirtyFlags & 0xd0) != 0) {

                    // read viewModel != null ? viewModel.getRatioText() : null
                    viewModelGetRatioText = ((viewModel) != null) ? viewModel.getRatioText() : null;
                    updateLiveDataRegistration(4, viewModelGetRatioText);


                    // read viewModel.getRatioText().getValue()
                    if (viewModelGetRatioText != null) {
                        viewModelGetRatioTextNameLiveDataGet = viewModelGetRatioText.getValue();
                    }
                viewModelGetRatioTextNameLiveData = viewModelGetRatioTextNameLiveDataGet;
            }
            if ((dirtyFlags & 0xe0) != 0) {

                    // read viewModel != null ? viewModel.getFamilyText() : null
                    viewModelGetFamilyText = ((viewModel) != null) ? viewModel.getFamilyText() : null;
                    updateLiveDataRegistration(5, viewModelGetFamilyText);


                    // read viewModel.getFamilyText().getValue()
                    if (viewModelGetFamilyText != null) {
                        viewModelGetFamilyTextNameLiveDataGet = viewModelGetFamilyText.getValue();
                    }
                viewModelGetFamilyTextNameLiveData = viewModelGetFamilyTextNameLiveDataGet;
            }
        }
        // The writes reuse the read masks, so a view is touched only when its source was re-read
        // in this pass.
        if ((dirtyFlags & 0xc4) != 0) {
            TextViewBindingAdapter.setText(this.censusTotalView, viewModelGetVillageCountTextNameLiveData);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            TextViewBindingAdapter.setText(this.censusMaleView, viewModelGetHouseholdTextNameLiveData);
        }
        if ((dirtyFlags & 0xc2) != 0) {
            TextViewBindingAdapter.setText(this.censusNameInput, viewModelGetDiseaseTextNameLiveData);
        }
        if ((dirtyFlags & 0xe0) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelGetFamilyTextNameLiveData);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            TextViewBindingAdapter.setText(this.genderInput, viewModelGetRatioTextNameLiveData);
        }
        // Only the initial bit attaches the listener; a new model does not re-attach it.
        if ((dirtyFlags & 0x80) != 0) {
            this.actionView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelGetPopulationTextNameLiveData);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View item) {
        // viewModel != null ? viewModel.refresh() : null
        app.census.statistics.StatisticsViewModel viewModel1 = viewModel;
        boolean viewModel1JavaLangObjectNull = false;



        viewModel1JavaLangObjectNull = (viewModel1) != (null);
        if (viewModel1JavaLangObjectNull) {


            viewModel1.refresh();
        }
    }
}
