/*
 * Binds a recheck detail screen both ways. LiveData from a list model and a detail model flows
 * into titles, text fields, a loading layout and visibilities, and three inverse listeners write
 * user edits back into the detail model. Setters and LiveData callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes and clears the bits, re-reads and
 * re-registers just the LiveData behind them, and updates the matching views. Every mask includes
 * 0x200, so the full rebind queued at the end of the constructor fills every view and attaches the
 * text watchers.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.module.syrato.R;

import app.binding.BindingAdaptersKt;
import app.syrato.BR;
import app.syrato.place.CyteRexViewModel;
import net.cyvodex.ui.loadingview.LoadingConstraintLayout;
import net.cyvodex.ui.multilayout.MultiLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

/**
 * Binds a recheck detail screen to two CyteRexViewModel instances: listModel supplies the
 * title and loading state, and detailModel supplies the edit fields and visibility. Each observed
 * LiveData has a slot from 0 to 6 and a dirty bit 1 << slot. 0x80 marks the list model being
 * replaced, 0x100 the detail model, and 0x200 a full rebind.
 */
public class RecheckDetailBinding extends FragmentStatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * View ids with no binding expression get indices 10 to 25 of the bindings array. The
     * constructor casts those entries to the types the super constructor expects, so an index
     * change here has to be matched there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.tag_info, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.tag_check_user, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.tag_recheck_user, 16);
        sViewsWithIds.put(R.id.tag_check_result, 17);
        sViewsWithIds.put(R.id.tv_check_success, 18);
        sViewsWithIds.put(R.id.tv_check_failed, 19);
        sViewsWithIds.put(R.id.iv_problem_add, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.ll_button, 22);
        sViewsWithIds.put(R.id.tv_cancel, 23);
        sViewsWithIds.put(R.id.tv_delete, 24);
        sViewsWithIds.put(R.id.tv_submit, 25);
    }

    // views
    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    public final ConstraintLayout clContent;

    // two-way binding: writes the edited text back into the detail model
    public InverseBindingListener titleInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads searchInput's current text whenever its watcher reports a change. The watcher
            // is attached in executeBindings on a full rebind.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);

            // Looks up detailModel when the edit happens, so after setDetailModel edits reach the
            // new model without re-attaching the watcher. With no model or no summary LiveData,
            // the edit is dropped.
            CyteRexViewModel detailModel = RecheckDetailBinding.this.detailModel;
            if (detailModel != null) {
                MutableLiveData<String> viewModelSummary = detailModel.getSummary();
                if (viewModelSummary != null) {
                    // Writing fires slot 3's observer and marks 0x8. The rebind then calls setText
                    // on searchInput with the same text, which TextViewBindingAdapter leaves alone
                    // when unchanged, so the round trip stops there.
                    viewModelSummary.setValue(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener contentInverseListener = new InverseBindingListener() {

        // Same round trip for timeText into toastError, which comes back through slot 4. A missing
        // model or LiveData drops the edit.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(timeText);

            CyteRexViewModel detailModel = RecheckDetailBinding.this.detailModel;
            if (detailModel != null) {
                MutableLiveData<CharSequence> viewModelToastError = detailModel.getReviewerLabel();
                if (viewModelToastError != null) {
                    viewModelToastError.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * emptyText edits go into getBuildingCountTitle, the LiveData watched in slot 5. They come
     * back to emptyText through the 0x20 bit, and a missing model or LiveData drops them.
     */
    public InverseBindingListener remarkInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emptyText);

            CyteRexViewModel detailModel = RecheckDetailBinding.this.detailModel;
            if (detailModel != null) {
                MutableLiveData<CharSequence> viewModelVersion = detailModel.getBuildingCountTitle();
                if (viewModelVersion != null) {
                    viewModelVersion.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 0x200.
     */
    public long dirtyFlags = -1;

    public RecheckDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest index used, 25 for tv_submit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, sViewsWithIds));
    }

    public RecheckDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, matching cases 0 to 6 in onFieldChange. Indices 0 to
        // 9 are not in sViewsWithIds and are filled by mapBindings from the layout. ivStatusIcon
        // and clContent, at 6 and 7, are the two views this class keeps itself.
        super(bindingComponent, root, 7, (ConstraintLayout) bindings[8], (EditText) bindings[3], (ImageView) bindings[20], (View) bindings[13],
                (View) bindings[15], (LinearLayout) bindings[22], (LinearLayout) bindings[0], (LoadingConstraintLayout) bindings[1],
                (MultiLayout) bindings[2], (RecyclerView) bindings[21], (NestedScrollView) bindings[11], (TextView) bindings[17],
                (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[16], (View) bindings[10],
                (ShapeTextView) bindings[23], (ShapeTextView) bindings[19], (ShapeTextView) bindings[18], (ShapeTextView) bindings[24],
                (TextView) bindings[5], (TextView) bindings[4], (ShapeTextView) bindings[25]);
        // Clears inflation-time binding tags. Inherited fields such as rootLayout are only
        // assigned once super has returned, so this has to follow it.
        rootLayout.setTag(null);
        searchInput.setTag(null);
        resultLayout.setTag(null);
        loadingLayout.setTag(null);
        ivStatusIcon = (ImageView) bindings[6];
        ivStatusIcon.setTag(null);
        clContent = (ConstraintLayout) bindings[7];
        clContent.setTag(null);
        multiLayout.setTag(null);
        titleText.setTag(null);
        timeText.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x200, which every mask in executeBindings contains. The next
            // pass therefore re-reads all seven LiveData, refreshes every view and re-attaches the
            // three text watchers.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void setDetailModel(@Nullable CyteRexViewModel ViewModel) {
        // 0x100 appears only in the detail masks, 0x37c and 0x304 to 0x340. Replacing this model
        // refreshes the five detail slots and moves their registrations onto the new model's
        // LiveData, leaving the list-side views untouched.
        this.detailModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies BR.viewModel, the id that setVariable routes to this setter.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListModel(@Nullable CyteRexViewModel ViewModel) {
        // 0x80 appears only in the list masks 0x283, 0x281 and 0x282, so a list model swap
        // re-reads just the title and the load state.
        this.listModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.listModel selects the list model and BR.viewModel the detail model. Any other id is
        // refused with false and nothing is stored.
        if (BR.listModel == variableId) {
            setListModel((CyteRexViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setDetailModel((CyteRexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers equal the slot given to updateLiveDataRegistration for each LiveData in
        // executeBindings. Slots 0 and 1 belong to listModel, and 2 to 6 to detailModel.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onTagTextChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeColor((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeCount((MutableLiveData<CharSequence>) object, fieldId);
            case 5 :
                return onChangeTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 6 :
                return onChangeText((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the slot dirty. Other field ids are ignored and
     * cause no rebind.
     */
    public final boolean onChangeLabel(MutableLiveData<CharSequence> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is listModel.getLoadState, applied to loadingLayout.
     */
    public final boolean onTagTextChanged(MutableLiveData<String> viewModelLoadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is detailModel.getViewMode, whose single value drives five views.
     */
    public final boolean onChangeColor(MutableLiveData<Boolean> viewModelCanEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is getSummary, shown in searchInput and written back by titleInverseListener.
     */
    public final boolean onChangeSubtitle(MutableLiveData<String> viewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is getReviewerLabel, shown in timeText.
     */
    public final boolean onChangeCount(MutableLiveData<CharSequence> viewModelToastError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is getBuildingCountTitle, shown in emptyText.
     */
    public final boolean onChangeTitle(MutableLiveData<CharSequence> viewModelVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is getHasBuildings, applied to rootLayout's visibility.
     */
    public final boolean onChangeText(MutableLiveData<Boolean> viewModelShowSubjects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and zeroed in one locked step, so changes made while views are being
        // set leave bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both models are read once into locals, so one pass works against a single pair of
        // models.
        CyteRexViewModel listModel = this.listModel;
        CyteRexViewModel detailModel = this.detailModel;
        CharSequence viewModelTitleGetValue;
        String viewModelLoadStateGetValue;

        // values read from the list model
        if ((dirtyFlags & 0x283L) != 0) {
            // 0x281 means full rebind, list model swap or slot 0. Example: a pass with only 0x80
            // set enters both list branches but neither detail branch, since 0x37c has no 0x80
            // bit.
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData viewModelTitle;
                if (listModel != null) {
                    // A null listModel gives a null LiveData, which unregisters slot 0 and leaves
                    // titleText with null text.
                    viewModelTitle = listModel.getInspectorLabel();
                } else {
                    viewModelTitle = null;
                }
                // Moves slot 0 onto this model's LiveData, so a replaced model's label no longer
                // triggers this binding.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (CharSequence) viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0x282L) != 0) {
                LiveData viewModelLoadState;
                if (listModel != null) {
                    viewModelLoadState = listModel.getLoadState();
                } else {
                    viewModelLoadState = null;
                }
                updateLiveDataRegistration(1, viewModelLoadState);
                if (viewModelLoadState != null) {
                    viewModelLoadStateGetValue = (String) viewModelLoadState.getValue();
                } else {
                    viewModelLoadStateGetValue = null;
                }
            } else {
                viewModelLoadStateGetValue = null;
            }
        } else {
            // No list bit is set. Both values stay null, and the same masks skip their apply steps
            // below.
            viewModelLoadStateGetValue = null;
            viewModelTitleGetValue = null;
        }

        Boolean viewModelCanEditGetValue;
        String viewModelSummaryGetValue;
        CharSequence viewModelToastErrorGetValue;
        CharSequence viewModelVersionGetValue;
        Boolean viewModelShowSubjectsGetValue;

        // values read from the detail model
        if ((dirtyFlags & 0x37cL) != 0) {
            // 0x37c gathers 0x200, 0x100 and the slot bits 0x4 to 0x40, and each branch below
            // keeps only its own slot bit plus the two model bits. For instance, 0x10 alone
            // re-reads only getReviewerLabel and later sets only timeText's text.
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData viewModelCanEdit;
                if (detailModel != null) {
                    // getViewMode is read as a Boolean, and that one value later decides
                    // visibility, editability and clickability.
                    viewModelCanEdit = detailModel.getViewMode();
                } else {
                    viewModelCanEdit = null;
                }
                updateLiveDataRegistration(2, viewModelCanEdit);
                if (viewModelCanEdit != null) {
                    viewModelCanEditGetValue = (Boolean) viewModelCanEdit.getValue();
                } else {
                    viewModelCanEditGetValue = null;
                }
            } else {
                viewModelCanEditGetValue = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData viewModelSummary;
                if (detailModel != null) {
                    viewModelSummary = detailModel.getSummary();
                } else {
                    viewModelSummary = null;
                }
                updateLiveDataRegistration(3, viewModelSummary);
                if (viewModelSummary != null) {
                    viewModelSummaryGetValue = (String) viewModelSummary.getValue();
                } else {
                    viewModelSummaryGetValue = null;
                }
            } else {
                viewModelSummaryGetValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData viewModelToastError;
                if (detailModel != null) {
                    viewModelToastError = detailModel.getReviewerLabel();
                } else {
                    viewModelToastError = null;
                }
                updateLiveDataRegistration(4, viewModelToastError);
                if (viewModelToastError != null) {
                    viewModelToastErrorGetValue = (CharSequence) viewModelToastError.getValue();
                } else {
                    viewModelToastErrorGetValue = null;
                }
            } else {
                viewModelToastErrorGetValue = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData viewModelVersion;
                if (detailModel != null) {
                    viewModelVersion = detailModel.getBuildingCountTitle();
                } else {
                    viewModelVersion = null;
                }
                updateLiveDataRegistration(5, viewModelVersion);
                if (viewModelVersion != null) {
                    viewModelVersionGetValue = (CharSequence) viewModelVersion.getValue();
                } else {
                    viewModelVersionGetValue = null;
                }
            } else {
                viewModelVersionGetValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData viewModelShowSubjects;
                if (detailModel != null) {
                    viewModelShowSubjects = detailModel.getHasBuildings();
                } else {
                    viewModelShowSubjects = null;
                }
                updateLiveDataRegistration(6, viewModelShowSubjects);
                if (viewModelShowSubjects != null) {
                    viewModelShowSubjectsGetValue = (Boolean) viewModelShowSubjects.getValue();
                } else {
                    viewModelShowSubjectsGetValue = null;
                }
            } else {
                viewModelShowSubjectsGetValue = null;
            }
        } else {
            // Reached only when no detail bit is set. All five values stay null and no detail view
            // is written.
            viewModelShowSubjectsGetValue = null;
            viewModelCanEditGetValue = null;
            viewModelToastErrorGetValue = null;
            viewModelVersionGetValue = null;
            viewModelSummaryGetValue = null;
        }

        // Apply phase: each view is written only under the mask that fetched its value, so the
        // nulls left by skipped branches never reach a view.
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdaptersKt.bindCanVisible(this.rootLayout, viewModelShowSubjectsGetValue);
        }
        // One Boolean sets three things: the visibility of searchInput, ivStatusIcon and
        // clContent, whether multiLayout is editable, and whether timeText is clickable.
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdaptersKt.bindCanVisible(this.searchInput, viewModelCanEditGetValue);
            BindingAdaptersKt.bindCanVisible(this.ivStatusIcon, viewModelCanEditGetValue);
            BindingAdaptersKt.bindCanVisible(this.clContent, viewModelCanEditGetValue);
            BindingAdaptersKt.bindMultiLayoutEditable(this.multiLayout, viewModelCanEditGetValue);
            BindingAdaptersKt.bindClickable(this.timeText, viewModelCanEditGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelSummaryGetValue);
        }
        // Watchers are attached only on a full rebind, which here comes from invalidateAll. The
        // listeners read detailModel when they fire, so setDetailModel has no need to re-attach
        // them.
        if ((dirtyFlags & 0x200L) != 0) {
            // With the before, on and after callbacks all null, the watcher only forwards text
            // changes to its inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.timeText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.emptyText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkInverseListener);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // loadingLayout's state comes from listModel.getLoadState as a String. It is null when
            // the model or the LiveData is absent.
            BindingAdaptersKt.bindLoadingStatusConstraint(this.loadingLayout, viewModelLoadStateGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelToastErrorGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelVersionGetValue);
        }
    }
}
