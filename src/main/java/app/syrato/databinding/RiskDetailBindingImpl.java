/*
 * Binds a CompleteRiskCheckViewModel to a risk detail layout: nine LiveData properties of the
 * model drive the text of eight views and the visibility of a RecyclerView. Each property has its
 * own dirty bit, the model itself bit 9 and full invalidation bit 10. setViewModel and the
 * LiveData callbacks routed through onFieldChange only set bits; executeBindings later reads and
 * clears them, re-fetches only the properties whose bits are set, re-registers their observers and
 * pushes the values to the matching views. Every bit update happens while holding the lock on this
 * binding.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.syrato.BR;

import com.cyvodex.module.syrato.R;

public class RiskDetailBindingImpl extends BuildingInfoBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views at indexes 10 to 14 carry no binding expressions and are found by id; indexes 0 to
        // 9 hold the root and the tagged views mapBindings finds by tag, which gives the array its
        // 15 slots.
        sViewsWithIds.put(R.id.iv_status, 10);
        sViewsWithIds.put(R.id.num, 11);
        sViewsWithIds.put(R.id.tv_building_label, 12);
        sViewsWithIds.put(R.id.ll_risk_content, 13);
        sViewsWithIds.put(R.id.line, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RiskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public RiskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 reserves observer slots 0 to 8, one for each LiveData
        // property registered in executeBindings; each cast takes the view from its mapped index,
        // and the order must follow the base constructor's parameters.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[14]
            , (net.cyvodex.ui.shapeview.ShapeLinearLayout) bindings[13]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these ten views, so none of them
        // keeps the marker after binding.
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        this.cancelButton.setTag(null);
        this.subtitleText.setTag(null);
        this.saveButton.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.hintText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no model set yet, that bind gives every text view null
        // and passes false for the list's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value from the field
                // initializer with the single invalidateAll bit, which every per-property mask in
                // executeBindings includes.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
        // false, and a value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((app.syrato.riskcheckcomplete.CompleteRiskCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.syrato.riskcheckcomplete.CompleteRiskCheckViewModel ViewModel) {
        // Stores into mViewModel, the field executeBindings reads; bit 0x200 is part of every
        // per-property mask, so the next bind re-reads all nine properties and re-registers their
        // observers against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row are handled together by a later bind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so case n matches the
        // property registered under n in executeBindings; returning true tells the base class that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeImages((androidx.lifecycle.MutableLiveData<java.util.List<android.net.Uri>>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNum((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeDesc((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeExtra((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImages(androidx.lifecycle.MutableLiveData<java.util.List<android.net.Uri>> ViewModelImages, int fieldId) {
        // A LiveData change arrives with fieldId BR._all; only that case sets the images bit 0x1,
        // so the next bind updates only the list visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern repeats for each remaining property with its own bit: title 0x2, num 0x4,
     * label 0x8, subtitle 0x10, desc 0x20, status 0x40, value 0x80, extra 0x100.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNum(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDesc(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExtra(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExtra, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared in one locked step, so a change that arrives during this
            // bind sets fresh bits that the next bind picks up instead of being lost.
            mDirtyFlags = 0;
        }
        // These locals start as null or zero, so a missing model sends null text or false
        // visibility; a view is written only when its own mask matched, so defaults from a skipped
        // block never overwrite a live value.
        androidx.lifecycle.LiveData<java.util.List<android.net.Uri>> ViewModelImages = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelNum = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelDesc = null;
        app.syrato.riskcheckcomplete.CompleteRiskCheckViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelExtra = null;
        boolean ViewModelImagesNotEmpty = false;
        int ViewModelImagesCount = 0;
        java.lang.String androidTextViewEditableTextF = null;
        java.lang.String androidTextViewEditableTextE = null;
        java.lang.String androidTextViewEditableTextH = null;
        java.lang.CharSequence androidTextViewEditableTextI = null;
        java.lang.String androidTextViewEditableTextJ = null;
        java.lang.CharSequence androidTextViewEditableTextK = null;
        java.lang.CharSequence androidTextViewEditableTextM = null;
        java.lang.String androidTextViewEditableTextN = null;

        // 0x7ff covers all eleven bits, and each inner mask is one property bit plus 0x600 (model
        // and invalidateAll). For example, a checkDate change sets 0x80, so only the 0x680 block
        // runs and only saveButton gets new text, while setViewModel sets 0x200 and every block
        // runs.
        if ((dirtyFlags & 0x7ffL) != 0) {

                if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            ViewModelImages = viewModel.getImages();
                        }
                        // Registration runs even when the model is null; passing null drops any
                        // earlier observer in slot 0, so the list of an old model stops triggering
                        // binds.
                        updateLiveDataRegistration(0, ViewModelImages);

                        if (ViewModelImages != null) {
                            java.util.List<android.net.Uri> ViewModelImagesValue = null;
                            ViewModelImagesValue = ViewModelImages.getValue();

                            // A null list counts as 0, so a list of 3 URIs gives true, and an
                            // empty or null list gives false.
                            ViewModelImagesCount = ViewModelImagesValue != null ? ViewModelImagesValue.size() : 0;
                        }
                        // the image list is only shown when it has entries
                        ViewModelImagesNotEmpty = (ViewModelImagesCount) != (0);
                }
                // buildingName is observed in slot 1, and its value becomes the text of
                // subtitleText.
                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            ViewModelTitle = viewModel.getBuildingName();
                        }
                        updateLiveDataRegistration(1, ViewModelTitle);

                        if (ViewModelTitle != null) {
                            androidTextViewEditableTextF = ViewModelTitle.getValue();
                        }
                }
                // riskLevelText is observed in slot 2, and its value becomes the text of noteText.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModel != null) {
                            ViewModelNum = viewModel.getRiskLevelText();
                        }
                        updateLiveDataRegistration(2, ViewModelNum);

                        if (ViewModelNum != null) {
                            androidTextViewEditableTextK = ViewModelNum.getValue();
                        }
                }
                // reorganizeDeadline is observed in slot 3, and its value becomes the text of
                // countText.
                if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            ViewModelLabel = viewModel.getReorganizeDeadline();
                        }
                        updateLiveDataRegistration(3, ViewModelLabel);

                        if (ViewModelLabel != null) {
                            androidTextViewEditableTextN = ViewModelLabel.getValue();
                        }
                }
                // reorganizeRequest is observed in slot 4, and its value becomes the text of
                // dateText.
                if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModel != null) {
                            ViewModelSubtitle = viewModel.getReorganizeRequest();
                        }
                        updateLiveDataRegistration(4, ViewModelSubtitle);

                        if (ViewModelSubtitle != null) {
                            androidTextViewEditableTextI = ViewModelSubtitle.getValue();
                        }
                }
                // inspectorName is observed in slot 5, and its value becomes the text of
                // statusText.
                if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModel != null) {
                            ViewModelDesc = viewModel.getInspectorName();
                        }
                        updateLiveDataRegistration(5, ViewModelDesc);

                        if (ViewModelDesc != null) {
                            androidTextViewEditableTextM = ViewModelDesc.getValue();
                        }
                }
                // summary is observed in slot 6, and its value becomes the text of hintText.
                if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModel != null) {
                            ViewModelStatus = viewModel.getSummary();
                        }
                        updateLiveDataRegistration(6, ViewModelStatus);

                        if (ViewModelStatus != null) {
                            androidTextViewEditableTextE = ViewModelStatus.getValue();
                        }
                }
                // checkDate is observed in slot 7, and its value becomes the text of saveButton.
                if ((dirtyFlags & 0x680L) != 0) {
                        if (viewModel != null) {
                            ViewModelValue = viewModel.getCheckDate();
                        }
                        updateLiveDataRegistration(7, ViewModelValue);

                        if (ViewModelValue != null) {
                            androidTextViewEditableTextH = ViewModelValue.getValue();
                        }
                }
                // buildingInfos is observed in slot 8, and its value becomes the text of
                // cancelButton.
                if ((dirtyFlags & 0x700L) != 0) {
                        if (viewModel != null) {
                            ViewModelExtra = viewModel.getBuildingInfos();
                        }
                        updateLiveDataRegistration(8, ViewModelExtra);

                        if (ViewModelExtra != null) {
                            androidTextViewEditableTextJ = ViewModelExtra.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // bindCanVisible receives the emptiness flag, which is recomputed only when the images
            // bit, the model bit or the invalidateAll bit is set.
            app.binding.BindingAdaptersKt.bindCanVisible(this.listView, ViewModelImagesNotEmpty);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Text updates run in an order of their own, unrelated to the slot order; each reuses
            // the mask of the block that read its value, so a view is never set from a local left
            // at its default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, androidTextViewEditableTextJ);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, androidTextViewEditableTextF);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, androidTextViewEditableTextH);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, androidTextViewEditableTextM);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, androidTextViewEditableTextN);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, androidTextViewEditableTextI);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, androidTextViewEditableTextE);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, androidTextViewEditableTextK);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.images
        flag 1 (0x2L): viewModel.buildingName
        flag 2 (0x4L): viewModel.riskLevelText
        flag 3 (0x8L): viewModel.reorganizeDeadline
        flag 4 (0x10L): viewModel.reorganizeRequest
        flag 5 (0x20L): viewModel.inspectorName
        flag 6 (0x40L): viewModel.summary
        flag 7 (0x80L): viewModel.checkDate
        flag 8 (0x100L): viewModel.buildingInfos
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
