/*
 * Keeps the place safety screen's text views, loading frame and included place view in step with
 * LiveData exposed by a CyteRexViewModel, on the Android data binding runtime. Setting a view
 * model or a LiveData change only ORs a bit into mDirtyFlags under the object's lock and asks for
 * a rebind. executeBindings later takes and clears those bits, re-reads just the LiveData whose
 * bits are set and re-registers each one's observer slot. It then writes the values into views
 * through BindingAdaptersKt and TextViewBindingAdapter. The included placeSimple binding gets the
 * place value and the same lifecycle owner, and its own bindings run at the end of each pass.
 */
package app.place.safety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.binding.BindingAdaptersKt;

import app.place.databinding.ItemPlaceBinding;

import com.project.module.main.v1.MainConstants;

import app.module.main.ui.place.inspection.CyteRexViewModel;

/**
 * Binds a CyteRexViewModel to the place safety layout. Each observed LiveData has one slot
 * and one dirty bit, and the place is forwarded to an included view_place_simple binding.
 */
public class PlaceSafetyBinding extends PlaceSafetyBindingBase  {

    /**
     * Layout includes handed to mapBindings; shared by every instance and filled once in the
     * static block below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that take no bound value to fixed slots, so mapBindings puts them at
     * indices 12 to 24 of the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the bindings array: indices 0 to 10 hold views the binding touches, 11
        // the included binding, and 12 to 24 the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Index 1 (rootLayout) is the parent of the include; the nested view_place_simple binding
        // goes to index 11, which the constructor casts to ItemPlaceBinding.
        sIncludes.setIncludes(1
            , new String[] {"view_place_simple"}
            , new int[] {11}
            , new int[] {com.cyvodex.app.base.R.layout.view_place_simple});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets one index, and the constructor reads these same indices, so moving an index
        // here means changing the matching cast in the constructor too.
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.cl_place_fire_safety, 12);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.tag_fire_safety, 13);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.line1, 14);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.iv_fire_safety_status, 15);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.cl_place_building_safety, 16);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.tag_building_safety, 17);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.line_building, 18);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.iv_building_safety_status, 19);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.cl_place_score, 20);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.line_inspect, 21);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.tag_place_score, 22);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.tv_monthly_data, 23);
        sViewsWithIds.put(com.cyvodex.module.main.v1.R.id.fl_content, 24);
    }
    /**
     * Parent of the included layout, taken from index 1; no binding step writes to it.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Taken from index 9; executeBindings sets both its text and its visibility, from two
     * different LiveData.
     */
    @NonNull
    public final android.widget.TextView tvPlaceName;

