/*
 * Binds a check-statistics layout to a BatchProgressViewModel and a CheckStatAdapter through
 * Android data binding. The setters and the LiveData change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock and
 * pushes only the affected values into the views. Five LiveData from the view model are observed
 * in local slots 0 to 4, and onFieldChange maps each slot back to its bit. The constructor ends
 * with invalidateAll so the first pass applies every binding, including the one-time toolbar and
 * list decoration setup.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.R;
import com.cyvodex.module.syrato.list.check.CheckStatAdapter;

import net.cyvodex.ui.shapeview.ShapeTextView;

import app.binding.BindingAdaptersKt;
import app.syrato.BR;
import app.inspection.batch.BatchProgressViewModel;
import app.livedata.TrackedLiveData;

/**
 * Bits of mDirtyFlags: 0x1 getScrollY, 0x2 getStateText, 0x4 getSummary, 0x8 getRefreshState, 0x10
 * getNickname, 0x20 view model replaced, 0x40 adapter replaced, 0x80 full invalidate. Each step in
 * executeBindings tests a mask built from these bits.
 */
public class CheckStatBinding extends CheckStatBindingBase {

    /**
     * Null because this layout has no included sub-layouts, so mapBindings has no child bindings
     * to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These two ids carry no binding expressions. They take slots 8 and 9, after the tagged
        // views in slots 0 to 7 of the 10-entry array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.conditionView, 9);
    }

    @NonNull
    public final NiceToolBar toolBar;
    @NonNull
    public final LinearLayout contentLayout2;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeTextView descriptionText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public CheckStatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 10 views by slot. The
        // second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CheckStatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The local field count of 5 matches the slots 0 to 4 that executeBindings passes to
        // updateLiveDataRegistration. Slots 9, 8 and 2 go to the base class as conditionView,
        // imageView and contentLayout.
        super(bindingComponent, root, 5
                , (com.cyvodex.app.base.view.ConditionView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
        );
        // Clearing the tags that mapBindings used to locate each view leaves the tag free for
        // other code.
        this.contentLayout.setTag(null);
        this.contentLayout2 = (android.widget.LinearLayout) bindings[0];
        this.contentLayout2.setTag(null);
        this.toolBar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.descriptionText = (net.cyvodex.ui.shapeview.ShapeTextView) bindings[4];
        this.descriptionText.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs right after super returns. invalidateAll
        // then replaces it with 0x80 alone, which still matches every mask in executeBindings
        // because each mask contains 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so any earlier bits are dropped; 0x80 already
                // selects every step.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is owed, whether set by a setter, a LiveData change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm and BR.adapter are accepted. Any other id, BR.viewModel for example, leaves
        // both fields alone and returns false.
        if (BR.vm == variableId) {
            setViewModel((BatchProgressViewModel) variable);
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
    public void setViewModel(@Nullable BatchProgressViewModel ViewModel) {
        // Bit 0x20 appears in every LiveData read mask and in the bindListViewModel step, but not
        // in the toolbar or adapter steps. A new model therefore re-reads and re-registers all
        // five LiveData without rebinding the adapter.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable CheckStatAdapter Adapter) {
        // Bit 0x40 only meets the 0xc0 mask, so replacing the adapter re-runs bindRecyclerAdapter
        // alone and reads no LiveData.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration in executeBindings.
        // Returning true makes the library schedule a rebind, while an unknown slot returns false
        // and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeCount(
                        (MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeText(
                        (TrackedLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitle(
                        (MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeColor(
                        (MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeLabel(
                        (MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets the count bit; other field ids cause no rebind. The four handlers below
     * follow the same rule with their own bits.
     */
    public final boolean onChangeCount(
            MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeText(
            TrackedLiveData<java.lang.String> ViewModelText, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeSubtitle(
            MutableLiveData<CharSequence> ViewModelSubtitle, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeColor(
            MutableLiveData<java.lang.Integer> ViewModelColor, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeLabel(
            MutableLiveData<CharSequence> ViewModelLabel, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
            }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass therefore sets fresh bits for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter called mid-pass takes effect only
        // on the following pass.
        BatchProgressViewModel viewModel = mViewModel;
        com.cyvodex.module.syrato.list.check.CheckStatAdapter adapter = mAdapter;
        // read viewModel.count.getValue()
        java.lang.Integer viewModelCountValue = null;
        // read viewModel.text.getValue()
        java.lang.String viewModelTextValue = null;
        // read viewModel.subtitle.getValue()
        CharSequence viewModelSubtitleValue = null;
        // read viewModel.color.getValue()
        java.lang.Integer viewModelColorValue = null;
        // read viewModel.label.getValue()
        java.lang.CharSequence viewModelLabelValue = null;

        // 0xbf is every bit except 0x40. A pass caused only by setAdapter skips all LiveData reads
        // and leaves the value locals null, which no view step then uses.
        if ((dirtyFlags & 0xbfL) != 0) {


                // Each block re-registers its slot so the observer follows the LiveData of the
                // current model; a null model registers null and the value stays null. After
                // setViewModel the flags are 0x20, which meets 0xa1, 0xa2, 0xa4, 0xa8 and 0xb0, so
                // all five blocks run.
                if ((dirtyFlags & 0xa1L) != 0) {
                        // read viewModel.count
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount = ((viewModel) != null) ? viewModel.getScrollY() : null;
                        // read viewModel.count.getValue()
                        updateLiveDataRegistration(0, viewModelCount);
                        viewModelCountValue = (viewModelCount != null) ? viewModelCount.getValue() : null;
                }
                // The getStateText value decides, through bindCanVisibleContent, whether
                // contentLayout and divider are shown.
                if ((dirtyFlags & 0xa2L) != 0) {
                        // read viewModel.text
                        TrackedLiveData<java.lang.String> viewModelText = ((viewModel) != null) ? viewModel.getStateText() : null;
                        // read viewModel.text.getValue()
                        updateLiveDataRegistration(1, viewModelText);
                        viewModelTextValue = (viewModelText != null) ? viewModelText.getValue() : null;
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                        // read viewModel.subtitle
                        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSubtitle = ((viewModel) != null) ? viewModel.getSummary() : null;
                        // read viewModel.subtitle.getValue()
                        updateLiveDataRegistration(2, viewModelSubtitle);
                        viewModelSubtitleValue = (viewModelSubtitle != null) ? viewModelSubtitle.getValue() : null;
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                        // read viewModel.color
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelColor = ((viewModel) != null) ? viewModel.getRefreshState() : null;
                        // read viewModel.color.getValue()
                        updateLiveDataRegistration(3, viewModelColor);
                        viewModelColorValue = (viewModelColor != null) ? viewModelColor.getValue() : null;
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                        // read viewModel.label
                        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLabel = ((viewModel) != null) ? viewModel.getNickname() : null;
                        // read viewModel.label.getValue()
                        updateLiveDataRegistration(4, viewModelLabel);
                        viewModelLabelValue = (viewModelLabel != null) ? viewModelLabel.getValue() : null;
                }
        }
        // For example, a getStateText change yields flags 0x2. Since 0x2 & 0xa2 is nonzero, both
        // visibility calls run, while 0x2 & 0xb0 is zero and the title is skipped.
        if ((dirtyFlags & 0xa2L) != 0) {

            BindingAdaptersKt.bindCanVisibleContent(this.contentLayout, viewModelTextValue);
            BindingAdaptersKt.bindCanVisibleContent(this.divider, viewModelTextValue);
        }
        // Only invalidateAll sets 0x80, so the back-press hook and the 0.5f list decoration are
        // applied on the first pass and on later full invalidates, never on ordinary changes.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdaptersKt.bindBackPress(this.toolBar, true);

            BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5f, null, null, null, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLabelValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelSubtitleValue);
        }
        // bindListViewModel receives the model object itself, not a LiveData value, so it runs
        // only when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xa0L) != 0) {

            BindingAdaptersKt.bindListViewModel(this.refreshLayout, viewModel);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The getRefreshState value, possibly null, goes to the refresh layout whenever slot 3
            // changes or the model is replaced.
            BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, viewModelColorValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The getScrollY value, possibly null, is handed to bindRvScrollY on the list.
            BindingAdaptersKt.bindRvScrollY(this.recyclerView, viewModelCountValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Bit 0x40 or 0x80 rebinds the adapter; a view model change alone does not touch it.
            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's closing invalidateAll overwrites it with
     * 0x80 before any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
