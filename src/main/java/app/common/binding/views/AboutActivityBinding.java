/*
 * Declares the views of the about screen and the bindable AboutViewModel as fields, for a
 * generated subclass to fill in. The constructor takes the views already located in the inflated
 * layout and passes the local field count on to ViewDataBinding. Subclasses keep these views in
 * step with the model.
 */
package app.common.binding.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.ui.InfoItem;

import net.cyvodex.ui.shapeview.ShapeTextView;

import app.about.AboutViewModel;

public abstract class AboutActivityBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setModel and read again on each binding pass.
     */
    @Bindable
    public AboutViewModel model;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final InfoItem downloadQrItem;

    @NonNull
    public final InfoItem helpItem;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ShapeTextView logoutButton;

    @NonNull
    public final ImageView notifyToggle;

    @NonNull
    public final View toolbar;

    @NonNull
    public final InfoItem updateItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View logoBg;

    @NonNull
    public final View notifyBg;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve, and the views
     * arrive already cast from the inflated layout.
     */
    public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView versionText, InfoItem downloadQrItem, InfoItem helpItem,
                                   ImageView logoImage, ShapeTextView logoutButton,
                                   ImageView notifyToggle, View toolbar, InfoItem updateItem,
                                   TextView titleText, View logoBg, View notifyBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
        this.downloadQrItem = downloadQrItem;
        this.helpItem = helpItem;
        this.logoImage = logoImage;
        this.logoutButton = logoutButton;
        this.notifyToggle = notifyToggle;
        this.toolbar = toolbar;
        this.updateItem = updateItem;
        this.titleText = titleText;
        this.logoBg = logoBg;
        this.notifyBg = notifyBg;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable AboutViewModel model);
}
