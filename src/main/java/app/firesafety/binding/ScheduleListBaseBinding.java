/*
 * Declares the two bindable variables shared by schedule list bindings, a batch view model and a
 * schedule adapter, and passes the observer slot count straight to ViewDataBinding.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.schedule.nav.CyteRexBatchViewModel;

import com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter;

public abstract class ScheduleListBaseBinding extends ViewDataBinding {

    @Bindable
    public CyteRexBatchViewModel viewModel;
    @Bindable
    public ScheduleAdapter adapter;

    public ScheduleListBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
