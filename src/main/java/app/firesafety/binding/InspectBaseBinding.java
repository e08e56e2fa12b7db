/*
 * Declares the view references and the bound CheckViewModel for an inspection form layout. A
 * subclass locates the views, passes them to the constructor and implements setViewModel. The view
 * fields are final and assigned once there, so they stay fixed for the binding's life.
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

import firesafety.check.CheckViewModel;

import com.cyvodex.app.base.ui.InfoItem;

import net.cyvodex.ui.multilayout.MultiLayout;

public abstract class InspectBaseBinding extends ViewDataBinding {
    @NonNull
    public final InfoItem infoItem;
    @NonNull
    public final EditText inspectResultInput;
    @NonNull
    public final TextView inspectResultLabel;
    @NonNull
    public final MultiLayout contentLayout;
    @NonNull
    public final RadioButton qualifiedButton;
    @NonNull
    public final RadioGroup resultGroup;
    @NonNull
    public final EditText rectifyInput;
    @NonNull
    public final TextView rectifyRequestLabel;
    @NonNull
    public final View split1;
    @NonNull
    public final View split3;
    @NonNull
    public final View split7;
    @NonNull
    public final View split8;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RadioButton unqualifiedButton;
    /**
     * Read by the subclass on each executeBindings pass. It is null until setViewModel runs, and a
     * null model leaves every bound view fed with null values.
     */
    @Bindable
    public CheckViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * registers; InspectBinding passes 9. Each view argument is stored as given, with no checks.
     */
    public InspectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              InfoItem infoItem, EditText inspectResultInput,
                              TextView inspectResultLabel, MultiLayout contentLayout,
                              RadioButton qualifiedButton, RadioGroup resultGroup, EditText rectifyInput,
                              TextView rectifyRequestLabel, View split1, View split3, View split7, View split8,
                              TextView titleView, RadioButton unqualifiedButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoItem = infoItem;
        this.inspectResultInput = inspectResultInput;
        this.inspectResultLabel = inspectResultLabel;
        this.contentLayout = contentLayout;
        this.qualifiedButton = qualifiedButton;
        this.resultGroup = resultGroup;
        this.rectifyInput = rectifyInput;
        this.rectifyRequestLabel = rectifyRequestLabel;
        this.split1 = split1;
        this.split3 = split3;
        this.split7 = split7;
        this.split8 = split8;
        this.titleView = titleView;
        this.unqualifiedButton = unqualifiedButton;
    }

    /**
     * InspectBinding's implementation stores the model, marks it dirty and requests a rebind; null
     * is accepted.
     */
    public abstract void setViewModel(@Nullable CheckViewModel viewModel);
}
