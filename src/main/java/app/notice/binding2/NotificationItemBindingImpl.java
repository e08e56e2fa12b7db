/*
 * Implements the notification item binding with a dirty-bit mask. Each setter stores its value,
 * sets one bit and requests a rebind. executeBindings later takes and clears the mask under the
 * object lock and updates only the views whose inputs changed. Bits 0x1 to 0x8 stand for title,
 * icon, adapter and items, and 0x10 means rebind everything. setVariable routes generic variable
 * ids to the same setters.
 */
package app.notice.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdaptersKt;
import app.notice.BR;

import com.cyvodex.module.notice.lst.LstTextAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.cyvodex.ui.shapeview.ShapeTextView;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x10 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array: index 0 is the root
        // ConstraintLayout, 1 the avatar, 2 the title view and 3 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ShapeTextView) bindings[2]
            );
        // Each bound view's layout tag is cleared, and the root is then tagged with this binding
        // through setRootTag.
        this.avatar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets all three views even if no
        // setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 alone satisfies every mask
                // tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((LstTextAdapter) variable);
        }
        else if (BR.items == variableId) {
            setItems((List<String>) variable);
        }
        else {
            // Unknown ids leave state untouched and return false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable LstTextAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable List<String> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the mask is cleared inside the lock, a setter that runs during the bind sets
            // a fresh bit that the next pass picks up instead of losing it.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        Drawable icon = mIcon;
        LstTextAdapter adapter = mAdapter;
        List<String> items = mItems;

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatar, icon);
        }
        // 0x1c covers adapter, items and full invalidation. For example, setItems alone leaves
        // 0x8, which matches, so the RecyclerView is rebound while the title and avatar are
        // skipped.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, items);
        }
    }
}
