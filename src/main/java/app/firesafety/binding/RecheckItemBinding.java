/*
 * Binds six LiveData values of a RecheckSummaryViewModel to five text views and an image list view
 * in a recheck summary row. Changes only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes the flags under the lock, re-reads each LiveData whose own bit, the
 * view-model bit 0x40 or the full-invalidation bit 0x80 is set, and applies the values. Bits 0x1
 * to 0x20 match LiveData slots 0 to 5, the same slot numbers onFieldChange switches on. The image
 * list is reduced to a non-empty flag before it reaches the list view.
 */
package app.firesafety.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.module.firesafety.R;

import java.util.List;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.firesafety.recheck.ui.RecheckSummaryViewModel;

public class RecheckItemBinding extends StatisticsListBinding {

    /**
     * No included layouts, so mapBindings receives null for that table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views located by id instead of a binding tag go at indices 7 to 9, after the tagged views 0
     * to 6. Index 9 must stay below the array size of 10 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.num, 7);
        viewIdMap.put(R.id.tv_recheck_label, 8);
        viewIdMap.put(R.id.ll_recheck_content, 9);
    }

    /**
     * Pending-change bits guarded by synchronized (this); the starting -1 is overwritten by the
     * constructor's invalidateAll, which leaves only 0x80.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 root and slot 2 content text are kept here because the superclass constructor is not
     * handed either of them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView contentText;

    /**
     * An array size of 10 covers indices 0 to 9, which the array constructor reads.
     */
    public RecheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    /**
     * The 6 is the number of LiveData slots, 0 to 5, that executeBindings registers. The cast
     * arguments must follow the superclass constructor's parameter order.
     */
    public RecheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (net.cyvodex.ui.shapeview.ShapeLinearLayout) bindings[9]
                , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears binding tags only on the tagged views 0 to 6; the id-only views 7 to 9 have none
        // to clear.
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.listView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        // Attaches this binding to root, then sets 0x80 so the first pass reads every LiveData and
        // sets every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x80 is in every section mask, so it alone forces a full
            // refresh.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit means executeBindings still has views to update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This binding's model is keyed by BR.vm, not BR.viewModel. Other ids return false, and a
        // value that is not a RecheckSummaryViewModel fails the cast.
        if (BR.vm == variableId) {
            setViewModel((RecheckSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecheckSummaryViewModel ViewModel) {
        // The model is stored first so the requested rebind reads it. Bit 0x40 makes the next pass
        // re-read and re-register all six slots against the new model, or clear them when it is
        // null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n handles the LiveData registered in slot n by executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeImageList((androidx.lifecycle.MutableLiveData<java.util.List<android.net.Uri>>) object, fieldId);
            case 1:
                return onChangeLabelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeHintText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeStatusText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4:
                return onChangeActionText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5:
                return onChangeFooterText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes only firstTextView, which is fed from getRecheckContent. Only whole-value
     * notices (BR._all), as a LiveData change sends, count; returning true lets the base class
     * schedule the rebind.
     */
    public final boolean onChangeHintText(MutableLiveData<String> viewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes only secondTextView, which is fed from getRecheckTime.
     */
    public final boolean onChangeLabelText(MutableLiveData<String> viewModelLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 reruns the size check and the listView call. It is raised when the LiveData receives
     * a new value, not when a list it already holds is changed in place.
     */
    public final boolean onChangeImageList(MutableLiveData<List<Uri>> viewModelImageList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes only fourthTextView, which is fed from getRechecker.
     */
    public final boolean onChangeFooterText(MutableLiveData<java.lang.CharSequence> viewModelFooterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes only contentText, which is fed from getResultLabel.
     */
    public final boolean onChangeActionText(MutableLiveData<java.lang.CharSequence> viewModelActionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes only fifthTextView, which is fed from getReviewer.
     */
    public final boolean onChangeStatusText(MutableLiveData<java.lang.CharSequence> viewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under one lock, so a change made while views are being set raises its bit
        // again for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Everything starts null or zero, so with no model each text view that is rebound gets
        // null and listView gets false.
        LiveData<List<Uri>> viewModelImageList = null;
        LiveData<CharSequence> viewModelStatusText = null;
        CharSequence viewModelFooterTextGetValue = null;
        RecheckSummaryViewModel viewModel = this.mViewModel;
        CharSequence viewModelActionTextGetValue = null;
        String viewModelLabelTextGetValue = null;
        LiveData<CharSequence> viewModelFooterText = null;
        LiveData<String> viewModelLabelText = null;
        LiveData<CharSequence> viewModelActionText = null;
        String viewModelHintTextGetValue = null;
        CharSequence viewModelStatusTextGetValue = null;
        LiveData<String> viewModelHintText = null;

        // The size stays 0 when the model, the LiveData or its value is null, which the non-empty
        // check then treats like an empty list.
        int viewModelImageListSize = 0;
        boolean viewModelImageListNotEmpty = false;
        List<Uri> viewModelImageListGetValue = null;


        // 0xff covers all eight bits; each section tests its slot bit plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageList
                        viewModelImageList = viewModel.getImageUris();
                    }
                    // Called even with a null LiveData, so an observer left on a previous model's
                    // list is released.
                    updateLiveDataRegistration(0, viewModelImageList);


                if (viewModelImageList != null) {
                    // read viewModel.imageList.getValue()
                    viewModelImageListGetValue = viewModelImageList.getValue();
                }

                if (viewModelImageListGetValue != null) {
                    // read viewModel.imageList.getValue().size()
                    viewModelImageListSize = viewModelImageListGetValue.size();
                }

                // Example: a list of three Uris gives size 3 and true; an empty list or a null
                // value gives 0 and false.
                viewModelImageListNotEmpty = viewModelImageListSize != 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelText
                        viewModelLabelText = viewModel.getRecheckTime();
                    }
                    updateLiveDataRegistration(1, viewModelLabelText);


                if (viewModelLabelText != null) {
                    // read viewModel.labelText.getValue()
                    viewModelLabelTextGetValue = viewModelLabelText.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintText
                        viewModelHintText = viewModel.getRecheckContent();
                    }
                    updateLiveDataRegistration(2, viewModelHintText);


                if (viewModelHintText != null) {
                    // read viewModel.hintText.getValue()
                    viewModelHintTextGetValue = viewModelHintText.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getReviewer();
                    }
                    updateLiveDataRegistration(3, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionText
                        viewModelActionText = viewModel.getResultLabel();
                    }
                    updateLiveDataRegistration(4, viewModelActionText);


                if (viewModelActionText != null) {
                    // read viewModel.actionText.getValue()
                    viewModelActionTextGetValue = viewModelActionText.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerText
                        viewModelFooterText = viewModel.getRechecker();
                    }
                    updateLiveDataRegistration(5, viewModelFooterText);


                if (viewModelFooterText != null) {
                    // read viewModel.footerText.getValue()
                    viewModelFooterTextGetValue = viewModelFooterText.getValue();
                }
            }
        }
        // Applied after all reads, so each view gets the value from this pass; each adapter runs
        // only when its own bit, 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelActionTextGetValue);
        }
        // listView receives only the boolean from the size check, never the list itself.
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdaptersKt.bindCanVisible(this.listView, viewModelImageListNotEmpty);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelHintTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelLabelTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, viewModelFooterTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthTextView, viewModelStatusTextGetValue);
        }
    }

}
