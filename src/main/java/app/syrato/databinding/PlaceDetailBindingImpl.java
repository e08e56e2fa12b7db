/*
 * Connects a place detail view model to the screen's views, one way for most values and two way
 * for three text fields. Each observed LiveData owns a local field id and a dirty bit. When one
 * changes, onFieldChange sets its bit and the base class schedules executeBindings, which takes
 * and clears the bits under the lock, re-reads only the affected values and pushes them to the
 * views. Text edits travel back into the view model through three InverseBindingListeners. The
 * included place binding is invalidated, given the lifecycle owner, fed the place value and
 * executed together with this one.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.syrato.BR;

import com.cyvodex.module.syrato.R;

public class PlaceDetailBindingImpl extends PlaceDetailBinding  {

    /**
     * Sized for the 23 view slots used by mapBindings; it records that the view in slot 2 contains
     * one included layout, whose binding lands in slot 13.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2, 
            new String[] { "view_place_simple" },
            new int[] { 13 },
            new int[] { com.cyvodex.app.base.R.layout.view_place_simple });
        // Views that carry only an id are located by it and stored in slots 12 and 14 to 22; the
        // other slots are filled from the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.iv_status, 15);
        sViewsWithIds.put(R.id.tag_info, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.tag_check_user, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.tag_recheck_user, 20);
        sViewsWithIds.put(R.id.tag_check_result, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameRoot;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of nameInput once the watcher is installed, copying the new
        // text into viewModel.summary, the same LiveData whose value executeBindings writes into
        // nameInput.
        @Override
        public void onChange() {
            java.lang.String androidTextNameInputGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            app.syrato.place.CyteRexViewModel viewModel = mViewModel;
            // viewModel.summary
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSummary = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.summary != null
            boolean viewModelSummaryJavaLangObjectNull = false;



            // If the view model or its summary LiveData is null, the edit is dropped and nothing
            // is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSummary = viewModel.getSummary();

                viewModelSummaryJavaLangObjectNull = (viewModelSummary) != (null);
                if (viewModelSummaryJavaLangObjectNull) {




                    // setValue notifies observers at once, including this binding's observer on
                    // local field 1, which sets dirty bit 0x2 and leads to setText on nameInput
                    // with the same text. TextViewBindingAdapter.setText leaves equal text alone,
                    // which ends the round trip. setValue must run on the main thread, which holds
                    // for text watcher callbacks.
                    viewModelSummary.setValue(((java.lang.String) androidTextNameInputGetTextString));
                }
            }
        }
    };
    /**
     * Same pattern as the name listener: phoneInput's text goes into viewModel.reviewerLabel,
     * which is also the source of phoneInput's text. The edit is dropped when either the view
     * model or that LiveData is null.
     */
    public androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextPhoneInputGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            app.syrato.place.CyteRexViewModel viewModel = mViewModel;
            // viewModel.reviewerLabel
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelReviewerLabel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.reviewerLabel != null
            boolean viewModelReviewerLabelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReviewerLabel = viewModel.getReviewerLabel();

                viewModelReviewerLabelJavaLangObjectNull = (viewModelReviewerLabel) != (null);
                if (viewModelReviewerLabelJavaLangObjectNull) {




                    // Local field 4 observes this LiveData, so the write sets dirty bit 0x10 and
                    // rebinds phoneInput.
                    viewModelReviewerLabel.setValue(((java.lang.CharSequence) androidTextPhoneInputGetTextString));
                }
            }
        }
    };
    /**
     * Mirrors the other two listeners for addressInput, storing its text in
     * viewModel.inspectorLabel.
     */
    public androidx.databinding.InverseBindingListener addressInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextAddressInputGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            // viewModel
            app.syrato.place.CyteRexViewModel viewModel = mViewModel;
            // viewModel.inspectorLabel
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInspectorLabel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inspectorLabel != null
            boolean viewModelInspectorLabelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInspectorLabel = viewModel.getInspectorLabel();

                viewModelInspectorLabelJavaLangObjectNull = (viewModelInspectorLabel) != (null);
                if (viewModelInspectorLabelJavaLangObjectNull) {




                    // Observed as local field 5, so this write raises dirty bit 0x20 and
                    // re-applies the text to addressInput.
                    viewModelInspectorLabel.setValue(((java.lang.CharSequence) androidTextAddressInputGetTextString));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 match local field ids 0 to 9, 0x400 marks a new view model, and 0x800
     * marks a full invalidation that also installs the text watchers. Starting at -1 sets every
     * bit; the constructor then narrows it to 0x800 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings resolve the 23 slots from the inflated root, using the include and id
     * tables above, before the array constructor casts them.
     */
    public PlaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public PlaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of local fields that onFieldChange can report, ids 0 to
        // 9.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (net.cyvodex.ui.loadingview.LoadingFrameLayout) bindings[1]
            , (net.cyvodex.ui.multilayout.MultiLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[12]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[9]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (app.place.databinding.ItemPlaceBinding) bindings[13]
            );
        // mapBindings found these views through their binding tags; clearing each tag frees it
        // once the view is held in a field.
        this.constraintRoot.setTag(null);
        this.line1.setTag(null);
        this.container.setTag(null);
        this.loadingLayout.setTag(null);
        // frameRoot is held only by this class and is the view in slot 2, which sIncludes names as
        // the parent of the included place layout.
        this.frameRoot = (android.widget.FrameLayout) bindings[2];
        this.frameRoot.setTag(null);
        this.multiLayout.setTag(null);
        this.infoText.setTag(null);
        this.passButton.setTag(null);
        this.failButton.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        // Marks the root as belonging to this binding, so the binding can later be retrieved from
        // the root view.
        setRootTag(root);
        // Sets the full-invalidation bit and requests the first rebind; until that runs, no view
        // shows view model data and no text watcher is installed.
        invalidateAll();
    }

    /**
     * Sets only 0x800, but every update mask in executeBindings includes that bit, so all values
     * are re-read and the watchers are installed. It also invalidates the included binding before
     * requesting the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        placeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any of this binding's dirty bits are set, or if the included place binding still
     * has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable, and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.syrato.place.CyteRexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is in every value mask, so a new view model forces each LiveData to be re-read,
     * and each updateLiveDataRegistration moves its observer from the old LiveData to the new one.
     * A null view model makes every read yield null, which turns the two negated booleans true.
     */
    public void setViewModel(@Nullable app.syrato.place.CyteRexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding as well, so its LiveData observers follow the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes by local field id, the first argument passed to updateLiveDataRegistration in
     * executeBindings: 0 viewMode, 1 summary, 2 qualified, 3 loadState, 4 reviewerLabel, 5
     * inspectorLabel, 6 place, 8 buildingCountTitle and 9 hasBuildings. Returning true tells the
     * base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEnableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onAddressChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onPlaceChanged((androidx.lifecycle.MutableLiveData<com.cyvodex.app.base.model.entity.Place>) object, fieldId);
            case 7 :
                return onPlaceBindingChanged((app.place.databinding.ItemPlaceBinding) object, fieldId);
            case 8 :
                return onInfoChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all), which is what a LiveData observer reports, sets the
     * bit; other field ids return false. Each handler below follows this pattern with its own bit.
     */
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Enable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddressChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Address, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlaceChanged(androidx.lifecycle.MutableLiveData<com.cyvodex.app.base.model.entity.Place> Place, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlaceBindingChanged(app.place.databinding.ItemPlaceBinding PlaceBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the 0xd00 mask, which re-reads buildingCountTitle and sets infoText.
     */
    public final boolean onInfoChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Info, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 belongs to hasBuildings under the 0xe00 mask, which drives constraintRoot.
     */
    public final boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads every value whose mask meets the dirty bits and
     * refreshes the LiveData observers, then applies the read values to the views, so a view is
     * touched only if one of its inputs changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelViewMode = null;
        boolean javaLangBooleanPassButtonNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSummary = null;
        com.cyvodex.app.base.model.entity.Place viewModelPlaceValue = null;
        java.lang.CharSequence viewModelInspectorLabelValue = null;
        app.syrato.place.CyteRexViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelReviewerLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBuildingCountTitle = null;
        java.lang.Boolean viewModelHasBuildingsValue = null;
        java.lang.String viewModelLoadStateValue = null;
        androidx.lifecycle.MutableLiveData<com.cyvodex.app.base.model.entity.Place> viewModelPlace = null;
        java.lang.CharSequence viewModelReviewerLabelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoadState = null;
        java.lang.String viewModelSummaryValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasBuildings = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelQualified = null;
        java.lang.Boolean viewModelQualifiedJavaLangBooleanTrue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInspectorLabel = null;
        java.lang.Boolean viewModelViewModeBox = null;
        java.lang.CharSequence viewModelBuildingCountTitleValue = null;
        boolean viewModelViewModeJavaLangBooleanPassButtonNot = false;

        // Skips the whole read phase when none of the value bits, the view model bit or the
        // full-invalidation bit is set.
        if ((dirtyFlags & 0xf7fL) != 0) {


            // Each block is guarded by its own bit plus 0x400 and 0x800. For example, when
            // viewMode changes only 0x1 is set: 0x1 & 0xc01 is nonzero, so this block runs, while
            // 0x1 & 0xc02 is zero, so summary is not read.
            if ((dirtyFlags & 0xc01L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewMode
                    viewModelViewMode = viewModel.getViewMode();
                }
                // Runs even when viewModel is null, passing null so that any observer on a
                // previous LiveData is removed.
                updateLiveDataRegistration(0, viewModelViewMode);


                if (viewModelViewMode != null) {
                    // read viewModel.viewMode.value
                    viewModelViewModeBox = viewModelViewMode.getValue();
                }

                // read !viewModel.viewMode.value (null counts as false)
                viewModelViewModeJavaLangBooleanPassButtonNot = !safeUnbox(viewModelViewModeBox);
            }
            if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                }
                updateLiveDataRegistration(1, viewModelSummary);


                if (viewModelSummary != null) {
                    // read viewModel.summary.value
                    viewModelSummaryValue = viewModelSummary.getValue();
                }
            }
            // hasBuildings is stored as local field 9, so its bit is 0x200 and its mask 0xe00.
            if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasBuildings
                    viewModelHasBuildings = viewModel.getHasBuildings();
                }
                updateLiveDataRegistration(9, viewModelHasBuildings);


                if (viewModelHasBuildings != null) {
                    // read viewModel.hasBuildings.value
                    viewModelHasBuildingsValue = viewModelHasBuildings.getValue();
                }
            }
            // qualified yields two inputs: the raw Boolean for passButton and its null-safe
            // negation for failButton.
            if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.qualified
                    viewModelQualified = viewModel.getQualified();
                }
                updateLiveDataRegistration(2, viewModelQualified);


                if (viewModelQualified != null) {
                    // read viewModel.qualified.value
                    viewModelQualifiedJavaLangBooleanTrue = viewModelQualified.getValue();
                }

                // read !viewModel.qualified.value (null counts as false)
                javaLangBooleanPassButtonNot = !safeUnbox(viewModelQualifiedJavaLangBooleanTrue);
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.getLoadState();
                }
                updateLiveDataRegistration(3, viewModelLoadState);


                if (viewModelLoadState != null) {
                    // read viewModel.loadState.value
                    viewModelLoadStateValue = viewModelLoadState.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.reviewerLabel
                    viewModelReviewerLabel = viewModel.getReviewerLabel();
                }
                updateLiveDataRegistration(4, viewModelReviewerLabel);


                if (viewModelReviewerLabel != null) {
                    // read viewModel.reviewerLabel.value
                    viewModelReviewerLabelValue = viewModelReviewerLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.inspectorLabel
                    viewModelInspectorLabel = viewModel.getInspectorLabel();
                }
                updateLiveDataRegistration(5, viewModelInspectorLabel);


                if (viewModelInspectorLabel != null) {
                    // read viewModel.inspectorLabel.value
                    viewModelInspectorLabelValue = viewModelInspectorLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.place
                    viewModelPlace = viewModel.getPlace();
                }
                updateLiveDataRegistration(6, viewModelPlace);


                if (viewModelPlace != null) {
                    // read viewModel.place.value
                    viewModelPlaceValue = viewModelPlace.getValue();
                }
            }
            // buildingCountTitle uses local field 8, bit 0x100, mask 0xd00.
            if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buildingCountTitle
                    viewModelBuildingCountTitle = viewModel.getBuildingCountTitle();
                }
                updateLiveDataRegistration(8, viewModelBuildingCountTitle);


                if (viewModelBuildingCountTitle != null) {
                    // read viewModel.buildingCountTitle.value
                    viewModelBuildingCountTitleValue = viewModelBuildingCountTitle.getValue();
                }
            }
        }
        // Apply phase: each block uses the same mask as its read block, so every value it passes
        // was read in this pass.
        if ((dirtyFlags & 0xe00L) != 0) {

            app.binding.BindingAdaptersKt.bindCanVisible(this.constraintRoot, viewModelHasBuildingsValue);
        }
        // The raw viewMode value goes to multiLayout, while line1 and nameInput get its negation.
        // With viewMode true those two are passed false; with null or false they are passed true.
        if ((dirtyFlags & 0xc01L) != 0) {

            app.binding.BindingAdaptersKt.bindCanVisible(this.line1, viewModelViewModeJavaLangBooleanPassButtonNot);
            app.binding.BindingAdaptersKt.bindMultiLayoutEditable(this.multiLayout, viewModelViewModeBox);
            app.binding.BindingAdaptersKt.bindCanVisible(this.nameInput, viewModelViewModeJavaLangBooleanPassButtonNot);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            app.binding.BindingAdaptersKt.bindLoadingStatusFrame(this.loadingLayout, viewModelLoadStateValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelBuildingCountTitleValue);
        }
        // With qualified true, failButton is passed false and passButton true, for both visibility
        // and selection. With qualified null, failButton gets true and passButton gets null.
        if ((dirtyFlags & 0xc04L) != 0) {

            app.binding.BindingAdaptersKt.bindCanVisible(this.failButton, javaLangBooleanPassButtonNot);
            app.binding.BindingAdaptersKt.bindSelected(this.failButton, javaLangBooleanPassButtonNot);
            app.binding.BindingAdaptersKt.bindCanVisible(this.passButton, viewModelQualifiedJavaLangBooleanTrue);
            app.binding.BindingAdaptersKt.bindSelected(this.passButton, viewModelQualifiedJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelSummaryValue);
        }
        // Watchers are set only on a full invalidation, not when the view model changes, because
        // each listener reads mViewModel at the moment the text changes and so follows a new view
        // model by itself.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelReviewerLabelValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, viewModelInspectorLabelValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Hands the place value, possibly null, to the included binding.
            this.placeBinding.setPlace(viewModelPlaceValue);
        }
        // Runs the included binding's pending work on every pass, after setPlace, so the child
        // picks up the new place in this same pass.
        executeBindingsOn(placeBinding);
    }
}
