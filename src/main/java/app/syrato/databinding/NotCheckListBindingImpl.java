/*
 * Binds a BatchSummaryViewModel and a NotCheckAdapter to a list screen's toolbar, header, title,
 * submit button, refresh layout and RecyclerView. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates just the views whose inputs changed. It registers four LiveData slots
 * (0 state text, 1 summary, 2 refresh state, 3 nickname), whose change callbacks come back through
 * onFieldChange. The constructor calls invalidateAll so the first pass binds every view.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdaptersKt;
import app.syrato.BR;
import app.inspection.batch.BatchSummaryViewModel;
import app.livedata.TrackedLiveData;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.R;
import com.cyvodex.module.syrato.list.check.NotCheckAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.cyvodex.ui.shapeview.ShapeTextView;

public class NotCheckListBindingImpl extends NotCheckListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes;
    @Nullable
    public static final SparseIntArray mViewsWithIds;
    static {
        mIncludes = null;
        // Views that have ids go to fixed slots of the bindings array: iv_close at 8 and
        // conditionView at 9, which is why the array length passed to mapBindings is 10.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.iv_close, 8);
        mViewsWithIds.put(R.id.conditionView, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NiceToolBar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ShapeTextView submitButton;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // one bit per pending rebind; -1 marks everything dirty
    public long dirtyFlags = -1L;

    public NotCheckListBindingImpl(@Nullable DataBindingComponent d, @NonNull View root) {
        // The array must be built from these same mIncludes and mViewsWithIds tables, or the index
        // casts in the next constructor throw ClassCastException.
        this(d, root, mapBindings(d, root, 10, mIncludes, mViewsWithIds));
    }

    public NotCheckListBindingImpl(DataBindingComponent d, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching cases 0 to 3 of onFieldChange. Slots 9, 8
        // and 2 become conditionView, closeImage and headerLayout in the base class; the other
        // indexed views are kept in this class's own fields.
        super(d, root, 4,
            (ConditionView)bindings[9],(ImageView)bindings[8],
            (LinearLayout)bindings[2]);

        this.headerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (NiceToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.submitButton = (ShapeTextView) bindings[4];
        this.submitButton.setTag(null);
        this.placeholderView = (View) bindings[5];
        this.placeholderView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings, so
            // this single bit already forces every view to rebind and any earlier bits add
            // nothing.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own flags; with mIncludes null there are no child
            // bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel or BR.adapter returns false so the caller can tell the
        // variable was not used; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BatchSummaryViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((NotCheckAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BatchSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 appears in the masks for all four LiveData reads and for bindListViewModel,
            // so a new view model re-fetches and re-registers every LiveData.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable NotCheckAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x20 feeds only the 0x60 check, so swapping the adapter rebinds the RecyclerView
            // alone.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onHintChanged((TrackedLiveData<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onStatusChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onTitleChanged((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onHintChanged(TrackedLiveData<String> ViewModelHint, int fieldId) {
        // Only BR._all, the id a LiveData change is reported with, counts. Returning true tells
        // the base class to request a rebind, and bit 0x1 then reruns the state-text read and the
        // header and placeholder visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(MutableLiveData<java.lang.CharSequence> ViewModelSubtitle, int fieldId) {
        // Bit 0x2 limits the rebind to the summary text on submitButton.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        // Bit 0x4 limits the rebind to the refresh status of refreshLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        // Bit 0x8 limits the rebind to titleView's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BatchSummaryViewModel viewModel = this.viewModel;
        NotCheckAdapter adapter = this.adapter;
        java.lang.String viewModelHintGet = null;
        java.lang.CharSequence viewModelTitleGet = null;
        java.lang.Integer viewModelStatusGet = null;
        java.lang.CharSequence viewModelSubtitleGet = null;

        // 0x5f is the union of the four LiveData bits with 0x10 and 0x40; adapter-only changes
        // (0x20) skip this block. For example, a summary change sets 0x2, so only the 0x52 branch
        // below runs and only submitButton's text changes.
        if ((dirtyFlags & 0x5fL) != 0) {
            MutableLiveData<java.lang.CharSequence> viewModelTitle = null;
            MutableLiveData<java.lang.CharSequence> viewModelSubtitle = null;
            MutableLiveData<java.lang.Integer> viewModelStatus = null;
            TrackedLiveData<String> viewModelHint = null;
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    viewModelHint = viewModel.getStateText();
                }
                // Called even when viewModel is null, so slot 0 is re-pointed at null and the
                // previous LiveData no longer reports into it.
                updateLiveDataRegistration(0, viewModelHint);


                if (viewModelHint != null) {
                    viewModelHintGet = viewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSummary();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    viewModelStatus = viewModel.getRefreshState();
                }
                updateLiveDataRegistration(2, viewModelStatus);


                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getNickname();
                }
                updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The one state-text value drives the visibility of both headerLayout and
            // placeholderView.
            BindingAdaptersKt.bindCanVisibleContent(this.headerLayout, viewModelHintGet);
            BindingAdaptersKt.bindCanVisibleContent(this.placeholderView, viewModelHintGet);
        }
        // 0x40 is set only by invalidateAll, so back-press handling and the 0.5f decoration are
        // applied on the first pass and after any later invalidateAll, not on data changes.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdaptersKt.bindBackPress(this.toolbar, true);
            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Receives the whole view model and runs only when it is replaced (0x10) or on a full
            // pass, not on LiveData changes.
            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
    }
}
