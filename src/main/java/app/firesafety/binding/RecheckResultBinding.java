/*
 * Holds typed references to the views of a recheck result form, together with the RecheckViewModel
 * bound to them. The views are pass and not-pass radio buttons in a result group, a remark text
 * field, an info item, a MultiLayout, title and result labels, and four separator views.
 * RecheckResultBindingImpl finds the views in the inflated layout and passes them to this
 * constructor. It also implements setViewModel, which stores the model in mViewModel and schedules
 * a rebind.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.firesafety.recheck.RecheckViewModel;

import com.cyvodex.app.base.ui.InfoItem;

import net.cyvodex.ui.multilayout.MultiLayout;

public abstract class RecheckResultBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton notPassRadio;
    @NonNull
    public final RadioButton passRadio;
    @NonNull
    public final RadioGroup resultGroup;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final InfoItem infoItem;
    @NonNull
    public final TextView recheckResultView;
    @NonNull
    public final MultiLayout multiLayout;
    @NonNull
    public final View spline6View;
    @NonNull
    public final View split1View;
    @NonNull
    public final View split3View;
    @NonNull
    public final View split4View;
    @NonNull
    public final TextView titleView;

    /**
     * Read by the implementation's executeBindings and by its remark text listener; when it is
     * null, every bound value is pushed to the views as null.
     */
    @Bindable
    public RecheckViewModel mViewModel;

    public RecheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioButton notPassRadio
            , RadioButton passRadio
            , RadioGroup resultGroup
            , EditText remarkEdit
            , InfoItem infoItem
            , TextView recheckResultView
            , MultiLayout multiLayout
            , View spline6View
            , View split1View
            , View split3View
            , View split4View
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notPassRadio = notPassRadio;
        this.passRadio = passRadio;
        this.resultGroup = resultGroup;
        this.remarkEdit = remarkEdit;
        this.infoItem = infoItem;
        this.recheckResultView = recheckResultView;
        this.multiLayout = multiLayout;
        this.spline6View = spline6View;
        this.split1View = split1View;
        this.split3View = split3View;
        this.split4View = split4View;
        this.titleView = titleView;
    }

    /**
     * Accepts null; the implementation then drops its LiveData registrations on the next rebind.
     */
    public abstract void setViewModel(@Nullable RecheckViewModel viewModel);
}
