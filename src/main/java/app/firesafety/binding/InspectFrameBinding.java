/*
 * Binds seven LiveData values of a RectifyViewModel to the views of a frame layout with a toolbar,
 * a loading container, a title and a button. Setting the view model or receiving a LiveData change
 * only ORs a bit into dirtyFlags and requests a rebind. Later, executeBindings takes the flags
 * under the lock, re-reads only the values whose own bit, the view-model bit 0x80 or the
 * full-invalidation bit 0x100 is set, and pushes them to the views. Bits 0x1 to 0x40 follow
 * LiveData slots 0 to 6, and those slot numbers are what onFieldChange switches on, so the two
 * must stay in step.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.module.firesafety.R;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.firesafety.inspection.rectify.RectifyViewModel;

public class InspectFrameBinding extends LoadingScaffoldBinding {

    /**
     * No layouts are included, so mapBindings receives null for the included-layout table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps views found by id rather than by binding tag to their slots in the bindings array.
     * Indices 8 to 10 sit after the tagged views 0 to 7 and must stay below the array size of 11
     * passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.scrollView, 8);
        viewIdMap.put(R.id.split_1, 9);
        viewIdMap.put(R.id.inspect_frame_layout, 10);
    }

    /**
     * Pending-change bits, read and written only under synchronized (this). The starting -1 is
     * overwritten, not ORed, by the invalidateAll call at the end of the constructor, which leaves
     * just 0x100.
     */
    public long dirtyFlags = -1L;
    /**
     * Root view from slot 0 of the bindings array; it is kept here because the superclass
     * constructor is not handed slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Scans root into an array of 11 views and delegates to the array constructor; the size must
     * cover the highest index used below, 10.
     */
    public InspectFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    /**
     * The 7 passed to the superclass is the number of LiveData slots, 0 to 6, that executeBindings
     * registers. The cast arguments must follow the superclass constructor's parameter order, so
     * changing that constructor means reordering these.
     */
    public InspectFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[6]
                , (android.widget.FrameLayout) bindings[10]
                , (net.cyvodex.ui.loadingview.LoadingFrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ScrollView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (com.cyvodex.app.base.view.NiceToolBar) bindings[1]
        );
        // Clears the binding tags that mapBindings used to locate views 0 to 7; the id-only views
        // 8 to 10 carry no such tag and are left alone.
        this.shapeTextView.setTag(null);
        this.loadingLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.pageLayout.setTag(null);
        this.backImage.setTag(null);
        this.titleView.setTag(null);
        this.toolBar.setTag(null);
        // Links root back to this binding, then marks everything dirty so the first
        // executeBindings pass sets every view, including the toolbar back-press binding that runs
        // only on a full invalidation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone is enough because every mask in executeBindings
            // includes it, so the next pass re-reads every value and updates every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked; any nonzero bit means executeBindings
            // still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was set. A value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((RectifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RectifyViewModel ViewModel) {
        // The model is stored before the bit is set so the requested rebind reads it. Bit 0x80
        // makes the next pass re-read all seven slots, moving their observers to the new model's
        // LiveData, or dropping them when the model is null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so case n must handle the LiveData registered in slot n; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeEditVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangePageState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSubmitVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeExtraVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeIndicatorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeOperable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets only bit 0x2, so the next pass updates just loadingLayout. Only a whole-value notice
     * (BR._all), which is what a LiveData change delivers, counts; returning true lets the base
     * class schedule the rebind.
     */
    public final boolean onChangePageState(MutableLiveData<String> viewModelPageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 feeds only the bindCanVisible call on actionLayout.
     */
    public final boolean onChangeExtraVisible(MutableLiveData<Boolean> viewModelExtraVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 feeds only the bindCanVisible call on pageLayout.
     */
    public final boolean onChangeSubmitVisible(MutableLiveData<Boolean> viewModelSubmitVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 feeds only the bindCanVisible call on backImage. Example: editVisible changes and
     * this sets 0x1; in executeBindings 0x1 & 0x181 is nonzero, while 0x1 masked with each other
     * section's mask is zero, so only backImage is rebound.
     */
    public final boolean onChangeEditVisible(MutableLiveData<Boolean> viewModelEditVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 feeds only the bindCanVisible call on shapeTextView; the same view's text is
     * tracked separately under 0x20.
     */
    public final boolean onChangeOperable(MutableLiveData<Boolean> viewModelOperable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 updates only shapeTextView's text.
     */
    public final boolean onChangeButtonText(MutableLiveData<String> viewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 updates only titleView's text.
     */
    public final boolean onChangeIndicatorName(MutableLiveData<String> viewModelIndicatorName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A change arriving while views are being
        // set raises its bit in the field again and requests another pass, rather than being wiped
        // by a late clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null, so with no view model, or with a getter returning null, each
        // adapter that runs below receives null.
        Boolean viewModelEditVisibleGetValue = null;
        String viewModelPageStateGetValue = null;
        Boolean viewModelSubmitVisibleGetValue = null;
        Boolean viewModelExtraVisibleGetValue = null;
        Boolean viewModelOperableGetValue = null;
        String viewModelIndicatorNameGetValue = null;
        String viewModelButtonTextGetValue = null;
        LiveData<Boolean> viewModelEditVisible = null;
        LiveData<String> viewModelPageState = null;
        LiveData<Boolean> viewModelSubmitVisible = null;
        LiveData<Boolean> viewModelExtraVisible = null;
        LiveData<String> viewModelIndicatorName = null;
        LiveData<String> viewModelButtonText = null;
        LiveData<Boolean> viewModelOperable = null;
        RectifyViewModel viewModel = this.mViewModel;

        // 0x1ff covers all nine bits. Each section below tests its own bit together with 0x80 and
        // 0x100, so a new model or a full invalidation re-reads all seven slots.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editVisible
                        viewModelEditVisible = viewModel.getEditVisible();
                    }
                    // Runs even when viewModel is null, so an observer left on an earlier model's
                    // LiveData is released and stops marking this binding dirty.
                    updateLiveDataRegistration(0, viewModelEditVisible);


                if (viewModelEditVisible != null) {
                    // read viewModel.editVisible.getValue()
                    viewModelEditVisibleGetValue = viewModelEditVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.getPageState();
                    }
                    // Slot 1 here must match case 1 in onFieldChange, and likewise for each later
                    // slot.
                    updateLiveDataRegistration(1, viewModelPageState);


                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    viewModelPageStateGetValue = viewModelPageState.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitVisible
                        viewModelSubmitVisible = viewModel.getSubmitVisible();
                    }
                    updateLiveDataRegistration(2, viewModelSubmitVisible);


                if (viewModelSubmitVisible != null) {
                    // read viewModel.submitVisible.getValue()
                    viewModelSubmitVisibleGetValue = viewModelSubmitVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraVisible
                        viewModelExtraVisible = viewModel.getExtraVisible();
                    }
                    updateLiveDataRegistration(3, viewModelExtraVisible);


                if (viewModelExtraVisible != null) {
                    // read viewModel.extraVisible.getValue()
                    viewModelExtraVisibleGetValue = viewModelExtraVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorName
                        viewModelIndicatorName = viewModel.getIndicatorName();
                    }
                    updateLiveDataRegistration(4, viewModelIndicatorName);


                if (viewModelIndicatorName != null) {
                    // read viewModel.indicatorName.getValue()
                    viewModelIndicatorNameGetValue = viewModelIndicatorName.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(5, viewModelButtonText);


                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.getValue()
                    viewModelButtonTextGetValue = viewModelButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operable
                        viewModelOperable = viewModel.getOperable();
                    }
                    updateLiveDataRegistration(6, viewModelOperable);


                if (viewModelOperable != null) {
                    // read viewModel.operable.getValue()
                    viewModelOperableGetValue = viewModelOperable.getValue();
                }
            }
        }
        // The views are set only after all reads, so each adapter gets the value read in this same
        // pass. shapeTextView receives two independent bindings, each gated by its own bit.
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingAdaptersKt.bindCanVisible(this.shapeTextView, viewModelOperableGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shapeTextView, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            BindingAdaptersKt.bindLoadingStatusFrame(this.loadingLayout, viewModelPageStateGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            BindingAdaptersKt.bindCanVisible(this.actionLayout, viewModelExtraVisibleGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            BindingAdaptersKt.bindCanVisible(this.pageLayout, viewModelSubmitVisibleGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            BindingAdaptersKt.bindCanVisible(this.backImage, viewModelEditVisibleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelIndicatorNameGetValue);
        }
        // Tests 0x100 alone, so the toolbar back-press binding is applied with true only on a full
        // invalidation such as construction, never on a view-model or LiveData change.
        if ((dirtyFlags & 0x100L) != 0) {

            BindingAdaptersKt.bindBackPress(this.toolBar, true);
        }
    }

}
