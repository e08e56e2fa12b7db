/*
 * Binds a progress screen's layout to a CensusViewModel and a ProgressAdapter. The view model's
 * title LiveData drives the loading layout's status, its subtitle drives the label text, and the
 * adapter goes to the recycler view. Setting either variable, or a change in an observed LiveData,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits
 * and updates only the views whose inputs changed. IndexedCallback routes the loading layout's
 * error click back to onRetryClick, which calls retry on the current view model.
 */
package app.census.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding.BindingAdaptersKt;
import app.census.BR;
import app.census.callback.IndexedCallback;
import app.core.feature.census.progress.CensusViewModel;
import net.cyvodex.module.census.R;
import net.cyvodex.module.census.progress.ProgressAdapter;
import net.cyvodex.ui.loadingview.LoadingConstraintLayout;

/**
 * Implements IndexedCallback.Listener so the retry callback built in the constructor can call back
 * into this binding.
 */
public class CensusBinding extends ProgressBindingBase implements IndexedCallback.Listener  {

    // Views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LoadingConstraintLayout loadingLayout;

    // Callbacks
    @Nullable
    public final Function0 retryCallback;

    // Includes
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // conditionView is found by its id rather than by tag, and lands at index 5 of the array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.conditionView, 5);
    }

    public CensusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots. The other constructor reads them as 0 root layout, 1 toolbar,
        // 2 loading layout, 3 label text, 4 recycler view and 5 condition view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CensusBinding(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        super(_bindingComponent, _root, 2
                , (ConditionView) _views[5], (RecyclerView) _views[4]
                , (NiceToolBar) _views[1], (TextView) _views[3]
        );
        this.rootLayout = (LinearLayout) _views[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (LoadingConstraintLayout) _views[2];
        this.loadingLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.labelText.setTag(null);
        setRootTag(_root);
        // listeners
        this.retryCallback = new IndexedCallback(this, 1);
        // Runs after retryCallback is assigned, so the initial pass flagged by 0x10 wires a
        // non-null callback to the loading layout's error click.
        invalidateAll();
    }

    @Override
    public final Unit onRetryClick(int index) {
        // Reads the field once into a local, so the null check and the retry call see the same
        // view model.
        CensusViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x10. Every mask tested in
            // executeBindings includes 0x10, so the next pass rebinds everything; for example,
            // 0x10 & 0x15 and 0x10 & 0x18 are both nonzero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((CensusViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((ProgressAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(@Nullable ProgressAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Only bit 0x8 is set, so on the next pass the 0x18 check passes and the recycler view
            // gets the new adapter, while title and subtitle are neither re-read nor rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);

        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CensusViewModel CensusViewModel) {
        this.viewModel = CensusViewModel;

        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new view model makes the next pass re-read
            // and re-register both title and subtitle. This moves observation off the old view
            // model's LiveData. A null view model leaves both values null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int index_BindingClass) {
        // The index is the slot passed to updateLiveDataRegistration: 0 for title, 1 for subtitle.
        // A true result asks for a rebind; any other index returns false.
        switch(index) {
            case 0 : {
                return onTitleChanged((MutableLiveData<String>) object, index_BindingClass);
            }
            case 1 : {
                return onSubtitleChanged((MutableLiveData<String>) object, index_BindingClass);
            }
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<String> viewModelTitle, int BindingVariableId) {
        switch (BindingVariableId) {
            // Only the whole-value change id sets the bit. Any other id returns false and causes
            // no rebind.
            case BR._all : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(MutableLiveData<String> viewModelSubtitle, int BindingVariableId) {
        switch (BindingVariableId) {
            case BR._all : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under one lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CensusViewModel viewModel = this.viewModel;
        ProgressAdapter adapter = this.adapter;
        LiveData<String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        LiveData<String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGetValue = null;

        // 0x17 covers the title, subtitle, view model and initial bits, so an adapter-only change
        // (0x8) skips all LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {
            // Reading and applying use the same mask 0x15, so the title is never pushed as null
            // just because it was not read. Registering at slot 0 again replaces the earlier
            // registration.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.title
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the initial pass, because neither the callback nor the back-press flag
            // changes afterwards.
            BindingAdaptersKt.bindLoadingConstraintErrorClick(this.loadingLayout, retryCallback);
            BindingAdaptersKt.bindBackPress(this.toolbar, true);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdaptersKt.bindLoadingStatusConstraint(this.loadingLayout, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelSubtitleGetValue);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
