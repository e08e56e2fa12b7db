/*
 * Implements the data binding for a not-finished screen by mapping the inflated views and tracking
 * which inputs changed in a bit set. Setting the view model or adapter, or a change in the view
 * model's title or detail LiveData, sets a dirty bit and requests a rebind. executeBindings then
 * copies and clears those bits, re-reads only the sources they cover and writes only the affected
 * views. A retry callback given to the loading layout leads back to onRetryClick, which asks the
 * view model to retry.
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

import app.census.BR;
import app.census.callback.IndexedCallback;
import app.core.feature.census.progress.NotFinishedViewModel;

import app.binding.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.cyvodex.module.census.R;
import net.cyvodex.module.census.progress.NotFinishedAdapter;
import net.cyvodex.ui.loadingview.LoadingConstraintLayout;

public class NotFinishedBinding extends NotFinishedBindingBase implements IndexedCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Views with no binding tag are found by id instead. conditionView takes slot 5 of the
     * bindings array, after the five tagged views in slots 0 to 4.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.conditionView, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LoadingConstraintLayout loadingLayout;

    // callbacks
    @Nullable
    public final Function0 retryCallback;

    /**
     * The bits are 0x1 for the title LiveData, 0x2 for the detail LiveData, 0x4 for the view model
     * being set, 0x8 for the adapter being set and 0x10 for a full rebind. The starting value -1
     * sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    public long dirtyFlags = -1L;

    public NotFinishedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes));
    }

    public NotFinishedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots. It must match the two cases in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (ConditionView) bindings[5]
                , (RecyclerView) bindings[4]
                , (NiceToolBar) bindings[1]
                , (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (LoadingConstraintLayout) bindings[2];
        this.loadingLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        retryCallback = new IndexedCallback(this, 1);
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
            // Setting 0x10 alone is enough, because every mask tested in executeBindings includes
            // it. All views are refreshed, and the retry and back-press setup runs again.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NotFinishedViewModel) variable);
        } else if (BR.notFinishedAdapter == variableId) {
            setAdapter((NotFinishedAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable NotFinishedAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.notFinishedAdapter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NotFinishedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title and 1 for
        // the detail. Any other slot sets no bit and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeDetail((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification marks the slot dirty, here and in onChangeDetail.
     * Other field ids return false.
     */
    public final boolean onChangeTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetail(MutableLiveData<String> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotFinishedViewModel viewModel = this.viewModel;
        NotFinishedAdapter adapter1 = this.adapter;
        LiveData<String> viewModelTitle = null;
        String viewModelTitleValue = null;
        LiveData<String> viewModelDetail = null;
        String viewModelDetailValue = null;

        // 0x17 covers every source read from the view model: title 0x1, detail 0x2, view model 0x4
        // and full rebind 0x10. A change to the adapter alone (0x8) skips all LiveData work.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering on every pass moves the observer to whatever LiveData the current
                // view model returns. With no view model, null is registered and the value stays
                // null.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }


            if ((dirtyFlags & 0x16L) != 0) {
                viewModelDetail = null;
                if (viewModel != null) {
                    viewModelDetail = viewModel.getDetail();
                }
                updateLiveDataRegistration(1, viewModelDetail);


                if (viewModelDetail != null) {
                    viewModelDetailValue = viewModelDetail.getValue();
                }
            }
        }

        // This block runs only on a full rebind, so the retry callback and back-press handling are
        // set once rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdaptersKt.bindLoadingConstraintErrorClick(this.loadingLayout, this.retryCallback);
            BindingAdaptersKt.bindBackPress(this.toolbar, true);
        }
        // The title value sets the loading layout's status, not a text view. For example, a title
        // change sets 0x1, which passes 0x15 but not 0x16, 0x18 or 0x10, so only this call runs.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdaptersKt.bindLoadingStatusConstraint(this.loadingLayout, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter1, null);
        }
        // Each view write is guarded by the same mask as the read that fills its value. A skipped
        // read therefore never writes null over a value already shown.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelDetailValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final Unit onRetryClick(int sourceId) {
        // With no view model bound, the click is ignored. The method returns null as its Unit
        // result.
        NotFinishedViewModel viewModel = this.viewModel;
        boolean viewModelNot = viewModel != null;
        if (viewModelNot) {
            if (viewModel != null) {
                viewModel.retry();
            }
        }
        return null;
    }
}
