/*
 * Binds the recheck result form to a RecheckViewModel in both directions. Three String LiveData
 * values, content, date and reviewer, are observed in slots 0 to 2 and written into inputEdit,
 * buttonSecondary and buttonPrimary. On the first pass, text watchers go onto those same three
 * views. Each text change calls an InverseBindingListener that writes the view's text back into
 * the matching LiveData, whose observer then sets a dirty bit and rebinds. The views and the
 * viewModel field belong to BaseDetailBinding; this class fills them through its constructor and
 * setViewModel.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.module.syrato.R;

import app.syrato.BR;
import app.syrato.recheck.RecheckViewModel;

public class RecheckResultBinding extends BaseDetailBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.line1, 4);
        viewsWithIds.put(R.id.tag_content, 5);
        viewsWithIds.put(R.id.ml_place_photo, 6);
        viewsWithIds.put(R.id.line2, 7);
        viewsWithIds.put(R.id.tag_recheck_result, 8);
        viewsWithIds.put(R.id.tv_recheck_success, 9);
        viewsWithIds.put(R.id.iv_recheck_success, 10);
        viewsWithIds.put(R.id.tv_recheck_failed, 11);
        viewsWithIds.put(R.id.iv_recheck_failed, 12);
        viewsWithIds.put(R.id.line3, 13);
        viewsWithIds.put(R.id.tag_recheck_time, 14);
        viewsWithIds.put(R.id.line4, 15);
        viewsWithIds.put(R.id.tag_recheck_user, 16);
        viewsWithIds.put(R.id.tv_delete, 17);
        viewsWithIds.put(R.id.tv_submit, 18);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecheckResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0 to 18, as used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    public RecheckResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per observed LiveData. Indices 1 to 3 are the tag-located
        // views that receive bound text; the remaining parameters are views found by id.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (net.cyvodex.ui.multilayout.MultiLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[3]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[2]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[18]
            );
        // Only tag-located views have their tags cleared: inputEdit, the two buttons and
        // rootLayout.
        this.inputEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        setRootTag(root);
        // Seeds the flags with 0x10, the bit that also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested below (0x1f, 0x19, 0x1a, 0x1c, 0x10), and it is the
                // only bit that attaches the text watchers.
                mDirtyFlags = 0x10L;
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
        // Accepts only BR.viewModel; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RecheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecheckViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in 0x19, 0x1a and 0x1c, so a new view model re-reads and re-registers all
            // three LiveData but does not re-attach the watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registration order in executeBindings: 0 content, 1 date, 2 reviewer.
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 meets only the 0x19 mask, which re-reads content and rewrites inputEdit.
     */
    public final boolean onFirstTextChanged(MutableLiveData<java.lang.String> viewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 meets the 0x1a mask, which re-reads date and rewrites buttonSecondary.
     */
    public final boolean onSecondTextChanged(MutableLiveData<java.lang.String> viewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 meets the 0x1c mask, which re-reads reviewer and rewrites buttonPrimary.
     */
    public final boolean onThirdTextChanged(MutableLiveData<java.lang.String> viewModelReviewer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        app.syrato.recheck.RecheckViewModel viewModel = this.viewModel;
        java.lang.String viewModelReviewerGet = null;
        java.lang.String viewModelDateGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReviewer = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: typing in inputEdit sets content through editTextListener, and its observer
            // sets 0x1. Since 0x1 & 0x19 is non-zero and 0x1 misses 0x1a and 0x1c, only content is
            // re-read and inputEdit re-set.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null
                    viewModelContent = ((viewModel != null) ? viewModel.getContentLiveData() : null);
                    // A null view model registers null, which clears slot 0 so an old model's
                    // content no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.getValue()
                    viewModelContentGet = viewModelContent.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDateLiveData();
                }
                updateLiveDataRegistration(1, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGet = viewModelDate.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewer
                        viewModelReviewer = viewModel.getReviewerLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelReviewer);


                    if (viewModelReviewer != null) {
                        // read viewModel.reviewer.getValue()
                        viewModelReviewerGet = viewModelReviewer.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // This stops the value the user just typed from being set again and starting another
            // change cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs on full invalidation only. Field initialisers run before the constructor body
            // calls invalidateAll, so the listener fields are set by then. Each text change in
            // inputEdit calls editTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
            // The buttons are wired the same way, so text put on them, including by this binding,
            // flows back into reviewer. The cycle stops once setText finds the text unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buttonPrimary, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, successTextListener);
            // buttonSecondary's text flows back into date through failedTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buttonSecondary, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, failedTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // buttonPrimary shows reviewer; this write also fires its watcher and writes the same
            // value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPrimary, viewModelReviewerGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // buttonSecondary shows date, with the same write-back through its watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSecondary, viewModelDateGet);
        }
    }
    /**
     * Writes inputEdit's current text into content; a null view model or a null content LiveData
     * makes it a no-op.
     */
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.getValue()
            String inputEditGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.syrato.recheck.RecheckViewModel viewModel = RecheckResultBinding.this.viewModel;
            // viewModel.content
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.getContentLiveData();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // setValue needs the main thread, which holds here because text watchers are
                    // called there; it notifies slot 0, setting bit 0x1.
                    viewModelContent.setValue(((java.lang.String) (inputEditGetValue)));
                }
            }
        }
    };
    /**
     * Writes buttonPrimary's text into reviewer, with the same null checks, then notifies slot 2.
     */
    public InverseBindingListener successTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reviewer.getValue()
            String buttonPrimaryGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buttonPrimary);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.syrato.recheck.RecheckViewModel viewModel = RecheckResultBinding.this.viewModel;
            // viewModel.reviewer
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReviewer = null;
            // viewModel.reviewer != null
            boolean viewModelReviewerJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReviewer = viewModel.getReviewerLiveData();

                viewModelReviewerJavaLangObjectNull = (viewModelReviewer) != (null);
                if (viewModelReviewerJavaLangObjectNull) {




                    viewModelReviewer.setValue(((java.lang.String) (buttonPrimaryGetValue)));
                }
            }
        }
    };
    /**
     * Writes buttonSecondary's text into date, with the same null checks, then notifies slot 1.
     */
    public InverseBindingListener failedTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.date.getValue()
            String buttonSecondaryGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buttonSecondary);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.syrato.recheck.RecheckViewModel viewModel = RecheckResultBinding.this.viewModel;
            // viewModel.date
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
            // viewModel.date != null
            boolean viewModelDateJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDate = viewModel.getDateLiveData();

                viewModelDateJavaLangObjectNull = (viewModelDate) != (null);
                if (viewModelDateJavaLangObjectNull) {




                    viewModelDate.setValue(((java.lang.String) (buttonSecondaryGetValue)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel.reviewer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
