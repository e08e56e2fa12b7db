/*
 * Drives the place-inspection detail screen from a CyteRexViewModel in two phases: LiveData change
 * callbacks only set bits in dirtyFlags, and executeBindings later reads the marked LiveData
 * values and pushes them into the matching views. Setting a new view model marks a bit that every
 * property block tests, so a swap re-reads all sixteen sources and moves the observers to the new
 * model's LiveData. Text typed into inputEdit flows back through textListener into the model's
 * summary text, and the loading frame's error click reaches onSelected, which asks the model to
 * reload.
 */
package app.inspection.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.cyvodex.app.base.ui.ExpandTextView;
import com.cyvodex.module.inspection.R;

import app.binding.BindingAdaptersKt;
import app.databinding.inspection.InspectionConstants;
import inspection.util.function.InspectionCallback;
import app.inspection.place2.CyteRexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;
import net.cyvodex.ui.multilayout.MultiLayout;
import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

/**
 * Binds the place-inspection detail layout to a CyteRexViewModel. Each of the 16 LiveData
 * properties owns one dirty bit (0x1 to 0x8000). Bit 0x10000 means the view model was replaced and
 * bit 0x20000 means a full refresh. A rebind touches only the views whose bits are set.
 */
public class InspectionDetailBinding extends InspectionDataBinding implements InspectionCallback.InspectionListener {

    /**
     * No layouts are included in this screen, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the views found by resource id at indices 20 to 29 of the bindings array; the
     * remaining slots 0 to 19 are filled by mapBindings from the layout and are the ones whose
     * tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.tag_place_inspect_title, 22);
        sViewsWithIds.put(R.id.tag_place_inspect_help, 23);
        sViewsWithIds.put(R.id.iv_inspect_status, 24);
        sViewsWithIds.put(R.id.ll_inspection_content, 25);
        sViewsWithIds.put(R.id.line, 26);
        sViewsWithIds.put(R.id.iv_record, 27);
        sViewsWithIds.put(R.id.tv_no_problem, 28);
        sViewsWithIds.put(R.id.tv_problem, 29);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Its visibility follows the model's finished value through bindCanVisible, together with
     * inspectButton.
     */
    @NonNull
    public final ConstraintLayout statusContainer;
    /**
     * Its visibility follows the model's enabled LiveData, together with visibleView.
     */
    @NonNull
    public final ImageView statusIcon;
    /**
     * Receives the negation of the finished value, so it is toggled opposite to statusContainer.
     */
    @NonNull
    public final ConstraintLayout problemContainer;
    /**
     * Assigned once in the constructor and handed to the loading frame's error-click binding on
     * each full refresh.
     */
    @Nullable
    public final Function0 viewCallback;

