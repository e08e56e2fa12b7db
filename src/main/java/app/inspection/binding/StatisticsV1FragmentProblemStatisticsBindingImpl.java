/*
 * Concrete binding for the problem statistics layout that shows the model's title LiveData in
 * tvTitle and hands the model to the refresh layout through BindingAdaptersKt.bindListViewModel.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits are set. The title LiveData is observed as local field 0, so a new filterModel
 * moves that observation to its title on the next pass.
 */
package app.inspection.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.dialog.FilterView;
import com.cyvodex.module.inspection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.BindingAdaptersKt;
import app.databinding.inspection.InspectionConstants;
import app.inspection.stat.problem.statistics.ProblemStatisticsViewModel;

public class StatisticsV1FragmentProblemStatisticsBindingImpl extends StatisticsV1FragmentProblemStatisticsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the views that carry no binding expression to slots 3 to 5 of the bindings array; slots
     * 0 to 2 hold rootLayout, tvTitle and refreshLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.filter_view, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * Bit 0x1 marks a title LiveData change, 0x2 a new filterModel and 0x4 a full invalidate; the
     * initial -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;

    public StatisticsV1FragmentProblemStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the highest index used, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public StatisticsV1FragmentProblemStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the title LiveData is observed, under id 0.
        super(bindingComponent, root, 1,
                (FilterView) bindings[4],
                (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[2],
                (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the VALUE_LIMIT variable id is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (InspectionConstants.VALUE_LIMIT == variableId) {
            setFilterModel((ProblemStatisticsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterModel(@Nullable ProblemStatisticsViewModel filterModel) {
        this.filterModel = filterModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own bindable property before scheduling
        // executeBindings.
        notifyPropertyChanged(InspectionConstants.VALUE_LIMIT);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId VALUE_NONE sets bit 0x1 and returns true, which lets the base class schedule a
     * rebind; any other id is ignored.
     */
    public final boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == InspectionConstants.VALUE_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means changes arriving during
            // this pass set fresh bits and lead to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxTitle = null;
        ProblemStatisticsViewModel filterModel = this.filterModel;
        MutableLiveData<String> Title = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (filterModel != null) {
                // read filterModel.title
                Title = filterModel.getTitle();
            }
            // Runs even when filterModel is null, so a null Title removes the observer from the
            // previous LiveData.
            updateLiveDataRegistration(0, Title);


            if (Title != null) {
                // read filterModel.title.getValue()
                androidxDatabindingViewDataBindingSafeUnboxTitle = Title.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxTitle);
        }
        // Bits 0x2 and 0x4 only: when just the title changed (flags 0x1), 0x1 & 0x6 is 0, so the
        // refresh layout is not re-bound, while tvTitle still updates because 0x1 & 0x7 is
        // nonzero.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, filterModel);
        }
    }

}
