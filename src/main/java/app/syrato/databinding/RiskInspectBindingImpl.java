/*
 * Keeps the risk-inspection detail layout in step with a RectifyViewModel in both directions.
 * Sixteen MutableLiveData properties of the view model feed the views' texts, visibility and error
 * hints, and six text views push user edits back into their matching LiveData through inverse
 * listeners. Each change sets one bit in mDirtyFlags, through onFieldChange, setViewModel or
 * invalidateAll, and requestRebind then schedules executeBindings. executeBindings snapshots and
 * clears the bits, re-reads only the properties whose bits are set, re-registers their observers
 * and updates only the affected views. The constructor ends with invalidateAll, so the first pass
 * reads every property and attaches the text watchers.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.cyvodex.module.syrato.R;

import app.syrato.BR;

/**
 * Fields such as searchInput, secondaryButton, saveButton and viewModel used below belong to
 * BaseRiskDetailBinding; this subclass adds the change bits, the LiveData observers, the inverse
 * listeners and the view updates.
 */
public class RiskInspectBindingImpl extends BaseRiskDetailBinding  {

    /**
     * Null because the layout includes no nested layouts, so mapBindings has no child bindings to
     * resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Maps the ids of views that have no binding expression to fixed slots of the bindings array;
     * the constructor casts slots 18 to 27 by these numbers, so a slot changed here must be
     * changed in the matching cast as well.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.tag_content, 19);
        sViewsWithIds.put(R.id.fl_content, 20);
        sViewsWithIds.put(R.id.line2, 21);
        sViewsWithIds.put(R.id.rv_risk_level, 22);
        sViewsWithIds.put(R.id.line3, 23);
        sViewsWithIds.put(R.id.rv_reorganize_request, 24);
        sViewsWithIds.put(R.id.line4, 25);
        sViewsWithIds.put(R.id.line5, 26);
        sViewsWithIds.put(R.id.line6, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // Inverse Binding Event Handlers
    // writes the edited text back into viewModel.summary
    public InverseBindingListener searchInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs each time the watcher attached in executeBindings reports a text change, so
            // this is the text the user has just entered; the adapter returns it as a String.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // Copies the field into a local so the null check and the write below use the same
            // instance, even if setViewModel swaps the field in between.
            app.syrato.riskinspect.RectifyViewModel viewModel = RiskInspectBindingImpl.this.viewModel;
            // With no view model, or a view model whose LiveData is null, the edit is dropped:
            // nothing is stored and no error is raised.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getSummary();
                if (liveData != null) {
                    // setValue notifies every observer, this binding included through slot 15, so
                    // the edit returns as a summary rebind. TextViewBindingAdapter.setText
                    // compares the old and new text and leaves the field untouched when they
                    // match, which ends the loop. setValue must run on the main thread, and the
                    // text watcher fires there.
                    liveData.setValue(text);
                }
            }
        }
    };
    // writes the edited text back into viewModel.buildingInfos
    public InverseBindingListener secondaryButtonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as searchInputTextListener, from secondaryButton into buildingInfos; the
            // value then comes back through slot 3, bit 0x8, which redraws secondaryButton.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryButton);
            app.syrato.riskinspect.RectifyViewModel viewModel = RiskInspectBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getBuildingInfos();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    // writes the edited text back into viewModel.buildingName
    public InverseBindingListener badgeLabelTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path, from badgeLabel into buildingName; the value returns through slot 13, bit
            // 0x2000, and setText leaves badgeLabel alone when the text is unchanged.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(badgeLabel);
            app.syrato.riskinspect.RectifyViewModel viewModel = RiskInspectBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getBuildingName();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    // writes the edited text back into viewModel.dateText
    public InverseBindingListener filterButtonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path, from filterButton into dateText; the value returns through slot 11, bit
            // 0x800.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(filterButton);
            app.syrato.riskinspect.RectifyViewModel viewModel = RiskInspectBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getDateText();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    // writes the edited text back into viewModel.inspectorName
    public InverseBindingListener sortButtonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path, from sortButton into inspectorName; the value returns through slot 2, bit
            // 0x4.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sortButton);
            app.syrato.riskinspect.RectifyViewModel viewModel = RiskInspectBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getInspectorName();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    // writes the edited text back into viewModel.deadlineText
    public InverseBindingListener shareButtonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path, from shareButton into deadlineText; the value returns through slot 7, bit
            // 0x80.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shareButton);
            app.syrato.riskinspect.RectifyViewModel viewModel = RiskInspectBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getDeadlineText();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };

    /**
     * Entry point when inflating. mapBindings walks root and collects the views into a 28-slot
     * array, placing the id-only views at the slots given in sViewsWithIds, and the second
     * constructor receives that array.
     */
    public RiskInspectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludedLayouts, sViewsWithIds));
    }
    public RiskInspectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of LiveData observer slots, matching ids 0 to 15 in
        // updateLiveDataRegistration and onFieldChange. The casts follow the parameter order of
        // BaseRiskDetailBinding, and each slot's view must have the cast type or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (net.cyvodex.ui.multilayout.MultiLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[4]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[12]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[14]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[16]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[10]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[17]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[15]
            );
        // Clears the tags mapBindings used to find the bound views, since each view is now held in
        // a field.
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        // Slot 0 is the outermost layout and is kept in this class; it is a different view from
        // rootLayout, which comes from slot 1.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.multiLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.countLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.badgeLabel.setTag(null);
        this.filterButton.setTag(null);
        this.sortButton.setTag(null);
        this.exportButton.setTag(null);
        this.shareButton.setTag(null);
        this.deleteButton.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding as the root view's tag so it can be found again from the view.
        setRootTag(root);
        // Must come last, after every view field is set: it raises flag 17, which makes the first
        // executeBindings read all sixteen properties and attach the six text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 17 alone is enough because every read mask below
                // includes 0x20000, so every property is re-read, and the watcher block, which
                // tests only 0x20000, runs too.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations in a
        // row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a property, the view model or a full invalidation is still
            // waiting, because executeBindings clears the bits when it starts. Right after
            // construction this returns true, since invalidateAll leaves 0x20000.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel so the caller can tell this layout does
        // not take that variable; the cast throws if the value is not a RectifyViewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.syrato.riskinspect.RectifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.syrato.riskinspect.RectifyViewModel ViewModel) {
        // Assigned before the bit is set, so the pass triggered by that bit reads the new
        // instance.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 16 is in every read mask (0x30000 plus the property bit), so switching view
            // models re-reads all sixteen LiveData and moves each observer to the new instance.
            // Example: 0x10000 & 0x30080 is not 0, so deadlineText is fetched again.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so case n must
        // name the property registered at slot n. A mismatch would set the wrong bit and refresh
        // the wrong views, and the unchecked cast depends on the slot holding a LiveData of that
        // type.
        switch (localFieldId) {
            case 0 :
                return onRequestErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onIsNewRecordChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onInspectorNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onBuildingInfosChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onSummaryErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onBuildingLoadedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onProgressVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onDeadlineTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onRiskLevelErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onHazardErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onPhotoErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onDateTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onSubtitleErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onBuildingNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onDeadlineErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onSummaryChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 15 report no change, so no rebind is asked for.
        return false;
    }
    public final boolean onRequestErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Each handler sets only its own bit and returns true so a rebind is scheduled. LiveData
        // changes arrive as BR._all, and any other field id returns false. Slot 0, bit 0x1,
        // re-reads requestError and passes it to bindInputErrorHint on countLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsNewRecordChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 1, bit 0x2, re-reads isNewRecord and redraws exportButton, deleteButton and
        // saveButton.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInspectorNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Slot 2, bit 0x4, re-reads inspectorName and sets the text of sortButton.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBuildingInfosChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Slot 3, bit 0x8, re-reads buildingInfos and sets the text of secondaryButton.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSummaryErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 4, bit 0x10, re-reads summaryError and passes it to bindInputErrorHint on
        // searchInput.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBuildingLoadedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 5, bit 0x20, re-reads buildingLoaded and updates primaryButton, secondaryButton and
        // badgeLabel together.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 6, bit 0x40, re-reads progressVisible and passes it to bindInputErrorHint on
        // titleLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeadlineTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Slot 7, bit 0x80, re-reads deadlineText and sets the text of shareButton.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRiskLevelErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 8, bit 0x100, re-reads riskLevelError for footerLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHazardErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 9, bit 0x200, re-reads hazardError for rootLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhotoErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 10, bit 0x400, re-reads photoError for multiLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDateTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Slot 11, bit 0x800, re-reads dateText and sets the text of filterButton.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 12, bit 0x1000, re-reads subtitleError for subtitleLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBuildingNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Slot 13, bit 0x2000, re-reads buildingName and sets the text of badgeLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeadlineErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Slot 14, bit 0x4000, re-reads deadlineError for hintLabel.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSummaryChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // Slot 15, bit 0x8000, re-reads summary and sets the text of searchInput.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits under the same lock the handlers use. A change arriving while
        // the views are being updated sets a fresh bit for the next pass, so it is neither lost
        // nor cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. When viewModel or one of its LiveData is null,
        // those defaults reach the views: a null isNewRecord, for example, unboxes to false and
        // becomes true after negation.
        java.lang.Boolean viewModelRequestErrorAndroidxLifecycleMutableLiveDataGetValue = null;
        java.lang.String viewModelInspectorNameAndroidxLifecycleMutableLiveDataGetValue = null;
        java.lang.String viewModelBuildingInfosAndroidxLifecycleMutableLiveDataGetValue = null;
        java.lang.Boolean viewModelSummaryErrorAndroidxLifecycleMutableLiveDataGetValue = null;
        app.syrato.riskinspect.RectifyViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsNewRecordAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInspectorName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRiskLevelError = null;
        java.lang.String viewModelSummaryAndroidxLifecycleMutableLiveDataGetValue = null;
        java.lang.Boolean viewModelHazardErrorAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisible = null;
        boolean viewModelBuildingLoadedViewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValueDynamicUtilSafeUnbox = false;
        java.lang.Boolean viewModelPhotoErrorAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDeadlineError = null;
        java.lang.Boolean viewModelDeadlineErrorAndroidxLifecycleMutableLiveDataGetValue = null;
        java.lang.Boolean viewModelRiskLevelErrorAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSummaryError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRequestError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBuildingInfos = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeadlineText = null;
        java.lang.String viewModelDateTextAndroidxLifecycleMutableLiveDataGetValue = null;
        boolean viewModelIsNewRecordViewModelIsNewRecordAndroidxLifecycleMutableLiveDataGetValueDynamicUtilSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNewRecord = null;
        int viewModelBuildingLoadedViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelDeadlineTextAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBuildingName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSummary = null;
        java.lang.Boolean viewModelSubtitleErrorAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubtitleError = null;
        java.lang.String viewModelBuildingNameAndroidxLifecycleMutableLiveDataGetValue = null;
        java.lang.Boolean viewModelProgressVisibleAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPhotoError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHazardError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuildingLoaded = null;
        java.lang.Boolean viewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValue = null;

        // 0x3ffff covers bits 0 to 17. If none is set, no property is read, and the apply steps
        // below also do nothing, since each tests a subset of these bits.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each read block tests its own bit plus 0x30000, that is flag 16 (new view model) and
            // flag 17 (full invalidation). Example: if only summary changed, dirtyFlags is 0x8000;
            // 0x8000 & 0x30001 is 0, so this block is skipped and only the 0x38000 block runs.
            if ((dirtyFlags & 0x30001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.requestError
                        viewModelRequestError = viewModel.getRequestError();
                    }
                    // Runs even when the LiveData is null, so a view model without this property
                    // drops the observer left over from the previous one rather than keeping it
                    // registered.
                    updateLiveDataRegistration(0, viewModelRequestError);


                    // getValue may still be null at this point; the Boolean is passed on
                    // unchanged, null included.
                    if (viewModelRequestError != null) {
                        // read viewModel.requestError.getValue()
                        viewModelRequestErrorAndroidxLifecycleMutableLiveDataGetValue = viewModelRequestError.getValue();
                    }
            }
            // safeUnbox turns a null value into false before the negation. So exportButton and
            // deleteButton get true when isNewRecord is null or false, while saveButton receives
            // the raw Boolean.
            if ((dirtyFlags & 0x30002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNewRecord
                        viewModelIsNewRecord = viewModel.isNewRecord();
                    }
                    updateLiveDataRegistration(1, viewModelIsNewRecord);


                    if (viewModelIsNewRecord != null) {
                        // read viewModel.isNewRecord.getValue()
                        viewModelIsNewRecordAndroidxLifecycleMutableLiveDataGetValue = viewModelIsNewRecord.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNewRecord.getValue())
                    viewModelIsNewRecordViewModelIsNewRecordAndroidxLifecycleMutableLiveDataGetValueDynamicUtilSafeUnbox = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNewRecordAndroidxLifecycleMutableLiveDataGetValue);
            }
            // Feeds sortButton; its inverse listener writes into this same LiveData, so the value
            // can come from the user's own edit.
            if ((dirtyFlags & 0x30004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inspectorName
                        viewModelInspectorName = viewModel.getInspectorName();
                    }
                    updateLiveDataRegistration(2, viewModelInspectorName);


                    if (viewModelInspectorName != null) {
                        // read viewModel.inspectorName.getValue()
                        viewModelInspectorNameAndroidxLifecycleMutableLiveDataGetValue = viewModelInspectorName.getValue();
                    }
            }
            // Feeds secondaryButton's text; secondaryButtonTextListener writes edits back into
            // this LiveData.
            if ((dirtyFlags & 0x30008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buildingInfos
                        viewModelBuildingInfos = viewModel.getBuildingInfos();
                    }
                    updateLiveDataRegistration(3, viewModelBuildingInfos);


                    if (viewModelBuildingInfos != null) {
                        // read viewModel.buildingInfos.getValue()
                        viewModelBuildingInfosAndroidxLifecycleMutableLiveDataGetValue = viewModelBuildingInfos.getValue();
                    }
            }
            // Feeds the error hint on searchInput, separate from the summary text read at slot 15.
            if ((dirtyFlags & 0x30010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.summaryError
                        viewModelSummaryError = viewModel.getSummaryError();
                    }
                    updateLiveDataRegistration(4, viewModelSummaryError);


                    if (viewModelSummaryError != null) {
                        // read viewModel.summaryError.getValue()
                        viewModelSummaryErrorAndroidxLifecycleMutableLiveDataGetValue = viewModelSummaryError.getValue();
                    }
            }
            // Read once and used two ways: unboxed for primaryButton, where true gives INVISIBLE
            // and false or null gives VISIBLE, and raw for bindCanVisible on secondaryButton and
            // badgeLabel.
            if ((dirtyFlags & 0x30020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buildingLoaded
                        viewModelBuildingLoaded = viewModel.getBuildingLoaded();
                    }
                    updateLiveDataRegistration(5, viewModelBuildingLoaded);


                    if (viewModelBuildingLoaded != null) {
                        // read viewModel.buildingLoaded.getValue()
                        viewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValue = viewModelBuildingLoaded.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buildingLoaded.getValue())
                    viewModelBuildingLoadedViewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValueDynamicUtilSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValue);
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelBuildingLoadedViewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValueDynamicUtilSafeUnbox) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buildingLoaded.getValue()) ? android.view.View.INVISIBLE : android.view.View.VISIBLE
                    viewModelBuildingLoadedViewINVISIBLEViewVISIBLE = (viewModelBuildingLoadedViewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValueDynamicUtilSafeUnbox) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            }
            // The progressVisible value goes to bindInputErrorHint on titleLabel in the apply
            // step.
            if ((dirtyFlags & 0x30040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.getProgressVisible();
                    }
                    updateLiveDataRegistration(6, viewModelProgressVisible);


                    if (viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.getValue()
                        viewModelProgressVisibleAndroidxLifecycleMutableLiveDataGetValue = viewModelProgressVisible.getValue();
                    }
            }
            // Feeds shareButton, whose listener writes back into this LiveData.
            if ((dirtyFlags & 0x30080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deadlineText
                        viewModelDeadlineText = viewModel.getDeadlineText();
                    }
                    updateLiveDataRegistration(7, viewModelDeadlineText);


                    if (viewModelDeadlineText != null) {
                        // read viewModel.deadlineText.getValue()
                        viewModelDeadlineTextAndroidxLifecycleMutableLiveDataGetValue = viewModelDeadlineText.getValue();
                    }
            }
            // Feeds footerLabel through bindInputErrorHint.
            if ((dirtyFlags & 0x30100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.riskLevelError
                        viewModelRiskLevelError = viewModel.getRiskLevelError();
                    }
                    updateLiveDataRegistration(8, viewModelRiskLevelError);


                    if (viewModelRiskLevelError != null) {
                        // read viewModel.riskLevelError.getValue()
                        viewModelRiskLevelErrorAndroidxLifecycleMutableLiveDataGetValue = viewModelRiskLevelError.getValue();
                    }
            }
            // Feeds rootLayout through bindInputErrorHint.
            if ((dirtyFlags & 0x30200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hazardError
                        viewModelHazardError = viewModel.getHazardError();
                    }
                    updateLiveDataRegistration(9, viewModelHazardError);


                    if (viewModelHazardError != null) {
                        // read viewModel.hazardError.getValue()
                        viewModelHazardErrorAndroidxLifecycleMutableLiveDataGetValue = viewModelHazardError.getValue();
                    }
            }
            // Feeds multiLayout through bindInputErrorHint.
            if ((dirtyFlags & 0x30400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photoError
                        viewModelPhotoError = viewModel.getPhotoError();
                    }
                    updateLiveDataRegistration(10, viewModelPhotoError);


                    if (viewModelPhotoError != null) {
                        // read viewModel.photoError.getValue()
                        viewModelPhotoErrorAndroidxLifecycleMutableLiveDataGetValue = viewModelPhotoError.getValue();
                    }
            }
            // Feeds filterButton, whose listener writes back into this LiveData.
            if ((dirtyFlags & 0x30800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateText
                        viewModelDateText = viewModel.getDateText();
                    }
                    updateLiveDataRegistration(11, viewModelDateText);


                    if (viewModelDateText != null) {
                        // read viewModel.dateText.getValue()
                        viewModelDateTextAndroidxLifecycleMutableLiveDataGetValue = viewModelDateText.getValue();
                    }
            }
            // Feeds subtitleLabel through bindInputErrorHint.
            if ((dirtyFlags & 0x31000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleError
                        viewModelSubtitleError = viewModel.getSubtitleError();
                    }
                    updateLiveDataRegistration(12, viewModelSubtitleError);


                    if (viewModelSubtitleError != null) {
                        // read viewModel.subtitleError.getValue()
                        viewModelSubtitleErrorAndroidxLifecycleMutableLiveDataGetValue = viewModelSubtitleError.getValue();
                    }
            }
            // Feeds badgeLabel's text; badgeLabel also shows or hides with buildingLoaded.
            if ((dirtyFlags & 0x32000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buildingName
                        viewModelBuildingName = viewModel.getBuildingName();
                    }
                    updateLiveDataRegistration(13, viewModelBuildingName);


                    if (viewModelBuildingName != null) {
                        // read viewModel.buildingName.getValue()
                        viewModelBuildingNameAndroidxLifecycleMutableLiveDataGetValue = viewModelBuildingName.getValue();
                    }
            }
            // Feeds hintLabel through bindInputErrorHint.
            if ((dirtyFlags & 0x34000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deadlineError
                        viewModelDeadlineError = viewModel.getDeadlineError();
                    }
                    updateLiveDataRegistration(14, viewModelDeadlineError);


                    if (viewModelDeadlineError != null) {
                        // read viewModel.deadlineError.getValue()
                        viewModelDeadlineErrorAndroidxLifecycleMutableLiveDataGetValue = viewModelDeadlineError.getValue();
                    }
            }
            // Feeds searchInput's text, the LiveData written by searchInputTextListener.
            if ((dirtyFlags & 0x38000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
                    updateLiveDataRegistration(15, viewModelSummary);


                    if (viewModelSummary != null) {
                        // read viewModel.summary.getValue()
                        viewModelSummaryAndroidxLifecycleMutableLiveDataGetValue = viewModelSummary.getValue();
                    }
            }
        }
        // Each view update tests the same mask as the read that filled its local. A view whose
        // property was not re-read would otherwise be overwritten with the default null or false.
        if ((dirtyFlags & 0x30200L) != 0) {

            app.binding.BindingAdaptersKt.bindInputErrorHint(this.rootLayout, viewModelHazardErrorAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            app.binding.BindingAdaptersKt.bindInputErrorHint(this.searchInput, viewModelSummaryErrorAndroidxLifecycleMutableLiveDataGetValue);
        }
        // The summary text goes through TextViewBindingAdapter.setText, which leaves searchInput
        // unchanged when the text already matches, as it does right after the user's own edit.
        if ((dirtyFlags & 0x38000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSummaryAndroidxLifecycleMutableLiveDataGetValue);
        }
        // Only flag 17 attaches the watchers, so it happens on the first pass and after any
        // invalidateAll, never on setViewModel alone. The listeners read this.viewModel at edit
        // time, so they follow a new view model without being re-attached, and the three null
        // callbacks leave the inverse listener as each watcher's only reaction.
        if ((dirtyFlags & 0x20000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondaryButtonTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.badgeLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, badgeLabelTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.filterButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, filterButtonTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sortButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sortButtonTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shareButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shareButtonTextListener);
        }
        // Photo errors go to multiLayout, whose type comes from a library module.
        if ((dirtyFlags & 0x30400L) != 0) {

            app.binding.BindingAdaptersKt.bindInputErrorHint(this.multiLayout, viewModelPhotoErrorAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            app.binding.BindingAdaptersKt.bindInputErrorHint(this.titleLabel, viewModelProgressVisibleAndroidxLifecycleMutableLiveDataGetValue);
        }
        // Uses bit 0x1000, so only a subtitleError change, a new view model or a full invalidation
        // reaches subtitleLabel.
        if ((dirtyFlags & 0x31000L) != 0) {

            app.binding.BindingAdaptersKt.bindInputErrorHint(this.subtitleLabel, viewModelSubtitleErrorAndroidxLifecycleMutableLiveDataGetValue);
        }
        // countLabel shows requestError, read at slot 0.
        if ((dirtyFlags & 0x30001L) != 0) {

            app.binding.BindingAdaptersKt.bindInputErrorHint(this.countLabel, viewModelRequestErrorAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            app.binding.BindingAdaptersKt.bindInputErrorHint(this.hintLabel, viewModelDeadlineErrorAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            app.binding.BindingAdaptersKt.bindInputErrorHint(this.footerLabel, viewModelRiskLevelErrorAndroidxLifecycleMutableLiveDataGetValue);
        }
        // Both views are driven by one read of buildingLoaded. primaryButton uses INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        if ((dirtyFlags & 0x30020L) != 0) {

            this.primaryButton.setVisibility(viewModelBuildingLoadedViewINVISIBLEViewVISIBLE);
            app.binding.BindingAdaptersKt.bindCanVisible(this.secondaryButton, viewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValue);
            app.binding.BindingAdaptersKt.bindCanVisible(this.badgeLabel, viewModelBuildingLoadedAndroidxLifecycleMutableLiveDataGetValue);
        }
        // A programmatic setText here also fires the watcher, which writes the same text back.
        // setValue then sets bit 0x8 again, and the next setText stops the loop because the text
        // matches.
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelBuildingInfosAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeLabel, viewModelBuildingNameAndroidxLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterButton, viewModelDateTextAndroidxLifecycleMutableLiveDataGetValue);
        }
        // Text for sortButton comes from inspectorName, read under mask 0x30004.
        if ((dirtyFlags & 0x30004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortButton, viewModelInspectorNameAndroidxLifecycleMutableLiveDataGetValue);
        }
        // exportButton and deleteButton are shown in the opposite case to saveButton, which
        // receives the un-negated value, including null.
        if ((dirtyFlags & 0x30002L) != 0) {

            app.binding.BindingAdaptersKt.bindCanVisible(this.exportButton, viewModelIsNewRecordViewModelIsNewRecordAndroidxLifecycleMutableLiveDataGetValueDynamicUtilSafeUnbox);
            app.binding.BindingAdaptersKt.bindCanVisible(this.deleteButton, viewModelIsNewRecordViewModelIsNewRecordAndroidxLifecycleMutableLiveDataGetValueDynamicUtilSafeUnbox);
            app.binding.BindingAdaptersKt.bindCanVisible(this.saveButton, viewModelIsNewRecordAndroidxLifecycleMutableLiveDataGetValue);
        }
        // deadlineText fills shareButton; its edits return through shareButtonTextListener and bit
        // 0x80.
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareButton, viewModelDeadlineTextAndroidxLifecycleMutableLiveDataGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.requestError
        flag 1 (0x2L): viewModel.isNewRecord
        flag 2 (0x4L): viewModel.inspectorName
        flag 3 (0x8L): viewModel.buildingInfos
        flag 4 (0x10L): viewModel.summaryError
        flag 5 (0x20L): viewModel.buildingLoaded
        flag 6 (0x40L): viewModel.progressVisible
        flag 7 (0x80L): viewModel.deadlineText
        flag 8 (0x100L): viewModel.riskLevelError
        flag 9 (0x200L): viewModel.hazardError
        flag 10 (0x400L): viewModel.photoError
        flag 11 (0x800L): viewModel.dateText
        flag 12 (0x1000L): viewModel.subtitleError
        flag 13 (0x2000L): viewModel.buildingName
        flag 14 (0x4000L): viewModel.deadlineError
        flag 15 (0x8000L): viewModel.summary
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.buildingLoaded.getValue()
        flag 19 (0x80000L): viewModel.buildingLoaded.getValue()
    flag mapping end*/
}