    /**
     * Gathers all 30 layout views into one array with mapBindings and passes it to the array
     * constructor; the root must be the inflated root of this layout, since every index below
     * assumes its structure.
     */
    public InspectionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public InspectionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observed LiveData slots, matching local field ids 0 to 15 in
        // onFieldChange and in the updateLiveDataRegistration calls; the argument order follows
        // the parent constructor's parameters, so reordering it would put views in the wrong
        // fields or fail a cast.
        super(bindingComponent, root, 16
                , (EditText) bindings[17]
                , (ImageView) bindings[8]
                , (ImageView) bindings[24]
                , (ImageView) bindings[27]
                , (View) bindings[26]
                , (ShapeLinearLayout) bindings[25]
                , (LoadingFrameLayout) bindings[1]
                , (MultiLayout) bindings[16]
                , (View) bindings[6]
                , (RecyclerView) bindings[10]
                , (NestedScrollView) bindings[21]
                , (ShapeTextView) bindings[19]
                , (TextView) bindings[23]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[22]
                , (View) bindings[20]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[28]
                , (TextView) bindings[2]
                , (ExpandTextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[29]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
        );
        // Clears the lookup tags that mapBindings used to find these views, so they no longer
        // carry the layout's binding tags.
        inputEdit.setTag(null);
        iconView.setTag(null);
        loadingFrame.setTag(null);
        // These four views belong to this subclass rather than the parent, so they are read
        // straight out of the array and their tags cleared here.
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        statusContainer = (ConstraintLayout) bindings[14];
        this.statusContainer.setTag(null);
        statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        problemContainer = (ConstraintLayout) bindings[7];
        this.problemContainer.setTag(null);
        promptView.setTag(null);
        visibleView.setTag(null);
        checkView.setTag(null);
        inspectButton.setTag(null);
        indicatorNameText.setTag(null);
        resultShakeView.setTag(null);
        indicatorSummaryText.setTag(null);
        operationHintText.setTag(null);
        inspectorText.setTag(null);
        detailView.setTag(null);
        checkinText.setTag(null);
        statusText.setTag(null);
        summaryText.setTag(null);
        // Associates the root view with this binding so the binding can be recovered from the view
        // later.
        setRootTag(root);
        // Source id 1 routes the loading frame's error click to onSelected. It is built
        // before invalidateAll so the first full pass has a callback to attach.
        viewCallback = new InspectionCallback(this, 1);
        // Before this call the field initializer left every bit of dirtyFlags set; invalidateAll
        // replaces that with the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the change handlers use to set bits, so a bit set on another
        // thread is seen here.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: the full-refresh bit 0x20000 alone is enough because every
            // block in executeBindings tests a mask that includes it. Example: 131072 is 0x20000,
            // and 0x20000 & 0x30002 is nonzero, so the status views are redrawn; 0x20000 & 0x20000
            // is nonzero, so the text watcher and error click are attached too.
            dirtyFlags = 131072L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only InspectionConstants.VALUE_LIMIT is accepted; any other id returns false and leaves
        // the binding unchanged, and a value of another type fails the cast with
        // ClassCastException.
        if (InspectionConstants.VALUE_LIMIT == variableId) {
            setViewModel((CyteRexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CyteRexViewModel viewModel) {
        // The field is written outside the lock; it is the dirty bit set below that makes the next
        // pass read the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10000 is in every property mask but not in the full-refresh-only check, so a
            // swap re-reads all 16 LiveData sources without reattaching the text watcher or error
            // click. Example: 0x10000 & 0x30008 is nonzero, so operationHintText is rewritten,
            // while 0x10000 & 0x20000 is zero.
            dirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that its view model property changed before the rebind
        // is scheduled.
        notifyPropertyChanged(InspectionConstants.VALUE_LIMIT);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so case n must handle the LiveData registered at slot n; returning true tells
        // ViewDataBinding a rebind is needed, and an unknown id returns false so nothing is
        // scheduled.
        switch (localFieldId) {
            case 0:
                return onPassedFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onTechniqueChanged((MutableLiveData<Techniques>) object, fieldId);
            case 3:
                return onTitleTextChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return onCaptionChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            case 7:
                return onPrimaryTechniqueChanged((MutableLiveData<Techniques>) object, fieldId);
            case 8:
                return onTitleLabelChanged((MutableLiveData<String>) object, fieldId);
            case 9:
                return onFlagVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onSecondaryTechniqueChanged((MutableLiveData<Techniques>) object, fieldId);
            case 12:
                return onHintTextChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 13:
                return onInputTextChanged((MutableLiveData<String>) object, fieldId);
            case 14:
                return onSummaryTextChanged((MutableLiveData<CharSequence>) object, fieldId);
            case 15:
                return onDetailTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below acts only when fieldId equals InspectionConstants.VALUE_NONE and then
     * sets the single bit 1 shifted left by its slot; any other fieldId returns false and
     * schedules nothing. This one covers slot 0, the model's hasPhotos value, which drives
     * checkView's visibility.
     */
    public final boolean onPassedFlagChanged(MutableLiveData<Boolean> viewModelPassedFlag, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, statusLive; bit 0x2 redraws the status drawable, its tint, and the status label and
     * its color.
     */
    public final boolean onStatusChanged(MutableLiveData<Integer> viewModelStatus, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, photoShake; bit 0x4 runs the animation on promptView.
     */
    public final boolean onTechniqueChanged(MutableLiveData<Techniques> viewModelTechnique, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, inspectorName; bit 0x8 rewrites the text of operationHintText.
     */
    public final boolean onTitleTextChanged(MutableLiveData<CharSequence> viewModelTitleText, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, loadingStatus; bit 0x10 passes the string to the loading frame.
     */
    public final boolean onCaptionChanged(MutableLiveData<String> viewModelCaption, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, finished; bit 0x20 toggles statusContainer and inspectButton, and problemContainer
     * with the negated value.
     */
    public final boolean onEnabledChanged(MutableLiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, photoCountText; bit 0x40 rewrites checkinText.
     */
    public final boolean onSubtitleChanged(MutableLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, summaryShake; bit 0x80 runs the animation on inputEdit.
     */
    public final boolean onPrimaryTechniqueChanged(MutableLiveData<Techniques> viewModelPrimaryTechnique, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, indicatorName; bit 0x100 rewrites indicatorNameText.
     */
    public final boolean onTitleLabelChanged(MutableLiveData<String> viewModelTitleLabel, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, canOperate; bit 0x200 drives inspectorText's visibility.
     */
    public final boolean onFlagVisibleChanged(MutableLiveData<Boolean> viewModelFlagVisible, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, the model's enabled LiveData; bit 0x400 toggles statusIcon and visibleView.
     */
    public final boolean onVisibleChanged(MutableLiveData<Boolean> viewModelVisible, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, resultShake; bit 0x800 runs the animation on resultShakeView.
     */
    public final boolean onSecondaryTechniqueChanged(MutableLiveData<Techniques> viewModelSecondaryTechnique, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, indicatorSummary; bit 0x1000 rewrites detailView.
     */
    public final boolean onHintTextChanged(MutableLiveData<CharSequence> viewModelHintText, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, summaryText; bit 0x2000 rewrites both inputEdit and summaryText. textListener
     * writes this same LiveData, so typing also ends up here.
     */
    public final boolean onInputTextChanged(MutableLiveData<String> viewModelInputText, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, checkinTimeText; bit 0x4000 rewrites indicatorSummaryText.
     */
    public final boolean onSummaryTextChanged(MutableLiveData<CharSequence> viewModelSummaryText, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, operationHint; bit 0x8000 rewrites the text of inspectorText.
     */
    public final boolean onDetailTextChanged(MutableLiveData<String> viewModelDetailText, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so a concurrent setViewModel cannot switch models halfway through
        // the pass.
        CyteRexViewModel viewModel = this.viewModel;
        // These defaults stay in place for any skipped block; each write block below repeats the
        // mask of the read block that fills its value, so a default is only written when that read
        // block also ran.
        Boolean passedFlag = null;
        int iconTint = 0;
        String statusLabel = null;
        Drawable statusDrawable = null;
        int statusTextColor = 0;
        Techniques technique = null;
        CharSequence titleText = null;
        String caption = null;
        Boolean enabled = null;
        boolean notEnabled = false;
        String subtitle = null;
        Techniques primaryTechnique = null;
        String titleLabel = null;
        Boolean flagVisible = null;
        Boolean visible = null;
        Techniques secondaryTechnique = null;
        CharSequence hintText = null;
        String inputText = null;
        CharSequence summary = null;
        String detailText = null;

        // 0x3ffff covers all 18 bits in use; every write block below also needs one of these bits,
        // so with none set the pass does nothing.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Every property mask is 0x30000 plus the property's own bit, so a model swap or full
            // refresh reads all sixteen properties while a single LiveData change reads only its
            // own.
            if ((dirtyFlags & 0x30001L) != 0) {
                LiveData<Boolean> viewModelPassedFlag = null;
                if (viewModel != null) {
                    viewModelPassedFlag = viewModel.getHasPhotos();
                }
                // Moves the slot 0 observer to the current LiveData and drops the earlier one;
                // with a null model null is registered, so passedFlag stays null and the old
                // model's changes no longer reach this binding.
                updateLiveDataRegistration(0, viewModelPassedFlag);
                if (viewModelPassedFlag != null) {
                    passedFlag = viewModelPassedFlag.getValue();
                }
            }
            long statusDirty = dirtyFlags & 0x30002L;
            if (statusDirty != 0) {
                LiveData<Integer> viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatusLive();
                }
                updateLiveDataRegistration(1, viewModelStatus);
                // status 1 means the inspection passed
                boolean statusPassed = ViewDataBinding.safeUnbox(viewModelStatus != null ? viewModelStatus.getValue() : null) == 1;
                if (statusDirty != 0) {
                    if (statusPassed) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // safeUnbox turns a null status into 0, so a missing model or value counts as not
                // passed. Example: status 1 gives the green tint and the no-problem drawable;
                // status 0, 2 or null gives red and the problem drawable.
                iconTint = getColorFromResource(iconView, statusPassed ? R.color.green_00C145 : R.color.red_FF4C52);
                // The label is one of two fixed strings chosen by statusPassed alone.
                statusLabel = statusPassed ? "检查合格" : "检查不合格";
                // Both drawables are resolved with iconView's context on each pass in which the
                // status bit or a refresh bit is set.
                statusDrawable = statusPassed
                        ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.inm_ic_no_problem)
                        : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.inm_ic_problem);
                // Uses the same two colors as iconTint, resolved against statusText instead of
                // iconView.
                statusTextColor = getColorFromResource(statusText, statusPassed ? R.color.green_00C145 : R.color.red_FF4C52);
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                LiveData<Techniques> viewModelTechnique = null;
                if (viewModel != null) {
                    viewModelTechnique = viewModel.getPhotoShake();
                }
                updateLiveDataRegistration(2, viewModelTechnique);
                if (viewModelTechnique != null) {
                    technique = viewModelTechnique.getValue();
                }
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                LiveData<CharSequence> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getInspectorName();
                }
                updateLiveDataRegistration(3, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleText = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                LiveData<String> viewModelCaption = null;
                if (viewModel != null) {
                    viewModelCaption = viewModel.getLoadingStatus();
                }
                updateLiveDataRegistration(4, viewModelCaption);
                if (viewModelCaption != null) {
                    caption = viewModelCaption.getValue();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                LiveData<Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getFinished();
                }
                updateLiveDataRegistration(5, viewModelEnabled);
                if (viewModelEnabled != null) {
                    enabled = viewModelEnabled.getValue();
                }
                // safeUnbox maps null to false, so with no model or no value notEnabled is true
                // while enabled itself stays null and is handed to bindCanVisible as null.
                notEnabled = !ViewDataBinding.safeUnbox(enabled);
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getPhotoCountText();
                }
                updateLiveDataRegistration(6, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                LiveData<Techniques> viewModelPrimaryTechnique = null;
                if (viewModel != null) {
                    viewModelPrimaryTechnique = viewModel.getSummaryShake();
                }
                updateLiveDataRegistration(7, viewModelPrimaryTechnique);
                if (viewModelPrimaryTechnique != null) {
                    primaryTechnique = viewModelPrimaryTechnique.getValue();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                LiveData<String> viewModelTitleLabel = null;
                if (viewModel != null) {
                    viewModelTitleLabel = viewModel.getIndicatorName();
                }
                updateLiveDataRegistration(8, viewModelTitleLabel);
                if (viewModelTitleLabel != null) {
                    titleLabel = viewModelTitleLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                LiveData<Boolean> viewModelFlagVisible = null;
                if (viewModel != null) {
                    viewModelFlagVisible = viewModel.getCanOperate();
                }
                updateLiveDataRegistration(9, viewModelFlagVisible);
                if (viewModelFlagVisible != null) {
                    flagVisible = viewModelFlagVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                LiveData<Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getEnabled();
                }
                updateLiveDataRegistration(10, viewModelVisible);
                if (viewModelVisible != null) {
                    visible = viewModelVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                LiveData<Techniques> viewModelSecondaryTechnique = null;
                if (viewModel != null) {
                    viewModelSecondaryTechnique = viewModel.getResultShake();
                }
                updateLiveDataRegistration(11, viewModelSecondaryTechnique);
                if (viewModelSecondaryTechnique != null) {
                    secondaryTechnique = viewModelSecondaryTechnique.getValue();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                LiveData<CharSequence> viewModelHintText = null;
                if (viewModel != null) {
                    viewModelHintText = viewModel.getIndicatorSummary();
                }
                updateLiveDataRegistration(12, viewModelHintText);
                if (viewModelHintText != null) {
                    hintText = viewModelHintText.getValue();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                LiveData<String> viewModelInputText = null;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getSummaryText();
                }
                updateLiveDataRegistration(13, viewModelInputText);
                if (viewModelInputText != null) {
                    inputText = viewModelInputText.getValue();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                LiveData<CharSequence> viewModelSummaryText = null;
                if (viewModel != null) {
                    viewModelSummaryText = viewModel.getCheckinTimeText();
                }
                updateLiveDataRegistration(14, viewModelSummaryText);
                if (viewModelSummaryText != null) {
                    summary = viewModelSummaryText.getValue();
                }
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                LiveData<String> viewModelDetailText = null;
                if (viewModel != null) {
                    viewModelDetailText = viewModel.getOperationHint();
                }
                updateLiveDataRegistration(15, viewModelDetailText);
                if (viewModelDetailText != null) {
                    detailText = viewModelDetailText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32000L) != 0) {
            // Both inputEdit and summaryText show the value of the model's summaryText LiveData,
            // so they stay in step whenever bit 0x2000 or a refresh bit is set.
            TextViewBindingAdapter.setText(inputEdit, inputText);
            TextViewBindingAdapter.setText(summaryText, inputText);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            BindingAdaptersKt.bindAnimPrompt(inputEdit, primaryTechnique);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Runs only on the full-refresh bit, after construction or invalidateAll, so the
            // watcher and error click are attached once per refresh rather than on each model
            // swap; only the inverse-binding slot of the watcher is filled, with textListener.
            TextViewBindingAdapter.setTextWatcher(inputEdit, null, null, null, textListener);
            BindingAdaptersKt.bindLoadingFrameErrorClick(loadingFrame, this.viewCallback);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(iconView, statusDrawable);
            TextViewBindingAdapter.setText(statusText, statusLabel);
            statusText.setTextColor(statusTextColor);
            // setImageTintList exists from API 21, so on older builds the tint is skipped while
            // the drawable, label and color are still set.
            if (getBuildSdkInt() >= 21) {
                iconView.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            BindingAdaptersKt.bindLoadingStatusFrame(loadingFrame, caption);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // statusContainer and inspectButton receive the finished value as is, problemContainer
            // its negation computed above.
            BindingAdaptersKt.bindCanVisible(statusContainer, enabled);
            BindingAdaptersKt.bindCanVisible(problemContainer, notEnabled);
            BindingAdaptersKt.bindCanVisible(inspectButton, enabled);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            BindingAdaptersKt.bindCanVisible(statusIcon, visible);
            BindingAdaptersKt.bindCanVisible(visibleView, visible);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            BindingAdaptersKt.bindAnimPrompt(promptView, technique);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            BindingAdaptersKt.bindCanVisible(checkView, passedFlag);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            TextViewBindingAdapter.setText(indicatorNameText, titleLabel);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            BindingAdaptersKt.bindAnimPrompt(resultShakeView, secondaryTechnique);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            TextViewBindingAdapter.setText(indicatorSummaryText, summary);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextViewBindingAdapter.setText(operationHintText, titleText);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            // inspectorText takes its visibility from canOperate here and its text from
            // operationHint below, each under its own bit, so either can change without touching
            // the other.
            BindingAdaptersKt.bindCanVisible(inspectorText, flagVisible);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            TextViewBindingAdapter.setText(inspectorText, detailText);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // detailView shows indicatorSummary, read in slot 12.
            TextViewBindingAdapter.setText(detailView, hintText);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(checkinText, subtitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final Unit onSelected(int sourceId) {
        // localize variables for thread safety
        CyteRexViewModel viewModel = this.viewModel;
        // sourceId is not checked, since the only callback built here is id 1 for the loading
        // frame's error click; with no model set the click does nothing, and null is returned in
        // place of Unit.
        if (viewModel != null) {
            viewModel.reload();
        }
        return null;
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener textListener = new InverseBindingListener() {
        // Runs when inputEdit's text changes; the text goes into the model's summaryText, whose
        // change sets bit 0x2000 and schedules a pass that writes the value back to inputEdit and
        // summaryText.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSummaryText().getValue()
            //         is viewModel.getSummaryText().setValue(callbackArg0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(inputEdit);
            // Read at call time, so edits go to whichever model is current; with no model, or no
            // summaryText LiveData, the edit is dropped.
            CyteRexViewModel viewModel = InspectionDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelInputText = null;
            boolean viewModelInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputText = viewModel.getSummaryText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, where text-change
                    // callbacks are delivered.
                    viewModelInputText.setValue(callbackArg0);
                }
            }
        }
    };

    // dirty flag
    public long dirtyFlags = -1L;
}
