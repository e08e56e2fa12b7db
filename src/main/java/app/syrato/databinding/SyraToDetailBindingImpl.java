/*
 * Binds a CyteRexDetailModel and a CyteRexActionViewModel to a detail screen's loading frame and
 * action button, and also serves as the click target that reloads the building. Setters and
 * LiveData callbacks only set bits in dirtyFlags. executeBindings takes and clears them under the
 * lock and updates only the views those bits cover. Three LiveData slots are registered: 0 action
 * enabled and 1 action text from uiState, and 2 status message from viewModel.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdaptersKt;
import app.syrato.BR;
import app.syrato.ui.listener.IndexedActionFunction;
import app.syrato.inspection.CyteRexActionViewModel;
import app.syrato.inspection.CyteRexDetailModel;

import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public class SyraToDetailBindingImpl extends SyraToDetailBinding implements IndexedActionFunction.IndexedAction {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes;
    @Nullable
    public static final SparseIntArray mViewsWithIds;
    static {
        mIncludes = null;
        mViewsWithIds = new SparseIntArray();
        // Id-bearing views go to slots 3 to 7. Slots 0 to 2 hold the root, the loading frame and
        // the action button, so the array passed to mapBindings has 8 entries.
        mViewsWithIds.put(R.id.toolbar, 3);
        mViewsWithIds.put(R.id.scrollView, 4);
        mViewsWithIds.put(R.id.fragment_inspect, 5);
        mViewsWithIds.put(R.id.fragment_reorganize, 6);
        mViewsWithIds.put(R.id.fragment_recheck, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final Function0 onClickCallback;
    // one bit per pending rebind; -1 marks everything dirty
    public long dirtyFlags = -1L;

    public SyraToDetailBindingImpl(@Nullable DataBindingComponent d, @NonNull View root) {
        this(d, root, mapBindings(d, root, 8, mIncludes, mViewsWithIds));
    }

    public SyraToDetailBindingImpl(DataBindingComponent d, View root, Object[] bindings) {
        // 3 LiveData slots, matching onFieldChange's cases. Slot 5 is the inspect frame, 7 recheck
        // and 6 reorganize, so the argument order differs from the id table's order.
        super(d, root, 3,
            (FrameLayout)bindings[5],(FrameLayout)bindings[7],
            (FrameLayout)bindings[6],(LoadingFrameLayout)bindings[1],
            (NestedScrollView)bindings[4],(NiceToolBar)bindings[3],
            (ShapeTextView)bindings[2]);
        this.loadingView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll because the first 0x20 pass hands this callback to the
        // loading frame.
        onClickCallback = new IndexedActionFunction(this, 1);
        invalidateAll();
    }

    @Override
    public final Unit perform(int index) {
        // index is ignored. The view model is read at click time, so a click after setViewModel
        // uses the current one, and a click with none set does nothing.
        CyteRexDetailModel args = viewModel;
        boolean callbackArg_0 = (args != null);
        if (callbackArg_0) {
            args.loadBuilding();
        }
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask tested by executeBindings, so assigning it alone forces a
            // complete rebind.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable id is BR.detailViewModel, not BR.viewModel; any id other than it and
        // BR.uiState returns false.
        if (BR.detailViewModel == variableId) {
            setViewModel((CyteRexDetailModel) variable);
        }
        else if (BR.uiState == variableId) {
            setUiState((CyteRexActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CyteRexDetailModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 triggers only the status-message read (mask 0x2c); the action button does
            // not depend on this variable.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detailViewModel);
        super.requestRebind();
    }
    @Override
    public void setUiState(@Nullable CyteRexActionViewModel uiState) {
        this.uiState = uiState;
        synchronized(this) {
            // Bit 0x10 sits in masks 0x31 and 0x32, so a new uiState re-reads and re-registers
            // both of its LiveData.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibleChanged(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        // Only BR._all, the id LiveData changes report, sets bit 0x1 and returns true to request a
        // rebind. That bit reruns just the actionEnabled read and the button visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        // Bit 0x2 reruns only the actionText read and the button's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Bit 0x4 reruns only the status-message read and the loading frame status.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisibleGet = null;
        java.lang.String uiStateSubtitle = null;
        java.lang.String viewModelTitleGet = null;
        CyteRexDetailModel viewModel = this.viewModel;
        CyteRexActionViewModel uiState = this.uiState;

        // 0x2c is 0x20, 0x8 and 0x4: a full pass, a new viewModel or a status-message change.
        if ((dirtyFlags & 0x2cL) != 0) {
            MutableLiveData<String> viewModelTitle = null;
            if (viewModel != null) {
                viewModelTitle = viewModel.getStatusMessage();
            }
            // Runs even when viewModel is null, so slot 2 stops following the old LiveData.
            updateLiveDataRegistration(2, viewModelTitle);


            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.getValue();
            }
        }
        // 0x33 groups the two uiState LiveData bits with 0x10 and 0x20. For example, an actionText
        // change sets 0x2: only the 0x32 branch runs and only the button's text is set, leaving
        // visibility as it was.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Boolean> viewModelVisible = null;
                if (uiState != null) {
                    viewModelVisible = uiState.getActionEnabled();
                }
                updateLiveDataRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<String> uiStateSubtitle1 = null;
                if (uiState != null) {
                    uiStateSubtitle1 = uiState.getActionText();
                }
                updateLiveDataRegistration(1, uiStateSubtitle1);


                if (uiStateSubtitle1 != null) {
                    uiStateSubtitle = uiStateSubtitle1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 0x20 only, so the click callback is attached on the first pass and after
            // invalidateAll, never on data changes.
            BindingAdaptersKt.bindLoadingFrameErrorClick(this.loadingView, onClickCallback);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            BindingAdaptersKt.bindLoadingStatusFrame(this.loadingView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The Boolean may be null when uiState or its value is missing, and is passed through
            // unchanged.
            BindingAdaptersKt.bindCanVisible(this.actionButton, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, uiStateSubtitle);
        }
    }
}
