/*
 * Hands a PagedViewModel to the refresh layout of a list screen. No LiveData is observed, so
 * dirtyFlags only uses 0x1 for a new model and 0x2 for a full rebind. executeBindings passes the
 * current model to bindListViewModel whenever either bit is set.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.module.syrato.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.BindingAdaptersKt;
import app.syrato.BR;
import app.imagepicker.PagedViewModel;

public class RefreshListActivityBinding extends RefreshListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only toolbar and recyclerView get fixed indices, 2 and 3. Indices 0 and 1, rootLayout and
     * refreshLayout, are filled by mapBindings from the rest of the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * All bits stay set until invalidateAll at the end of the constructor leaves just 0x2.
     */
    public long dirtyFlags = -1;

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public RefreshListActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public RefreshListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[1], (View) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        refreshLayout.setTag(null);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PagedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PagedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs while mViewModel is still null, so bindListViewModel receives null until
            // setViewModel is called.
            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
    }
}
