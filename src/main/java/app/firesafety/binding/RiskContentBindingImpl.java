/*
 * Fills a risk-content item from a ReorganizeCompleteViewModel. The content, reorganizer name and
 * time text go to three text views, and the image list decides whether the RecyclerView is
 * visible. Each LiveData sits in its own observer slot, 0 to 3, whose change callback sets the
 * matching dirty bit; setItem and invalidateAll set the higher bits. executeBindings snapshots the
 * bits, re-reads only the LiveData whose mask matches, and pushes just those values.
 */
package app.firesafety.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.module.firesafety.R;

import java.util.List;

import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

import app.binding.BindingAdaptersKt;
import app.firesafety.BR;
import app.firesafety.place.detail.reorganize.complete.ReorganizeCompleteViewModel;

/**
 * Binds a risk item to a ReorganizeCompleteViewModel. Dirty bits: 0x1 getImages(), 0x2
 * getReorganizerName(), 0x4 getReorganizeContent(), 0x8 getReorganizeTimeText(), 0x10 the item, and 0x20 a full
 * invalidation.
 */
public class RiskContentBindingImpl extends RiskContentBinding {
    /**
     * Slots 5 to 7 hold views located by id only; the root is at 0 and the bound views at 1 to 4
     * of the 8-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num, 5);
        sViewsWithIds.put(R.id.tv_reorganize_label, 6);
        sViewsWithIds.put(R.id.ll_risk_content, 7);
    }


    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x20.
     */
    public long mDirtyFlags = -1L;

    public RiskContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RiskContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indices: 1 RecyclerView, 2 detail, 3 value, 4 title, 5 shape text, 6 label, 7
        // shape layout; local field count 4 matches slots 0 to 3.
        super(bindingComponent, root, 4
                , (ShapeLinearLayout) bindings[7]
                , (ShapeTextView) bindings[5]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textTitle.setTag(null);
        this.textValue.setTag(null);
        this.textDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ReorganizeCompleteViewModel item) {
        this.item = item;
        // Raising 0x10 re-reads all four LiveData from the new item and moves each observer to
        // them; a null item unregisters them all.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public final boolean onChangeDetailText(MutableLiveData<String> liveData, int fieldId) {
        // Only a whole-object change counts, and returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by a callback after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleTextItemGetValue = null;
        ReorganizeCompleteViewModel item = this.item;
        CharSequence valueTextItemGetValue = null;
        String detailTextItemGetValue = null;
        List<Uri> riskListItemGetValue = null;
        LiveData<List<Uri>> riskList = null;
        LiveData<String> titleText = null;
        LiveData<CharSequence> valueText = null;
        LiveData<String> detailText = null;
        // Each default is applied only under the same mask that computed it, so a default never
        // overwrites a view whose data was not re-read.
        boolean riskListNotEmpty = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1|0x10|0x20. For example, a list of 3 URIs gives size 3 and shows the
            // RecyclerView; a null item, null LiveData or null list gives size 0 and hides it.
            if ((dirtyFlags & 0x31L) != 0) {

                if (item != null) {
                    // read item.getImages()
                    riskList = item.getImages();
                }
                updateLiveDataRegistration(0, riskList);

                if (riskList != null) {
                    // read item.getImages().getValue()
                    riskListItemGetValue = riskList.getValue();
                }


                // read item.getImages().getValue().size(), 0 when there is no list
                int riskListSize = riskListItemGetValue != null ? riskListItemGetValue.size() : 0;


                // read item.getImages().getValue().size() != 0
                riskListNotEmpty = riskListSize != 0;
            }
            // 0x32 picks up a name change (0x2); the value stays a CharSequence, which setText
            // accepts as is.
            if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.getReorganizerName()
                    valueText = item.getReorganizerName();
                }
                updateLiveDataRegistration(1, valueText);

                if (valueText != null) {
                    // read item.getReorganizerName().getValue()
                    valueTextItemGetValue = valueText.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (item != null) {
                    // read item.getReorganizeContent()
                    titleText = item.getReorganizeContent();
                }
                updateLiveDataRegistration(2, titleText);

                if (titleText != null) {
                    // read item.getReorganizeContent().getValue()
                    titleTextItemGetValue = titleText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.getReorganizeTimeText()
                    detailText = item.getReorganizeTimeText();
                }
                updateLiveDataRegistration(3, detailText);

                if (detailText != null) {
                    // read item.getReorganizeTimeText().getValue()
                    detailTextItemGetValue = detailText.getValue();
                }
            }
        }
        // bindCanVisible receives the boolean computed above, so an empty list is treated the same
        // as no list.
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdaptersKt.bindCanVisible(this.recyclerView, riskListNotEmpty);
        }
        // Titles come from getReorganizeContent() and details from getReorganizeTimeText(); a null
        // item sets null text on each.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.textTitle, titleTextItemGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.textValue, valueTextItemGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.textDetail, detailTextItemGetValue);
        }
    }

    public final boolean onChangeRiskList(MutableLiveData<List<Uri>> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeValueText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, that is, between a change and the next
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x20 is in every mask executeBindings tests, so it covers any
            // bits it replaces.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots map as 0 images (0x1), 1 reorganizer name (0x2), 2 content (0x4) and 3 time text
        // (0x8), matching the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0: {
                return onChangeRiskList((MutableLiveData<List<Uri>>) object, fieldId);
            }
            case 1: {
                return onChangeValueText((MutableLiveData<CharSequence>) object, fieldId);
            }
            case 2: {
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeDetailText((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false so the caller knows this layout lacks
        // that variable.
        if (BR.item == variableId) {
            setItem((ReorganizeCompleteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
