/*
 * Binds a building edit form to a BuildingEditViewModel in both directions: nine LiveData values
 * from the view model fill six text views, set editability and visibility from an edit mode, drive
 * a loading layout and mark one button selected, while six text watchers copy typed text back into
 * the matching LiveData. Every change sets a bit in mDirtyFlags, whether it comes from
 * setViewModel, invalidateAll or an observed LiveData through onFieldChange. executeBindings later
 * takes and clears those bits under the object lock and redoes only the view updates whose masks
 * match. Bits 0x1 to 0x100 stand for LiveData local fields 0 to 8, 0x200 for a new view model and
 * 0x400 for a full refresh, which is also the only pass that attaches the text watchers.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.module.syrato.R;

import app.binding.BindingAdaptersKt;
import app.syrato.BR;
import app.building.edit.BuildingEditViewModel;

/**
 * The input views and the viewModel field used here are declared in InspectFormBinding, not in
 * this class; this class adds three views of its own and the dirty-flag bookkeeping.
 */
public class BuildingInfoBinding extends InspectFormBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; slots 14 to 20 are filled this way and handed to the superclass as the toolbar
     * view and the six tag text views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tag_build_name, 15);
        sViewsWithIds.put(R.id.tag_build_structure, 16);
        sViewsWithIds.put(R.id.tag_build_floor, 17);
        sViewsWithIds.put(R.id.tag_build_time, 18);
        sViewsWithIds.put(R.id.tag_build_area, 19);
        sViewsWithIds.put(R.id.tag_build_remark, 20);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Slot 4; shown or hidden with the edit mode through bindCanVisible, like rightIcon from slot
     * 6.
     */
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    // Inverse Binding Event Handlers
    public InverseBindingListener titleChangedListener = new InverseBindingListener() {
        // Two-way path for nameInput: the text watcher attached in executeBindings calls this on
        // each text change, and the current text is copied into viewModel.areas.
        @Override
        public void onChange() {
            // Inverse of viewModel.areas.value
            //         is viewModel.areas.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.areas
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloors = null;
            // viewModel.areas != null
            boolean viewModelFloorsJavaLangObjectNull = false;
            // viewModel
            BuildingEditViewModel viewModel = BuildingInfoBinding.this.viewModel;



            // With no view model set yet, the typed text is dropped and not kept anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The getter is called on every change, so if the view model hands out a different
                // LiveData, the text still goes to the current one.
                viewModelFloors = viewModel.getAreas();

                viewModelFloorsJavaLangObjectNull = (viewModelFloors) != (null);
                // A null LiveData also drops the edit without any error.
                if (viewModelFloorsJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which text watcher callbacks
                    // do; the change then sets bit 0x10, and the next pass writes the same text
                    // back, which the setText adapter skips because the content already matches.
                    viewModelFloors.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener structureChangedListener = new InverseBindingListener() {
        // Same path from titleText into viewModel.floors; floors is observed as local field 3, so
        // its change sets bit 0x8 and refills titleText.
        @Override
        public void onChange() {
            // Inverse of viewModel.floors.value
            //         is viewModel.floors.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.floors
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloors = null;
            // viewModel.floors != null
            boolean viewModelFloorsJavaLangObjectNull = false;
            // viewModel
            BuildingEditViewModel viewModel = BuildingInfoBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFloors = viewModel.getFloors();

                viewModelFloorsJavaLangObjectNull = (viewModelFloors) != (null);
                if (viewModelFloorsJavaLangObjectNull) {




                    viewModelFloors.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener floorChangedListener = new InverseBindingListener() {
        // Same path from addressInput into viewModel.name, observed as local field 6 with bit
        // 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloor = null;
            // viewModel.name != null
            boolean viewModelFloorJavaLangObjectNull = false;
            // viewModel
            BuildingEditViewModel viewModel = BuildingInfoBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFloor = viewModel.getName();

                viewModelFloorJavaLangObjectNull = (viewModelFloor) != (null);
                if (viewModelFloorJavaLangObjectNull) {




                    viewModelFloor.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener timeChangedListener = new InverseBindingListener() {
        // Same path from contactInput into viewModel.memo, observed as local field 8 with bit
        // 0x100.
        @Override
        public void onChange() {
            // Inverse of viewModel.memo.value
            //         is viewModel.memo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.memo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTime = null;
            // viewModel.memo != null
            boolean viewModelTimeJavaLangObjectNull = false;
            // viewModel
            BuildingEditViewModel viewModel = BuildingInfoBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTime = viewModel.getMemo();

                viewModelTimeJavaLangObjectNull = (viewModelTime) != (null);
                if (viewModelTimeJavaLangObjectNull) {




                    viewModelTime.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener areaChangedListener = new InverseBindingListener() {
        // Same path from remarkInput into viewModel.years, observed as local field 2 with bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.years.value
            //         is viewModel.years.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.years
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArea = null;
            // viewModel.years != null
            boolean viewModelAreaJavaLangObjectNull = false;
            // viewModel
            BuildingEditViewModel viewModel = BuildingInfoBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelArea = viewModel.getYears();

                viewModelAreaJavaLangObjectNull = (viewModelArea) != (null);
                if (viewModelAreaJavaLangObjectNull) {




                    viewModelArea.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener remarkChangedListener = new InverseBindingListener() {
        // Same path from submitText into viewModel.structure, observed as local field 5 with bit
        // 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.structure.value
            //         is viewModel.structure.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(submitText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.structure
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemark = null;
            // viewModel.structure != null
            boolean viewModelRemarkJavaLangObjectNull = false;
            // viewModel
            BuildingEditViewModel viewModel = BuildingInfoBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelRemark = viewModel.getStructure();

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    viewModelRemark.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-work bits, read and written inside synchronized(this) in every method; the all-ones
     * start value is replaced by 0x400 when the constructor calls invalidateAll, before any pass
     * can read it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and fills an array of 21 slots, using
     * layout tags for bound views and sViewsWithIds for the rest, then the array constructor takes
     * over.
     */
    public BuildingInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public BuildingInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData local fields this binding can observe, matching ids 0 to
        // 8 in onFieldChange; the 18 views follow in the fixed order the superclass constructor
        // expects.
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (net.cyvodex.ui.loadingview.LoadingConstraintLayout) bindings[1]
            , (net.cyvodex.ui.multilayout.MultiLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[11]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[13]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[12]
            );
        // Bound views were found through their layout tags; once a reference is held, the tag is
        // cleared.
        this.nameInput.setTag(null);
        this.titleText.setTag(null);
        this.addressInput.setTag(null);
        this.contactInput.setTag(null);
        this.remarkInput.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftIcon = (ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[6];
        this.rightIcon.setTag(null);
        this.multiLayout.setTag(null);
        this.submitText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Schedules the first full pass, which fills all text and edit states and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough because every update mask in
                // executeBindings includes it, so the next pass redoes every view.
                mDirtyFlags = 0x400L;
        }
        // Schedules a pass and does not run executeBindings on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including from construction until the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false. A value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BuildingEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuildingEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every update mask, so the next pass re-reads all nine LiveData of
            // the new view model and moves each observer off the old objects.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding's own viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration order in executeBindings: 0 editMode, 1 loadState, 2 years,
        // 3 floors, 4 areas, 5 structure, 6 name, 7 canEdit, 8 memo; each handler sets bit 1 <<
        // id, so id 8 gives 0x100.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onAreaChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onStructureChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onRemarkChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onFloorChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onTimeChanged((MutableLiveData<String>) object, fieldId);
        }
        // An unknown id reports no change, so no pass is scheduled for it.
        return false;
    }
    public final boolean onVisibleChanged(MutableLiveData<Boolean> VisibleData, int fieldId) {
        // LiveData changes arrive as BR._all. Any other fieldId returns false and
        // schedules no rebind.
        if (fieldId == BR._all) {
                // editMode, local field 0; only marks the twelve edit-state views dirty, and the
                // actual update waits for executeBindings.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * loadState, local field 1; bit 0x2 reruns only the loading layout update.
     */
    public final boolean onTitleChanged(MutableLiveData<String> TitleData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * years, local field 2; bit 0x4 refills remarkInput.
     */
    public final boolean onAreaChanged(MutableLiveData<String> AreaData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * floors, local field 3; bit 0x8 refills titleText.
     */
    public final boolean onStructureChanged(MutableLiveData<String> StructureData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * areas, local field 4; bit 0x10 refills nameInput.
     */
    public final boolean onNameChanged(MutableLiveData<String> NameData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * structure, local field 5; bit 0x20 refills submitText.
     */
    public final boolean onRemarkChanged(MutableLiveData<String> RemarkData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * name, local field 6; bit 0x40 refills addressInput.
     */
    public final boolean onFloorChanged(MutableLiveData<String> FloorData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    /**
     * canEdit, local field 7; bit 0x80 reruns only the selected state of tertiaryButton.
     */
    public final boolean onEditableChanged(MutableLiveData<Boolean> EditableData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    /**
     * memo, local field 8; bit 0x100 refills contactInput.
     */
    public final boolean onTimeChanged(MutableLiveData<String> TimeData, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives while this pass
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every LiveData below stays null, each registration slot is
        // emptied, and all values reach the adapters as null.
        BuildingEditViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelEditMode = null;
        Boolean viewModelEditModeValue = null;
        LiveData<String> viewModelLoadState = null;
        String viewModelLoadStateValue = null;
        LiveData<String> viewModelYears = null;
        String viewModelYearsValue = null;
        LiveData<String> viewModelFloors = null;
        String viewModelFloorsValue = null;
        LiveData<String> viewModelAreas = null;
        String viewModelAreasValue = null;
        LiveData<String> viewModelStructure = null;
        String viewModelStructureValue = null;
        LiveData<String> viewModelName = null;
        String viewModelNameValue = null;
        LiveData<Boolean> viewModelCanEdit = null;
        Boolean viewModelCanEditValue = null;
        boolean viewModelCanEditNot = false;
        LiveData<String> viewModelMemo = null;
        String viewModelMemoValue = null;

        // 0x7ff covers all eleven bits; when it is zero no LiveData is read.
        if ((dirtyFlags & 0x7ffL) != 0) {
                // Each block runs when its own bit, 0x200 or 0x400 is set; for dirtyFlags 0x1 this
                // mask matches but 0x602 and the rest do not, so only editMode is re-read and only
                // the edit-state views are touched below.
                if ((dirtyFlags & 0x601L) != 0) {
                        // read viewModel != null ? viewModel.editMode : null
                        viewModelEditMode = ((viewModel != null) ? viewModel.getEditMode() : null);
                        // Moves the slot-0 observer onto the current LiveData, or removes it when
                        // that is null, so a later value change calls onFieldChange with id 0.
                        updateLiveDataRegistration(0, viewModelEditMode);

                        // read viewModel.editMode.getValue()
                        viewModelEditModeValue = (viewModelEditMode != null) ? viewModelEditMode.getValue() : null;
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        // read viewModel != null ? viewModel.loadState : null
                        viewModelLoadState = (viewModel != null) ? viewModel.getLoadState() : null;
                        updateLiveDataRegistration(1, viewModelLoadState);

                        // read viewModel.loadState.getValue()
                        viewModelLoadStateValue = (viewModelLoadState != null) ? viewModelLoadState.getValue() : null;
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        // read viewModel != null ? viewModel.years : null
                        viewModelYears = (viewModel != null) ? viewModel.getYears() : null;
                        updateLiveDataRegistration(2, viewModelYears);

                        // read viewModel.years.getValue()
                        viewModelYearsValue = (viewModelYears != null) ? viewModelYears.getValue() : null;
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        // read viewModel != null ? viewModel.floors : null
                        viewModelFloors = (viewModel != null) ? viewModel.getFloors() : null;
                        updateLiveDataRegistration(3, viewModelFloors);

                        // read viewModel.floors.getValue()
                        viewModelFloorsValue = (viewModelFloors != null) ? viewModelFloors.getValue() : null;
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        // read viewModel != null ? viewModel.areas : null
                        viewModelAreas = (viewModel != null) ? viewModel.getAreas() : null;
                        updateLiveDataRegistration(4, viewModelAreas);

                        // read viewModel.areas.getValue()
                        viewModelAreasValue = (viewModelAreas != null) ? viewModelAreas.getValue() : null;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        // read viewModel != null ? viewModel.structure : null
                        viewModelStructure = (viewModel != null) ? viewModel.getStructure() : null;
                        updateLiveDataRegistration(5, viewModelStructure);

                        // read viewModel.structure.getValue()
                        viewModelStructureValue = (viewModelStructure != null) ? viewModelStructure.getValue() : null;
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        // read viewModel != null ? viewModel.name : null
                        viewModelName = (viewModel != null) ? viewModel.getName() : null;
                        updateLiveDataRegistration(6, viewModelName);

                        // read viewModel.name.getValue()
                        viewModelNameValue = (viewModelName != null) ? viewModelName.getValue() : null;
                }
                // safeUnbox turns a null value into false, so with no view model or no value the
                // negation is true and tertiaryButton ends up selected.
                if ((dirtyFlags & 0x680L) != 0) {
                        // read viewModel != null ? viewModel.canEdit : null
                        viewModelCanEdit = (viewModel != null) ? viewModel.getCanEdit() : null;
                        updateLiveDataRegistration(7, viewModelCanEdit);

                        // read viewModel.canEdit.getValue()
                        viewModelCanEditValue = (viewModelCanEdit != null) ? viewModelCanEdit.getValue() : null;

                        // read !viewModel.canEdit.getValue()
                        viewModelCanEditNot = !ViewDataBinding.safeUnbox(viewModelCanEditValue);
                }
                if ((dirtyFlags & 0x700L) != 0) {
                        // read viewModel != null ? viewModel.memo : null
                        viewModelMemo = (viewModel != null) ? viewModel.getMemo() : null;
                        // Slot 8, the last of the nine local fields counted in the constructor.
                        updateLiveDataRegistration(8, viewModelMemo);

                        // read viewModel.memo.getValue()
                        viewModelMemoValue = (viewModelMemo != null) ? viewModelMemo.getValue() : null;
                }
        }

        // Edit mode drives twelve views: four inputs editable, two text views clickable, two icons
        // and three buttons visible and the multi-layout editable, all from the same Boolean,
        // which may be null and is passed as is.
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdaptersKt.bindEditable(this.nameInput, viewModelEditModeValue);
            BindingAdaptersKt.bindClickable(this.titleText, viewModelEditModeValue);
            BindingAdaptersKt.bindEditable(this.addressInput, viewModelEditModeValue);
            BindingAdaptersKt.bindEditable(this.contactInput, viewModelEditModeValue);
            BindingAdaptersKt.bindEditable(this.remarkInput, viewModelEditModeValue);
            BindingAdaptersKt.bindCanVisible(this.leftIcon, viewModelEditModeValue);
            BindingAdaptersKt.bindCanVisible(this.rightIcon, viewModelEditModeValue);
            BindingAdaptersKt.bindMultiLayoutEditable(this.multiLayout, viewModelEditModeValue);
            BindingAdaptersKt.bindClickable(this.submitText, viewModelEditModeValue);
            BindingAdaptersKt.bindCanVisible(this.primaryButton, viewModelEditModeValue);
            BindingAdaptersKt.bindCanVisible(this.secondaryButton, viewModelEditModeValue);
            BindingAdaptersKt.bindCanVisible(this.tertiaryButton, viewModelEditModeValue);
        }
        // nameInput shows areas, the same LiveData that its text watcher writes into.
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelAreasValue);
        }
        // Watchers are attached only on a pass carrying 0x400, that is after invalidateAll; a new
        // view model does not reattach them because each listener reads the current viewModel
        // field at every change.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, structureChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, floorChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.submitText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkChangedListener);
        }
        // Each text view below is refilled only when its own LiveData, the view model or a full
        // refresh is flagged.
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFloorsValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, viewModelNameValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactInput, viewModelMemoValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, viewModelYearsValue);
        }
        // The loadState string goes to the loading layout adapter, which decides how each state is
        // shown.
        if ((dirtyFlags & 0x602L) != 0) {
            BindingAdaptersKt.bindLoadingStatusConstraint(this.loadingLayout, viewModelLoadStateValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, viewModelStructureValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Selected while canEdit is false, null or has no value.
            BindingAdaptersKt.bindSelected(this.tertiaryButton, viewModelCanEditNot);
        }
    }
}
