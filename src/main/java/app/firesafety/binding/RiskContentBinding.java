/*
 * Abstract binding base for a risk-content item. It holds its shape views, a RecyclerView, four
 * text views and a bindable ReorganizeCompleteViewModel item. RiskContentBindingImpl fills these
 * fields from its binding array and implements the setter.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyvodex.ui.shapeview.ShapeLinearLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

import app.firesafety.place.detail.reorganize.complete.ReorganizeCompleteViewModel;

public abstract class RiskContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ShapeLinearLayout shapeLayout;

    @NonNull
    public final ShapeTextView shapeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textValue;
    @NonNull
    public final TextView textDetail;
    /**
     * RiskContentBindingImpl reads this field in executeBindings; its setItem stores the field and
     * schedules a rebind.
     */
    @Bindable
    public ReorganizeCompleteViewModel item;

    /**
     * Views arrive already located, so each field is final and set once here; _localFieldCount is
     * the number of LiveData observer slots the subclass uses, 4 in RiskContentBindingImpl.
     */
    public RiskContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeLinearLayout shapeLayout
            , ShapeTextView shapeText
            , RecyclerView recyclerView
            , TextView textTitle
            , TextView textLabel
            , TextView textValue
            , TextView textDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeLayout = shapeLayout;
        this.shapeText = shapeText;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.textDetail = textDetail;
    }

    public abstract void setItem(@Nullable ReorganizeCompleteViewModel item);

}
