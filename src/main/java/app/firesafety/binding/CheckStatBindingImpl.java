/*
 * Keeps the check statistics layout in step with a CyteRexBatchViewModel and a CheckStatAdapter.
 * Setters and LiveData observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock, re-reads and re-observes
 * just the LiveData whose masks match, and pushes the values into the views. Five observer slots,
 * 0 to 4, tie each updateLiveDataRegistration call to a case in onFieldChange, so the slot numbers
 * used in the two places must match. The constructor ends with invalidateAll, so the first pass
 * binds every view.
 */
package app.firesafety.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.firesafety.R;
import com.cyvodex.module.firesafety.list.check.CheckStatAdapter;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.firesafety.cyterex.batch.CyteRexBatchViewModel;
import app.livedata.TrackedLiveData;

/**
 * Binds the check statistics screen to a CyteRexBatchViewModel and a CheckStatAdapter. It
 * uses the same dirty-bit scheme as the rank screen, with bit 7 (0x80) as the full-invalidation
 * bit.
 */
public class CheckStatBindingImpl extends CheckStatFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and fills only this
     * layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Each value is the slot mapBindings
        // fills, and the second constructor reads it back as bindings[8] for iv_close and
        // bindings[9] for conditionView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.conditionView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.cyvodex.app.base.view.NiceToolBar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView tvStatus;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows it to 0x80. Bits 0 to 4 are the LiveData, 0x20 is the
     * view model and 0x40 is the adapter.
     */
    public long mDirtyFlags = -1L;

    public CheckStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots hold the tagged views at indices 0 to 7 plus the two id-only views at 8 and
        // 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CheckStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots. It must cover ids 0 to 4 as used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.cyvodex.app.base.view.ConditionView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing each tag removes the layout marker mapBindings used to find the view, which
        // leaves the tag free for other code.
        this.listContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvStatus = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[4];
        this.tvStatus.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x80 is part of every mask in executeBindings (0xbf,
            // 0xa1, 0xc0 and the rest). This one bit alone therefore makes each branch run, and
            // any finer bits already pending would add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen here.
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
        if (BR.viewModel == variableId) {
            setViewModel((CyteRexBatchViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((CheckStatAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CyteRexBatchViewModel ViewModel) {
        // Sets 0x20, which is in every LiveData mask, so the next pass re-reads all five LiveData
        // from the new view model and moves each observer slot to them. With only this bit set,
        // 0x20 & 0xc0 is 0, so the adapter is not rebound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable CheckStatAdapter Adapter) {
        // 0x40 lies outside 0xbf, so a pass with only this bit skips every LiveData read and runs
        // just the 0xc0 adapter branch.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is scrollY, 1 is the
        // getStateText LiveData, 2 is the summary text, 3 is the refresh state and 4 is the
        // nickname. Returning true makes the base class request a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeScrollY(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 1 :
                return onChangeViewModelName(((TrackedLiveData<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeSummary(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 3 :
                return onChangeRefreshStatus(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 4 :
                return onChangeNickname(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeScrollY(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScrollY, int fieldId) {
        // Only a whole-value change (BR._all), which is the id a LiveData update arrives with,
        // marks bit 0. Any other field id is ignored and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(TrackedLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Follows the same rule and marks bit 1, which feeds the visibility of listContainer and
        // divider.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummary(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSummary, int fieldId) {
        // Marks bit 2, which drives the tvStatus text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRefreshStatus, int fieldId) {
        // Marks bit 3, which drives the refresh state of refreshLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNickname(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNickname, int fieldId) {
        // Marks bit 4, which drives the tvTitle text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A change that arrives while the views
            // are being updated therefore sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copies keep one view model and one adapter for the whole pass, even if a
        // setter runs meanwhile.
        CyteRexBatchViewModel viewModel = this.mViewModel;
        CheckStatAdapter adapter = this.mAdapter;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScrollY = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.CharSequence viewModelSummaryGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRefreshStatus = null;
        java.lang.CharSequence viewModelNicknameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelSummary = null;
        java.lang.Integer viewModelScrollYGetValue = null;
        TrackedLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelNickname = null;
        java.lang.Integer viewModelRefreshStatusGetValue = null;



        // 0xbf is every bit except the adapter's 0x40, so an adapter-only change skips all
        // LiveData reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Each read mask is the LiveData's own bit plus 0x20 and 0x80. Here 0xa1 = 0x80 | 0x20
            // | 0x01, so scrollY is re-read when it changes, when the view model is replaced, or
            // on full invalidation.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollY
                        viewModelScrollY = viewModel.getScrollY();
                    }
                    // Called even when the LiveData is null, so a missing view model drops the
                    // observer held in slot 0 instead of leaving it on an old LiveData. With a
                    // null view model every value stays null, and the views below receive null.
                    updateLiveDataRegistration(0, viewModelScrollY);


                    if (viewModelScrollY != null) {
                        // read viewModel.scrollY.getValue()
                        viewModelScrollYGetValue = viewModelScrollY.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    // Slot 1 observes getStateText(), and its value is what bindCanVisibleContent
                    // receives below.
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getStateText();
                    }
                    updateLiveDataRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummaryText();
                    }
                    updateLiveDataRegistration(2, viewModelSummary);


                    if (viewModelSummary != null) {
                        // read viewModel.summary.getValue()
                        viewModelSummaryGetValue = viewModelSummary.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.getRefreshState();
                    }
                    updateLiveDataRegistration(3, viewModelRefreshStatus);


                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.getValue()
                        viewModelRefreshStatusGetValue = viewModelRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(4, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {
            // api target 1

            BindingAdaptersKt.bindCanVisibleContent(this.listContainer, viewModelNameGetValue);
            // listContainer and divider get the same state text, so their visibility always
            // changes together.
            BindingAdaptersKt.bindCanVisibleContent(this.divider, viewModelNameGetValue);
        }
        // Runs only when 0x80 is set, so the back-press handler and the 0.5f item decoration are
        // applied once per full invalidation and never on data changes.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            BindingAdaptersKt.bindBackPress(this.toolbar, true);
            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelSummaryGetValue);
        }
        // bindListViewModel receives the whole view model, so it reruns only when the view model
        // is replaced (0x20) or on full invalidation.
        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // api target 1

            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelRefreshStatusGetValue);
        }
        // The scroll position goes to the same RecyclerView that gets the adapter below. When both
        // are dirty in one pass, the scroll value is bound first.
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 1

            BindingAdaptersKt.bindRvScrollY(this.recyclerView, viewModelScrollYGetValue);
        }
        // 0xc0 is the adapter bit plus full invalidation, so a view model change alone never
        // rebinds the adapter.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.scrollY
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.summary
        flag 3 (0x8L): viewModel.refreshStatus
        flag 4 (0x10L): viewModel.nickname
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): adapter
        flag 7 (0x80L): null
    flag mapping end*/
}
