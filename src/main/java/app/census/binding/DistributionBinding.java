/*
 * Binds a DistributionAdapter into the RecyclerView and enables back-press handling on the
 * toolbar, on top of CensusDistributeBinding. No fields are observed: only setAdapter and
 * invalidateAll set bits in dirtyFlags. executeBindings takes those bits under the lock and
 * applies the matching updates. The viewModel variable is accepted by setVariable but discarded.
 */
package app.census.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.census.BR;
import app.census.filter.CensusFilterViewModel;

import net.cyvodex.module.census.R;
import net.cyvodex.module.census.distribute.DistributionAdapter;

public class DistributionBinding extends CensusDistributeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // conditionView has an id but no binding expression, so it gets fixed index 3; indices 0
        // to 2 are the bound root, toolbar and list.
        viewIdMap.put(R.id.conditionView, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    // 0x2: adapter changed, 0x4: initial bindings pending
    public long dirtyFlags = -1;

    public DistributionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, DistributionBinding.includedLayouts, DistributionBinding.viewIdMap));
    }

    public DistributionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.cyvodex.app.base.view.ConditionView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.cyvodex.app.base.view.NiceToolBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is a full rebind: it matches both checks in executeBindings, so the adapter is
            // rebound and back press is wired.
            dirtyFlags = 0x4;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Both ids return true, including BR.viewModel, even though setViewModel keeps nothing.
        if (BR.viewModel == variableId) {
            setViewModel((CensusFilterViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((DistributionAdapter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable DistributionAdapter adapter) {
        // Bit 0x2 reruns only the adapter binding; back press is not applied again.
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CensusFilterViewModel viewModel) {
        // not bound by this layout
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so updates arriving mid-pass start a new
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DistributionAdapter adapter = this.adapter;
        // 0x6 is adapter change 0x2 plus full rebind 0x4. Example: after setAdapter alone the
        // flags are 0x2, so the list is rebound and the 0x4 check below fails; a null adapter is
        // passed through unchanged.
        if ((dirtyFlags & 0x6) != 0) {
            app.binding.BindingAdaptersKt.bindRecyclerAdapter(this.list, adapter, null);
        }
        if ((dirtyFlags & 0x4) != 0) {
            app.binding.BindingAdaptersKt.bindBackPress(this.toolbar, true);
        }
    }
}