    /**
     * mapBindings walks the inflated view tree once and returns the 25-entry array that the other
     * constructor unpacks by index.
     */
    public PlaceSafetyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks a prebuilt bindings array by the fixed indices from the static tables; an entry of
     * the wrong view type fails at its cast with ClassCastException.
     */
    public PlaceSafetyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observer slots the base class reserves, one for each localFieldId 0
        // to 12 handled in onFieldChange.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (net.cyvodex.ui.loadingview.LoadingFrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (ItemPlaceBinding) bindings[11]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings has already used
        // to place that view in the array.
        this.loadingFrame.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tvPlaceName = (android.widget.TextView) bindings[9];
        this.tvPlaceName.setTag(null);
        this.tvSummary.setTag(null);
        this.tvCaption.setTag(null);
        this.tvDetail.setTag(null);
        this.tvDescription.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        this.tvMonthly.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last in the constructor: every field is assigned by now, and the full-rebind
        // bit makes the first pass read every LiveData and fill every view.
        invalidateAll();
    }

    /**
     * Assigns 0x4000 rather than ORing it, dropping any single bits already pending; nothing is
     * lost, because every mask in executeBindings contains 0x4000. The include is invalidated as
     * well before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        placeSimple.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work either here or in the include; its own flags are read under the same
     * lock the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeSimple.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for MainConstants.VIEW_MODEL. Any other id is left alone and reported as
     * not set, so a caller can tell this layout has no such variable. An object that is not a
     * CyteRexViewModel fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (MainConstants.VIEW_MODEL == variableId) {
            setViewModel((CyteRexViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets 0x2000, a bit every read block in executeBindings tests. The next pass therefore
     * re-reads and re-registers all LiveData from the new model, or unregisters every slot when
     * the model is null.
     */
    @Override
    public void setViewModel(@Nullable CyteRexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners on this binding's VIEW_MODEL property of the swap; the rebind request
        // that follows schedules executeBindings.
        notifyPropertyChanged(MainConstants.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Gives placeSimple the same owner, so LiveData bound inside the include is observed under the
     * same lifecycle as this layout's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeSimple.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches an observer callback by slot number, each slot being the one passed to
     * updateLiveDataRegistration in executeBindings; slot 0, for example, holds scoreText although
     * its handler is onChangeNameText. A true result leads the runtime to request a rebind.
     * Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlace((androidx.lifecycle.MutableLiveData<com.cyvodex.app.base.model.entity.Place>) object, fieldId);
            case 2 :
                return onChangeSummaryText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeCaption((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeTitleBar((ItemPlaceBinding) object, fieldId);
            case 9 :
                return onChangeDetailText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeTagText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeStatusText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 12 :
                return onChangeMonthlyText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: bit 0x1 reruns the scoreText read and rewrites tvName's text.
     */
    public final boolean onChangeNameText(androidx.lifecycle.MutableLiveData<java.lang.String> NameText, int fieldId) {
        // LiveData changes arrive with MainConstants.ALL. Any other field id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == MainConstants.ALL) {
            // The bit is ORed under the lock because an observer can fire while executeBindings is
            // taking and clearing the flags.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: bit 0x2 reruns the placeLiveData read and hands the new place to placeSimple.
     */
    public final boolean onChangePlace(androidx.lifecycle.MutableLiveData<com.cyvodex.app.base.model.entity.Place> Place, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: bit 0x4 re-reads rectifiedText into tvSummary.
     */
    public final boolean onChangeSummaryText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> SummaryText, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: bit 0x8 re-reads finishedLiveData and redoes the visibility of tvPlaceName,
     * tvSummary, tvCaption, tvDetail and tvDescription.
     */
    public final boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: bit 0x10 re-reads hazardItemsText into tvTitle.
     */
    public final boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> TitleText, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: bit 0x20 re-reads statusLiveData and passes it to the loading frame.
     */
    public final boolean onChangeHint(androidx.lifecycle.MutableLiveData<java.lang.String> Hint, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: bit 0x40 re-reads toRectifyText into tvDescription.
     */
    public final boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Description, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: bit 0x80 re-reads summaryHazardText into tvCaption.
     */
    public final boolean onChangeCaption(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Caption, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is cast to the included ItemPlaceBinding rather than a LiveData; it sets bit 0x100
     * under the same fieldId rule as the others.
     */
    public final boolean onChangeTitleBar(ItemPlaceBinding TitleBar, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: bit 0x200 re-reads toCheckText into tvDetail.
     */
    public final boolean onChangeDetailText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> DetailText, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: bit 0x400 re-reads statusTipLiveData into tvPlaceName's text.
     */
    public final boolean onChangeTagText(androidx.lifecycle.MutableLiveData<java.lang.String> TagText, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: bit 0x800 re-reads passedItemsText into tvStatus.
     */
    public final boolean onChangeStatusText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> StatusText, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: bit 0x1000 re-reads checkedItemsText into tvMonthly.
     */
    public final boolean onChangeMonthlyText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> MonthlyText, int fieldId) {
        if (fieldId == MainConstants.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step; a change landing after this
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> iviewModelScoreText = null;
        java.lang.String iviewModelScoreTextGetValue = null;
        // The view model is read once, so a setViewModel during this pass only takes effect in the
        // next pass.
        CyteRexViewModel iviewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.cyvodex.app.base.model.entity.Place> iviewModelPlaceLiveData = null;
        com.cyvodex.app.base.model.entity.Place iviewModelPlaceLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> iviewModelRectifiedText = null;
        java.lang.CharSequence iviewModelRectifiedTextGetValue = null;
        java.lang.CharSequence iviewModelToRectifyTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> iviewModelFinishedLiveData = null;
        java.lang.Boolean iviewModelFinishedLiveDataGetValue = null;
        java.lang.CharSequence iviewModelHazardItemsTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> iviewModelStatusLiveData = null;
        java.lang.String iviewModelStatusLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> iviewModelToRectifyText = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> iviewModelHazardItemsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> iviewModelSummaryHazardText = null;
        java.lang.CharSequence iviewModelSummaryHazardTextGetValue = null;
        boolean notViewModelFinishedLiveData = false;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> iviewModelToCheckText = null;
        java.lang.CharSequence iviewModelToCheckTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> iviewModelStatusTipLiveData = null;
        java.lang.String iviewModelStatusTipLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> iviewModelPassedItemsText = null;
        java.lang.CharSequence iviewModelPassedItemsTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> iviewModelCheckedItemsText = null;
        java.lang.CharSequence iviewModelCheckedItemsTextGetValue = null;

        // Skips every read when none of the tracked bits is set. Example: after a change on slot 2
        // only 0x4 is set, so this gate passes and only the 0x6004 read block below runs.
        if ((dirtyFlags & 0x7effL) != 0) {


            // Each block's mask is its own bit plus 0x2000 (new view model) and 0x4000 (full
            // rebind), so the first pass and a model swap rerun every block.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.scoreText
                        iviewModelScoreText = iviewModel.getScoreText();
                    }
                    // Called even with null: a null model or LiveData drops the observer held in
                    // slot 0, and a new LiveData replaces it, so callbacks come only from the
                    // current object.
                    updateLiveDataRegistration(0, iviewModelScoreText);


                    // A missing LiveData or an unset value leaves the text null, and that null is
                    // what the text adapter below receives.
                    if (iviewModelScoreText != null) {
                        // read viewModel.scoreText.getValue()
                        iviewModelScoreTextGetValue = iviewModelScoreText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.placeLiveData
                        iviewModelPlaceLiveData = iviewModel.getPlaceLiveData();
                    }
                    updateLiveDataRegistration(1, iviewModelPlaceLiveData);


                    if (iviewModelPlaceLiveData != null) {
                        // read viewModel.placeLiveData.getValue()
                        iviewModelPlaceLiveDataGetValue = iviewModelPlaceLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.rectifiedText
                        iviewModelRectifiedText = iviewModel.getRectifiedText();
                    }
                    updateLiveDataRegistration(2, iviewModelRectifiedText);


                    if (iviewModelRectifiedText != null) {
                        // read viewModel.rectifiedText.getValue()
                        iviewModelRectifiedTextGetValue = iviewModelRectifiedText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.toRectifyText
                        iviewModelToRectifyText = iviewModel.getToRectifyText();
                    }
                    updateLiveDataRegistration(6, iviewModelToRectifyText);


                    if (iviewModelToRectifyText != null) {
                        // read viewModel.toRectifyText.getValue()
                        iviewModelToRectifyTextGetValue = iviewModelToRectifyText.getValue();
                    }
            }
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.checkedItemsText
                        iviewModelCheckedItemsText = iviewModel.getCheckedItemsText();
                    }
                    updateLiveDataRegistration(12, iviewModelCheckedItemsText);


                    if (iviewModelCheckedItemsText != null) {
                        // read viewModel.checkedItemsText.getValue()
                        iviewModelCheckedItemsTextGetValue = iviewModelCheckedItemsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {


                    if (iviewModel != null) {
                        // read viewModel.finishedLiveData
                        iviewModelFinishedLiveData = iviewModel.getFinishedLiveData();
                    }
                    updateLiveDataRegistration(3, iviewModelFinishedLiveData);


                    // The raw Boolean, which may be null, feeds four views; its negation uses
                    // safeUnbox, which treats null as false, so while the value is unset the
                    // negation is true.
                    if (iviewModelFinishedLiveData != null) {
                        // read viewModel.finishedLiveData.getValue()
                        iviewModelFinishedLiveDataGetValue = iviewModelFinishedLiveData.getValue();
                    }


                    // read !safeUnbox(viewModel.finishedLiveData.getValue())
                    notViewModelFinishedLiveData = !androidx.databinding.ViewDataBinding.safeUnbox(iviewModelFinishedLiveDataGetValue);
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.hazardItemsText
                        iviewModelHazardItemsText = iviewModel.getHazardItemsText();
                    }
                    updateLiveDataRegistration(4, iviewModelHazardItemsText);


                    if (iviewModelHazardItemsText != null) {
                        // read viewModel.hazardItemsText.getValue()
                        iviewModelHazardItemsTextGetValue = iviewModelHazardItemsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.statusLiveData
                        iviewModelStatusLiveData = iviewModel.getStatusLiveData();
                    }
                    updateLiveDataRegistration(5, iviewModelStatusLiveData);


                    if (iviewModelStatusLiveData != null) {
                        // read viewModel.statusLiveData.getValue()
                        iviewModelStatusLiveDataGetValue = iviewModelStatusLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.summaryHazardText
                        iviewModelSummaryHazardText = iviewModel.getSummaryHazardText();
                    }
                    updateLiveDataRegistration(7, iviewModelSummaryHazardText);


                    if (iviewModelSummaryHazardText != null) {
                        // read viewModel.summaryHazardText.getValue()
                        iviewModelSummaryHazardTextGetValue = iviewModelSummaryHazardText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.toCheckText
                        iviewModelToCheckText = iviewModel.getToCheckText();
                    }
                    updateLiveDataRegistration(9, iviewModelToCheckText);


                    if (iviewModelToCheckText != null) {
                        // read viewModel.toCheckText.getValue()
                        iviewModelToCheckTextGetValue = iviewModelToCheckText.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.statusTipLiveData
                        iviewModelStatusTipLiveData = iviewModel.getStatusTipLiveData();
                    }
                    updateLiveDataRegistration(10, iviewModelStatusTipLiveData);


                    if (iviewModelStatusTipLiveData != null) {
                        // read viewModel.statusTipLiveData.getValue()
                        iviewModelStatusTipLiveDataGetValue = iviewModelStatusTipLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (iviewModel != null) {
                        // read viewModel.passedItemsText
                        iviewModelPassedItemsText = iviewModel.getPassedItemsText();
                    }
                    updateLiveDataRegistration(11, iviewModelPassedItemsText);


                    if (iviewModelPassedItemsText != null) {
                        // read viewModel.passedItemsText.getValue()
                        iviewModelPassedItemsTextGetValue = iviewModelPassedItemsText.getValue();
                    }
            }
        }
        // View writes use the same masks as the reads, so a view is written only in a pass that
        // read its value; the locals left null by skipped blocks are never applied.
        if ((dirtyFlags & 0x6020L) != 0) {

                BindingAdaptersKt.bindLoadingStatusFrame(this.loadingFrame, iviewModelStatusLiveDataGetValue);
        }
        // tvPlaceName gets the negation while the other four get the raw value: with finished
        // true, tvPlaceName's argument is false and the rest get true.
        if ((dirtyFlags & 0x6008L) != 0) {

                BindingAdaptersKt.bindCanVisible(this.tvPlaceName, notViewModelFinishedLiveData);
                BindingAdaptersKt.bindCanVisible(this.tvSummary, iviewModelFinishedLiveDataGetValue);
                BindingAdaptersKt.bindCanVisible(this.tvCaption, iviewModelFinishedLiveDataGetValue);
                BindingAdaptersKt.bindCanVisible(this.tvDetail, iviewModelFinishedLiveDataGetValue);
                BindingAdaptersKt.bindCanVisible(this.tvDescription, iviewModelFinishedLiveDataGetValue);
        }
        // tvPlaceName's text comes from slot 10 (bit 0x400), apart from its visibility, which
        // follows bit 0x8.
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaceName, iviewModelStatusTipLiveDataGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, iviewModelRectifiedTextGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaption, iviewModelSummaryHazardTextGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, iviewModelToCheckTextGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, iviewModelToRectifyTextGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, iviewModelPassedItemsTextGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, iviewModelHazardItemsTextGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthly, iviewModelCheckedItemsTextGetValue);
        }
        // tvName shows scoreText from slot 0.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, iviewModelScoreTextGetValue);
        }
        // The place goes to the include through setPlace and is bound by the call below.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.placeSimple.setPlace(iviewModelPlaceLiveDataGetValue);
        }
        // Runs the include's pending bindings inside this pass, after setPlace, so its views show
        // the place set above once this method returns.
        executeBindingsOn(placeSimple);
    }
    // one bit per observed field (0x1..0x1000), 0x2000 for the view model, 0x4000 for a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
