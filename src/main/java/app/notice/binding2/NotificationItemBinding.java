/*
 * Declares the data-binding contract for a notification item view: it holds the avatar and title
 * views plus the title, icon, adapter and items values the layout binds. The concrete subclass
 * implements the four setters, which store a value and schedule a rebind.
 */
package app.notice.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.module.notice.lst.LstTextAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class NotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ShapeTextView titleView;

    @Bindable
    public String mTitle;

    @Bindable
    public Drawable mIcon;

    @Bindable
    public LstTextAdapter mAdapter;

    @Bindable
    public List<String> mItems;

    /**
     * The two views arrive already looked up from the inflated layout, and _localFieldCount is
     * forwarded unchanged to the base binding.
     */
    public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView avatar, ShapeTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setAdapter(@Nullable LstTextAdapter adapter);

    public abstract void setItems(@Nullable List<String> items);
}
