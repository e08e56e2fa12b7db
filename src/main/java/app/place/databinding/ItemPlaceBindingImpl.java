/*
 * Concrete binding for the place item. Views come from mapBindings over eight slots, and a Place
 * given through setVariable or setPlace sets a dirty flag and requests a rebind. executeBindings
 * then copies cover, address, nickname, phone and the detail flag from the Place into the views,
 * using null and false when there is no Place. The dirty flags are read and written under
 * synchronized(this) by both the setters and the binding pass.
 */
package app.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.R;

import app.notice.BR;

public class ItemPlaceBindingImpl extends ItemPlaceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_address, 6);
        sViewsWithIds.put(R.id.iv_place_phone, 7);
    }

    public ItemPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: 0 root, 1 cover, 2 nickname, 3 address, 4 phone, 5 detail, 6 address
     * icon, 7 phone icon, and each cast must match the view in that slot.
     */
    public ItemPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags are cleared only on the views that receive bound values; ivAddress and ivPlacePhone
        // are left untouched here.
        this.ivDetail.setTag(null);
        this.ivCover.setTag(null);
        this.tvAddress.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPhone.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass runs even if no Place is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag; any nonzero value makes executeBindings enter its 0x3
                // branch.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.place is handled; any other id returns false to show that the variable does not
        // belong to this layout.
        if (BR.place == variableId) {
            // The cast throws ClassCastException if a non-Place object is passed for this id.
            setPlace((com.cyvodex.app.base.model.entity.Place) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlace(@Nullable com.cyvodex.app.base.model.entity.Place Place) {
        this.mPlace = Place;
        synchronized(this) {
            // Sets bit 0 (place), so the next pass sees 0x1 & 0x3 != 0 and reads the new values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.place);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setPlace arriving mid-pass sets new bits and
            // schedules another rebind instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean placeHasDetail = false;
        java.lang.String placeCover = null;
        java.lang.String placeCompleteAddress = null;
        com.cyvodex.app.base.model.entity.Place place = mPlace;
        java.lang.String placeNickname = null;
        java.lang.String placePhone = null;

        // 0x3 covers both the place flag and the full-invalidate flag; e.g. after setPlace
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the values are reread.
        if ((dirtyFlags & 0x3L) != 0) {



                if (place != null) {
                    // read place.cover
                    placeCover = place.getCover();
                    // read place.completeAddress()
                    placeCompleteAddress = place.completeAddress();
                    // read place.nickname
                    placeNickname = place.getNickname();
                    // read place.hasDetail()
                    placeHasDetail = place.hasDetail();
                    // read place.phone
                    placePhone = place.getPhone();
                }
        }
        // Same mask again: all five views are updated together, so a null Place resets every one
        // of them.
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.BindingAdaptersKt.bindCanVisible(this.ivDetail, placeHasDetail);
            app.binding.BindingAdaptersKt.bindUrl(this.ivCover, placeCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, placeCompleteAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, placeNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, placePhone);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then overwrites it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): place
        flag 1 (0x2L): null
    flag mapping end*/
}
