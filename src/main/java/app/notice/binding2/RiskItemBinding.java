/*
 * Abstract binding for a risk list item. It holds the icon, title, subtitle, toolbar and
 * MultiLayout views that a subclass passes in, plus the CancelInspectionViewModel those views
 * display.
 */
package app.notice.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.place.viewmodel.CancelInspectionViewModel;
import net.cyvodex.ui.multilayout.MultiLayout;

public abstract class RiskItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    @NonNull
    public final MultiLayout multiLayout;
    @NonNull
    public final View toolbar;

    @NonNull
    public final TextView subtitle;
    /**
     * Set it through setViewModel so the subclass can mark it dirty; assigning the public field
     * directly schedules no rebind.
     */
    @Bindable
    public CancelInspectionViewModel mViewModel;

    public RiskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
        , MultiLayout multiLayout
        , View toolbar
        , TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        
        this.multiLayout = multiLayout;
        this.toolbar = toolbar;
        
        this.subtitle = subtitle;
    }
    /**
     * Implementations accept null; the views then get null values on the next pass.
     */
    public abstract void setViewModel(@Nullable CancelInspectionViewModel ViewModel);

}
