/*
 * Connects the construction safety layout to a ConstructionSafetyViewModel through three observed
 * LiveData values and a long of dirty bits. Setters and LiveData changes set bits and request a
 * rebind. executeBindings then takes and clears the bits under the lock and runs only the branches
 * whose mask matches. Each branch re-registers its LiveData slot before pushing the value to its
 * view. Views that have an id but no binding expression are reached through sViewsWithIds.
 */
package com.cyvodex.minzongwei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cyvodex.app.base.model.entity.Place;
import com.cyvodex.app.base.ui.EasyToolbar;
import com.cyvodex.minzongwei.R;
import com.cyvodex.minzongwei.ui.constructionSafety.detail.ConstructionSafetyViewModel;

import net.cyvodex.ui.loadingview.LoadingConstraintLayout;

/**
 * Binding of activity_construction_safety: the loading layout follows viewModel.state, the place
 * name viewModel.place, and the qualified/unqualified choice shows while viewModel.typeUnset.
 * Dirty bits: 0x1 state, 0x2 place, 0x4 typeUnset, 0x8 view model replaced, 0x10 full rebind.
 */
public class ActivityConstructionSafetyBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are slots 4 to 7 of the array that mapBindings fills; slots 0 to 3 hold the bound
        // views, found by their tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_qualified, 5);
        sViewsWithIds.put(R.id.tv_un_qualified, 6);
        sViewsWithIds.put(R.id.fl_content, 7);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LoadingConstraintLayout loadingLayout;
    @NonNull
    public final TextView tvPlaceName;
    @NonNull
    public final LinearLayout llCheckType;
    @NonNull
    public final EasyToolbar toolbar;
    @NonNull
    public final TextView tvQualified;
    @NonNull
    public final TextView tvUnQualified;
    @NonNull
    public final FrameLayout flContent;

    @Nullable
    public ConstructionSafetyViewModel mViewModel;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ActivityConstructionSafetyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityConstructionSafetyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData; a field's number is also its dirty bit
        // position in onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingLayout = (LoadingConstraintLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.tvPlaceName = (TextView) bindings[2];
        this.tvPlaceName.setTag(null);
        this.llCheckType = (LinearLayout) bindings[3];
        this.llCheckType.setTag(null);
        this.toolbar = (EasyToolbar) bindings[4];
        this.tvQualified = (TextView) bindings[5];
        this.tvUnQualified = (TextView) bindings[6];
        this.flContent = (FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x10 alone is enough: every branch's mask
            // includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (OldPlaceBinderMapper.VIEW_MODEL_ID == variableId) {
            setViewModel((ConstructionSafetyViewModel) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public ConstructionSafetyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Bit 0x8 makes every branch re-read from the new view model and move its slot's registration
     * to the new LiveData, or to none when viewModel is null.
     */
    public void setViewModel(@Nullable ConstructionSafetyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(OldPlaceBinderMapper.VIEW_MODEL_ID);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes on slots 0 to 2 count. For example, the place LiveData (slot 1)
        // emitting sets 1L << 1 = 0x2, so only the place branch runs next.
        if (fieldId != OldPlaceBinderMapper.ALL_ID || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change that arrives while bindings
            // run marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConstructionSafetyViewModel viewModel = mViewModel;
        // 0x19 covers state (0x1), a new view model (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<String> state = viewModel != null ? viewModel.getState() : null;
            updateLiveDataRegistration(0, state);
            app.binding.BindingAdaptersKt.bindLoadingStatusConstraint(this.loadingLayout, state != null ? state.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Place> place = viewModel != null ? viewModel.getPlace() : null;
            updateLiveDataRegistration(1, place);
            Place placeValue = place != null ? place.getValue() : null;
            // A missing view model, LiveData value or nickname clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaceName, placeValue != null ? placeValue.getNickname() : null);
        }
        // 0x1c covers typeUnset (0x4), a new view model or a full rebind; a null flag is passed on
        // as null.
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Boolean> typeUnset = viewModel != null ? viewModel.getTypeUnset() : null;
            updateLiveDataRegistration(2, typeUnset);
            app.binding.BindingAdaptersKt.bindCanVisible(this.llCheckType, typeUnset != null ? typeUnset.getValue() : null);
        }
    }
}
