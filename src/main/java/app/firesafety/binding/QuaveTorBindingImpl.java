/*
 * Binds one screen's text views, refresh layout, recycler view and toolbar to a view model and a
 * list adapter. Setters and LiveData change callbacks only set bits in one shared dirty-flag mask
 * and request a rebind. executeBindings then takes and clears that mask and pushes only the values
 * whose bits are set into the views. Four LiveData values from the view model are watched as local
 * fields 0–3 and set bits 0–3; the view-model setter sets bit 4, the adapter setter bit 5, and
 * invalidateAll bit 6. Every access to the mask is synchronized on the instance.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.firesafety.BR;
import app.quavetor.nav.IndicatorStatViewModel;

import com.cyvodex.module.firesafety.list.stat.QuaveTorAdapter;

public class QuaveTorBindingImpl extends QuaveTorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression of their own are mapped here to fixed slots 7 and 8 of
        // the bindings array, so the superclass constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.iv_close, 7);
        sViewsWithIds.put(com.cyvodex.module.firesafety.R.id.conditionView, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textPrimary;
    @NonNull
    public final android.widget.TextView textValue;
    @NonNull
    public final android.widget.TextView textSecondary;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces that with 0x40
     * before any bind runs.
     */
    public long dirtyFlags = -1;

    public QuaveTorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots, 0–8; each cast in the next constructor reads one of
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public QuaveTorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of watched LiveData fields, matching localFieldId 0–3 in
        // onFieldChange; slot 1 becomes the toolbar used later.
        super(bindingComponent, root, 4
            , (com.cyvodex.app.base.view.ConditionView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.cyvodex.app.base.view.NiceToolBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPrimary = (android.widget.TextView) bindings[2];
        this.textPrimary.setTag(null);
        this.textValue = (android.widget.TextView) bindings[3];
        this.textValue.setTag(null);
        this.textSecondary = (android.widget.TextView) bindings[4];
        this.textSecondary.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets only bit 6, and every mask tested in executeBindings includes 0x40, so the first
        // bind reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because bit 6 alone already selects
                // every branch that any other bit could select.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after the last bind, means a bind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IndicatorStatViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((QuaveTorAdapter) variable);
        }
        else {
            // An unknown id returns false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IndicatorStatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is part of every read mask except the adapter-only one, so a new view model
            // causes all four LiveData values to be reread and re-registered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable QuaveTorAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the index passed to updateLiveDataRegistration in executeBindings,
        // so each case casts to the type registered at that index.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLevel((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only a whole-object change counts; any other fieldId sets no bit and returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLevel(MutableLiveData<Integer> ViewModelLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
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
        // Copying and zeroing the mask under the lock lets changes that arrive during this bind
        // set fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Integer> viewModelLevel = null;
        java.lang.Integer viewModelRPositionY = null;
        java.lang.Integer viewModelRefreshStatus = null;
        androidx.lifecycle.MutableLiveData<String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<String> viewModelSubtitle = null;
        androidx.lifecycle.MutableLiveData<Integer> viewModelCount = null;
        java.lang.String viewModelTitleGetValue = null;
        IndicatorStatViewModel viewModel = this.mViewModel;
        com.cyvodex.module.firesafety.list.stat.QuaveTorAdapter adapter = this.mAdapter;
        java.lang.String viewModelSubtitleGetValue = null;

        // 0x5f covers bits 0–4 and 6, so an adapter-only change (0x20) skips every view-model
        // read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // For example, a title change sets 0x1; 0x1 & 0x51 is nonzero but 0x1 & 0x52, 0x54 and
            // 0x58 are zero, so only the title is reread.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Runs even when the value is null, so slot 0 follows the current view model's
                    // LiveData and stops tracking one left behind by a replaced view model.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.getScrollY();
                    }
                    updateLiveDataRegistration(1, viewModelLevel);


                    if (viewModelLevel != null) {
                        // read viewModel.level.getValue()
                        viewModelRPositionY = viewModelLevel.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getRefreshState();
                    }
                    updateLiveDataRegistration(3, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        viewModelRefreshStatus = viewModelCount.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Both the primary and secondary text views receive the same title value, and both are
            // updated under the same 0x51 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, viewModelSubtitleGetValue);
        }
        // 0x50 is set by the view-model setter or invalidateAll, so the refresh layout gets the
        // whole view model object, which may be null.
        if ((dirtyFlags & 0x50L) != 0) {
            app.binding.BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // A null view model or null LiveData leaves the status as null here, and null is
            // passed on unchanged.
            app.binding.BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelRefreshStatus);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            app.binding.BindingAdaptersKt.bindRvScrollY(this.recyclerView, viewModelRPositionY);
        }
        // Bit 6 is set only by invalidateAll, so the decoration and back-press handling are
        // applied on full rebinds and not on single value changes.
        if ((dirtyFlags & 0x40L) != 0) {
            app.binding.BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
            app.binding.BindingAdaptersKt.bindBackPress(this.toolbar, true);
        }
        // 0x60 means the adapter setter or invalidateAll; the recycler view's adapter is rebound
        // without reading the view model.
        if ((dirtyFlags & 0x60L) != 0) {
            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.level
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.count
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): adapter
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
